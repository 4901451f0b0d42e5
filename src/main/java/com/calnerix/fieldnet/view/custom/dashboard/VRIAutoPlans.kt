/*
 * Shows the normal, effluent and chemigation plan names, each with a type icon, for a VRI
 * controller. The controller is either attached to equipment (Dashboard) or standalone
 * (VRIDashboard), and each case has its own pair of setup and setupEditableData overloads. setup
 * stores the presenter, builds the Intent for the auto plans screen and enables or disables the
 * three plan buttons. setupEditableData fills in the labels and icons. Clicks do nothing until
 * setup has run, because the presenter and the Intent stay null until then.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.RequestCodes
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter
import kotlinx.android.synthetic.main.view_vri_auto_plans.view.*

class VRIAutoPlans @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IDashboardView,
    IVRIDashboardView {
    private var presenter: IrrigationPresenter? = null
    private var autoPlans: Intent? = null
    init {
        // Full width and content height apply only when the view is built in code; when it is
        // inflated from XML, the XML layout params are kept.
        if (attrs == null) layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_vri_auto_plans, this)
        tv_normal_plan.setOnClickListener {
            val button = it as TextView
            // The isEnabled check stops a button that setup disabled from reaching the presenter.
            if (button.isEnabled) presenter?.onNormalPlanClick()
        }
        tv_effluent_plan.setOnClickListener {
            val button = it as TextView
            if (button.isEnabled) presenter?.onEffluentPlanClick()
        }
        tv_chemigation_plan.setOnClickListener {
            val button = it as TextView
            if (button.isEnabled) presenter?.onChemigationPlanClick()
        }
        // Tapping the card does nothing until setup has built the Intent, and it assumes the
        // context is an Activity, since the cast would fail otherwise.
        setOnClickListener { autoPlans?.let { (context as Activity).startActivityForResult(it, RequestCodes.AUTO_PLANS_REQUEST_CODE) } }
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        this.presenter = presenter
        // The Intent is built even when the card ends up hidden below.
        autoPlans = Henson.with(context).gotoVRIAutoPlansActivity().equipmentName(dashboard.equipmentName).dashboard(dashboard).build()
        // The card shows only for an attached VRI on equipment that is neither a hose reel nor a
        // circle scout.
        if (DashboardUtil.hasAttachedVRI(dashboard) && !dashboard.isHoseReel && !dashboard.isCircleScout) {
            this.visibility = View.VISIBLE

            // All three buttons share one rule: an expired dashboard, or one under load control,
            // disables every plan button.
            tv_normal_plan.isEnabled = !DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard)
            tv_effluent_plan.isEnabled = !DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard)
            tv_chemigation_plan.isEnabled = !DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard)
        } else
            this.visibility = View.GONE
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        val vriEditableDashboard = editableDashboard.vriControllerDashboard
        // A null controller dashboard or a null plan name falls back to manual mode for the normal
        // plan and to disabled for the other two.
        tv_normal_plan.text = vriEditableDashboard?.normalPlan ?: context.getString(R.string.manual_mode)
        tv_effluent_plan.text = vriEditableDashboard?.effluentPlan ?: context.getString(R.string.disabled)
        tv_chemigation_plan.text = vriEditableDashboard?.chemigationPlan ?: context.getString(R.string.disabled)
        iv_normal_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, vriEditableDashboard?.normalPlanType))
        iv_effluent_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, vriEditableDashboard?.effluentPlanType))
        iv_chemigation_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, vriEditableDashboard?.chemigationPlanType))
    }

    override fun setup(dashboard: VRIDashboard, presenter: IrrigationPresenter) {
        this.presenter = presenter
        autoPlans = Henson.with(context).gotoVRIAutoPlansActivity().equipmentName(dashboard.equipmentName).vriDashboard(dashboard).build()
            .putExtra("equipmentId", dashboard.accountDeviceId)
        this.visibility = View.VISIBLE
        // For a standalone controller, whether the buttons are enabled depends only on the
        // subscription flag.
        tv_normal_plan.isEnabled = dashboard.hasSubscription
        tv_effluent_plan.isEnabled = dashboard.hasSubscription
        tv_chemigation_plan.isEnabled = dashboard.hasSubscription
    }

    override fun setupEditableData(baseDashboard: VRIDashboard, editableDashboard: VRIDashboard) {
        tv_normal_plan.text = editableDashboard.normalPlan ?: context.getString(R.string.manual_mode)
        tv_effluent_plan.text = editableDashboard.effluentPlan ?: context.getString(R.string.disabled)
        tv_chemigation_plan.text = editableDashboard.chemigationPlan ?: context.getString(R.string.disabled)
        iv_normal_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, editableDashboard.normalPlanType))
        iv_effluent_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, editableDashboard.effluentPlanType))
        iv_chemigation_plan_type.setImageResource(DashboardUtil.getPlanTypeResId(context, editableDashboard.chemigationPlanType))
    }
}
