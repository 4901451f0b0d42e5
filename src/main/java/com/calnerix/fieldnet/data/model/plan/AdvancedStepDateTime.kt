/*
 * Models an advanced plan step that starts at a set year, month, day, hour and minute, with water
 * and accessory flags, a direction and optional capabilities on top of BaseDepthStep's rate and
 * depth. copy rebuilds the step field by field while sharing the listener, direction and
 * capabilities references. mapToMasterStep turns the five date parts into formatted text, which it
 * sends as startDateTime with code 0. equals and hashCode also take the date parts into account.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.utils.getFormattedDate
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

import java.util.Locale

/**
 * The date parts are required and stored as separate Ints with no range checks. The flags default
 * to false, direction to BACKWARD and capabilities to null.
 */
class AdvancedStepDateTime(
        listener: AdvancedPlanDetailItemListener,
        position: Int,
        rate: Double,
        depth: Double,
        var year: Int,
        var month: Int,
        var day: Int,
        var hour: Int,
        var minute: Int,
        var flowEnabled: Boolean = false,
        var batteryOneEnabled: Boolean = false,
        var batteryTwoEnabled: Boolean = false,
        var accessory3Enabled: Boolean = false,
        var accessory4Enabled: Boolean = false,
        var accessory5Enabled: Boolean = false,
        var direction: Direction = Direction.BACKWARD,
        var capabilities: PlansCapabilities? = null,
        stepType: StepType = StepType.DATE_TIME
) : BaseDepthStep (listener, position, stepType, rate, depth) {

    /**
     * Function used to make a copy of this object
     * so changes on the copy don't affect the original fields
     */
    override fun copy(): BaseAdvancedStep = AdvancedStepDateTime(
            listener = this.listener,
            position = this.position,
            rate = this.rate,
            depth = this.depth,
            year = this.year,
            month = this.month,
            day = this.day,
            hour = this.hour,
            minute = this.minute,
            flowEnabled = this.flowEnabled,
            batteryOneEnabled = this.batteryOneEnabled,
            batteryTwoEnabled = this.batteryTwoEnabled,
            accessory3Enabled = this.accessory3Enabled,
            accessory4Enabled = this.accessory4Enabled,
            accessory5Enabled = this.accessory5Enabled,
            direction = this.direction,
            capabilities = this.capabilities,
            stepType = this.stepType
    )

    override fun mapToMasterStep(): MasterAdvancedStep {
        // formatMask matches the comma-joined text built below. dateMask is an ISO 8601-style
        // layout with a 'T' separator, seconds and a zone offset.
        val dateMask = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        val formatMask = "yyyy,MM,dd,HH,mm"
        // Fixing Locale.US keeps pattern letters and digits from following the device's locale.
        val locale = Locale.US
        // The Int fields are joined with no zero padding, so month 7 and minute 5 appear as 7 and
        // 5 rather than the two-digit 07 and 05 that the MM and mm letters name. The text and both
        // masks then go to getFormattedDate.
        val date = "${this.year},${this.month},${this.day},${this.hour},${this.minute}".getFormattedDate(
                formatMask,
                dateMask,
                locale)

        // Sends code 0 with the formatted text as startDateTime. The flags map to waterKey and
        // accessory1 to accessory5 in the order given below.
        return MasterAdvancedStep(
            code = 0,
            direction = this.direction.direction,
            waterKey = this.flowEnabled,
            accessory1 = this.batteryOneEnabled,
            accessory2 = this.batteryTwoEnabled,
            accessory3 = this.accessory3Enabled,
            accessory4 = this.accessory4Enabled,
            accessory5 = this.accessory5Enabled,
            rate = this.rate,
            capabilities = this.capabilities,
            startDateTime = date
        )
    }

    /**
     * Adds the five date parts to the comparison of position, flags, direction, rate, depth and
     * capabilities. Listener and stepType are left out.
     */
    override fun equals(other: Any?) = if (other is AdvancedStepDateTime) {
        other.position == this.position
                && other.year == year
                && other.month == month
                && other.day == day
                && other.hour == hour
                && other.minute == minute
                && other.flowEnabled == this.flowEnabled
                && other.batteryOneEnabled == this.batteryOneEnabled
                && other.batteryTwoEnabled == this.batteryTwoEnabled
                && other.accessory3Enabled == this.accessory3Enabled
                && other.accessory4Enabled == this.accessory4Enabled
                && other.accessory5Enabled == this.accessory5Enabled
                && other.direction == this.direction
                && other.rate == rate
                && other.depth == depth
                && other.capabilities == capabilities
    } else {
        false
    }

    /**
     * Starts the 31-multiplier fold from year, so year 2000 and month 1 give 31 × 2000 + 1 = 62001
     * before day is added.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + hour
        result = 31 * result + minute
        result = 31 * result + flowEnabled.hashCode()
        result = 31 * result + batteryOneEnabled.hashCode()
        result = 31 * result + batteryTwoEnabled.hashCode()
        result = 31 * result + accessory3Enabled.hashCode()
        result = 31 * result + accessory4Enabled.hashCode()
        result = 31 * result + accessory5Enabled.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + position
        result = 31 * result + stepType.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        return result
    }
}
