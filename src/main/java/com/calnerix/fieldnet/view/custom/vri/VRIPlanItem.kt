/*
 * Displays one plan row in a plan list, with its name, a type icon, a checkmark for the selected
 * plan, and an edit button shown only for editable plans. Row taps and edit taps both go to the
 * presenter with the plan.
 */
package com.calnerix.fieldnet.view.custom.vri

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter

import kotlinx.android.synthetic.main.view_vri_plan_item.view.*

class VRIPlanItem : FrameLayout {
    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflates the layout into this view and binds it with ButterKnife, while setup reaches
        // its widgets through the synthetic layout accessors.
        ButterKnife.bind(View.inflate(context, R.layout.view_vri_plan_item, this), this)
    }

    fun setup(plan: VRIPlan, isSelected: Boolean, presenter: SelectVRIPlanPresenter) {
        // A plan without a name is labeled with the disabled string.
        tv_plan_name.text = plan.name ?: context.getString(R.string.disabled)
        btn_edit.visibility = if(plan.editable) View.VISIBLE else View.GONE
        iv_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, plan.properties?.planType))
        // INVISIBLE keeps the checkmark's space reserved when the plan is not selected, while the
        // edit button is removed from layout with GONE.
        iv_checkmark.visibility = if(isSelected) View.VISIBLE else View.INVISIBLE
        btn_edit.setOnClickListener { presenter.onEditClick(plan) }

        setOnClickListener { presenter.onItemClick(plan) }
    }
}
