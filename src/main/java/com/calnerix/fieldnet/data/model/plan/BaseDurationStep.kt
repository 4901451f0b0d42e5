/*
 * Extends BaseDepthStep with duration and fullCircleTime, passing listener, position, step type,
 * rate and depth straight to its parent.
 */
package com.calnerix.fieldnet.data.model.plan

import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

abstract class BaseDurationStep(
    listener: AdvancedPlanDetailItemListener,
    position: Int,
    stepType: StepType,
    rate: Double,
    depth: Double,
    var duration: Double,
    var fullCircleTime: Double
) : BaseDepthStep(listener, position, stepType, rate, depth)
