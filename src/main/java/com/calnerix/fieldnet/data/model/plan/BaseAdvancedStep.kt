/*
 * Root of every plan step type. It holds the shared listener, list position, step type and
 * expanded flag, and each subclass must copy itself and map to MasterAdvancedStep.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

abstract class BaseAdvancedStep(
    val listener: AdvancedPlanDetailItemListener,
    var position: Int,
    var stepType: StepType,
    var expanded: Boolean = false
) {
    abstract fun copy(): BaseAdvancedStep
    abstract fun mapToMasterStep(): MasterAdvancedStep
}
