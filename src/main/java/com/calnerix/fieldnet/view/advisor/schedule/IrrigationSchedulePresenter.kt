/*
 * Loads the irrigation schedule for one equipment and zone, then turns it into chart data and
 * eight formatted readings for the selected day. start shows progress and asks FieldService for
 * the schedule. The result arrives later as a sticky GetIrrigationScheduleEvent, whose handler
 * stores the list and the measurement system and then calls bindData. onDateChanged changes only
 * selectedDate and rebinds from the list already held, so a date change needs no new request.
 * irrigationInfoList is kept as Icepick state so it survives a save and restore.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import com.calnerix.fieldnet.data.model.IrrigationInfo
import com.calnerix.fieldnet.data.model.event.GetIrrigationScheduleEvent
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.utils.UomPrecisionUtil
import com.calnerix.fieldnet.view.BasePresenter
import icepick.State
import kotlin.comparisons.compareValues
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IrrigationSchedulePresenter @Inject constructor(private val view: IIrrigationScheduleView,
                                                      private val service: FieldService) : BasePresenter() {
    /**
     * Saved and restored through ParcelerBundler; each event replaces it, and bindData sorts it in
     * place.
     */
    @State(ParcelerBundler::class) @JvmField var irrigationInfoList: MutableList<IrrigationInfo> = ArrayList()

    private var selectedDate: Date? = null
    private var equipmentId: Int = -1
    private var zoneId: String = ""
    /**
     * A value of 1 selects inches, so readings bound before any event arrives use imperial units.
     */
    private var measurementSysId = 1

    fun start(equipmentId: Int, zoneId: String) {
        this.equipmentId = equipmentId
        this.zoneId = zoneId
        view.showProgress()
        service.getIrrigationSchedule(equipmentId, zoneId)
    }

    fun onDateChanged(date: Date) {
        selectedDate = date
        bindData()
    }

    @Subscribe(sticky = true)
    fun onGetScheduleEvent(event: GetIrrigationScheduleEvent) {
        // Removing the sticky copy stops the same result from being delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event::class.java)
        view.hideProgress()
        if(isError(event, view, false)) {
            return
        }

        // default selectedDate
        if(selectedDate == null) {
            // Today is used only when no date has been picked, so a date chosen while the request
            // was pending is kept.
            selectedDate = Date()
        }

        irrigationInfoList = event.irrigationInfo
        measurementSysId = event.measurementSysId

        bindData()
    }

    private fun bindData() {
        // Lists of zero or one entry are already in order, so the sort is skipped.
        if (irrigationInfoList.count() > 1) {
            // sort in place by creation date
            irrigationInfoList.sortWith(kotlin.Comparator { o1, o2 ->
                compareValues(DateFormatUtil.getUnlocalizedDate(o1.created), DateFormatUtil.getUnlocalizedDate(o2.created))
            })
        }


        view.bindDateToButton(DateFormatUtil.formatIrrigationScheduleButton(selectedDate))
        // The !! holds because both callers, onDateChanged and onGetScheduleEvent, set
        // selectedDate before calling bindData.
        view.bindChartData(irrigationInfoList, selectedDate!!)

        var irrigationInfo = IrrigationInfo()
        // Both sides are cut down to yyyy-MM-dd, so an entry matches when it falls on the selected
        // day at any time of that day. The selected date is parsed with the Date.toString layout,
        // and entries are parsed with the timestamp layout.
        val formattedSelectedDate = DateFormatUtil.simpleDateTimeFormatter(selectedDate.toString(),
                "E MMMMM dd HH:mm:ss z yyyy", "yyyy-MM-dd")
        // If several entries match, the last one wins, which after the ascending sort is the
        // latest entry created that day. If none match, the default IrrigationInfo stays in place.
        for (info in irrigationInfoList) {
            val formattedInfoDate = DateFormatUtil.simpleDateTimeFormatter(info.created,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
            if (formattedInfoDate == formattedSelectedDate) {
                irrigationInfo = info
            }
        }
        val dataList = arrayListOf<String>()
        var precision = UomPrecisionUtil.UomPrecision.Millimeter
        lateinit var uomText: String
        if (measurementSysId == 1) {
            // Imperial
            precision = UomPrecisionUtil.UomPrecision.Inch
            uomText = "in"
        } else {
            // Metric
            uomText = "mm"
        }

        // The view receives these eight strings in this fixed order, so adding, removing or
        // reordering entries shifts every reading after it.
        dataList.add(getUomString(irrigationInfo.depletion, precision, uomText))

        dataList.add(getUomString(irrigationInfo.depletionProjectedIrrigation, precision, uomText))
        dataList.add(getUomString(irrigationInfo.depletionProjected, precision, uomText))

        // total available water
        dataList.add(getUomString(irrigationInfo.totalAvailableWater, precision, uomText))

        // readily available water
        dataList.add(getUomString(irrigationInfo.readilyAvailableWater, precision, uomText))

        // baseline
        dataList.add(getUomString(0.0, precision, uomText))

        dataList.add(getUomString(irrigationInfo.safetyLine, precision, uomText))

        dataList.add(getUomString(irrigationInfo.refillLine, precision, uomText))

        view.bindScheduleData(dataList)
    }

    /**
     * Formats a non-null value with the decimal pattern for the unit's precision, followed by a
     * space and the unit text. A null value returns "---" instead.
     */
    private fun getUomString(value: Double?, uomPrecision: UomPrecisionUtil.UomPrecision, uomText: String): String {
        value?.let {
            return String.format("%s %s", DecimalFormatUtil.getFormatForPrecision(UomPrecisionUtil.DeterminePrecisionFromUom(uomPrecision)).format(it), uomText)
        }
        return "---"
    }

    override fun retry() {
        // no-op
    }
}
