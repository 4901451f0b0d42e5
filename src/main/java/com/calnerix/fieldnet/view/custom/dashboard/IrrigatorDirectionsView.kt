/*
 * Shows an irrigator's direction buttons (reverse, stop, forward, running) and a water switch on
 * the dashboard, picking which to show from the dashboard's capabilities. Call setup first. It
 * sets visibility, applies restart styling and remote-lockout hiding, and then either wires clicks
 * to the presenter or greys the buttons out. setupEditableData then marks the selected direction
 * and sets the water switch from the editable copy. The isRestartable flag is reset in setup,
 * raised by the two restart helpers, and read by each direction listener at click time.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_irrigator_directions.view.*

import kotlin.jvm.JvmOverloads

class IrrigatorDirectionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    /**
     * True when the unit is stopped with forward or reverse still as its direction key and no
     * manual alignment confirmation is needed. Listeners read it when clicked, so they see the
     * value from the latest setup.
     */
    private var isRestartable: Boolean = false

    init {
        // Only a view built in code, with no XML attributes, gets full-width, wrap-content params;
        // an XML-inflated one keeps its own.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Inflating with this as parent lets the synthetic view references resolve inside this
        // view.
        FrameLayout.inflate(context, R.layout.view_irrigator_directions, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // Series 500/700 shows reverse, stop, forward and water whatever the capability flags say;
        // running depends only on runningKey.
        val showReverse = dashboard.capabilities.reverseKey || dashboard.isSeries500700
        val showStop = dashboard.capabilities.stoppedKey || dashboard.isSeries500700
        val showForward = dashboard.capabilities.forwardKey || dashboard.isSeries500700
        val showRun = dashboard.capabilities.runningKey
        val showWater = dashboard.capabilities.waterKey || dashboard.isSeries500700

        // The card is hidden for a hose reel or circle scout even when keys exist, and also when
        // no key would be shown.
        visibility = if ((showReverse ||
            showStop ||
            showForward ||
            showRun ||
            showWater) && !dashboard.isHoseReel && !dashboard.isCircleScout)
            View.VISIBLE
        else
            View.GONE

        container_reverse.visibility = if (showReverse) View.VISIBLE else View.GONE
        container_stop.visibility = if (showStop) View.VISIBLE else View.GONE
        container_forward.visibility = if (showForward) View.VISIBLE else View.GONE
        container_running.visibility = if (showRun) View.VISIBLE else View.GONE
        container_water.visibility = if (showWater) View.VISIBLE else View.GONE

        // For example, waterKey capability true but a null waterKey leaves the switch disabled
        // unless the unit is Series 500/700.
        sw_water.isEnabled =
            (dashboard.capabilities.waterKey && dashboard.waterKey != null) || dashboard.isSeries500700

        // Reset first so a true from an earlier setup call does not carry over; either helper may
        // then set it.
        isRestartable = false
        setForwardRestartable(dashboard)
        setReverseRestartable(dashboard)

        // Runs after the container visibilities above, so lockout hiding overrides them.
        setRemoteLockoutStatus(dashboard)

        // Series 500/700 keeps the controls live even when expired or under load control.
        if ((!DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard)) || dashboard.isSeries500700) {
            irrigator_reverse.setOnClickListener {
                presenter.directionChanged("reverse", isRestartable)
            }

            irrigator_stop.setOnClickListener {
                presenter.directionChanged("stopped", isRestartable)
            }

            irrigator_forward.setOnClickListener {
                presenter.directionChanged("forward", isRestartable)
            }

            irrigator_running.setOnClickListener {
                presenter.directionChanged("running", isRestartable)
            }

            // Fires on any change of checked state, including the one setupEditableData makes.
            sw_water.setOnCheckedChangeListener { _, _ ->
                presenter.waterKeyChanged(sw_water.isChecked)
            }
        } else {
            // Resolves the theme's expired-button drawable, used as the background for all four
            // buttons.
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.btn_dashboard_expired, outValue, true)

            irrigator_reverse.isClickable = false
            irrigator_stop.isClickable = false
            irrigator_forward.isClickable = false
            irrigator_running.isClickable = false
            // Overrides the enabled state set above.
            sw_water.isEnabled = false

            // These replace the forward and reverse backgrounds the restart helpers just set.
            irrigator_reverse.setBackgroundResource(outValue.resourceId)
            irrigator_stop.setBackgroundResource(outValue.resourceId)
            irrigator_forward.setBackgroundResource(outValue.resourceId)
            irrigator_running.setBackgroundResource(outValue.resourceId)
        }
    }

    /**
     * Example: direction "Stopped", directionKey "forward" in both copies, no confirmation needed
     * selects nothing, matching the restart styling. Otherwise the container whose key matches
     * directionKey ignoring case is selected; an unknown key selects none.
     */
    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        if ("stopped".equals(editableDashboard.direction, true) &&
            !"stopped".equals(
                editableDashboard.directionKey,
                true
            ) &&
            editableDashboard.directionKey.equals(baseDashboard.directionKey, true) &&
            !baseDashboard.capabilities.manualAlignmentConfirmation
        ) {
            container_reverse.isSelected = false
            container_stop.isSelected = false
            container_forward.isSelected = false
            container_running.isSelected = false
        } else {
            container_reverse.isSelected =
                "reverse".equals(editableDashboard.directionKey, true)
            container_stop.isSelected =
                "stopped".equals(editableDashboard.directionKey, true)
            container_forward.isSelected =
                "forward".equals(editableDashboard.directionKey, true)
            container_running.isSelected =
                "running".equals(editableDashboard.directionKey, true)
        }

        // A null waterKey leaves the switch unchanged.
        editableDashboard.waterKey?.run { sw_water.isChecked = editableDashboard.waterKey }
    }

    /**
     * Stopped with forward as the key and no confirmation gives the restart background and raises
     * the flag; anything else gets the normal button background.
     */
    private fun setForwardRestartable(dashboard: Dashboard) {
        val outValue = TypedValue()

        if ("stopped".equals(dashboard.direction, true) &&
            "forward".equals(dashboard.directionKey, true) &&
            !dashboard.capabilities.manualAlignmentConfirmation
        ) {
            isRestartable = true
            container_forward.isSelected = false
            context.theme.resolveAttribute(R.attr.btn_dashboard_restart, outValue, true)
        } else {
            context.theme.resolveAttribute(R.attr.btn_dashboard, outValue, true)
        }

        irrigator_forward.setBackgroundResource(outValue.resourceId)
    }

    /**
     * Mirrors the forward helper for reverse; both cannot match at once since the key holds one
     * value.
     */
    private fun setReverseRestartable(dashboard: Dashboard) {
        val outValue = TypedValue()

        if ("stopped".equals(dashboard.direction, true) &&
            "reverse".equals(dashboard.directionKey, true) &&
            !dashboard.capabilities.manualAlignmentConfirmation
        ) {
            isRestartable = true
            container_reverse.isSelected = false
            context.theme.resolveAttribute(R.attr.btn_dashboard_restart, outValue, true)
        } else {
            context.theme.resolveAttribute(R.attr.btn_dashboard, outValue, true)
        }

        irrigator_reverse.setBackgroundResource(outValue.resourceId)
    }

    /**
     * When locked, a stopped unit loses both travel directions and a moving one loses only its
     * current direction; any other direction value changes nothing.
     */
    private fun setRemoteLockoutStatus(dashboard: Dashboard) {
        if (dashboard.graphic?.locked == true || dashboard.lateralGraphic?.locked == true) {
            if ("stopped".equals(dashboard.direction, true)) {
                container_reverse.visibility = View.GONE
                container_forward.visibility = View.GONE
            } else if ("forward".equals(dashboard.direction, true)) {
                container_forward.visibility = View.GONE
            } else if ("reverse".equals(dashboard.direction, true)) {
                container_reverse.visibility = View.GONE
            }
        }
    }
}
