/*
 * Shows a header for an irrigation machine with an attached VRI controller, filling graphic,
 * position, status, state, time-to-event, load-control and plan views from a Dashboard. setup
 * hides the whole view unless the dashboard has an attached VRI and is neither a hose reel nor a
 * circle scout. Otherwise it picks the pivot or lateral layout, then sets text and colors in an
 * order where later steps overwrite earlier ones. setupEditableData fills the current plan on its
 * own, reading the base dashboard first and the editable one on later calls.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_vri_attached_header.view.*

class VRIAttachedHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {
    // When built from code with no attributes, the view takes full width and wraps its height; the
    // layout is inflated into this frame so the synthetic child properties resolve.
    init {
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        View.inflate(context, R.layout.view_vri_attached_header, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // Returning right after GONE skips every binding below, so a hidden header keeps whatever
        // text it last had.
        if (DashboardUtil.hasAttachedVRI(dashboard) && !dashboard.isHoseReel && !dashboard.isCircleScout) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }

        // The format follows the capability's increment and is used only for the pivot angle.
        val df = DecimalFormatUtil.getFormatForIncrement(dashboard.capabilities.increment)

        if (DashboardUtil.isVRILateral(dashboard)) {
            lateral_view.setGraphic(dashboard.vriControllerDashboard.graphic)
            // The lateral branch always shows "--" for position; only the pivot branch reads
            // systemAngle.
            tv_position.text = "--"

            hideViews(
                pivot_view, iv_pivot_position, iv_pivot_time_to_event
            )
            showViews(
                lateral_view, iv_lateral_position, iv_lateral_time_to_event
            )

        } else {
            pivot_view.setGraphic(dashboard.vriControllerDashboard.graphic)
            // A null systemAngle gives "--"; otherwise the formatted angle is followed by the unit
            // from getPositionUom, for example the degree sign when mode is "Pivot".
            tv_position.text = dashboard.vriControllerDashboard.systemAngle?.let {
                String.format("%s%s", df.format(it.toFloat()), getPositionUom(dashboard))
            } ?: "--"

            hideViews(
                lateral_view, iv_lateral_position, iv_lateral_time_to_event
            )
            showViews(
                pivot_view, iv_pivot_position, iv_pivot_time_to_event
            )
        }

        if (DashboardUtil.isExpired(dashboard)) {
            tv_irrigator_status.setTextColor(
                    ContextCompat.getColor(
                            context, R.color.expired_red
                    )
            )
            tv_irrigator_status.text = context.getString(R.string.expired)
        } else {
            tv_irrigator_status.text =
                    dashboard.pivotStatus ?: context.getString(R.string.unknown_status)
        }

        tv_state.text = dashboard.vriControllerDashboard.state ?: "--"
        // nextStopTime is divided by 3600 and shown to one decimal, so 5400 becomes "1.5" followed
        // by the hrs string.
        tv_time_to_event.text = dashboard.nextStopTime?.let {
            String.format(
                    "%.1f %s",
                    it / 3600f,
                    context.getString(R.string.hrs)
            )
        } ?: "--"

        // This check must stay after the time-to-event text is set, since it overwrites that text
        // with "---" for the FullVRI and VRIIgnoreFlowRates plan types.
        if (dashboard.vriControllerDashboard.currentPlanType.equals(
                        "FullVRI", ignoreCase = true
                )
                || dashboard.vriControllerDashboard.currentPlanType.equals(
                        "VRIIgnoreFlowRates", ignoreCase = true
                )
        ) {
            tv_time_to_event.text = "---"
        }

        // Both load-control views are reset to GONE on each call, so they show only when the check
        // below finds load control.
        iv_load_control.visibility = View.GONE
        tv_load_control.visibility = View.GONE
        if (DashboardUtil.isExpired(dashboard) || DashboardUtil.isUnderLoadControl(dashboard)) {
            tv_current_plan.setTextColor(
                    ContextCompat.getColor(context, R.color.textColorSecondary)
            )

            // Load control takes precedence over expiry for the status color, replacing the red
            // set earlier with orange.
            if (DashboardUtil.isUnderLoadControl(dashboard)) {
                iv_load_control.visibility = View.VISIBLE
                tv_load_control.visibility = View.VISIBLE
                tv_irrigator_status.setTextColor(
                        ContextCompat.getColor(
                                context, R.color.load_control_orange
                        )
                )
            } else {
                tv_irrigator_status.setTextColor(
                        ContextCompat.getColor(
                                context, R.color.expired_red
                        )
                )
            }
        }

        // Endgun Locate Indicator
        setupEndgunIndicator(dashboard)

    }

    private fun setupEndgunIndicator(dashboard: Dashboard) {
        if (!dashboard.capabilities.endgun.hasEndgun1 && !dashboard.capabilities.endgun.hasEndgun2) {
            return
        }

        if (dashboard.capabilities.endgun.hasEndgun1 && dashboard.capabilities.endgun.hasEndgun2) {
            if (dashboard.endgun1 && dashboard.endgun2) {
            } else if (dashboard.endgun1) {
            } else dashboard.endgun2
        } else if (dashboard.capabilities.endgun.hasEndgun1) {
            dashboard.endgun1
        }
    }

    override fun setupEditableData(
        baseDashboard: Dashboard,
        editableDashboard: Dashboard
    ) {
        // Without an attached VRI both plan views are hidden and nothing else is touched.
        if (DashboardUtil.hasAttachedVRI(baseDashboard)) {
            tv_current_plan_label.visibility = View.VISIBLE
            tv_current_plan.visibility = View.VISIBLE
            // Blank plan text marks the first fill, which uses the base dashboard's plan or "---";
            // later calls read the editable dashboard and fall back to the manual mode string when
            // it has no plan.
            if (tv_current_plan.text.isNullOrBlank()) {
                tv_current_plan.text = baseDashboard.vriControllerDashboard.currentPlan ?: "---"
                iv_current_plan_type.setImageResource(
                        DashboardUtil.getPlanTypeResId(
                                context,
                                baseDashboard.vriControllerDashboard.currentPlanType
                        )
                )
            } else {
                tv_current_plan.text = DashboardUtil.getCurrentPlan(editableDashboard)
                        ?: context.getString(R.string.manual_mode)
                iv_current_plan_type.setImageResource(
                        DashboardUtil.getPlanTypeResId(
                                context,
                                DashboardUtil.getCurrentPlanType(editableDashboard)
                        )
                )
            }
        } else {
            tv_current_plan_label.visibility = View.GONE
            tv_current_plan.visibility = View.GONE
        }

    }

    // A "Pivot" mode, in any case, gives a degree sign; otherwise measurementSysId 1 gives " ft",
    // and any other id or null gives " m".
    private fun getPositionUom(dashboard: Dashboard) =
            if ("Pivot".equals(
                            dashboard.vriControllerDashboard.mode,
                            ignoreCase = true
                    )
            ) {
                "\u00B0"
            } else UomConverterUtil.measurementSysId?.let {
                if (it == 1) {
                    " ft"
                } else {
                    " m"
                }
            } ?: " m" // Metric by default

    // INVISIBLE keeps the hidden pivot or lateral views' space in the layout, unlike GONE.
    private fun hideViews(vararg views: View) = views.forEach { it.visibility = View.INVISIBLE }
    private fun showViews(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }
}
