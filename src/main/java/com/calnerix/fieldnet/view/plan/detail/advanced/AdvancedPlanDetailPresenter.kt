package com.calnerix.fieldnet.view.plan.detail.advanced

fun Double.adjustRateForMinMax(): Double {
    return this.let {
        when {
            it < 0.01 -> 0.01
            it > 1.0 -> 1.0
            else -> this
        }
    }
}
