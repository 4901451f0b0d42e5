/*
 * Models an advanced plan step that points at another step by number, with a copy, a master-form
 * mapping and value-based equality.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

/**
 * goToStep is a plain Int with no range check against the number of steps in the plan.
 */
class AdvancedStepGoToStep(
        listener: AdvancedPlanDetailItemListener,
        position: Int,
        var goToStep: Int,
        stepType: StepType = StepType.GO_TO_STEP
) : BaseAdvancedStep (listener, position, stepType) {

    /**
     * Function used to make a copy of this object
     * so changes on the copy don't affect the original fields
     */
    override fun copy(): BaseAdvancedStep = AdvancedStepGoToStep(
            listener = this.listener,
            position = this.position,
            goToStep = this.goToStep,
            stepType = this.stepType
    )

    /**
     * Sends code 3 with the target number as gotoStep; every other master field keeps its default.
     */
    override fun mapToMasterStep(): MasterAdvancedStep {
        return MasterAdvancedStep(
                code = 3,
                gotoStep = this.goToStep
        )
    }

    /**
     * Equal only when position and goToStep both match; listener and stepType are ignored.
     */
    override fun equals(other: Any?) = if (other is AdvancedStepGoToStep) {
        other.position == this.position
                && other.goToStep == this.goToStep
    } else {
        false
    }

    override fun hashCode(): Int {
        var result = goToStep
        result = 31 * result + listener.hashCode()
        result = 31 * result + position
        result = 31 * result + stepType.hashCode()
        return result
    }
}
