/*
 * An Android screen that lists a week of equipment load-control days and lets the user edit one
 * day at a time in a dialog. It acts as a passive view. onCreate reads the equipment id and the
 * wrapped Dashboard from the launching Intent, builds the list and the apply/save bar, and then
 * passes both values to the presenter's start. After that, the presenter pushes rows, poll status
 * and dialogs back through the IEquipmentLoadControlView methods. Apply-bar buttons and back
 * navigation go straight to the presenter, which decides whether to warn about losing changes
 * before it calls navigateBack.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagementDay
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.EquipmentLoadControlAdapter
import com.calnerix.fieldnet.view.custom.ApplyChangesView
import com.calnerix.fieldnet.view.custom.EquipmentPollView
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.custom.equipment.load.EquipmentLoadControlDayView
import com.calnerix.fieldnet.view.custom.equipment.load.EquipmentLoadControlSettings
import org.parceler.Parcels
import javax.inject.Inject

/** Key for the dashboard data. */
const val DASHBOARD_KEY = "DASHBOARD_KEY"

/** Key for the equipment data. */
const val EQUIPMENT_KEY = "EQUIPMENT_KEY"

class EquipmentLoadControlActivity : BaseActivity(), IEquipmentLoadControlView, IApplyChangesView {

    @Inject
    lateinit var presenter: EquipmentLoadControlPresenter

    /**
     * Read lazily on first access. unwrapParcelableExtra reverses the Parcels.wrap applied in
     * newInstance, so the Intent must come from newInstance or use the same key and wrapping.
     */
    val dashboard: Dashboard by lazy {
        intent.unwrapParcelableExtra(DASHBOARD_KEY)
    }
    /**
     * When the extra is absent, the id falls back to 0.
     */
    val equipmentId: Int by lazy {
        intent.getIntExtra(EQUIPMENT_KEY, 0)
    }

    /**
     * Supplies a module built around this Activity. presenter is lateinit, so reading it before
     * injection fills it throws.
     */
    override fun getModule(): Any = EquipmentLoadControlModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    lateinit var adapter: EquipmentLoadControlAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before setupUI so that the RecyclerView receives a ready adapter.
        adapter = EquipmentLoadControlAdapter()

        setContentView(R.layout.activity_equipment_load_control)
        setupToolbar()
        setupUI()

        // Whether the bar offers save or apply follows the dashboard's subscription flag. The bar
        // then starts hidden until the presenter calls showApplyChangesView.
        findViewById<ApplyChangesView>(R.id.view_apply_changes).toggleSaveApply(dashboard.hasSubscription)
        hideApplyChangesView()

        // Runs last so that every view the presenter calls back into already exists.
        presenter.start(equipmentId = equipmentId, dashboard = dashboard)
    }

    fun setupUI() {

        // Registers this Activity as the IApplyChangesView, so the bar's buttons arrive at
        // cancelChanges, applyChanges and saveChanges.
        findViewById<ApplyChangesView>(R.id.view_apply_changes).setup(this)

        findViewById<RecyclerView>(R.id.rv_days).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_days).adapter = adapter
    }

    override fun setDataItems(list: List<EquipmentLoadControlDayView.EquipmentLoadControlDayData>) {
        adapter.setItems(list)
    }

    override fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String) {
        findViewById<EquipmentPollView>(R.id.view_equipment_poll).setup(remoteStatus, rtu)
    }

    /**
     * Only Apply calls action, passing whatever LoadManagementDay the settings view holds at that
     * moment. Cancel or any other dismissal leaves action uncalled.
     */
    override fun showLoadControlDialog(
        data: LoadManagementDay,
        offAllDay: (() -> LoadManagementDay),
        action: ((LoadManagementDay) -> Unit)
    ) {
        val settings = EquipmentLoadControlSettings(this).apply {
            setup(data, offAllDay)
        }

        MaterialDialog.Builder(this).apply {
            this.title(R.string.load_control_dialog_settings)
            this.customView(settings, false)
            positiveText(R.string.apply)
            negativeText(R.string.cancel)
            onPositive { _, _ -> action(settings.data) }
            onNegative { dialog, _ -> dialog.dismiss() }
            dismissListener { it.dismiss() }
            show()
        }
    }

    /**
     * Asks before unsaved changes are dropped. action runs only when OK is pressed.
     */
    override fun showCancelDialog(action: () -> Unit) {
        MaterialDialog.Builder(this).apply {
            title(R.string.loss_warning_title)
            content(R.string.loss_warning_content)
            positiveText(R.string.OK)
            negativeText(R.string.cancel)
            onPositive { _, _ -> action() }
            onNegative { dialog, _ -> dialog.dismiss() }
            dismissListener { it.dismiss() }
            show()
        }
    }

    /**
     * Calls the base back behaviour directly, because this class's onBackPressed only forwards to
     * the presenter. Calling it here would loop back to the presenter.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    override fun hideApplyChangesView() {
        findViewById<ApplyChangesView>(R.id.view_apply_changes).visibility = View.GONE
    }

    override fun showApplyChangesView() {
        findViewById<ApplyChangesView>(R.id.view_apply_changes).visibility = View.VISIBLE
    }

    override fun cancelChanges() {
        presenter.onCancelChanges()
    }

    override fun applyChanges() {
        presenter.onApplyChanges()
    }

    override fun saveChanges() {
        presenter.onSaveChanges()
    }

    /**
     * Shows the same loss warning as showCancelDialog but without its negative or dismiss
     * handlers. action still runs only on the positive button.
     */
    override fun showDestructiveActionDialog(action: () -> Unit) {
        MaterialDialog.Builder(this).apply {
            title(R.string.loss_warning_title)
            content(R.string.loss_warning_content)
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
            onPositive { _, _ -> action() }
            show()
        }
    }

    /**
     * The framework default is not run here. The presenter decides, and leaving the screen happens
     * only through navigateBack.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).title = "Load Control"
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        // The toolbar arrow takes the same presenter-controlled path as the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { this.onBackPressed() }
    }

    /**
     * These getters let the presenter build day and label text from string resources without
     * holding a Context.
     */
    override fun getSundayString(): String = getString(R.string.sunday)

    override fun getMondayString(): String = getString(R.string.monday)

    override fun getTuesdayString(): String = getString(R.string.tuesday)

    override fun getWednesdayString(): String = getString(R.string.wednesday)

    override fun getThursdayString(): String = getString(R.string.thursday)

    override fun getFridayString(): String = getString(R.string.friday)

    override fun getSatdayString(): String = getString(R.string.saturday)

    override fun getOffAllDayString(): String = getString(R.string.load_control_off_all_day)

    override fun getOffFromString(): String = getString(R.string.load_control_off_from)

    companion object {
        private const val EQUIPMENT_KEY = "EQUIPMENT_KEY"

        private const val DASHBOARD_KEY = "DASHBOARD_KEY"

        // Builds the only supported launch Intent. Dashboard is wrapped with Parcels because the
        // dashboard property unwraps it with the same key.
        fun newInstance(context: Context, equipmentId: Int, dashboard: Dashboard): Intent =
            Intent(context, EquipmentLoadControlActivity::class.java).apply {
                putExtra(EQUIPMENT_KEY, equipmentId)
                putExtra(DASHBOARD_KEY, Parcels.wrap(dashboard))
            }
    }

}
