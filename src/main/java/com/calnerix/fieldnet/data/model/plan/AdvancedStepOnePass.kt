/*
 * Holds the settings of one advanced plan step that runs in a chosen direction: rate, depth,
 * duration and full-circle time, six on/off flags, a stop-after-complete switch and optional
 * capabilities. Listener, position, step type, rate, depth, duration and fullCircleTime go to
 * BaseDurationStep. mapToMasterStep turns the step into a MasterAdvancedStep tagged with code 5.
 * copy produces a separate object with the same values, and equals and hashCode give comparison by
 * value. Unlike the barrier step, no soak time is sent, and duration stays on the step object
 * rather than being passed into the master step.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

/**
 * Advanced plan step that runs a single pass in the given direction.
 */
class AdvancedStepOnePass(
    listener: AdvancedPlanDetailItemListener,
    position: Int,
    rate: Double,
    depth: Double,
    duration: Double,
    fullCircleTime: Double,
    var flowEnabled: Boolean = false,
    var batteryOneEnabled: Boolean = false,
    var batteryTwoEnabled: Boolean = false,
    var accessory3Enabled: Boolean = false,
    var accessory4Enabled: Boolean = false,
    var accessory5Enabled: Boolean = false,
    var direction: Direction = Direction.BACKWARD,
    var stopAfterComplete: Boolean = false,
    var capabilities: PlansCapabilities? = null,
    stepType: StepType = StepType.ONE_PASS
) : BaseDurationStep(listener, position, stepType, rate, depth, duration, fullCircleTime) {

    /**
     * Maps the flow flag to waterKey, the two battery flags to accessory1 and accessory2, and the
     * remaining accessory flags one to one. It maps stopAfterComplete to stopAfter and sends
     * direction.direction, the value held inside the Direction entry, rather than the enum itself.
     * Depth, duration and fullCircleTime are not passed to the master step.
     */
    override fun mapToMasterStep(): MasterAdvancedStep {
        return MasterAdvancedStep(
            code = 5,
            rate = rate,
            waterKey = flowEnabled,
            accessory1 = batteryOneEnabled,
            accessory2 = batteryTwoEnabled,
            accessory3 = accessory3Enabled,
            accessory4 = accessory4Enabled,
            accessory5 = accessory5Enabled,
            direction = direction.direction,
            stopAfter = stopAfterComplete,
            capabilities = capabilities
        )
    }

    /**
     * Creates a new AdvancedStepOnePass carrying over all constructor values, fullCircleTime and
     * stepType included; listener, direction and capabilities are handed over as the same
     * references.
     */
    override fun copy(): BaseAdvancedStep {
        return AdvancedStepOnePass(
            listener = listener,
            position = position,
            rate = rate,
            depth = depth,
            duration = duration,
            fullCircleTime = fullCircleTime,
            flowEnabled = flowEnabled,
            batteryOneEnabled = batteryOneEnabled,
            batteryTwoEnabled = batteryTwoEnabled,
            accessory3Enabled = accessory3Enabled,
            accessory4Enabled = accessory4Enabled,
            accessory5Enabled = accessory5Enabled,
            direction = direction,
            stopAfterComplete = stopAfterComplete,
            capabilities = capabilities,
            stepType = stepType
        )
    }

    /**
     * Equality requires the same class plus matching position, all six flags, direction,
     * stopAfterComplete, rate, depth, duration and capabilities; listener, stepType and
     * fullCircleTime are not part of the comparison.
     */
    override fun equals(other: Any?): Boolean {
        return (other is AdvancedStepOnePass &&
                other.position == position &&
                other.flowEnabled == flowEnabled &&
                other.batteryOneEnabled == batteryOneEnabled &&
                other.batteryTwoEnabled == batteryTwoEnabled &&
                other.accessory3Enabled == accessory3Enabled &&
                other.accessory4Enabled == accessory4Enabled &&
                other.accessory5Enabled == accessory5Enabled &&
                other.direction == direction &&
                other.stopAfterComplete == stopAfterComplete &&
                other.rate == rate &&
                other.depth == depth &&
                other.duration == duration &&
                other.capabilities == capabilities)
    }

    /**
     * Combines the fields with the 31-multiplier pattern, seeded with flowEnabled's hash and
     * followed by fourteen more fold steps. The line order therefore matters: swapping two steps
     * changes the result. Int overflow wraps silently, and a null capabilities adds 0.
     */
    override fun hashCode(): Int {
        var result = flowEnabled.hashCode()
        result = 31 * result + batteryOneEnabled.hashCode()
        result = 31 * result + batteryTwoEnabled.hashCode()
        result = 31 * result + accessory3Enabled.hashCode()
        result = 31 * result + accessory4Enabled.hashCode()
        result = 31 * result + accessory5Enabled.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + stopAfterComplete.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + position
        result = 31 * result + stepType.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        return result
    }
}
