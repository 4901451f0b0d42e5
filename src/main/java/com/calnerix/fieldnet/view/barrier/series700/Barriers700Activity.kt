/*
 * Shows and edits the barrier settings of one piece of equipment, whose id comes from the
 * launching intent. onCreate hides the content and wires the toolbar, refresh and apply-changes
 * bar, then hands the id to the presenter, which calls back into the view methods (bindBarrier,
 * showDisplay, dialogs, navigation) once data is ready. User edits go straight to presenter
 * setters, and the presenter decides when the apply bar appears. Degree ranges are edited in
 * BarrierRangeSelectActivity and come back through onActivityResult. Back presses go through the
 * presenter first, and only navigateBack actually leaves.
 */
package com.calnerix.fieldnet.view.barrier.series700

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.BARRIER_HOLD_DEFAULT
import com.calnerix.fieldnet.data.model.BARRIER_START_DEFUALT
import com.calnerix.fieldnet.data.model.BARRIER_STOP_DEFUALT
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectActivity
import com.calnerix.fieldnet.view.custom.IApplyChangesView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_barriers_700.*

class Barriers700Activity : BaseActivity(),
        IBarriers700View,
        IApplyChangesView{

    override fun getModule(): Any = Barriers700Module(this)

    override fun getPresenter(): IBasePresenter? = presenter

    // Read lazily from the intent on first use; if the extra is missing the id is 0.
    val equipmentId: Int by lazy { intent.getIntExtra(EQUIPMENT_KEY, 0) }

    @Inject
    lateinit var presenter: Barriers700Presenter

    companion object {
        private const val EQUIPMENT_KEY = "EQUIPMENT_KEY"
        /**
         * Tags the range-select launch so onActivityResult can tell its result apart.
         */
        private const val REQ_BARRIER_AREA = 113

        /**
         * Callers should launch this screen through this intent so that EQUIPMENT_KEY carries the
         * id.
         */
        fun newInstance(context: Context, equipmentId: Int): Intent {
            return Intent(context, Barriers700Activity::class.java).apply {
                putExtra(EQUIPMENT_KEY, equipmentId)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barriers_700)

        // The content stays invisible until the presenter calls showDisplay, so half-loaded values
        // are never shown.
        hideDisplay()
        setupToolbar()
        setupActionListeners()
        // Runs after the listeners are wired so that presenter callbacks such as hideRefresh find
        // their views ready.
        presenter.start(equipmentId)
    }

    // Reads presenter.dashboard and presenter.barrier, so it may only run after the presenter has
    // loaded them.
    override fun bindBarrier() {
        toolbar.subtitle = presenter.dashboard.equipmentName
        pv_pivot.setGraphic(presenter.dashboard.graphic)
        tv_time_entry.text = "${presenter.barrier.barrierHold} min"
        tv_forward_degree_entry.text = "${presenter.barrier.barrierStart}˚"
        tv_reverse_degree_entry.text = "${presenter.barrier.barrierStop}˚"
        // Position 0 means auto-reverse is on; null counts as off, so it selects 1, the same
        // mapping the spinner listeners use.
        sp_forward_direction_status.setSelection(if (presenter.barrier.forwardAutoReverse == true) 0 else 1)
        sp_reverse_direction_status.setSelection(if (presenter.barrier.reverseAutoReverse == true) 0 else 1)
        sw_forward_enabled.isChecked = presenter.barrier.forwardEnabled == true
        sw_reverse_enabled.isChecked = presenter.barrier.reverseEnabled == true
    }

    override fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String) {
        view_equipment_poll.setup(remoteStatus, rtu)
    }

    // The dashboard goes along with the current range; the chosen range returns under
    // REQ_BARRIER_AREA.
    override fun navigateToBarrierAreaView(start: Double, end: Double) {
        startActivityForResult(
                BarrierRangeSelectActivity.newInstance(this, start, end, presenter.dashboard),
                REQ_BARRIER_AREA
        )
    }

    override fun showApplyChangesView() {
        acv_apply_changes.visibility = View.VISIBLE
    }

    override fun hideApplyChangesView() {
        acv_apply_changes.visibility = View.GONE
    }

    override fun toggleApplySaveChanges(hasSubscription: Boolean) {
        acv_apply_changes.toggleSaveApply(hasSubscription)
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    override fun applyChanges() {
        presenter.applyChanges()
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun hideRefresh() {
        srl_refresh.isRefreshing = false
    }

    override fun navigateBack() {
        // Calls the superclass directly because the overridden onBackPressed would hand control
        // back to the presenter again.
        super.onBackPressed()
    }

    // The action runs only on the positive button; cancel just closes the dialog.
    override fun showDestructiveActionDialog(action: () -> Unit) {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> action() }
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_BARRIER_AREA -> onAreaEditResult(data, resultCode)
        }
    }

    private fun onAreaEditResult(data: Intent?, resultCode: Int) {
        // A cancelled or empty result leaves the barrier unchanged; a missing "start" or "end"
        // extra reads as 0.0.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val start = data.getDoubleExtra("start", 0.0)
            val stop = data.getDoubleExtra("end", 0.0)
            presenter.setStartStop(start, stop)
        }
    }

    // Leaving is not automatic: the presenter may ask for confirmation first and later calls
    // navigateBack.
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    // The current hold fills the dialog as text (5.0 shows as "5.0"), and the false argument
    // rejects empty input.
    private fun onHoldTimeClick(hold: Double?) {
        MaterialDialog.Builder(this)
                .title(R.string.barrier_hold_time)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .input(
                        hold.toString(),
                        hold?.toString() ?: "",
                        false,
                        object : MaterialDialog.InputCallback {
                            override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
                                // The typed text is parsed as a Double and passed to the
                                // presenter, which owns the stored hold value.
                                input.toString().toDoubleOrNull()?.let { presenter.setHold(it) }
                            }
                        }
                ).show()
    }

    private fun setupToolbar() {
        toolbar.title = "Barriers"
        toolbar.subtitle = "---"
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The toolbar arrow takes the same presenter-checked path as the system back button.
        toolbar.setNavigationOnClickListener { view: View ->
            onBackPressed()
        }
    }

    fun hideDisplay() {
        hideApplyChangesView()
        // INVISIBLE keeps the layout's space, so the screen does not jump when it becomes visible.
        l_barrier.visibility = View.INVISIBLE
    }

    // Spinners and listeners are wired only here, after data exists, because the click handlers
    // read presenter.barrier.
    override fun showDisplay() {
        l_barrier.visibility = View.VISIBLE
        setupSpinners()
        setupListeners()
    }

    private fun setupListeners() {
        fl_time_entry.setOnClickListener { view ->
            onHoldTimeClick(presenter.barrier.barrierHold)
        }
        iv_time_entry_exit.setOnClickListener { view ->
            presenter.setHold(BARRIER_HOLD_DEFAULT)
        }
        // Clearing the forward entry resets only the start and keeps the current stop, or the
        // default stop if there is none; the next line does the reverse.
        iv_forward_degree_entry_exit.setOnClickListener { presenter.setStartStop(BARRIER_START_DEFUALT, presenter.barrier.barrierStop ?: BARRIER_STOP_DEFUALT) }
        iv_reverse_degree_entry_exit.setOnClickListener { presenter.setStartStop(presenter.barrier.barrierStart ?: BARRIER_START_DEFUALT, BARRIER_STOP_DEFUALT) }
        fl_forward_degree_entry.setOnClickListener({ view -> presenter.showBarrierAreaInput() })
        fl_reverse_degree_entry.setOnClickListener({ view -> presenter.showBarrierAreaInput() })
        // A click listener fires only on user taps, so setting isChecked in bindBarrier does not
        // report back to the presenter.
        sw_forward_enabled.setOnClickListener { presenter.setForwardEnabled(sw_forward_enabled.isChecked) }
        sw_reverse_enabled.setOnClickListener { presenter.setReverseEnabled(sw_reverse_enabled.isChecked) }
    }

    private fun setupSpinners() {
        val spinnerAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.barrier_control_array,
                R.layout.custom_spinner_display_item
        ).apply {
            // Specify the layout to use when the list of choices appears
            setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        }
        // Both spinners share one adapter and therefore show the same choices in the same order.
        sp_forward_direction_status.adapter = spinnerAdapter
        sp_reverse_direction_status.adapter = spinnerAdapter

        sp_forward_direction_status.onItemSelectedListener = object : OnItemSelectedListener, OnItemClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinners also report the selection made by setSelection in bindBarrier, so the
                // presenter receives the value it already holds.
                presenter.setForwardAutoReverse(position == 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
        }

        sp_reverse_direction_status.onItemSelectedListener = object : OnItemSelectedListener, OnItemClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.setReverseAutoReverse(position == 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
        }
    }

    fun setupActionListeners() {
        // Passing this as the IApplyChangesView routes the bar's save, apply and cancel buttons
        // back into the presenter.
        acv_apply_changes.setup(this)
        // The refresh indicator stays on until the presenter calls hideRefresh.
        srl_refresh.setOnRefreshListener { presenter.refresh() }
    }
}
