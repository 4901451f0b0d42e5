/*
 * Predicate that is true for null or zero-length input and false once any character is present.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

internal object AdvancedPlanDetailActivityShowGoToStepInputDialogClosure : (CharSequence?) -> Boolean {
    override fun invoke(input: CharSequence?): Boolean {
        return input == null || input.isEmpty()
    }
}
