package com.calnerix.fieldnet.view.plan.detail.advanced

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * [AdvancedPlanDetailActivityShowPositionInputDialogClosure1x3] will set the selection to the end of the text whenever it is tapped.
 */
internal class AdvancedPlanDetailActivityShowPositionInputDialogClosure1x3(private val editText: EditText) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        editText.post {
            editText.setSelection(editText.text.length)
        }
        return false
    }
}
