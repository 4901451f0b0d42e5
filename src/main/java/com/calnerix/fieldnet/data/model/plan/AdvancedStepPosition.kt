/*
 * Holds one editable plan step of the position kind: start position, direction, rate, depth, and
 * flags for the flow key and five accessories. It round-trips with MasterAdvancedStep.
 * mapToMasterStep writes these values under code STEP_TYPE_POSITION, and
 * MasterAdvancedStep.mapToType rebuilds this class from code 4. copy, equals and hashCode let
 * callers duplicate and compare steps by value.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

/**
 * Only startPosition, direction, capabilities and the flags are declared here. listener, position
 * and stepType go to BaseAdvancedStep, and rate and depth go to BaseDepthStep. direction defaults
 * to BACKWARD and stepType to POSITION.
 */
class AdvancedStepPosition(
    listener: AdvancedPlanDetailItemListener,
    position: Int,
    rate: Double,
    depth: Double,
    var startPosition: Int? = 0,
    var useCurrentPosition: Boolean = false,
    var flowEnabled: Boolean = false,
    var batteryOneEnabled: Boolean = false,
    var batteryTwoEnabled: Boolean = false,
    var accessory3Enabled: Boolean = false,
    var accessory4Enabled: Boolean = false,
    var accessory5Enabled: Boolean = false,
    var direction: Direction = Direction.BACKWARD,
    var capabilities: PlansCapabilities? = null,
    stepType: StepType = StepType.POSITION
) : BaseDepthStep(listener, position, stepType, rate, depth) {

    /**
     * Passes every constructor value, so the copy shares the same listener and capabilities
     * objects. expanded is not passed, so it restarts at false.
     */
    override fun copy(): BaseAdvancedStep {
        return AdvancedStepPosition(
            listener, position, rate, depth, startPosition, useCurrentPosition, flowEnabled,
            batteryOneEnabled, batteryTwoEnabled, accessory3Enabled, accessory4Enabled,
            accessory5Enabled, direction, capabilities, stepType
        )
    }

    /**
     * Two steps are equal when position, startPosition, direction, rate, depth, capabilities and
     * all six flags match. listener, stepType and expanded are not compared, and an object of any
     * other class is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is AdvancedStepPosition ->
                other.position == position
                        && other.startPosition == startPosition
                        && other.useCurrentPosition == useCurrentPosition
                        && other.flowEnabled == flowEnabled
                        && other.batteryOneEnabled == batteryOneEnabled
                        && other.batteryTwoEnabled == batteryTwoEnabled
                        && other.accessory3Enabled == accessory3Enabled
                        && other.accessory4Enabled == accessory4Enabled
                        && other.accessory5Enabled == accessory5Enabled
                        && other.direction == direction
                        && other.rate == rate
                        && other.depth == depth
                        && other.capabilities == capabilities
            else -> false
        }
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so field order
     * changes the result. A null startPosition or capabilities contributes 0.
     */
    override fun hashCode(): Int {
        var result = startPosition.hashCode()
        result = 31 * result + useCurrentPosition.hashCode()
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

    /**
     * depth is not carried, since mapToType recomputes it from rate, and the other
     * MasterAdvancedStep fields keep their defaults. useCurrentPosition is stored as
     * useLastDirection, which is where mapToType reads it back from.
     */
    override fun mapToMasterStep(): MasterAdvancedStep {
        return MasterAdvancedStep(
            code = STEP_TYPE_POSITION,
            position = startPosition,
            direction = direction.direction,
            waterKey = flowEnabled,
            accessory1 = batteryOneEnabled,
            accessory2 = batteryTwoEnabled,
            accessory3 = accessory3Enabled,
            accessory4 = accessory4Enabled,
            accessory5 = accessory5Enabled,
            rate = rate,
            useLastDirection = useCurrentPosition,
            capabilities = capabilities
        )
    }
}
