/*
 * Shows the normal, chemigation and effluent automatic VRI plans for one piece of equipment and
 * lets the user change, apply or cancel them through a presenter. onCreate hands the extras to the
 * presenter. Button clicks ask the presenter to start a selection, and the presenter calls back
 * toPlanSelection. The picked plan comes back through onActivityResult to the matching presenter
 * method. The presenter sets the labels with bindData and the apply bar with showApplyChanges, and
 * leaving the screen always goes through presenter.sendResult.
 */
package com.calnerix.fieldnet.view.vri.auto

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.Nullable
import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.dart.InjectExtra
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.ApplyChangesView
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.activity_vriautoplans.*
import org.parceler.Parcels

class VRIAutoPlansActivity : BaseActivity(), IVRIAutoPlansView, IApplyChangesView {

    @Inject
    internal lateinit var presenter: VRIAutoPlansPresenter

    /**
     * Read by presenter.start in onCreate; Delegates.notNull throws IllegalStateException if it
     * has not been assigned by then.
     */
    internal var equipmentId by Delegates.notNull<Int>()
    /**
     * Optional extras stay null when the starting intent omits them, and they are passed to the
     * presenter as they are.
     */
    @InjectExtra @JvmField @Nullable var vriDashboard: VRIDashboard? = null
    @InjectExtra @JvmField @Nullable var dashboard: Dashboard? = null
    /**
     * Required extra, forwarded to the plan picker in toPlanSelection.
     */
    @InjectExtra internal lateinit var equipmentName: String

    /**
     * Loaded once in onCreate and reused by every showApplyChanges call.
     */
    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendPageHit("VRIAutoPlans")

