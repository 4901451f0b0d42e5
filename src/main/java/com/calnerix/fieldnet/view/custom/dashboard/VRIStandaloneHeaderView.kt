/*
 * Header for a standalone VRI dashboard that shows the irrigator state, a pivot or lateral graphic
 * with its position, and the current plan with its type icon. setup picks which graphic to show
 * from the mode. setupEditableData fills in the plan, taking it from the base dashboard while the
 * label is still blank and from the editable dashboard after that.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter
import kotlinx.android.synthetic.main.view_standalone_vri_header.view.*

class VRIStandaloneHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IVRIDashboardView {

    init {
        if (attrs == null) layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_standalone_vri_header, this)
    }

    override fun setup(dashboard: VRIDashboard, presenter: IrrigationPresenter) {
        this.visibility = View.VISIBLE
        tv_irrigator_status.text = dashboard.state ?: "--"

        // The match ignores case, and any other mode, null included, takes the pivot branch.
        if ("Lateral".equals(dashboard.mode, true)) {
            iv_pivot_position.visibility = View.INVISIBLE
            iv_lateral_position.visibility = View.VISIBLE
            pivot_view.visibility = View.INVISIBLE
            lateral_view.visibility = View.VISIBLE
            lateral_view.setGraphic(dashboard.graphic)
            // No position value is shown in lateral mode.
            tv_position.text = "--"
        } else {
            iv_pivot_position.visibility = View.VISIBLE
            iv_lateral_position.visibility = View.INVISIBLE
            pivot_view.visibility = View.VISIBLE
            lateral_view.visibility = View.INVISIBLE
            pivot_view.setGraphic(dashboard.graphic)

            // The angle is formatted with precision 0 and gets a degree sign; a null graphic or
            // null angle shows "--".
            tv_position.text =
                dashboard.graphic?.angleAB?.let { "${DecimalFormatUtil.getFormatForPrecision(0).format(it)}°" } ?: "--"
        }
    }

    override fun setupEditableData(baseDashboard: VRIDashboard, editableDashboard: VRIDashboard) {
        tv_current_plan.apply {
            // If the base dashboard's current plan is null, the label stays blank, so the next
            // call takes this branch again instead of the editable path.
            if (text == null || text.isBlank()) {
                text = baseDashboard.currentPlan
                this@VRIStandaloneHeaderView.iv_current_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, baseDashboard.currentPlanType))
            } else {
                // Once the label has text, a null current plan on the editable dashboard shows
                // manual mode.
                text = DashboardUtil.getCurrentPlan(editableDashboard) ?: context.getString(R.string.manual_mode)
                this@VRIStandaloneHeaderView.iv_current_plan_type.setImageResource(
                    DashboardUtil.getPlanTypeResId(context, DashboardUtil.getCurrentPlanType(editableDashboard)))
            }
        }
    }
}
