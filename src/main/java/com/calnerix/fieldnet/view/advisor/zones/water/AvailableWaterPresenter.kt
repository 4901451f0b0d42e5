/*
 * Holds the field, zone, date and amount of one available-water log and sends them to FieldService
 * whenever the user changes the date or amount. start must run first to set fieldId and zoneId.
 * Every change then updates the view, shows progress and calls updateAvailableWater with both
 * current values. The result arrives as a sticky UpdateAvailableWaterEvent, which hides the
 * progress and shows a success message unless isError reports a failure.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import com.google.gson.Gson
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.cropzones.CropZone
import com.calnerix.fieldnet.data.model.event.UpdateAvailableWaterEvent
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.view.BasePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class AvailableWaterPresenter @Inject constructor(
    private val view: IAvailableWaterView,
    private val service: FieldService
) : BasePresenter() {
    /**
     * -1 and "" remain until start runs.
     */
    private var fieldId = -1
    private var zoneId = ""
    /**
     * Defaults to now, so changing only the amount sends today's date.
     */
    private var date = Calendar.getInstance()
    /**
     * Null until the user enters an amount, so a date change before that sends a null amount.
     */
    private var amount: String? = null

    override fun retry() {

    }

    fun start(fieldId: Int, cropZone: String) {
        this.fieldId = fieldId
        // cropZone is the JSON form of a CropZone; only its id is kept.
        this.zoneId = Gson().fromJson(cropZone, CropZone::class.java).id
    }

    /**
     * Opens the date picker at the shown date, or at today when no date is set.
     */
    fun onDateClicked(dateString: String) {
        var date: Date?
        val selectedDate = Calendar.getInstance()
        // "---" is the empty label; any other text must match M/d/yy.
        if (dateString != "---") {
            date = SimpleDateFormat("M/d/yy", Locale.US).parse(dateString)
            selectedDate.time = date

        }
        view.openDatePicker(selectedDate)
    }

    fun onDateChanged(oldDate: Calendar, year: Int, month: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, month)
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Year, month and day come from the picker, and the hour from the calendar it opened with.
        // Minutes and seconds keep the current time.
        selectedDate.set(Calendar.HOUR_OF_DAY, oldDate.get(Calendar.HOUR_OF_DAY))

        date = selectedDate
        view.bindDateToButton(SimpleDateFormat("M/d/yy", Locale.US).format(selectedDate.time))
        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
        sendLog()
    }

    fun onAvailableWaterClicked(currentAmount: String) {
        val defaultAmount = if (currentAmount == "---")  "" else currentAmount
        view.openAmountInput(defaultAmount)
    }

    fun onAvailableWaterChanged(newAmount : String) {
        amount = newAmount
        view.bindAmountToButton(newAmount)
        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
        sendLog()
    }

    private fun sendLog() {
        service.updateAvailableWater(fieldId, zoneId, DateFormatUtil.formatGrowthStageDateForAPI(date.time), amount?.toDoubleOrNull())
    }

    @Subscribe(sticky = true)
    fun onUpdateAvailableWaterEvent(event: UpdateAvailableWaterEvent) {
        // Removing the sticky event keeps it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, false)) {
            view.success(FieldNetApplication.get().getString(R.string.available_water_saved))
        }
    }
}
