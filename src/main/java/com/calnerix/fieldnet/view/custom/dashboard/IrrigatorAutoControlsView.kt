/*
 * Shows the auto-restart and auto-reverse switches of an irrigator dashboard and forwards user
 * toggles to the presenter. setup sets the visibility of the whole panel and of each switch's
 * container, enables each switch, and attaches listeners only when the dashboard is neither
 * expired nor under load control. setupEditableData then sets the checked state from the editable
 * copy. Because these are checked-change listeners, a later setupEditableData that flips a switch
 * also reaches the presenter.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_irrigator_auto_controls.view.*

class IrrigatorAutoControlsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    init {
        // A view built in code has no attributes, so it gets full-width, wrap-height params of its
        // own.
        if (attrs == null)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_irrigator_auto_controls, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // The panel shows when either capability exists and none of the three model checks match.
        // For example, a dashboard capable of auto-restart only gets a visible panel whose reverse
        // container is gone.
        visibility = if ((dashboard.capabilities.autoRestart || dashboard.capabilities.autoReverse)
            && !dashboard.isSeries500700() && !dashboard.isHoseReel() && !dashboard.isCircleScout()) View.VISIBLE
        else View.GONE

        container_auto_restart.visibility = if(dashboard.capabilities.autoRestart && dashboard.autoRestart != null) View.VISIBLE else View.GONE
        container_auto_reverse.visibility = if(dashboard.capabilities.autoReverse && dashboard.autoReverse != null) View.VISIBLE else  View.GONE

        // A switch is enabled only when its container is also visible and the dashboard is neither
        // expired nor under load control.
        sw_auto_reverse.isEnabled = isAutoReverseEnabled(dashboard)
        sw_auto_restart.isEnabled = isAutoRestartEnabled(dashboard)

        // Without this guard no listener is attached, so toggles never reach the presenter.
        if (!DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard)) {
            sw_auto_reverse.setOnCheckedChangeListener { _, isChecked ->
                presenter.autoReverseKeyChanged(isChecked)
            }

            sw_auto_restart.setOnCheckedChangeListener { _, isChecked ->
                presenter.autoRestartKeyChanged(isChecked)
            }
        }
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        // Comparing with true shows a null value as unchecked.
        sw_auto_reverse.isChecked = editableDashboard.autoReverse == true
        sw_auto_restart.isChecked = editableDashboard.autoRestart == true
    }

    private fun isAutoReverseEnabled(dashboard: Dashboard): Boolean {
        return !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
                && dashboard.capabilities.autoReverse
                && dashboard.autoReverse != null
    }

    private fun isAutoRestartEnabled(dashboard: Dashboard): Boolean {
        return !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
                && dashboard.capabilities.autoRestart
                && dashboard.autoRestart != null
    }
}
