/*
 * Runs an offline transfer of configuration files for a list of equipment IDs. start parses the
 * IDs and must be called before initiateTransfer or any event, because equipmentIds is lateinit.
 * initiateTransfer asks OfflineService for one config per ID. Each result comes back as a sticky
 * GetConfigurationsEvent on the main thread; it is handed to the view for writing to USB and
 * counted, and success is shown once the count equals the number of IDs. reconnectFieldNet either
 * requests the profile, whose ProfileEvent shows success or a no-network dialog, or shows success
 * straight away.
 */
package com.calnerix.fieldnet.view.transfer

import com.calnerix.fieldnet.data.model.event.GetConfigurationsEvent
import com.calnerix.fieldnet.data.model.event.ProfileEvent
import com.calnerix.fieldnet.data.service.AuthService
import com.calnerix.fieldnet.data.service.OfflineService
import com.calnerix.fieldnet.utils.logging.Log
import com.calnerix.fieldnet.view.BasePresenter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class OfflineTransferPresenter @Inject constructor(private val view: IOfflineTransferView, private val service: OfflineService, private val authService: AuthService) : BasePresenter() {

    private lateinit var equipmentIds: Array<Int>
    @Log
    private var isError = false
    private lateinit var currentStep: IOfflineTransferView.TransferStep
    /**
     * Counts only configs that were handed to the view, not failed ones.
     */
    private var finishCount = 0

    fun start(equipmentIds: String) {
        this.equipmentIds = equipmentIds.toIntArray()
    }

    fun initiateTransfer() {
        currentStep = IOfflineTransferView.TransferStep.UPLOAD_TO_DONGLE
        // Resetting here lets a repeated transfer count from zero.
        finishCount = 0
        if (!isError) {
            view.showProgress(currentStep, equipmentIds.size)
            equipmentIds.forEach {
                service.getConfigFiles(it)
            }
        }
    }

    fun reconnectFieldNet(retry: Boolean = true) {
        if (retry) {
            authService.getProfile()
        } else {
            currentStep = IOfflineTransferView.TransferStep.SUCCESS
            if (!isError) view.showProgress(currentStep)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetConfigFileEvent(event: GetConfigurationsEvent) {
        // Removing the sticky event stops the same result from being delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            val key = event.config.keys.firstOrNull()
            val data = if (key != null) event.config[key] else null

            Timber.i("data size: ${data?.toByteArray()?.size}")

            if (key != null && data != null) {
                // The key must have at least six "/" segments. For example, "a/b/c/Q1/S2/N3"
                // becomes [Q1, S2, N3] after drop(3).
                val splitString = key.split("/").drop(3)
                val qaID = splitString[0]
                val sealKey = splitString[1]
                val idNumber = splitString[2]

                view.transferFileToUSB(qaID, sealKey, idNumber, data)

                finishCount++
                view.updateStepProgress(currentStep, finishCount)
            } else {
                view.showStepError(currentStep, IOfflineTransferView.ErrorType.CONNECT_FIELDNET)
            }
        } else {
            view.showStepError(currentStep, IOfflineTransferView.ErrorType.CONNECT_FIELDNET)
        }

        // This check runs after both the success path and the error path. Only successes raise
        // finishCount, so any error keeps it below equipmentIds.size and success is not shown.
        if (finishCount == equipmentIds.size) {
            currentStep = IOfflineTransferView.TransferStep.SUCCESS
            view.showProgress(currentStep)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getProfile(event: ProfileEvent) {
        // This handler receives the result of authService.getProfile() started by
        // reconnectFieldNet(retry = true).
        if (event.success) {
            currentStep = IOfflineTransferView.TransferStep.SUCCESS
            if (!isError) view.showProgress(currentStep)
        } else {
            view.showNoNetworkDialog()
        }
    }

    // transfer to integers array
    private fun String.toIntArray(): Array<Int> = this
            .replace(Regex("[ \\[\\]]"), "")
            .split(',', ignoreCase = true, limit = 0).map {
                // Every comma-separated piece must parse as an Int, or toInt throws
                // NumberFormatException. For example, "[1, 2, 3]" loses its brackets and spaces to
                // become "1,2,3", which gives [1, 2, 3].
                it.toInt()
            }.toTypedArray()
}
