package com.calnerix.fieldnet.view.advisor.zones.water

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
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

    override fun retry() {

    }

    fun start() {

    }

    /**
     * Opens the date picker at the shown date, or at today when no date is set.
     */
    fun onDateClicked(dateString: String) {
        var date: Date?
        val selectedDate = Calendar.getInstance()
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
        selectedDate.set(Calendar.HOUR_OF_DAY, oldDate.get(Calendar.HOUR_OF_DAY))

        DateFormatUtil.formatGrowthStageDateForAPI(selectedDate.time)
        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
    }

    fun onAvailableWaterClicked(currentAmount: String) {
        val defaultAmount = if (currentAmount == "---")  "" else currentAmount
        view.openAmountInput(defaultAmount)
    }

    fun onAvailableWaterChanged(newAmount : String) {
    }

    @Subscribe(sticky = true)
    fun onEvent(event: Any) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
    }
}
