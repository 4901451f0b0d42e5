/*
 * Contract between OfflineTransferPresenter and the offline transfer wizard. The wizard walks
 * through the steps of TransferStep in order: a USB drive is connected and picked, each selected
 * machine's configuration is downloaded and written to the drive, and the app checks that it can
 * reach FieldNET again. ErrorType names what a failed step shows.
 */
package com.calnerix.fieldnet.view.transfer

import com.calnerix.fieldnet.view.IBaseView

interface IOfflineTransferView : IBaseView {

    enum class TransferStep {
        CONNECT_USB_DRIVE,
        SELECT_USB_DRIVE,
        UPLOAD_TO_DONGLE,
        SUCCESS
    }

    enum class ErrorType {
        CONNECT_FIELDNET,
        TRANSFER_FILE
    }

    /** Marks a step as running or done; max is the number of files the upload step expects. */
    fun showProgress(step: TransferStep, max: Int = 0)

    fun updateStepProgress(step: TransferStep, progress: Int)

    fun showStepError(step: TransferStep, error: ErrorType)

    /** Writes the Base64 config to rootDir/rtuIdDir/fileName on the chosen drive. */
    fun transferFileToUSB(rootDir: String, rtuIdDir: String, fileName: String, config: String)

    fun showNoNetworkDialog()

    fun onTransferComplete()

    fun clearState()
}
