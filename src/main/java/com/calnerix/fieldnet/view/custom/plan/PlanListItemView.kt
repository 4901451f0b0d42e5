/*
 * Shows one plan's name as a tappable row. The layout is inflated in init, so setup can find its
 * TextView right after construction.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.plan.PlanLimited

class PlanListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Only views created in code get these params: full width, with height wrapping the
        // inflated content.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        inflate(context, R.layout.plan_list_item_view, this)
    }

    fun setup(plan: PlanLimited, listener: (PlanLimited) -> Unit) {
        val tvPlanName = findViewById<TextView>(R.id.tv_plan_name)
        tvPlanName.text = plan.name

        // Each setup call replaces the click listener, so a reused row reports only its latest
        // plan.
        setOnClickListener { listener.invoke(plan) }
    }
}
