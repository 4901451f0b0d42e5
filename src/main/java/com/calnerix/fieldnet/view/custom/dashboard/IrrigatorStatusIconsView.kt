/*
 * Shows a row of status icons for an irrigation machine's dashboard: endgun, auto-restart,
 * auto-reverse, plan and accessories. Each call to setup hides every icon, then re-shows only
 * those that the machine's endgun capability and series allow, picking each image from dashboard
 * flags. The icon views come from the layout inflated in init, so inflation must happen before
 * setup runs.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter
import kotlinx.android.synthetic.main.view_irrigator_status_icons.view.*

class IrrigatorStatusIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {
    init {
        // A view built in code has no XML layout attributes, so it gets full-width, wrap-height
        // params here.
        if (null == attrs) layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_irrigator_status_icons, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // CircleScout dashboards hide the whole row, but the icons below are still configured.
        visibility = if (dashboard.isCircleScout) View.GONE else View.VISIBLE
        // Reset every icon first, so icons from an earlier dashboard never stay visible once that
        // feature no longer applies.
        iv_endgun_icon.visibility = View.GONE
        iv_autorestart_icon.visibility = View.GONE
        iv_autoreverse_icon.visibility = View.GONE
        iv_plan_icon.visibility = View.GONE
        iv_accessories_icon.visibility = View.GONE
        if (showEndguns(dashboard)) {
            showEndgunsIcon(dashboard)
        }
        // Series 500/700 machines get the restart, reverse and accessory icons; only series 700
        // also gets the plan icon.
        if (dashboard.isSeries500700) {
            showAutoRestart(dashboard.autoRestart)
            showAutoReverse(dashboard.nextBarrierAutoReverse)
            showAccessories(dashboard.aux1Key, dashboard.aux2Key, dashboard.chemigating)
        }
        if (dashboard.isSeries700) {
            showPlans(dashboard)
        }
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {

    }


    private fun showEndguns(dashboard: Dashboard): Boolean {
        // Elvis binds looser than ==, so this reads as hasEndgun1 ?: false. A null endgun
        // capability gives false and hides the icon.
        return dashboard.capabilities.endgun?.hasEndgun1 ?: false == true
    }

    fun showEndgunsIcon(dashboard: Dashboard) {
        iv_endgun_icon.visibility = View.VISIBLE
        // setup calls this only after showEndguns returned true, so endgun is non-null on that
        // path. A single-endgun machine shows on/off images; otherwise both flags are mapped, e.g.
        // (true, false) gives ic_endgun_enabled_1.
        if (dashboard.capabilities.endgun!!.hasEndgun1
            && !dashboard.capabilities.endgun!!.hasEndgun2
        ) {
            if (dashboard.endgun1) {
                iv_endgun_icon.setImageResource(R.drawable.ic_endgun_single_on_x2)
            } else {
                iv_endgun_icon.setImageResource(R.drawable.ic_endgun_single_off_x2)
            }
        } else {
            when (Pair(dashboard.endgun1, dashboard.endgun2)) {
                Pair(false, false) -> iv_endgun_icon.setImageResource(R.drawable.ic_endgun_disabled)
                Pair(true, false) -> iv_endgun_icon.setImageResource(R.drawable.ic_endgun_enabled_1)
                Pair(false, true) -> iv_endgun_icon.setImageResource(R.drawable.ic_endgun_enabled_2)
                Pair(true, true) -> iv_endgun_icon.setImageResource(R.drawable.ic_endgun_enabled_both)
            }
        }
    }

    fun showAutoRestart(autoRestart: Boolean?) {
        iv_autorestart_icon.visibility = View.VISIBLE
        // Null is treated the same as false, giving the disabled image.
        if (autoRestart == true) {
            iv_autorestart_icon.setImageResource(R.drawable.ic_autorestart_enabled)
        } else {
            iv_autorestart_icon.setImageResource(R.drawable.ic_autorestart_disabled)
        }
    }

    fun showAutoReverse(autoReverse: Boolean?) {
        iv_autoreverse_icon.visibility = View.VISIBLE
        // Unlike auto-restart, an unknown (null) auto-reverse value hides the icon.
        when (autoReverse) {
            null -> iv_autoreverse_icon.visibility = View.GONE
            false -> iv_autoreverse_icon.setImageResource(R.drawable.ic_autoreverse_disabled)
            true -> iv_autoreverse_icon.setImageResource(R.drawable.ic_autoreverse_enabled)
        }
    }

    fun showPlans(dashboard: Dashboard) {
        iv_plan_icon.visibility = View.VISIBLE
        // Plan 0 hides the icon. Any number other than 0, 17, 18 or 19 leaves it visible with
        // whatever image it already had.
        when (dashboard.planNumber) {
            0 -> iv_plan_icon.visibility = View.GONE
            17 -> iv_plan_icon.setImageResource(R.drawable.ic_plan_sectional)
            18 -> iv_plan_icon.setImageResource(R.drawable.ic_plan_advanced)
            19 -> iv_plan_icon.setImageResource(R.drawable.ic_plan_vri)
        }
    }

    fun showAccessories(aux1Key: Boolean?, aux2Key: Boolean?, chemigating: Boolean?) {
        if (aux1Key == true || aux2Key == true) {
            iv_accessories_icon.setImageResource(R.drawable.ic_accessories_disabled)
            iv_accessories_icon.visibility = View.VISIBLE
        } else {
            iv_accessories_icon.visibility = View.GONE
        }
        // Chemigating wins: with aux1Key = true and chemigating = true, the enabled image replaces
        // the disabled one set above.
        if (chemigating == true) {
            iv_accessories_icon.setImageResource(R.drawable.ic_accessories_enabled)
            iv_accessories_icon.visibility = View.VISIBLE
        }
    }
}
