/*
 * Models an advanced plan step that holds a year, month, day, hour, minute and direction. It is
 * built on BaseAdvancedStep, so it has no rate or depth. copy rebuilds it field by field, while
 * equals and hashCode work from position, the date parts and direction.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

class AdvancedStepFieldNetAdvisor(
        listener: AdvancedPlanDetailItemListener,
        position: Int,
        var year: Int,
        var month: Int,
        var day: Int,
        var hour: Int,
        var minute: Int,
        var direction: Direction = Direction.BACKWARD,
        stepType: StepType = StepType.FIELDNET_ADVISOR
) : BaseAdvancedStep (listener, position, stepType) {
    /**
     * Function used to make a copy of this object
     * so changes on the copy don't affect the original fields
     */
    override fun copy(): BaseAdvancedStep = AdvancedStepFieldNetAdvisor(
            listener = this.listener,
            position = this.position,
            year = this.year,
            month = this.month,
            day = this.day,
            hour = this.hour,
            minute = this.minute,
            direction = this.direction,
            stepType = this.stepType
    )

    /**
     * Returns a MasterAdvancedStep made only of its defaults; none of this step's date parts or
     * its direction are passed on.
     */
    override fun mapToMasterStep(): MasterAdvancedStep {
        return MasterAdvancedStep()
    }

    /**
     * Ignores listener and stepType; an object of any other class is unequal.
     */
    override fun equals(other: Any?) = if (other is AdvancedStepFieldNetAdvisor) {
        other.position == this.position
                && other.year == year
                && other.month == month
                && other.day == day
                && other.hour == hour
                && other.minute == minute
                && other.direction == this.direction
    } else {
        false
    }

    /**
     * Uses the same 31-multiplier fold as the date-time step, starting from year and ending with
     * stepType.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + hour
        result = 31 * result + minute
        result = 31 * result + direction.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + position
        result = 31 * result + stepType.hashCode()
        return result
    }
}
