/*
 * Fills a dashboard header for one irrigation machine from a Dashboard: icon or graphic, status
 * text, lock details, position, time to event and plan label. setup binds the read-only fields,
 * sets plan text color or a click listener, and asks the presenter to bind drawer options.
 * setupEditableData separately compares a base dashboard with an editable one to decide whether
 * and how the plan and step label shows. Both methods write to the same inflated child views:
 * setupEditableData owns the plan label's visibility and text, while setup owns its color and
 * click handling.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Profile
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_irrigator_header.view.*

class IrrigatorHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    init {
        // Only a view built in code without XML attributes gets default params of full width and
        // wrapped height; a view inflated from XML keeps the params its layout gave it.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        // Inflates into this frame, so the synthetic view ids used below resolve against its
        // children.
        inflate(context, R.layout.view_irrigator_header, this)
    }

    @SuppressLint("SetTextI18n")
    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        val numberFormat = DecimalFormatUtil.getFormatForIncrement(dashboard.capabilities.increment)
        // When a VRI is attached the header is hidden, but every field below is still bound.
        visibility = if (DashboardUtil.hasAttachedVRI(dashboard)) GONE else VISIBLE

        // Set icon and bind data (Hose Reel, Pivot, or Lateral)
        var isLocked = false

        // The hose reel and pivot branches exclude each other, but the lateral check below runs on
        // its own and can override isLocked.
        if (dashboard.isHoseReel()) {
            iv_hosereel.visibility = VISIBLE
            when(dashboard.graphic.colorStatus) {
                "irrigating" -> iv_hosereel.setImageResource(R.drawable.hose_reel_blue)
                "alert" -> iv_hosereel.setImageResource(R.drawable.hose_reel_red)
                "running" -> iv_hosereel.setImageResource(R.drawable.hose_reel_green)
                "stopped" -> iv_hosereel.setImageResource(R.drawable.hose_reel_gray)
                else -> iv_hosereel.setImageResource(R.drawable.hose_reel_icon)
            }
        } else if (DashboardUtil.isPivot(dashboard)) {
            pivot_view.setGraphic(dashboard.graphic)

            iv_pivot_position.visibility = if (dashboard.isSeries500()) GONE else VISIBLE
            iv_pivot_time_to_event.visibility = if (dashboard.isSeries500() || dashboard.isCircleScout()) GONE else VISIBLE

            // PivotWatch and CircleScout machines never take their lock state from the pivot
            // graphic, so isLocked stays false for them unless the lateral branch sets it.
            if (!dashboard.isPivotWatch() && !dashboard.isCircleScout()) {
                isLocked = dashboard.graphic.locked
            }
        }

        if (DashboardUtil.isLateral(dashboard)) {
            lateral_view.setGraphic(dashboard.lateralGraphic)

            iv_lateral_position.visibility = if (dashboard.isSeries500()) GONE else VISIBLE
            iv_lateral_time_to_event.visibility = if (dashboard.isSeries500()) GONE else VISIBLE

            // Assigned without a condition, so a lateral's lock state wins over any value set by
            // the pivot branch.
            isLocked = dashboard.lateralGraphic.locked
        }

        if (DashboardUtil.isExpired(dashboard)) {
            tv_irrigator_status.setTextColor(ContextCompat.getColor(context, R.color.expired_red))
            tv_irrigator_status.text = context.getString(R.string.expired)
        } else {
            tv_irrigator_status.text = dashboard.pivotStatus ?: context.getString(R.string.unknown_status)
        }

        if (isLocked) {
            iv_remote_lock.visibility = VISIBLE
            tv_lockout_initiated_by.visibility = VISIBLE
            // A null lockedByName leaves the label visible with null text. With a name the text
            // reads "<initiated_by>: <name>".
            tv_lockout_initiated_by.text = dashboard.lockedByName?.let { "%s: %s".format(context.getString(R.string.initiated_by), it) }
            tv_lockout_time_remaining.visibility = VISIBLE
            // Formats the remaining hours to one decimal, e.g. 3 becomes "3.0 <hours_remaining>".
            // A null value leaves the text null.
            tv_lockout_time_remaining.text = dashboard.lockedTimeRemaining?.let { "%.1f %s".format(it.toDouble(), context.getString(R.string.hours_remaining)) }
            tv_irrigator_status.text = context.getString(R.string.service_mode)
        } else {
            tv_irrigator_status.text = dashboard.pivotStatus ?: context.getString(R.string.unknown_status)
            iv_remote_lock.visibility = GONE
            tv_lockout_initiated_by.visibility = GONE
            tv_lockout_time_remaining.visibility = GONE
        }

        // Position
        if (dashboard.isSeries500() || dashboard.isHoseReel()) {
            tv_position.visibility = GONE
        } else {
            tv_position.visibility = VISIBLE
            // Formats with the pattern chosen for the dashboard's increment and appends the unit
            // from getPositionUom. A null position shows "--".
            tv_position.text = dashboard.position?.let { position ->
                "%s%s".format(numberFormat.format(position.toDouble()), getPositionUom(dashboard))
            } ?: "--"
            if (DashboardUtil.isLateral(dashboard)) {
                // The converted lateral position is written back onto the dashboard before
                // formatting, replacing the text set just above.
                dashboard.lateral_position = getLateralPosition(dashboard.lateral_position, dashboard)
                tv_position.text = dashboard.lateral_position?.let { lateralPosition ->
                    "%s%s".format(numberFormat.format(lateralPosition.toDouble()), getPositionUom(dashboard))
                } ?: "--"
            }
        }

        // Time To Event
        if (dashboard.isSeries500() || dashboard.isHoseReel() || dashboard.isCircleScout()) {
            tv_time_to_event.visibility = GONE
        } else {
            tv_time_to_event.visibility = VISIBLE
            // nextStopTime is divided by 3600 to give hours, e.g. 5400 becomes "1.5 <hrs>". A null
            // value shows "--".
            tv_time_to_event.text = dashboard.nextStopTime?.let { nextStopTime ->
                "%.1f %s".format(nextStopTime.toDouble() / 3600f, context.getString(R.string.hrs))
            } ?: "--"
            if (DashboardUtil.isLateral(dashboard)) {
                // Laterals show revolutionTime instead of nextStopTime, converted from seconds to
                // hours the same way.
                tv_time_to_event.text = dashboard.revolutionTime?.let { revTime ->
                    "%.1f %s".format(revTime.toDouble() / 3600f, context.getString(R.string.hrs))
                } ?: "--"
            }
        }

        // Plan
        iv_load_control.visibility = GONE
        tv_load_control.visibility = GONE
        // An expired or load-controlled dashboard greys the plan text and sets no click listener,
        // so the plan cannot be opened from here.
        if (DashboardUtil.isExpired(dashboard) || DashboardUtil.isUnderLoadControl(dashboard)) {
            tv_plan_and_step.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))

            if (DashboardUtil.isUnderLoadControl(dashboard)) {
                iv_load_control.visibility = VISIBLE
                tv_load_control.visibility = VISIBLE
                tv_irrigator_status.setTextColor(ContextCompat.getColor(context, R.color.load_control_orange))
            } else {
                tv_irrigator_status.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
            }
        } else {
            tv_plan_and_step.setOnClickListener {
                presenter.onPlanClick()
            }
        }

        // Runs on every path through setup, with false as the argument.
        presenter.bindDrawerOptions(false)
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        // Hidden first, so the label stays gone unless a branch below matches, including the early
        // return for hose reels and CircleScout.
        tv_plan_and_step.visibility = GONE

        if (baseDashboard.isHoseReel() || baseDashboard.isCircleScout()) {
            return
        }

        // An unchanged advanced plan whose base step is null is treated as finished and shows
        // "<name>: <end>".
        if (isAdvancedPlanEndStep(baseDashboard, editableDashboard)) {
            tv_plan_and_step.visibility = VISIBLE
            tv_plan_and_step.text = "%s: %s".format(editableDashboard.planName, context.getString(R.string.end))
        } else if (editableDashboard.planName != null &&
                baseDashboard.planStep == editableDashboard.planStep &&
                baseDashboard.planName == editableDashboard.planName &&
                baseDashboard.deviceType == "700SERIES") {
            // For 700SERIES devices with an unchanged plan and step, the stored step is shown as
            // is.
            tv_plan_and_step.visibility = VISIBLE
            tv_plan_and_step.text = if (editableDashboard.planStep == null)
                editableDashboard.planName
            else
                "%s: %s %d".format(editableDashboard.planName, context.getString(R.string.step), editableDashboard.planStep)
        } else if (editableDashboard.planName != null) {
            tv_plan_and_step.visibility = VISIBLE
            // Other devices show the step one higher, e.g. planStep 0 becomes "<name>: <step> 1".
            // The null case is handled by the line above.
            tv_plan_and_step.text = if (editableDashboard.planStep == null)
                editableDashboard.planName
            else
                "%s: %s %d".format(editableDashboard.planName, context.getString(R.string.step), editableDashboard.planStep!! + 1)
        }
    }

    private fun isAdvancedPlanEndStep(baseDashboard: Dashboard, editableDashboard: Dashboard): Boolean {
        // All four conditions must hold: the editable plan is named, the step and name match
        // between the two dashboards, the plan is advanced, and the base step is null.
        return editableDashboard.planName != null &&
                baseDashboard.planStep == editableDashboard.planStep &&
                baseDashboard.planName == editableDashboard.planName &&
                isAdvancedPlan(baseDashboard) && baseDashboard.planStep == null
    }

    private fun isAdvancedPlan(baseDashboard: Dashboard): Boolean {
        // A plan counts as advanced when planTypeId is 2 or planNumber is in 1–9 or 21–23. For
        // example, planNumber 10 counts only if planTypeId is 2.
        return (baseDashboard.planTypeId == 2 ||
                baseDashboard.planNumber in 21..23 ||
                baseDashboard.planNumber in 1..9)
    }

    private fun getPositionUom(dashboard: Dashboard): String {
        // Any non-null pivot graphic yields degrees, whatever kind of machine it is.
        if (dashboard.graphic != null) {
            return "°"
        }

        // A null measurement system falls back to meters. Id 1 maps to feet, and every other id
        // maps to meters.
        val measurement = UomConverterUtil.measurementSysId ?: return " m"
        return when (measurement) {
            1 -> " ft"
            else -> " m"
        }
    }

    private fun getLateralPosition(position: Double? = null, dashboard: Dashboard) : Double? {
        // A null position passes through unchanged, so the caller shows "--".
        if (position == null) return null

        val measurement: Int = UomConverterUtil.measurementSysId
        // Converts from meters to feet only when the system is IMPERIAL; otherwise the value comes
        // back unchanged.
        return when (Profile.Measurement.fromID(measurement)) {
            Profile.Measurement.IMPERIAL -> UomConverterUtil.Convert(
                    UomConverterUtil.Uoms.Meter,
                    UomConverterUtil.Uoms.Feet,
                    position)
            else -> position
        }
    }
}
