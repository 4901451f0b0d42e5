/*
 * Callbacks through which the screen receives chart entries with a date, schedule value strings,
 * the day button's label and a success message.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import com.calnerix.fieldnet.data.model.IrrigationInfo
import com.calnerix.fieldnet.view.IBaseView
import java.util.Date

interface IIrrigationScheduleView : IBaseView {
    fun bindChartData(data: List<IrrigationInfo>, date: Date)
    fun bindScheduleData(scheduleData: List<String>)
    fun bindDateToButton(dateString: String)
    fun success(message: String)
}
