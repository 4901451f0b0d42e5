/*
 * Runs the weather screen. `start` shows progress and asks the service for a forecast. The answer
 * arrives later as a sticky `GetWeatherEvent` on EventBus. `onWeatherEvent` takes that event off
 * the bus, inserts header rows into the hourly and daily lists in place, and hands the whole
 * forecast to the view. If the event is an error, the view shows its empty state instead.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.data.model.Weather
import com.calnerix.fieldnet.data.model.event.GetWeatherEvent
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.view.BasePresenter

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class WeatherPresenter @Inject constructor(private val view: IWeatherView, private val service: FieldService) : BasePresenter() {

    internal fun start(equipmentId: Int) {
        view.showProgress()
        service.getFieldForecast(equipmentId)
    }

    override fun retry() {
        view.showProgress()
    }

    @Subscribe(sticky = true)
    fun onWeatherEvent(event: GetWeatherEvent) {
        // Sticky events are delivered again whenever a subscriber registers, so removing it keeps
        // one forecast from being handled twice, which would add a second set of headers.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, false)) {
            // Both insert helpers read index 0 of their list, so an empty list here would throw
            // IndexOutOfBoundsException.
            if (event.forecast.hourlyForecast.size > 0) {
                insertHourlyHeaders(event.forecast.hourlyForecast)
            }
            if (event.forecast.dailyForecast.size > 0) {
                insertDailyHeaders(event.forecast.dailyForecast)
            }
            view.setDataItems(event.forecast)
        } else {
            view.showEmptyState()
        }
    }

    /**
     * Inserts a header before the first item of each calendar day, and each header copies that
     * item's time. For example, items on days A, A, B, B, B give header indexes [0, 2]. Inserting
     * at 2 first and then at 0 yields H(A), A, A, H(B), B, B, B.
     */
    private fun insertHourlyHeaders(dataItems: MutableList<Weather>) {
        //Find dates that need headers
        val headerIndexList = ArrayList<Int>()
        headerIndexList.add(0)
        for (i in 0..dataItems.size - 1) {
            if (i > 0) {
                val datetime = DateFormatUtil.getUnlocalizedDate(dataItems[i].time)
                val previousDatetime = DateFormatUtil.getUnlocalizedDate(dataItems[i - 1].time)
                // Two items share a header only if `isSameDate` puts both parsed times on the same
                // calendar day.
                if (!isSameDate(datetime, previousDatetime)) {
                    headerIndexList.add(i)
                }
            }
        }

        //Add the headers in reverse order (so the indexes stay the same)
        for (i in headerIndexList.size - 1 downTo 0) {
            val header = Weather()
            header.isHeader = true
            header.time = dataItems[headerIndexList[i]].time
            dataItems.add(headerIndexList[i], header)
        }
    }

    /**
     * The daily list gets a single header at index 0, with the time of the first daily item.
     */
    private fun insertDailyHeaders(dataItems: MutableList<Weather>) {
        val headerIndexList = ArrayList<Int>()
        headerIndexList.add(0)

        val header = Weather()
        header.isHeader = true
        header.time = dataItems[0].time

        dataItems.add(0, header)
    }

    /**
     * Compares year and day-of-year using the default time zone of `Calendar.getInstance()`. The
     * year check is needed because day 5 of two different years has the same day-of-year.
     */
    private fun isSameDate(d1: Date, d2: Date): Boolean {
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()

        c1.time = d1
        c2.time = d2

        val sameYear = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
        val sameDay = c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)

        return sameYear && sameDay
    }

    fun onItemClick(`object`: Any, pos: Int) {}
}
