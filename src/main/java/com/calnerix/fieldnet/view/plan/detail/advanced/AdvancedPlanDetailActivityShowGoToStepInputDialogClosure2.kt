/*
 * Predicate that parses the input and is true only when limit is 1 and the number exceeds it. With
 * limit 1, "2" gives true; with limit 5, "9" gives false.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

internal class AdvancedPlanDetailActivityShowGoToStepInputDialogClosure2(private val limit: Int) : (CharSequence?) -> Boolean {
    override fun invoke(input: CharSequence?): Boolean {
        val stepNumber = Integer.parseInt(input.toString())
        return stepNumber > limit && limit == 1
    }
}
