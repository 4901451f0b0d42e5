/*
 * Adds mutable rate and depth to BaseAdvancedStep. Its constructor never passes expanded, so that
 * flag starts false.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

abstract class BaseDepthStep(
    listener: AdvancedPlanDetailItemListener,
    position: Int,
    stepType: StepType = StepType.POSITION,
    var rate: Double,
    var depth: Double
) : BaseAdvancedStep(listener, position, stepType)
