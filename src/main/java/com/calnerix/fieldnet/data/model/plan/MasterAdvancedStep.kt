/*
 * Defines the numeric step codes and a flat, parcelable step record whose fields are all nullable
 * with defaults. mapToType turns a record into the matching BaseAdvancedStep subclass. It derives
 * a maximum depth from the dashboard's rateConversionFactor and divides it by rate to get each
 * step's depth. AdvancedStepPosition.mapToMasterStep goes the other way. A code with no branch
 * yields null.
 */
package com.calnerix.fieldnet.data.model.plan

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * mapToType matches these values as literal numbers. STEP_TYPE_FIELDNET has no branch there, so a
 * record with that code maps to null.
 */
const val STEP_TYPE_DATE_TIME = 0
const val STEP_TYPE_FIELDNET = 1
const val STEP_TYPE_NEXT_BARRIER = 2
const val STEP_TYPE_GO_TO_STEP = 3
const val STEP_TYPE_POSITION = 4
const val STEP_TYPE_ONE_PASS = 5
const val STEP_TYPE_CURRENT_POSITION = 1000

/**
 * Defaults such as -1 or false let a partly filled record be built. However, mapToType applies !!
 * to the fields each branch needs and throws NullPointerException when one is null.
 */
@Parcelize
data class MasterAdvancedStep(
    var code: Int? = -1,
    var position: Int? = -1,
    var direction: String? = "null",
    var waterKey: Boolean? = false,
    var accessory1: Boolean? = false,
    var accessory2: Boolean? = false,
    var accessory3: Boolean? = false,
    var accessory4: Boolean? = false,
    var accessory5: Boolean? = false,
    var rate: Double? = -1.0,
    var startDateTime: String? = "2019-06-03T18:45:08.509895+00:00",
    var gotoPlan: Int? = -1,
    var gotoStep: Int? = -1,
    var autoReverse: Boolean? = false,
    var sendAlert: Boolean? = false,
    var enableAutoUpdate: Boolean? = false,
    var autoDateSet: Boolean? = false,
    var useLastDirection: Boolean? = false,
    var stopAfter: Boolean? = false,
    var soakTimeMin: Int? = -1,
    var capabilities: PlansCapabilities? = null
): Parcelable {

    /**
     * position is the list index given to the new step, while this.position becomes startPosition.
     * Throws ParseException when a date-time string does not fit the pattern.
     */
    @Throws(ParseException::class)
    fun mapToType(position: Int, listener : AdvancedPlanDetailItemListener, dashboard: Dashboard): BaseAdvancedStep? {
        // Depth converted from meters into millimeters, or inches when measurement system 1 is active
        val maxDepth = if (dashboard.rateConversionFactor != null) {
            // The measurement system is read from UomConverterUtil at call time, so the same
            // record can yield different depths.
            if (UomConverterUtil.measurementSysId != 1)
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, dashboard.rateConversionFactor)
            else
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, dashboard.rateConversionFactor)
        } else 0.0

        // Each depth is maxDepth / rate; for example, 20.0 / 50.0 gives 0.4. A rate of 0.0 gives
        // Infinity, or NaN when maxDepth is also 0.0, which is the case when rateConversionFactor
        // is null.
        return when (this.code) {

            // A null this.position falls back to 0. The direction maps "reverse" to BACKWARD,
            // "stop" to STOP, and anything else, including null, to FORWARD.
            4 -> {
                AdvancedStepPosition(
                    listener,
                    position, this.rate!!, maxDepth / this.rate!!,
                    this.position ?: 0, this.useLastDirection!!, this.waterKey!!,
                    this.accessory1!!, this.accessory2!!, this.accessory3!!,
                    this.accessory4!!, this.accessory5!!, when(this.direction){
                        "reverse" -> Direction.BACKWARD
                        "stop" -> Direction.STOP
                        else -> Direction.FORWARD
                    }, dashboard.capabilities.plansCapabilities
                )
            }

            0 -> {
                // Fractional seconds are stripped before parsing, so the text matches a pattern
                // with seconds followed directly by the zone offset.
                val dateString : Date? = this.startDateTime?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).parse(it.replace(Regex("\\.\\d+"), ""))
                }
                // The calendar uses the device's default time zone, and when startDateTime is null
                // it keeps the current time.
                val calendar = Calendar.getInstance()

                if (dateString != null)
                    calendar.time = dateString

                // Calendar.MONTH counts from 0, hence the +1 to give months 1 to 12.
                AdvancedStepDateTime(
                    listener, position, this.rate!!, maxDepth / this.rate!!,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    this.waterKey!!, this.accessory1!!, this.accessory2!!,
                    this.accessory3!!, this.accessory4!!, this.accessory5!!, when(this.direction){
                        "reverse" -> Direction.BACKWARD
                        "stop" -> Direction.STOP
                        else -> Direction.FORWARD
                    }, dashboard.capabilities.plansCapabilities
                )
            }

            2 -> {
                // soakTimeMin is split into hours and minutes; for example, 135 gives minuteRate
                // 15 and hourRate 2.
                val minuteRate = this.soakTimeMin!! % 60
                val hourRate = (this.soakTimeMin!! - minuteRate) / 60
                AdvancedStepNextBarrier(
                    listener,
                    position, this.rate!!, maxDepth / this.rate!!,
                    hourRate, minuteRate, this.waterKey!!, this.accessory1!!,
                    this.accessory2!!, this.accessory3!!, this.accessory4!!,
                    this.accessory5!!, if (this.autoReverse!!) BackOrReverse.REVERSE else BackOrReverse.BACK, dashboard.capabilities.plansCapabilities
                )
            }

            3 -> {
                // Only the target step index is used; rate, depth and the dashboard values are
                // ignored.
                AdvancedStepGoToStep(
                    listener,
                    position, this.gotoStep!!
                )
            }

            1000 -> {
                // Uses the same direction mapping as code 4, but no start position is read.
                AdvancedStepCurrentPosition(
                    listener,
                    position, this.rate!!, maxDepth / this.rate!!,
                    this.waterKey!!, this.accessory1!!, this.accessory2!!,
                    this.accessory3!!, this.accessory4!!, this.accessory5!!, when(this.direction){
                        "reverse" -> Direction.BACKWARD
                        "stop" -> Direction.STOP
                        else -> Direction.FORWARD
                    }, dashboard.capabilities.plansCapabilities
                )
            }

            5 -> {

                val newOnePassRate = this.rate!!
                val newOnePassDepth = maxDepth / this.rate!!
                // fullCircleTime divided by rate; for example, 20.0 / 50.0 gives 0.4. The raw
                // fullCircleTime is passed alongside it. In this branch only "reverse" counts as
                // BACKWARD, so "stop" gives FORWARD.
                val calculatedOnePassRate = dashboard.fullCircleTime / this.rate!!
                val originalOnePassRate: Double = dashboard.fullCircleTime

                AdvancedStepOnePass(
                    listener, position,
                    newOnePassRate, newOnePassDepth, calculatedOnePassRate, originalOnePassRate,
                    this.waterKey!!, this.accessory1!!, this.accessory2!!,
                    this.accessory3!!, this.accessory4!!, this.accessory5!!,
                    if (this.direction == "reverse") Direction.BACKWARD
                    else Direction.FORWARD, this.stopAfter!!, dashboard.capabilities.plansCapabilities
                )
            }
            else -> null
        }

    }

    private fun calculateDuration(newRate : Double, originalDuration : Double?): Double? {
        return if (newRate == 0.0 || originalDuration == null) null
        else  {
            val factor = 100.0.div(newRate.times(100.0))
            newRate.times(factor.times(factor).times(originalDuration))
        }
    }

    private fun Double.getRateDepthConversion(conversionFactor: Double?): Double =
        if (this > 0) (conversionFactor ?: 0.0).div(this).times(100.0)
        else 0.0
}
