/*
 * Contract for a rainfall screen: it receives the full list or one changed entry and a date-range
 * label, and it is asked to open the range or input dialogs.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import com.calnerix.fieldnet.data.model.Rainfall
import com.calnerix.fieldnet.view.IBaseView
import java.util.Date

interface IRainfallView : IBaseView {
    fun setDataItems(dataItems: List<Rainfall>)
    fun updateDataItem(dataItem: Rainfall)
    fun bindDateRange(dateRange: String)
    fun openDateRangeDialog(start: Date, end: Date)
    fun openInputDialog(rainfall: Rainfall, adjustedRainfall: String)
}