        setContentView(R.layout.activity_vriautoplans)

        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)

        // Hands this activity to the apply bar as its IApplyChangesView.
        findViewById<ApplyChangesView>(R.id.apply_changes_view).setup(this)

        setupToolbar()
        setupButtons()

        // Runs last so the toolbar, buttons and animations exist before the presenter can call
        // back into bindData or showApplyChanges.
        equipmentId = intent.getIntExtra("equipmentId", -1)
        presenter.start(vriDashboard, dashboard, equipmentId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /* Only handle successful results */
        if (resultCode == Activity.RESULT_OK) {
            /* Pass the selected plan from the intent data to the matching plan type */
            when (requestCode) {
                // The request code picks which plan slot the returned plan fills, and it is the
                // code given to startActivityForResult in toPlanSelection; for example, 107 sends
                // the plan to changeChemPlan.
                106 -> presenter.changeNormalPlan(Parcels.unwrap<VRIPlan>(data!!.getParcelableExtra("selected_plan")))
                107 -> presenter.changeChemPlan(Parcels.unwrap<VRIPlan>(data!!.getParcelableExtra("selected_plan")))
                108 -> presenter.changeEffluentPlan(Parcels.unwrap<VRIPlan>(data!!.getParcelableExtra("selected_plan")))
            }

            /* Unknown request codes are ignored */
        }
    }

    /**
     * super is not called, so the back key never closes the screen directly; finish happens only
     * in sendResult.
     */
    override fun onBackPressed() {
        /* Send the result back to the activity before finishing */
        presenter.sendResult()
    }

    override fun getModule(): Any {
        return VRIAutoPlansModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun bindData(normalPlan: String, chemPlan: String, effluentPlan: String) {
        btn_normal_plan.text = normalPlan
        btn_chemigation_plan.text = chemPlan
        btn_effluent_plan.text = effluentPlan
    }

    /**
     * The picker's result returns to onActivityResult with this same requestCode, which selects
     * the plan slot to update.
     */
    override fun toPlanSelection(vriEquipmentId: Int, planName: String, showDisabled: Boolean, requestCode: Int) {
        /* Use henson to pass the data to the next activity */
        val intent = Henson.with(this)
                .gotoSelectVRIPlanActivity()
                .equipmentId(vriEquipmentId)
                .equipmentName(equipmentName)
                .planName(planName)
                .showDisabled(showDisabled)
                .build()

        /* Start activity waiting for a result */
        startActivityForResult(intent, requestCode)
    }

    /**
     * The visibility checks keep the slide from replaying: show=true while the bar is already
     * VISIBLE, or show=false while it is not VISIBLE, does nothing. INVISIBLE keeps the bar's
     * layout space after it slides away.
     */
    override fun showApplyChanges(show: Boolean) {
        /* Animate this view when needed */
        if (show && findViewById<ApplyChangesView>(R.id.apply_changes_view).visibility != View.VISIBLE) {
            findViewById<ApplyChangesView>(R.id.apply_changes_view).startAnimation(slideUpAnim)
            findViewById<ApplyChangesView>(R.id.apply_changes_view).visibility = View.VISIBLE
        } else if (!show && findViewById<ApplyChangesView>(R.id.apply_changes_view).visibility == View.VISIBLE) {
            findViewById<ApplyChangesView>(R.id.apply_changes_view).startAnimation(slideDownAnim)
            findViewById<ApplyChangesView>(R.id.apply_changes_view).visibility = View.INVISIBLE
        }
    }

    /**
     * With no changes, or with a null dashboard, no result is set, so the caller receives
     * RESULT_CANCELED and no data.
     */
    override fun sendResult(hasChanges: Boolean, dashboard: VRIDashboard?) {
        /* Only include the dashboard in the intent if there were changes made */
        if (hasChanges && dashboard != null) {
            val intent = Intent()
            intent.putExtra("vri_dashboard", Parcels.wrap(dashboard))
            setResult(Activity.RESULT_OK, intent)
        }

        /* Close the activity */
        finish()
    }

    /**
     * Confirming calls presenter.applyChanges(true), while applyChanges() below passes false;
     * cancelling only dismisses the dialog.
     */
    override fun showSpeedWarningDialog() {
        MaterialDialog.Builder(this)
                .title(getString(R.string.warning))
                .content(getString(R.string.vri_speed_warning_message))
                .positiveText(getString(R.string.apply))
                .negativeText(getString(R.string.cancel))
                .onPositive { _, _ -> presenter.applyChanges(true) }
                .dismissListener(DialogInterface::dismiss)
                .show()
    }

    /**
     * Does nothing; only apply and cancel reach the presenter.
     */
    override fun saveChanges() {}

    override fun applyChanges() {
        presenter.applyChanges(false)
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    /**
     * Does nothing; showSuccess is the method that shows a toast.
     */
    override fun success(message: String) {}

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupToolbar() {
        toolbar!!.title = getString(R.string.auto_plans)
        toolbar!!.setNavigationIcon(R.drawable.ic_arrow_back)
        // OK goes through SetupToolbarNavigationDialogCallback to onBackPressed, so leaving by the
        // toolbar takes the same presenter.sendResult path as the back key.
        toolbar!!.setNavigationOnClickListener {
            /* Ask before leaving the screen */
            MaterialDialog.Builder(this)
                    .title(getString(R.string.warning))
                    .positiveText(android.R.string.ok)
                    .negativeText(getString(R.string.cancel))
                    .onPositive(SetupToolbarNavigationDialogCallback(this))
                    .show()
        }
        toolbar!!.inflateMenu(R.menu.menu_common)
        toolbar!!.setOnMenuItemClickListener { item ->
            when {
                item.itemId == R.id.action_profile -> startActivity(Intent(this@VRIAutoPlansActivity, SettingsActivity::class.java))
                item.itemId == R.id.action_logout -> onLogout(LogoutEvent())
            }
            // Returning false reports the click as not consumed, even after profile or logout has
            // been handled.
            false
        }
    }

    /**
     * Clicks only notify the presenter; this activity opens no picker on its own.
     */
    private fun setupButtons() {
        btn_normal_plan.setOnClickListener { presenter.startNormalPlanSelection() }
        btn_chemigation_plan.setOnClickListener { presenter.startChemPlanSelection() }
        btn_effluent_plan.setOnClickListener { presenter.startEffluentPlanSelection() }
    }
}
