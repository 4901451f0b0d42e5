/*
 * Shows a prompt to set up a field when the dashboard has none, and passes taps on to the
 * presenter's field-setup handler. Each setup overload, one for standard and one for VRI
 * dashboards, sets the visibility and the click listener. Both editable-data hooks are empty
 * because the prompt holds no editable state.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_irrigator_advisor_setup.view.*

class IrrigatorAdvisorSetupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView, IVRIDashboardView {


    init {
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        inflate(context, R.layout.view_irrigator_advisor_setup, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // Standard dashboards also hide the prompt for laterals, hose reels and circle scouts,
        // even when no field is set.
        val shouldShowSetup = dashboard.field == null &&
                !dashboard.isLateral() &&
                !dashboard.isHoseReel() &&
                !dashboard.isCircleScout()

        visibility = if (shouldShowSetup) View.VISIBLE else View.GONE

        // The listener is attached even while the view is hidden, so it is ready if a later setup
        // call makes the view visible.
        setup_field_container.setOnClickListener { presenter.onSetupFieldClicked() }
    }

    override fun setup(dashboard: VRIDashboard, presenter: IrrigationPresenter) {
        // For VRI dashboards, only a missing field decides whether the prompt shows.
        val shouldShowSetup = dashboard.field == null

        visibility = if (shouldShowSetup) View.VISIBLE else View.GONE

        setup_field_container.setOnClickListener { presenter.onSetupFieldClicked() }
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {}

    override fun setupEditableData(baseDashboard: VRIDashboard, editableDashboard: VRIDashboard) {}
}
