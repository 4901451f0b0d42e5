/*
 * Models an advanced plan step whose type defaults to CURRENT_POSITION. It carries a water flag,
 * five accessory flags, a direction and optional capabilities, on top of the listener, position,
 * rate and depth kept by BaseDepthStep. copy rebuilds the step field by field, so edits to the
 * copy leave the original alone, though both share the same listener, direction and capabilities
 * references. mapToMasterStep turns the editable values into a MasterAdvancedStep, and equals and
 * hashCode compare steps by value.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

/**
 * All flags start false, direction starts BACKWARD and capabilities starts null, so a step built
 * from only the four required values has everything switched off.
 */
class AdvancedStepCurrentPosition(
        listener: AdvancedPlanDetailItemListener,
        position: Int,
        rate: Double,
        depth: Double,
        var flowEnabled: Boolean = false,
        var batteryOneEnabled: Boolean = false,
        var batteryTwoEnabled: Boolean = false,
        var accessory3Enabled: Boolean = false,
        var accessory4Enabled: Boolean = false,
        var accessory5Enabled: Boolean = false,
        var direction: Direction = Direction.BACKWARD,
        var capabilities: PlansCapabilities? = null,
        stepType: StepType = StepType.CURRENT_POSITION
) : BaseDepthStep(listener, position, stepType, rate, depth) {

    /**
     * Function used to make a copy of this object
     * so changes on the copy don't affect the original fields
     */
    override fun copy(): BaseAdvancedStep = AdvancedStepCurrentPosition(
            listener = this.listener,
            position = this.position,
            rate = this.rate,
            depth = this.depth,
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

    /**
     * Sends code 1000 and renames fields for the master form: flowEnabled becomes waterKey, the
     * two battery flags become accessory1 and accessory2, and direction is reduced to its
     * direction property. Parameters left out here, such as startDateTime and gotoStep, keep
     * MasterAdvancedStep's defaults.
     */
    override fun mapToMasterStep(): MasterAdvancedStep {
        return MasterAdvancedStep(
                code = 1000,
                direction = direction.direction,
                waterKey = flowEnabled,
                accessory1 = batteryOneEnabled,
                accessory2 = batteryTwoEnabled,
                accessory3 = accessory3Enabled,
                accessory4 = accessory4Enabled,
                accessory5 = accessory5Enabled,
                rate = rate,
                capabilities = capabilities
        )
    }

    /**
     * Compares position, all six flags, direction, rate, depth and capabilities. Listener and
     * stepType are not compared, and an object of any other class is unequal.
     */
    override fun equals(other: Any?) = if (other is AdvancedStepCurrentPosition) {
        other.position == this.position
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
     * Folds each field into an Int with the 31-multiplier scheme in a fixed order. With all flags
     * false, the first two steps give 1237 and then 31 × 1237 + 1237 = 39584, and a null
     * capabilities adds 0.
     */
    override fun hashCode(): Int {
        var result = flowEnabled.hashCode()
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
