/*
 * A screen for editing a VRI polygon's type (application, avoid or ignore) and its application
 * depth. Injected extras supply the starting values and the toolbar title. onCreate wires click
 * listeners that forward each action to the presenter and then starts the presenter. The presenter
 * calls back into the view methods here to redraw the selection, open the depth dialog, confirm
 * leaving, or return the edited values as the activity result.
 */
package com.calnerix.fieldnet.view.vri.polygon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.dart.InjectExtra
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vripolygon.*

import org.jetbrains.annotations.Nullable

class VRIPolygonActivity : BaseActivity(), IVRIPolygonView {

    @JvmField @InjectExtra var applicationDepth: UnitOfMeasure? = null
    /**
     * The injector assigns this only when the extra exists, so the lateinit may never be
     * initialised; onCreate checks isInitialized before reading it.
     */
    @InjectExtra @Nullable internal lateinit var applicationPercent: String
    /**
     * type and name are always set when injection succeeds, because the injector throws if either
     * is missing.
     */
    @InjectExtra internal lateinit var type: String
    @InjectExtra internal lateinit var name: String

    @Inject internal lateinit var presenter: VRIPolygonPresenter

    override fun getModule(): Any = VRIPolygonModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("VRIPolygon")
        setContentView(R.layout.activity_vripolygon)
        // This must follow setContentView, because it uses the layout's toolbar. It also precedes
        // presenter.start, since bindData reads the menu item inflated here.
        setupToolbar()

        // Each container sends a fixed type string, and bindData compares against the same three
        // strings.
        polygon_application_container.setOnClickListener {
            presenter.polygonTypeChanged("application")
        }
        polygon_avoid_container.setOnClickListener {
            presenter.polygonTypeChanged("avoid")
        }
        polygon_ignore_container.setOnClickListener {
            presenter.polygonTypeChanged("ignore")
        }
        tv_application_depth_value.setOnClickListener {
            presenter.onDepthClick()
        }

        // For example, if only type and name were sent, the call becomes start(null, null, type).
        presenter.start(applicationDepth, if (::applicationPercent.isInitialized) applicationPercent else null, type)

    }

    override fun bindData(depthString: String, selectedType: String, showDone: Boolean) {
        tv_application_depth_value.text = depthString
        // Exactly one check mark shows when selectedType is one of the three strings; any other
        // value hides all three. INVISIBLE keeps their layout space.
        iv_polygon_type_application.visibility = if ("application" == selectedType) View.VISIBLE else View.INVISIBLE
        iv_polygon_type_avoid.visibility = if ("avoid" == selectedType) View.VISIBLE else View.INVISIBLE
        iv_polygon_type_ignore.visibility = if ("ignore" == selectedType) View.VISIBLE else View.INVISIBLE

        // Shows or hides the first item of the inflated polygon menu.
        toolbar.menu.getItem(0).isVisible = showDone
    }

    override fun showDepthInputDialog(depthValue: Double) {
        MaterialDialog.Builder(this)
                .title(getString(R.string.application_depth))
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("0.0", if (depthValue >= 0.0) depthValue.toString() else "", false) { _, input ->
                    presenter.depthChanged(input.toString())
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .dismissListener {
                    it.dismiss()
                }
                .show()
    }

    override fun sendData(typeChanged: Boolean, type: String?, depthChanged: Boolean, depth: Double?) {
        val intent = Intent()
        intent.putExtra("type_changed", typeChanged)
        intent.putExtra("type", type)
        intent.putExtra("depth_changed", depthChanged)
        // A nullable Double selects the Serializable overload of putExtra, so a null depth is
        // stored as a null extra.
        intent.putExtra("depth", depth)

        // The result must be set before finish so the caller receives these extras with RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun leaveScreen(showConfirmation: Boolean) {
        if (showConfirmation) {
            MaterialDialog.Builder(this)
                    .title(getString(R.string.unapplied_changes))
                    .content(getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_this_polygon))
                    .positiveText(getString(R.string.leave))
                    .negativeText(getString(R.string.cancel))
                    .onPositive { _, _ -> super.onBackPressed() }
                    .dismissListener {
                        it.dismiss()
                    }
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun success(message: String) {}

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupToolbar() {
        toolbar.title = name
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        // The close icon goes to the presenter, which decides whether leaveScreen asks for
        // confirmation.
        toolbar.setNavigationOnClickListener { presenter.onBackPressed()}

        toolbar.inflateMenu(R.menu.menu_polygon_edit)
        toolbar.setOnMenuItemClickListener { item ->
            when {
                item.itemId == R.id.action_done -> presenter.sendData()
                item.itemId == R.id.action_profile -> startActivity(Intent(this, SettingsActivity::class.java))
                item.itemId == R.id.action_logout -> onLogout(LogoutEvent())
            }
            // The listener returns false for every item, whether or not it matched; ids not listed
            // do nothing.
            false
        }
    }

}
