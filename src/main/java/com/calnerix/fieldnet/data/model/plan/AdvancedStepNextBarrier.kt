/*
 * Holds the editable settings of one advanced plan step: a depth, a soak time split into hours and
 * minutes, six on/off flags, a back-or-reverse choice and optional capabilities, with listener,
 * position, step type, rate and depth passed up to BaseDepthStep. mapToMasterStep flattens these
 * settings into a MasterAdvancedStep tagged with code 2. copy builds a separate step object with
 * the same values, and equals and hashCode let steps be compared by value. Every own field is a
 * mutable var, so a step can still change after it has been copied.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

/**
 * Advanced plan step of type "at next barrier".
 */
class AdvancedStepNextBarrier(
    listener: AdvancedPlanDetailItemListener,
    position: Int,
    rate: Double,
    depth: Double,
    var hours: Int = 0,
    var minutes: Int = 0,
    var flowEnabled: Boolean = false,
    var batteryOneEnabled: Boolean = false,
    var batteryTwoEnabled: Boolean = false,
    var accessory3Enabled: Boolean = false,
    var accessory4Enabled: Boolean = false,
    var accessory5Enabled: Boolean = false,
    var backOrReverse: BackOrReverse = BackOrReverse.BACK,
    var capabilities: PlansCapabilities? = null,
    stepType: StepType = StepType.AT_NEXT_BARRIER
) : BaseDepthStep(listener, position, stepType, rate, depth) {

    /**
     * Builds the master-format step. Hours and minutes collapse into one soakTimeMin value, so 2 h
     * 15 min gives 2*60+15 = 135. The flow flag becomes waterKey, and the two battery flags become
     * accessory1 and accessory2. autoReverse is true only for BackOrReverse.REVERSE and false for
     * BACK.
     */
    override fun mapToMasterStep(): MasterAdvancedStep {
        return MasterAdvancedStep(
            code = 2,
            rate = rate,
            // Total duration in minutes
            soakTimeMin = hours * 60 + minutes,
            waterKey = flowEnabled,
            accessory1 = batteryOneEnabled,
            accessory2 = batteryTwoEnabled,
            accessory3 = accessory3Enabled,
            accessory4 = accessory4Enabled,
            accessory5 = accessory5Enabled,
            autoReverse = backOrReverse == BackOrReverse.REVERSE,
            capabilities = capabilities
        )
    }

    /**
     * Returns a new AdvancedStepNextBarrier with every constructor value carried over, stepType
     * included; the listener and capabilities objects are passed as the same references, not
     * rebuilt.
     */
    override fun copy(): BaseAdvancedStep {
        return AdvancedStepNextBarrier(
            listener = listener,
            position = position,
            rate = rate,
            depth = depth,
            hours = hours,
            minutes = minutes,
            flowEnabled = flowEnabled,
            batteryOneEnabled = batteryOneEnabled,
            batteryTwoEnabled = batteryTwoEnabled,
            accessory3Enabled = accessory3Enabled,
            accessory4Enabled = accessory4Enabled,
            accessory5Enabled = accessory5Enabled,
            backOrReverse = backOrReverse,
            capabilities = capabilities,
            stepType = stepType
        )
    }

    /**
     * Equal only when the other object is also an AdvancedStepNextBarrier and position, soak hours
     * and minutes, all six flags, backOrReverse, rate, depth and capabilities match; listener and
     * stepType are not compared.
     */
    override fun equals(other: Any?): Boolean {
        return (other is AdvancedStepNextBarrier &&
                other.position == position &&
                other.hours == hours &&
                other.minutes == minutes &&
                other.flowEnabled == flowEnabled &&
                other.batteryOneEnabled == batteryOneEnabled &&
                other.batteryTwoEnabled == batteryTwoEnabled &&
                other.accessory3Enabled == accessory3Enabled &&
                other.accessory4Enabled == accessory4Enabled &&
                other.accessory5Enabled == accessory5Enabled &&
                other.backOrReverse == backOrReverse &&
                other.rate == rate &&
                other.depth == depth &&
                other.capabilities == capabilities)
    }

    /**
     * Folds each field into one Int by multiplying the running result by 31 and adding the next
     * field's hash, starting from hours. Int overflow wraps around, a null capabilities
     * contributes 0, and reordering the lines changes the result.
     */
    override fun hashCode(): Int {
        var result = hours
        result = 31 * result + minutes
        result = 31 * result + flowEnabled.hashCode()
        result = 31 * result + batteryOneEnabled.hashCode()
        result = 31 * result + batteryTwoEnabled.hashCode()
        result = 31 * result + accessory3Enabled.hashCode()
        result = 31 * result + accessory4Enabled.hashCode()
        result = 31 * result + accessory5Enabled.hashCode()
        result = 31 * result + backOrReverse.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + position
        result = 31 * result + stepType.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        return result
    }
}
