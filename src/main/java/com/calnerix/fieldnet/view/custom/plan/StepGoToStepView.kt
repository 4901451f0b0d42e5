/*
 * Shows one plan step that jumps to another step, with a header that expands or collapses a
 * details panel. setup stores the step item, fills the views from it and wires the click handlers.
 * Clicks change the item or pass it to the listener, which is expected to rebind the view. setup
 * must run before collapse, since collapse reads the stored item.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.plan.AdvancedStepGoToStep
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

class StepGoToStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAdvancedStepView(context, attrs, defStyleAttr) {
    init {
        // Only views built in code get these params (full width, wrapped height); views inflated
        // from XML keep their own.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // Attaches the layout as children of this view, so the findViewById calls below search it.
        inflate(context, R.layout.step_go_to_step_view, this)
    }

    fun setup(
        item: AdvancedStepGoToStep,
        listener: AdvancedPlanDetailItemListener,
    ) {
        // Stored so that collapse can reach the item later.
        this.item = item
        setViewState(item)
        setupListeners(item, listener)
    }

    override fun collapse() {
        // Notifies the item's own listener, not the one passed to setup, and hides the panel
        // without changing item.expanded.
        item.listener.onItemCollapsed(item)
        findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)
        findViewById<ConstraintLayout>(R.id.vg_details).visibility = View.GONE
    }

    override fun setIndex(index: Int) {
        findViewById<TextView>(R.id.tv_index).text = index.toString()
    }

    private fun setViewState(item: AdvancedStepGoToStep) {
        findViewById<TextView>(R.id.tv_go_to_step_input).text = item.goToStep.toString()
        findViewById<TextView>(R.id.tv_index).text = item.position.toString()
        // For goToStep 3, the input shows "3" and the header shows "Go to Step: 3".
        findViewById<TextView>(R.id.tv_go_to_step_index).text = "Go to Step: ${item.goToStep}"
        // The panel visibility and the arrow icon both follow expanded, so they stay in step.
        findViewById<ConstraintLayout>(R.id.vg_details).visibility = if (item.expanded) View.VISIBLE else View.GONE
        if (item.expanded) findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_up_white) else findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)
    }

    private fun setupListeners(item: AdvancedStepGoToStep, listener: AdvancedPlanDetailItemListener) {
        findViewById<LinearLayout>(R.id.vg_header).setOnClickListener {
            // The view does not redraw itself here; the change appears only when onItemUpdate
            // leads to setup running again.
            item.expanded = !item.expanded
            listener.onItemUpdate(item)
        }
        findViewById<AppCompatButton>(R.id.btn_remove_step).setOnClickListener {
            listener.onRemoveStepClicked(item)
        }
        // Clearing resets the target back to the first step
        findViewById<ImageView>(R.id.iv_clear_go_to_step).setOnClickListener {
            item.goToStep = 1
            listener.onItemUpdate(item)
        }
        findViewById<FrameLayout>(R.id.container_go_to_step_input).setOnClickListener {
            // The view changes no value; choosing the target is left to the listener.
            listener.onGoToStepClicked(item)
        }
    }
}
