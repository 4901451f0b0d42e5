/*
 * Shows three auxiliary output switches on 700-series dashboards that are neither hose reels nor
 * isCircleScout models, and reports user taps to the presenter. Switches one, two and three map to
 * the presenter's auxiliary three, four and five keys and to aux3Key, aux4Key and aux5Key. Click
 * listeners are used, so checked state set in setupEditableData does not notify the presenter.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_irrigator_auxiliary_outputs.view.*

class IrrigatorAuxiliaryOutput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    init {
        if (attrs == null)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_irrigator_auxiliary_outputs, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        visibility = if (dashboard.isSeries700() && !dashboard.isHoseReel() && !dashboard.isCircleScout()) View.VISIBLE else View.GONE

        // By the time the click listener runs the switch has already toggled, so isChecked is the
        // new state.
        sw_auxiliary_one.setOnClickListener {
            presenter.auxiliaryThreeKeyChanged(sw_auxiliary_one.isChecked)
        }

        sw_auxiliary_two.setOnClickListener {
            presenter.auxiliaryFourKeyChanged(sw_auxiliary_two.isChecked)
        }

        sw_auxiliary_three.setOnClickListener {
            presenter.auxiliaryFiveKeyChanged(sw_auxiliary_three.isChecked)
        }
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        // A null key shows as off.
        sw_auxiliary_one.isChecked = editableDashboard.aux3Key == true
        sw_auxiliary_two.isChecked = editableDashboard.aux4Key == true
        sw_auxiliary_three.isChecked = editableDashboard.aux5Key == true
    }
}
