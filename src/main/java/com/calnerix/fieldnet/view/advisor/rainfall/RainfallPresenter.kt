/*
 * Drives the rainfall screen. start picks a date range, either from restored readings or from the
 * current week, and shows it; it then either reuses those readings or asks FieldService to fetch
 * them. Range picks and edited values also go through the service. Results come back later as
 * sticky EventBus events handled by the two @Subscribe methods, which clear the event, hide
 * progress and push data to the view. start sets equipmentId and the dates that the later calls
 * rely on.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Rainfall
import com.calnerix.fieldnet.data.model.event.GetRainfallEvent
import com.calnerix.fieldnet.data.model.event.UpdateRainfallEvent
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BasePresenter
import com.prolificinteractive.materialcalendarview.CalendarDay

import icepick.State

import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class RainfallPresenter @Inject constructor(private val view: IRainfallView,
                                            private val service: FieldService) : BasePresenter() {

    /**
     * Kept across saved state through ParcelerBundler; if the list is non-empty on start, the
     * network fetch is skipped.
     */
    @State(ParcelerBundler::class) @JvmField var rainfallData: MutableList<Rainfall> = ArrayList()
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Stays -1 until start runs; every service call sends whatever value is held.
     */
    private var equipmentId = -1

    internal fun start(equipmentId: Int) {
        this.equipmentId = equipmentId

        // A range already chosen in this instance is kept; the range is recomputed only when start
        // or end is missing.
        if (startDate == null || endDate == null) {
            if(rainfallData.isNotEmpty()) {
                if(rainfallData.size > 1) {
                    // Sorts by the formatted date string, so the order follows that string's
                    // ordering rather than the raw created value.
                    rainfallData.sortBy { DateFormatUtil.formatRainfallDate(it.created, true) }
                }
                // After sorting, the first and last readings bound the range; each date is
                // formatted and parsed back into the range-date form.
                startDate = DateFormatUtil.parseRainfallRangeDate(DateFormatUtil.formatRainfallDate(rainfallData[0].created, true))
                endDate = DateFormatUtil.parseRainfallRangeDate(DateFormatUtil.formatRainfallDate(rainfallData[
                        rainfallData.size - 1].created, true))
            } else {
                // With no readings, the default range is the current week.
                startDate = DateFormatUtil.getStartOfWeek(Calendar.getInstance().time)
                endDate = DateFormatUtil.getEndOfWeek(Calendar.getInstance().time)
            }
        }
        view.bindDateRange(String.format("%s - %s",
                *arrayOf(DateFormatUtil.formatRainfallDateString(startDate),
                        DateFormatUtil.formatRainfallDateString(endDate))))

        // An empty list means nothing has been restored or fetched yet, so data is requested;
        // otherwise the view gets a copy made by createItemList.
        if(rainfallData.isEmpty()) {
            view.showProgress()
            service.getRainfallData(equipmentId,
                    DateFormatUtil.formatRainfallDateForAPI(startDate),
                    DateFormatUtil.formatRainfallDateForAPI(endDate))
        } else {
            view.setDataItems(createItemList(rainfallData))
        }
    }

    internal fun onRangeClick(range: String) {
        // Expects "start - end" as built by the bindDateRange format; a string without " - " makes
        // index 1 throw IndexOutOfBoundsException.
        val startString = range.split(" - ")[0]
        val endString = range.split(" - ")[1]

        startDate = DateFormatUtil.parseRainfallRangeDate(startString)
        endDate = DateFormatUtil.parseRainfallRangeDate(endString)

        // The !! assertions require both parses to yield non-null dates.
        view.openDateRangeDialog(startDate!!, endDate!!)
    }

    internal fun onRangeSelected(start: CalendarDay, end: CalendarDay) {
        val newStart = Calendar.getInstance()
        val newEnd = Calendar.getInstance()
        // Calendar.set with three fields changes only year, month and day, so the current time of
        // day stays in the new dates.
        newStart.set(start.year, start.month, start.day)
        newEnd.set(end.year, end.month, end.day)

        startDate = newStart.time
        endDate = newEnd.time

        view.bindDateRange(String.format("%s - %s",
                *arrayOf(DateFormatUtil.formatRainfallDateString(startDate),
                        DateFormatUtil.formatRainfallDateString(endDate))))
        view.showProgress()
        service.getRainfallData(equipmentId,
                DateFormatUtil.formatRainfallDateForAPI(startDate),
                DateFormatUtil.formatRainfallDateForAPI(endDate))
    }

    internal fun onDataAdded(rainfall: Rainfall, input: String) {
        if(input.isEmpty() || input == ".") {
            rainfall.adjustedRain.value = 0.0
        } else {
            rainfall.adjustedRain.value = input.toDouble()
        }
        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
        service.updateRainfallData(equipmentId, rainfall)
    }

    override fun retry() {
        view.showProgress()
    }

    fun onItemClick(rainfall: Rainfall, adjustedRainfall: String) {
        view.openInputDialog(rainfall, adjustedRainfall)
    }

    @Subscribe(sticky = true) fun onRainfallEvent(event: GetRainfallEvent) {
        // The sticky event is removed first so it is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if(!isError(event, view, false)) {
            // Takes the event's own list without copying it and sorts it the same way start does;
            // unlike start, it passes that list straight to the view.
            rainfallData = event.rainfallData
            if(rainfallData.size > 1) {
                rainfallData.sortBy { DateFormatUtil.formatRainfallDate(it.created, true) }
            }
            view.setDataItems(rainfallData)
        }
    }

    @Subscribe(sticky = true) fun onUpdateRainfallEvent(event: UpdateRainfallEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if(!isError(event, view, false)) {
            view.updateDataItem(event.rainfall)
        }
    }

    /**
     * Returns a new ArrayList holding the same Rainfall objects, so the view's list is separate
     * from rainfallData while the items stay shared.
     */
    private fun createItemList(rainfall: List<Rainfall>) : List<Rainfall> {
        val list = ArrayList<Rainfall>()
        list.addAll(rainfall)
        return list
    }

}
