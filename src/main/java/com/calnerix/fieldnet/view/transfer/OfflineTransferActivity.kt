/*
 * Runs a multi-step offline transfer screen. The user picks a storage folder with the system
 * document picker, and USB attach and detach broadcasts update the step marks. The presenter
 * receives the launch ids string and later calls back into transferFileToUSB and the progress,
 * error and completion methods. storageUri is the shared state: onActivityResult sets it, the
 * submit button checks it, and the file write uses it as its root. The UI is reset before
 * presenter.start so every step begins cleared, and the USB receiver is registered only on API 24
 * and above.
 */
package com.calnerix.fieldnet.view.transfer

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.transfer.IOfflineTransferView.ErrorType
import com.calnerix.fieldnet.view.transfer.IOfflineTransferView.TransferStep
import kotlinx.android.synthetic.main.activity_offline_transfer.*
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class OfflineTransferActivity : BaseActivity(), IOfflineTransferView {
    /**
     * Every presenter call goes through this injected field: start, initiateTransfer and the
     * reconnect calls.
     */
    @Inject lateinit var presenter: OfflineTransferPresenter
    /**
     * Read lazily from the launch intent as the string newInstance built, for example "[3, 7]" for
     * listOf(3, 7); it is null if the extra is absent.
     */
    private val selectedIds by lazy { intent.getStringExtra("KEY_IDS") }
    private var usbManager: UsbManager? = null
    /**
     * Tree URI chosen in the picker; it stays null until the picker returns RESULT_OK.
     */
    private var storageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_transfer)
        setupToolbar()
        setupListeners()
        setUIStatus()
        // Matches the RequiresApi(24) on handleIntent and the receiver methods.
        if (SDK_INT >= 24) {
            setUsbListeners()
        }
        presenter.start(selectedIds)
    }

    @RequiresApi(24)
    override fun onNewIntent(intent: Intent) {
        // An intent delivered to the running instance goes through the same USB checks as the
        // broadcasts.
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is only registered on API 24 and above
        if (SDK_INT >= 24) {
            unregisterReceiver(usbReceiver)
        }
    }

    @RequiresApi(24)
    private fun handleIntent(intent: Intent) {
        // A detach that carries a device disables submit and, through setUIStatus(false), clears
        // every step mark.
        if (intent.action == UsbManager.ACTION_USB_DEVICE_DETACHED &&
                intent.getParcelableExtra<UsbDevice?>(UsbManager.EXTRA_DEVICE) != null) {
            setUIStatus(false)
        }
        // An attach that carries a device marks step one complete after a two second pause.
        if (intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED &&
                intent.getParcelableExtra<UsbDevice?>(UsbManager.EXTRA_DEVICE) != null) {
            // Wait before marking the drive as connected
            btn_submit.postDelayed({ showProgress(TransferStep.CONNECT_USB_DRIVE) }, 2000)
        }
    }

    override fun getModule(): Any {
        return OfflineTransferModule(this)
    }

    override fun getPresenter(): IBasePresenter? = presenter

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun transferFileToUSB(rootDir: String, rtuIdDir: String, fileName: String, config: String) {
        // Builds rootDir/rtuIdDir/fileName under the picked tree and creates any missing
        // directory. It writes the Base64-decoded config, so a 4-character Base64 string becomes 3
        // bytes.
        try {
            // Obtain the directory and transfer output stream
            val dir = storageUri?.let { DocumentFile.fromTreeUri(this, it) }
            // findFile returns null when the name is missing, so each level falls back to
            // createDirectory.
            var root = dir!!.findFile(rootDir)
            if (root == null) {
                root = dir.createDirectory(rootDir) ?: throw IOException("Could not create $rootDir")
            }
            var d = root!!.findFile(rtuIdDir)
            if (d == null) {
                d = root.createDirectory(rtuIdDir) ?: throw IOException("Could not create $rtuIdDir")
            }
            val file = d!!.findFile(fileName)
            if (file != null) {
                // An existing file of the same name is removed first, so the new write replaces it
                // rather than sitting beside it.
                file.delete()
            }
            val configFile = d.createFile("*/*", fileName) ?: throw IOException("Could not create $fileName")
            // Opened in write mode; the raw descriptor is wrapped in a FileOutputStream, and both
            // are closed after the write.
            val descriptor = contentResolver.openFileDescriptor(configFile!!.uri, "w")
                    ?: throw IOException("Could not open $fileName")
            descriptor.use {
                val outputStream = FileOutputStream(descriptor.fileDescriptor)
                // Write to file and close streams
                outputStream.use {
                    outputStream.write(Base64.decode(config, Base64.DEFAULT))
                }
            }
        } catch (e: IOException) {
            // Write failures appear in the upload step's row, which is the only row showing error
            // text.
            showStepError(TransferStep.UPLOAD_TO_DONGLE, ErrorType.TRANSFER_FILE)
            e.printStackTrace()
        }
    }

    override fun onTransferComplete() {
        // Below API 29 the presenter is asked to reconnect after a transfer; on 29 and above
        // nothing happens here.
        if (SDK_INT < 29) {
            presenter.reconnectFieldNet()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code that the select-drive button passes to the picker.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // A picked folder enables submit and marks steps one and two complete. A cancelled
                // picker falls to the else branch and resets everything.
                storageUri = data!!.data!!
                storageUri?.let {
                    setUIStatus(true)
                    showProgress(TransferStep.SELECT_USB_DRIVE)
                }
            } else {
                setUIStatus()
            }
        }
    }

    /**
     * Wrapped in runOnUiThread so any thread may call it. max only matters for the upload step:
     * with max 10, a later progress of 5 fills half the tracked bar.
     */
    override fun showProgress(step: TransferStep, max: Int) {
        runOnUiThread {
            when (step) {
                TransferStep.CONNECT_USB_DRIVE -> {
                    iv_complete_1.visibility = View.VISIBLE
                    tv_index_1.visibility = View.INVISIBLE
                }
                // Selecting a drive implies a connected drive, so both step one and step two are
                // marked.
                TransferStep.SELECT_USB_DRIVE -> {
                    iv_complete_1.visibility = View.VISIBLE
                    tv_index_1.visibility = View.INVISIBLE
                    iv_complete_2.visibility = View.VISIBLE
                    tv_index_2.visibility = View.INVISIBLE
                }
                // Hides the index numbers of steps three to five and shows both the plain and the
                // tracked bar for step three.
                TransferStep.UPLOAD_TO_DONGLE -> {
                    tv_index_3.visibility = View.INVISIBLE
                    tv_index_4.visibility = View.INVISIBLE
                    tv_index_5.visibility = View.INVISIBLE
                    progress_3.isIndeterminate = false
                    progress_3.visibility = View.VISIBLE
                    progress_3_tracked.visibility = View.VISIBLE
                    progress_3_tracked.max = max
                }
                // On success the bars are hidden and submit is re-enabled with its normal label.
                TransferStep.SUCCESS -> {
                    iv_complete_3.visibility = View.VISIBLE
                    progress_3_tracked.visibility = View.GONE
                    progress_3.visibility = View.GONE
                    btn_submit.isEnabled = true
                    setButtonText()
                }
                else -> {}
            }
        }
    }

    /**
     * Only the upload step has a tracked bar, so other steps are ignored.
     */
    override fun updateStepProgress(step: TransferStep, progress: Int) {
        runOnUiThread {
            when (step) {
                TransferStep.UPLOAD_TO_DONGLE -> {
                    progress_3_tracked.progress = progress
                }
                else -> {}
            }
        }
    }

    /**
     * Error detail is drawn only for the upload step, but for any step submit is re-enabled and
     * relabelled as retry.
     */
    override fun showStepError(step: TransferStep, error: ErrorType) {
        runOnUiThread {
            when (step) {
                TransferStep.UPLOAD_TO_DONGLE -> {
                    progress_3.isIndeterminate = false
                    progress_3.visibility = View.GONE
                    iv_error_3.visibility = View.VISIBLE
                    tv_step_error_3.text = getErrorText(error)
                    tv_step_error_3.visibility = View.VISIBLE
                }
                else -> {}
            }
            btn_submit.isEnabled = true
            setButtonText(true)
        }
    }

    /**
     * Returns all five rows to their numbered state. The tracked bar is reset to max 1 and
     * progress 0 so no stale fill shows.
     */
    override fun clearState() {
        runOnUiThread {
            progress_1.visibility = View.GONE
            progress_2.visibility = View.GONE
            progress_3.visibility = View.GONE
            progress_4.visibility = View.GONE
            progress_3_tracked.visibility = View.GONE
            progress_3_tracked.max = 1
            progress_3_tracked.progress = 0
            progress_5.visibility = View.GONE
            iv_error_1.visibility = View.GONE
            iv_error_2.visibility = View.GONE
            iv_error_3.visibility = View.GONE
            iv_error_4.visibility = View.GONE
            iv_error_5.visibility = View.GONE
            iv_complete_1.visibility = View.GONE
            iv_complete_2.visibility = View.GONE
            iv_complete_3.visibility = View.GONE
            iv_complete_4.visibility = View.GONE
            iv_complete_5.visibility = View.GONE
            tv_step_error_1.visibility = View.GONE
            tv_step_error_2.visibility = View.GONE
            tv_step_error_3.visibility = View.GONE
            tv_step_error_4.visibility = View.GONE
            tv_step_error_5.visibility = View.GONE
            tv_index_1.visibility = View.VISIBLE
            tv_index_2.visibility = View.VISIBLE
            tv_index_3.visibility = View.VISIBLE
            tv_index_4.visibility = View.VISIBLE
            tv_index_5.visibility = View.VISIBLE
        }
    }

    /**
     * Not cancelable, so the user must choose. Retry calls the presenter's reconnect with its
     * default argument, and OK calls it with false.
     */
    override fun showNoNetworkDialog() {
        MaterialDialog.Builder(this)
                .cancelable(false)
                .title("Could Not Connect")
                .content(getErrorText(ErrorType.CONNECT_FIELDNET))
                .positiveText(R.string.retry)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        presenter.reconnectFieldNet()
                    }
                })
                .negativeText(R.string.ok)
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        presenter.reconnectFieldNet(false)
                    }
                })
                .show()
    }

    @RequiresApi(21)
    private fun setupListeners() {
        // Submit starts a transfer only once a folder has been picked; otherwise it resets the
        // screen to its not-ready state.
        btn_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (storageUri != null) {
                    presenter.initiateTransfer()
                } else {
                    setUIStatus()
                }
            }
        })
        btn_select_drive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the folder picker with read and write grant flags; the result returns to
                // onActivityResult under 1234.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intent, 1234)
            }
        })
    }

    /**
     * With the default false, submit is disabled, greyed and every step is cleared. With true,
     * submit is enabled and turned green, and the step marks are left as they are.
     */
    private fun setUIStatus(readyToTransfer: Boolean = false) {
        btn_submit.isEnabled = readyToTransfer
        if (readyToTransfer) {
            btn_submit.setBackgroundResource(R.drawable.btn_dashboard_green)
        } else {
            btn_submit.setBackgroundResource(R.drawable.btn_dashboard_expired_gray_day)
            clearState()
        }
    }

    @RequiresApi(24)
    private fun setUsbListeners() {
        // Both filters register the same receiver, and the single unregisterReceiver in onDestroy
        // removes both registrations. The launch intent is also passed to handleIntent.
        usbManager = getSystemService(UsbManager::class.java)
        IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED).let { filter ->
            registerReceiver(usbReceiver, filter)
            handleIntent(intent)
        }
        IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED).let { filter ->
            registerReceiver(usbReceiver, filter)
            handleIntent(intent)
        }
    }

    private fun setButtonText(isError: Boolean = false) {
        // The retry label follows an error; the submit label follows a success.
        btn_submit.text = getString(if (isError) R.string.retry else R.string.submit)
    }

    /**
     * The when has no else, so every ErrorType constant must have a branch here.
     */
    private fun getErrorText(error: ErrorType): String {
        return when (error) {
            ErrorType.CONNECT_FIELDNET -> getString(R.string.error_connect_fieldnet)
            ErrorType.TRANSFER_FILE -> getString(R.string.error_transfer_file)
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.offline_transfer)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The toolbar arrow behaves like the system back button.
                onBackPressed()
            }
        })
    }

    /**
     * Forwards both USB broadcasts to handleIntent, which decides by action.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        @RequiresApi(24)
        override fun onReceive(context: Context, intent: Intent) {
            handleIntent(intent)
        }
    }

    companion object {
        /**
         * The ids travel as List.toString(), so the activity receives a bracketed, comma-separated
         * string rather than a list.
         */
        fun newInstance(context: Context, selectedIds: List<Int>): Intent {
            return Intent(context, OfflineTransferActivity::class.java).apply {
                putExtra("KEY_IDS", selectedIds.toString())
            }
        }
    }
}
