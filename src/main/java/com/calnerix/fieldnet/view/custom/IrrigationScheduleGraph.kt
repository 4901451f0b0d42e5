/*
 * Draws an irrigation schedule line chart inside a FrameLayout from a list of IrrigationInfo
 * records around one chosen date. init inflates the layout and turns off touch, scaling, legend
 * and description; setup then stores the selected date, filters the records to a window around it,
 * builds one line series per field, and configures axes, labels and limit lines before redrawing.
 * Every x value is a millisecond offset from the selected date, so the selected date sits at x =
 * 0. The axis formatter adds the selected date back to turn each offset into a label.
 */
package com.calnerix.fieldnet.view.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.IrrigationInfo
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.allelor.module_commons.utils.DisplayUtils

import kotlinx.android.synthetic.main.view_irrigation_schedule_graph.view.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class IrrigationScheduleGraph : FrameLayout {

    /**
     * Origin of the x axis. convertDateToFloat subtracts it, so it has to hold the new date before
     * any entry or axis bound is computed.
     */
    private var selectedDate: Date = Date()

    /**
     * A view built in code gets full width and wrap-content height here. The XML constructor
     * leaves layout params to the inflater.
     */
    constructor(context: Context) : super(context) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // The layout is inflated into this view. Every later irrigation_chart access relies on
        // this having run first.
        ButterKnife.bind(View.inflate(context, R.layout.view_irrigation_schedule_graph, this), this)

        irrigation_chart.setTouchEnabled(false)
        irrigation_chart.setScaleEnabled(false)

        val legend = irrigation_chart.legend
        legend.isEnabled = false

        val description = irrigation_chart.description
        description.isEnabled = false

        irrigation_chart.setGridBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColorSecondary))
        irrigation_chart.setDrawGridBackground(true)
    }

    fun setup(dataItems: List<IrrigationInfo>, selectedDate: Date) {
        // Assigned before getRange and getGraphData because both convert dates through
        // convertDateToFloat.
        this.selectedDate = selectedDate
        val data = CombinedData()
        // getRange also sets the x axis minimum and maximum as a side effect. getGraphData may
        // return null, in which case the combined data holds no line data.
        data.setData(getGraphData(getRange(dataItems, selectedDate)))

        // An inverted left axis draws larger values lower on the chart.
        irrigation_chart.axisLeft.isInverted = true
        irrigation_chart.axisRight.isEnabled = false
        irrigation_chart.axisLeft.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        irrigation_chart.xAxis.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))

        // When no series had any points, the chart data is cleared instead of showing an empty
        // data set.
        if (data.lineData != null) {
            irrigation_chart.data = data
            (irrigation_chart.data as CombinedData).setDrawValues(false)
        } else {
            irrigation_chart.data = null
        }

        irrigation_chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Forcing the count spreads exactly five labels evenly from the axis minimum to the
        // maximum.
        irrigation_chart.xAxis.setLabelCount(5, true)
        irrigation_chart.xAxis.granularity = 1f
        irrigation_chart.axisRight.setDrawAxisLine(true)
        irrigation_chart.xAxis.valueFormatter = XAxisFormatter(selectedDate)
        // Must come after getRange because the limit lines are placed from the axis bounds it set.
        addLimitLines(data)
        irrigation_chart.invalidate()
    }

    // Keeps the items within 15 days either side of the selected date and sets the visible axis range.
    private fun getRange(dataItems: List<IrrigationInfo>, selectedDate: Date): ArrayList<IrrigationInfo> {
        // Both calendars start at the selected instant. They are then moved 15 days back and
        // forward to make an exclusive filter window.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.time = selectedDate
        endDate.time = selectedDate

        startDate.add(Calendar.DATE, -15)
        endDate.add(Calendar.DATE, 15)

        val dataInRange = ArrayList<IrrigationInfo>()

        for (dataItem: IrrigationInfo in dataItems) {
            val itemDate = Calendar.getInstance()
            itemDate.time = DateFormatUtil.getIrrigationScheduleDate(dataItem.created)
            // Strict after/before checks leave out items exactly 15 days away. An item 14 days and
            // 23 hours out is kept.
            if (itemDate.after(startDate) && itemDate.before(endDate)) {
                dataInRange.add(dataItem)
            }
        }

        // The visible axis is one day narrower on each side than the filter window: −14 to +14
        // days, or −1,209,600,000 to 1,209,600,000 ms.
        startDate.add(Calendar.DATE, 1)
        endDate.add(Calendar.DATE, -1)

        setGraphRange(startDate.time, endDate.time)

        return dataInRange
    }

    private fun setGraphRange(startDate: Date, endDate: Date) {
        irrigation_chart.xAxis.axisMinimum = convertDateToFloat(startDate)
        irrigation_chart.xAxis.axisMaximum = convertDateToFloat(endDate)
    }

    private fun getGraphData(dataItems: List<IrrigationInfo>): LineData? {
        val depletionValues = ArrayList<Entry>()
        val readilyAvailableValues = ArrayList<Entry>()
        val irrigationValues = ArrayList<Entry>()
        val totalAvailableValues = ArrayList<Entry>()
        val refillValues = ArrayList<Entry>()
        val saftyValues = ArrayList<Entry>()
        val projectedIrrigationValues = ArrayList<Entry>()
        val projectedDepletionValues = ArrayList<Entry>()

        for (item in dataItems) {
            // Each nullable field becomes a point only when present, so the series can have
            // different lengths for the same items. At about 1.2e9 ms a Float keeps only multiples
            // of 128 ms, which is fine at day scale.
            item.depletion?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                depletionValues.add(
                    it
                )
            }
            item.readilyAvailableWater?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                readilyAvailableValues.add(
                    it
                )
            }
            item.irrigation?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                irrigationValues.add(
                    it
                )
            }
            item.totalAvailableWater?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                totalAvailableValues.add(
                    it
                )
            }
            item.refillLine?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                refillValues.add(
                    it
                )
            }
            item.safetyLine?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                saftyValues.add(
                    it
                )
            }
            item.depletionProjectedIrrigation?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                projectedIrrigationValues.add(
                    it
                )
            }
            item.depletionProjected?.toDouble()?.let { Entry(convertDateToFloat(DateFormatUtil.getIrrigationScheduleDate(item.created)), it.toFloat()) }?.let {
                projectedDepletionValues.add(
                    it
                )
            }
        }

        // Series are added in this order, so projected depletion is data set 0 whenever it has
        // points.
        val set = LineData()

        if (projectedDepletionValues.size > 0) {
            // Projected depletion uses 8 dp dashes with 2 dp gaps. Projected irrigation below uses
            // 2 dp dashes and 2 dp gaps, giving a dotted look.
            set.addDataSet(generateDottedLine(projectedDepletionValues, ContextCompat.getColor(context, R.color.textColorPrimary), DisplayUtils.convertDpToPixel(8f), DisplayUtils.convertDpToPixel(2f)))
        }
        if (depletionValues.size > 0) {
            set.addDataSet(generateDataSet(depletionValues, ContextCompat.getColor(context, R.color.textColorPrimary)))
        }
        if (projectedIrrigationValues.size > 0) {
            set.addDataSet(generateDottedLine(projectedIrrigationValues, ContextCompat.getColor(context, R.color.textColorPrimary), DisplayUtils.convertDpToPixel(2f), DisplayUtils.convertDpToPixel(2f)))
        }
        if (readilyAvailableValues.size > 0) {
            set.addDataSet(generateDataSet(readilyAvailableValues, ContextCompat.getColor(context, R.color.graph_red)))
        }
        if (irrigationValues.size > 0) {
            set.addDataSet(generateDataSet(irrigationValues, ContextCompat.getColor(context, R.color.graph_blue)))
        }
        if (totalAvailableValues.size > 0) {
            set.addDataSet(generateDataSet(totalAvailableValues, ContextCompat.getColor(context, R.color.graph_orange)))
        }
        if (refillValues.size > 0) {
            set.addDataSet(generateDataSet(refillValues, ContextCompat.getColor(context, R.color.graph_light_blue)))
        }
        if (saftyValues.size > 0) {
            set.addDataSet(generateDataSet(saftyValues, ContextCompat.getColor(context, R.color.graph_yellow)))
        }

        // Returning null lets setup detect that there was nothing to plot.
        if (set.dataSetCount > 0) {
            return set
        } else {
            return null
        }
    }

    /**
     * Solid series are 0.25 dp wide with no point circles. They are smoothed with horizontal
     * bezier curves, so drawn curves can pass between the actual points.
     */
    private fun generateDataSet(values: List<Entry>, color: Int): LineDataSet {
        val set = LineDataSet(values, context.getString(R.string.irrigation_schedule))
        set.color = color
        set.lineWidth = DisplayUtils.convertDpToPixel(.25f)
        set.setDrawCircles(false)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return set
    }

    private fun generateDottedLine(values: List<Entry>, color: Int, dottedLineOne: Float, dottedLineTwo: Float): LineDataSet {
        val set = LineDataSet(values, context.getString(R.string.irrigation_schedule))
        set.color = color
        // Arguments are dash length, gap length and phase. A phase of 0 starts each line with a
        // full dash.
        set.enableDashedLine(dottedLineOne, dottedLineTwo, 0f)
        set.lineWidth = DisplayUtils.convertDpToPixel(.25f)
        set.setDrawCircles(false)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return set
    }

    private fun addLimitLines(data: CombinedData) {

        // An x limit at 0 marks the selected date itself, because x values are offsets from it.
        val yLimit0 = LimitLine(0f)
        // Marks the right edge of the visible range, 14 days after the selected date.
        val yLimitZ = LimitLine(irrigation_chart.xAxis.axisMaximum)
        yLimit0.lineColor = ContextCompat.getColor(context, R.color.light_green)
        yLimitZ.lineColor = Color.GRAY

        // A gray line on the left axis at its minimum, drawn horizontally.
        val xLimitZ = LimitLine(irrigation_chart.axisLeft.axisMinimum)
        xLimitZ.lineColor = Color.GRAY

        // One grid line per day across the visible range
        for (i in 0..28) {
            // With i from 0 to 28 there are 29 lines, one day (86,400,000 ms) apart. i = 0 sits at
            // −1,209,600,000 and i = 28 lands on +1,209,600,000, the axis maximum.
            val xValue = irrigation_chart.xAxis.axisMinimum + i.toFloat() * 86400000
            val limitLine = LimitLine(xValue)
            limitLine.lineColor = irrigation_chart.xAxis.gridColor
            limitLine.lineWidth = DisplayUtils.convertPixelsToDp(1f)
            irrigation_chart.xAxis.addLimitLine(limitLine)
        }

        irrigation_chart.xAxis.addLimitLine(yLimit0)
        irrigation_chart.xAxis.addLimitLine(yLimitZ)
        irrigation_chart.axisLeft.addLimitLine(xLimitZ)

        // Keeps the grid and marker lines from covering the data lines.
        irrigation_chart.xAxis.setDrawLimitLinesBehindData(true)
    }

    private fun convertDateToFloat(date: Date): Float {
        // Dates before the selected date give negative values. For example, one day earlier gives
        // −86,400,000.
        return (date.time - selectedDate.time).toFloat()
    }

    /**
     * Reverses convertDateToFloat using the selected date captured when setup created it. An
     * offset of 86,400,000 formats as the day after the selected date.
     */
    private class XAxisFormatter(private var selectedDate: Date) : IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val date = Calendar.getInstance()
            date.time = Date(value.toLong() + selectedDate.time)
            return DateFormatUtil.formatIrrigationScheduleDate(date.time)
        }
    }
}
