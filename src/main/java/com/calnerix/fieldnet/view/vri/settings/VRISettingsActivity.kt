/*
 * Activity for a VRI settings screen that shows an equipment's maximum flow rate and edits it
 * through a numeric dialog. Its equipmentId comes from the launch extras and its presenter by
 * injection. onCreate binds views, wires the apply-changes bar and toolbar, starts the presenter
 * and hooks up the flow-rate button. User actions are forwarded to the presenter, while the view
 * methods here update the label, open dialogs, toggle the bar or leave. The bar's visibility
 * doubles as the unsaved-changes flag checked on back.
 */
package com.calnerix.fieldnet.view.vri.settings

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.Toast

import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.vri.VRIDefinition
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.ApplyChangesView
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import javax.inject.Inject

class VRISettingsActivity : BaseActivity(), IVRISettingsView, IApplyChangesView {

    /**
     * Set from the required launch extra before init reads it; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var equipmentId: Integer

    @Inject
    internal lateinit var presenter: VRISettingsPresenter

    private var slideUpAnim: Animation? = null
    private var slideDownAnim: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("VRIPlanSelect")
        setContentView(R.layout.activity_vriplanselect)
        ButterKnife.bind(this)
        init()
    }

    override fun onBackPressed() {
        val view: View = findViewById(R.id.apply_changes_view)
        // A visible apply-changes bar means edits are pending, so leaving asks for confirmation.
        // The presenter is told only when the user picks Leave; Cancel keeps the screen open.
        if (view.visibility == View.VISIBLE) {
            MaterialDialog.Builder(this)
                .title(getString(R.string.unapplied_changes))
                .content(getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_equipment))
                .negativeText(getString(R.string.cancel))
                .positiveText(getString(R.string.leave))
                .onPositive { _, _ ->
                    presenter.onBackPressed()
                }
            .show()
        } else {
            presenter.onBackPressed()
        }
    }

    override fun toIrrigationActivity() {
        // Calls the framework's back handling directly, because calling this class's onBackPressed
        // would route back to the presenter and, with the bar visible, show the dialog again.
        super.onBackPressed()
    }

    override fun getModule(): Any {
        return VRISettingsModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun success(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setDataItem(definition: VRIDefinition) {
        // The value is formatted with the pattern for its precision, followed by a space and the
        // unit. A missing flow rate or missing value shows "---" instead.
        val maxFlowrateLabel: String = if (definition.maxFlowrate != null && definition.maxFlowrate!!.value != null) {
            String.format(
                "%s %s",
                DecimalFormatUtil.getFormatForPrecision(definition.maxFlowrate!!.precision)
                    .format(definition.maxFlowrate!!.value!!.toDouble()),
                definition.maxFlowrate!!.uom
            )
        } else {
            "---"
        }

        val maxFlowRate = findViewById<Button>(R.id.btn_maximum_flow_rate)

        maxFlowRate.text = maxFlowrateLabel
    }

    override fun openDialogBox(title: String?, positiveText: String?, negativeText: String?, currentValue: Double?) {
        // Title and button texts are required despite the nullable parameters; a null one throws
        // NullPointerException at the !! before the dialog appears.
        MaterialDialog.Builder(this)
            .title(title!!)
            .positiveText(positiveText!!)
            .negativeText(negativeText!!)
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .input("0.0", currentValue?.toString() ?: "", false) { _, input ->
                if (title == getString(R.string.maximum_flow_rate)) {
                    presenter.onFlowChanged(input.toString().trim())
                }
            }
            .dismissListener {
                it.dismiss()
            }
            .show()
    }

    override fun showApplyChanges() {
        val view: View = findViewById(R.id.apply_changes_view)
        if (view.visibility != View.VISIBLE) {
            view.startAnimation(slideUpAnim)
            view.visibility = View.VISIBLE
        }
    }

    override fun hideApplyChanges() {
        val view: View = findViewById(R.id.apply_changes_view)
        // INVISIBLE keeps the bar's layout space. onBackPressed's VISIBLE check then treats the
        // changes as resolved.
        if (view.visibility == View.VISIBLE) {
            view.startAnimation(slideDownAnim)
            view.visibility = View.INVISIBLE
        }
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun applyChanges() {
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun saveChanges() {
        presenter.onSaveChangesClick(equipmentId.toInt())
    }

    private fun init() {
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)

        findViewById<ApplyChangesView>(R.id.apply_changes_view).setup(this)
        findViewById<ApplyChangesView>(R.id.apply_changes_view).toggleSaveApply(false)
        setupToolbar()
        presenter.start(equipmentId.toInt())
        val maxFlowRate = findViewById<Button>(R.id.btn_maximum_flow_rate)
        // Tapping the flow-rate button asks the presenter to set up the dialog under the key
        // "flow".
        maxFlowRate.setOnClickListener { presenter.setupMaterialDialog("flow") }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar
        toolbar.title = getString(R.string.system_settings)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            // Goes through the overridden onBackPressed, so the unsaved-changes check also applies
            // to the toolbar arrow.
            onBackPressed()
        }
        toolbar.inflateMenu(R.menu.menu_common).also {
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.action_profile) {
                    startActivity(Intent(this, SettingsActivity::class.java))
                } else if (it.itemId == R.id.action_logout) {
                    onLogout(LogoutEvent())
                }
                // Returning false reports the menu click as not consumed, for both items.
                false
            }
        }
    }
}
