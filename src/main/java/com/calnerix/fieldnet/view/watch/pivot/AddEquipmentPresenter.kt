/*
 * Presenter for the add-equipment screen that collects the serial number, its re-entry, the name,
 * the type and the account into an Rtu, enabling the next button only once all are consistent.
 * Server work runs through AddEquipmentService, and results arrive as sticky EventBus events
 * handled by the @Subscribe methods. Creation is a chain: startPivotWatchCreation posts the Rtu,
 * onPostRtuEvent posts a PivotWatch built from the returned Rtu, and onPostEquipmentEvent
 * navigates to the equipment settings. start must run before the input handlers, because it
 * creates the accounts list and the Rtu they modify.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.calnerix.fieldnet.data.model.account.Account
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.equipment.PivotWatch
import com.calnerix.fieldnet.data.model.equipment.Rtu
import com.calnerix.fieldnet.data.model.event.GetAccountsEvent
import com.calnerix.fieldnet.data.model.event.PostPivotWatchEvent
import com.calnerix.fieldnet.data.model.event.PostRtuEvent
import com.calnerix.fieldnet.data.service.AddEquipmentService
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BasePresenter

import icepick.State

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class AddEquipmentPresenter @Inject constructor(private val view: IAddEquipmentView,
                                                      private val service: AddEquipmentService): BasePresenter() {

    /**
     * These four fields are saved and restored through Icepick with ParcelerBundler, so the
     * entered data outlives recreation of the screen.
     */
    @State(ParcelerBundler::class) @JvmField var accounts: MutableList<Account>? = null
    @State(ParcelerBundler::class) @JvmField var pivotWatch: Equipment? = null
    @State(ParcelerBundler::class) @JvmField var rtu: Rtu? = null
    @State(ParcelerBundler::class) @JvmField var reEnteredSN: String? = null

    /**
     * Resets all form state, then loads the accounts; progress stays visible until
     * onGetAccountsEvent hides it.
     */
    internal fun start() {
        accounts = ArrayList()
        pivotWatch = Equipment()
        rtu = Rtu()
        view.showProgress()
        service.getAccounts()
    }

    override fun retry() {
        view.showProgress()
        service.getAccounts()
    }

    fun onItemClick() {

    }

    /**
     * Progress is shown here and hidden only in onPostEquipmentEvent, so it spans both the Rtu
     * request and the PivotWatch request.
     */
    fun startPivotWatchCreation() {
        rtu?.mfgRtuId = 35
        view.showProgress()
        service.postRtu(rtu)
    }

    fun onSerialNumberClick() {
        view.showSerialNumberDialog(rtu?.uid)
    }

    fun onReEnterClick() {
        view.showReEnterDialog(reEnteredSN)
    }

    fun onPivotNameClick() {
        view.showPivotNameDialog(rtu?.name)
    }

    fun onAccountClick() {
        val accountNames: MutableList<String> = ArrayList()
        accounts!!.forEach { accountNames.add(it.name) }
        view.showAccountDialog(accountNames)
    }

    fun onEquipmentTypeClick() {
        view.showEquipmentTypeDialog()
    }

    /**
     * A changed serial number clears the re-entered value and resets its label to "--", so the
     * user must confirm the new serial again; until then checkCompletion sees reEnteredSN as null
     * and keeps the next button off.
     */
    fun onSerialNumberInput(input: String) {
        if (input != rtu?.uid) {
            rtu?.uid = input
            reEnteredSN = null
            view.bindReEnterText("--")
            view.bindSerialNumberText(input)
        }
        checkCompletion()
    }

    fun onReEnterInput(input: String) {
        reEnteredSN = input
        view.bindReEnterText(input)
        checkCompletion()
    }

    fun onPivotNameInput(input: String) {
        if (input != rtu?.name) {
            rtu?.name = input
            view.bindPivotNameText(rtu?.name)
        }
        checkCompletion()
    }

    fun onEquipmentTypeInput(input: Rtu.RtuType) {
        rtu?.rtuType = input
        view.bindEquipmentTypeDialog(input)
        checkCompletion()
    }

    fun onAccountSelected(selectIndex: Int) {
        val selectedAccount = accounts!!.get(selectIndex)
        rtu?.accountId = selectedAccount.id
        view.bindAccount(selectedAccount.name, false)
        checkCompletion()
    }

    /**
     * Enables the next button only when the uid is set and equals the re-entered serial, a name
     * exists, the chosen accountId belongs to a loaded account, and a type is selected. For
     * example, uid "12345-6789" with re-entry "12345-6789", name "North", a listed account and a
     * type gives true, while a re-entry of "12345-6780" gives false.
     */
    private fun checkCompletion() {
        view.showNextButton(
                rtu != null && rtu!!.uid != null && rtu!!.uid == reEnteredSN &&
                        rtu!!.name != null && accounts!!.firstOrNull { it.id == rtu!!.accountId } != null &&
                        rtu!!.rtuType != null)
    }

    /**
     * Builds the PivotWatch request from the Rtu the server returned, so the id comes from the
     * response. The type falls back to the PIVOT_WATCH value when none was chosen.
     */
    private fun continuePivotWatchCreation(rtuResponse: Rtu?) {
        val pivotWatchCreationRequest = PivotWatch()
        pivotWatchCreationRequest.deviceId = 30
        pivotWatchCreationRequest.rtuId = rtuResponse!!.id
        pivotWatchCreationRequest.accountId = rtuResponse.accountId
        pivotWatchCreationRequest.name = rtuResponse.name
        pivotWatchCreationRequest.deviceType = rtuResponse.rtuType?.value ?: Rtu.RtuType.PIVOT_WATCH.value
        pivotWatchCreationRequest.deviceVersion = "1.0"
        service.postPivotWatch(pivotWatchCreationRequest)
    }

    @Subscribe(sticky = true)
    fun onGetAccountsEvent(event: GetAccountsEvent) {
        // Removing the sticky event stops it from being delivered again the next time a subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, false)) {
            accounts?.clear()
            accounts?.addAll(event.accounts)
            // With exactly one account it is selected automatically and bound with the flag set to
            // true. With several, the label shows "--" until the user picks one. With none,
            // nothing is bound.
            if (accounts?.size == 1) {
                view.bindAccount(accounts!![0].name!!, true)
                rtu?.accountId = accounts!![0].id
                checkCompletion()
            } else if (accounts != null && accounts!!.size > 0) {
                view.bindAccount("--", false)
                checkCompletion()
            }
        }
    }

    @Subscribe(sticky = true)
    fun onPostRtuEvent(event: PostRtuEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            continuePivotWatchCreation(event.rtu)
        }
    }

    @Subscribe(sticky = true)
    fun onPostEquipmentEvent(event: PostPivotWatchEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, false)) {
            // Navigates using the id of the created pivot watch, with the chosen type or
            // PIVOT_WATCH when none was set.
            view.toEquipmentSettings(event.pivotWatch.id, rtu?.rtuType ?: Rtu.RtuType.PIVOT_WATCH)
        }
    }
}
