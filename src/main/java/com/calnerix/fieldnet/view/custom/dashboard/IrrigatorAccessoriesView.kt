/*
 * Shows the irrigator's accessory switches (chemigation, auxiliary one and two, auto restart) and
 * passes toggles on to the presenter. setup uses the dashboard's capabilities and series to decide
 * which rows are visible and which switches are enabled, then attaches listeners.
 * setupEditableData sets each switch's checked state from the editable dashboard. The layout is
 * inflated at construction, so the synthetic view references can be used from setup onward.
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

import kotlinx.android.synthetic.main.view_irrigator_accessories.view.*

class IrrigatorAccessoriesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    // When the view is built from code with no XML attributes, it gets match-parent width and
    // wrap-content height so it fills its parent's width.
    init {
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        inflate(context, R.layout.view_irrigator_accessories, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // The card is wanted if any accessory key is supported or the dashboard is 500/700 series;
        // for example, a dashboard whose only supported key is aux2Key gives true.
        val shouldShowAccessories = dashboard.capabilities.chemKey ||
                dashboard.capabilities.aux1Key ||
                dashboard.capabilities.aux2Key ||
                dashboard.isSeries500700()

        // Hose reel and circle scout dashboards hide the whole card even when accessories are
        // supported, but the row toggles below still run.
        visibility = if (shouldShowAccessories && !dashboard.isHoseReel() && !dashboard.isCircleScout()) View.VISIBLE else View.GONE

        toggleChemigationVisibility(dashboard)
        toggleAccessoryOneVisibility(dashboard)
        toggleAccessoryTwoVisibility(dashboard)
        toggleAccessoryRestartVisibility(dashboard)

        // Enabled state is computed apart from visibility, so a visible switch can be disabled,
        // for example chemigation on an expired dashboard that is not 500/700 series.
        sw_chemigation.isEnabled = isChemigationEnabled(dashboard)
        sw_accessory_one.isEnabled = isAccessoryOneEnabled(dashboard)
        sw_accessory_two.isEnabled = isAccessoryTwoEnabled(dashboard)

        // Set change listeners only if the pivot isn't expired and not under load control,
        // or if it's a 500/700 series pivot
        if (!DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard) || dashboard.isSeries500700()) {
            // When the condition fails, no listener is attached here, so toggling a switch does
            // not reach the presenter.
            sw_chemigation.setOnCheckedChangeListener { _, isChecked -> presenter.chemigateKeyChanged(isChecked) }
            sw_accessory_one.setOnCheckedChangeListener { _, isChecked -> presenter.auxiliaryOneKeyChanged(isChecked) }
            sw_accessory_two.setOnCheckedChangeListener { _, isChecked -> presenter.auxiliaryTwoKeyChanged(isChecked) }
            sw_accessory_restart.setOnCheckedChangeListener { _, isChecked -> presenter.autoRestartKeyChanged(isChecked) }
        }
    }

    // A null key shows as unchecked, and autoRestart is checked only when it is exactly true.
    // Android fires a checked-change listener when isChecked actually changes, so if setup has
    // already attached listeners, these assignments also reach the presenter.
    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        sw_chemigation.isChecked = editableDashboard.chemKey ?: false
        sw_accessory_one.isChecked = editableDashboard.aux1Key ?: false
        sw_accessory_two.isChecked = editableDashboard.aux2Key ?: false
        sw_accessory_restart.isChecked = editableDashboard.autoRestart == true
    }

    private fun toggleChemigationVisibility(dashboard: Dashboard) {
        // Chemigation follows its capability flag, but a 500/700 series dashboard shows the row
        // whatever that flag says.
        val showHideStatus = if (dashboard.capabilities.chemKey || dashboard.isSeries500700()) View.VISIBLE else View.GONE
        iv_chemigation.visibility = showHideStatus
        sw_chemigation.visibility = showHideStatus
    }

    private fun toggleAccessoryOneVisibility(dashboard: Dashboard) {
        val showHideStatus = if (dashboard.capabilities.aux1Key) View.VISIBLE else View.GONE
        val shouldShowLabelText = dashboard.capabilities.aux2Key

        iv_accessory_one.visibility = showHideStatus

        tv_accessory_one.visibility = showHideStatus

        sw_accessory_one.visibility = showHideStatus
    }

    private fun toggleAccessoryTwoVisibility(dashboard: Dashboard) {
        val showHideStatus = if (dashboard.capabilities.aux2Key) View.VISIBLE else View.GONE
        val shouldShowLabelText = dashboard.capabilities.aux2Key && !dashboard.isSeries500700()

        iv_accessory_two.visibility = showHideStatus
        // The label is hidden on 500/700 series even while the icon and switch show; for example,
        // aux2Key true on a 500/700 gives a visible switch with no label.
        tv_accessory_two.visibility = if (shouldShowLabelText) View.VISIBLE else View.GONE
        sw_accessory_two.visibility = showHideStatus
    }

    private fun toggleAccessoryRestartVisibility(dashboard: Dashboard) {
        // Auto restart depends only on the series; no capability flag is checked for it.
        val showHideStatus = if (dashboard.isSeries500700()) View.VISIBLE else View.GONE
        tv_accessory_restart.visibility = showHideStatus
        sw_accessory_restart.visibility = showHideStatus
    }

    private fun isChemigationEnabled(dashboard: Dashboard): Boolean {
        // Because && binds tighter than ||, this reads as (not expired, not under load control,
        // capable and chemKey known) or 500/700 series; a null chemKey disables the switch unless
        // the series override applies.
        return !DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard) && dashboard.capabilities.chemKey && dashboard.chemKey != null || dashboard.isSeries500700()
    }

    private fun isAccessoryOneEnabled(dashboard: Dashboard): Boolean {
        // Unlike chemigation, the override here checks isSeries700 rather than isSeries500700.
        return !DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard) && dashboard.capabilities.aux1Key && dashboard.aux1Key != null || dashboard.isSeries700()
    }

    private fun isAccessoryTwoEnabled(dashboard: Dashboard): Boolean {
        return !DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard) && dashboard.capabilities.aux2Key && dashboard.aux2Key != null || dashboard.isSeries700()
    }

    private fun isAccessoryRestartEnabled(dashboard: Dashboard): Boolean {
        return dashboard.autoRestart == true && dashboard.isSeries700()
    }
}
