/*
 * A full-width row holding an add-step button whose clicks go to onAddStepClicked of the listener
 * passed to setup; before setup the button has no click handler.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import kotlinx.android.synthetic.main.add_step_view.view.*

class AddStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout (context, attrs, defStyleAttr) {
    init {
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        inflate(context, R.layout.add_step_view, this)
    }

    fun setup(listener: AdvancedPlanDetailItemListener) {
        btn_add_step.setOnClickListener { listener.onAddStepClicked() }
    }
}
