/*
 * Predicate that parses the input and reports whether it exceeds limit: with limit 5, "6" is true
 * and "5" is false. Null or non-numeric input makes parseInt throw NumberFormatException.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

internal class AdvancedPlanDetailActivityShowGoToStepInputDialogClosure3(private val limit: Int) : (CharSequence?) -> Boolean {
    override fun invoke(input: CharSequence?): Boolean {
        val stepNumber = Integer.parseInt(input.toString())
        return stepNumber > limit
    }
}
