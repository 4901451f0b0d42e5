/*
 * Shows and edits the areas of one sectional plan for one piece of equipment. The activity reads
 * the equipment id, plan and dashboard from its launch intent, passes them to the injected
 * presenter, and draws whatever rows the presenter pushes back through setDataItems. User actions
 * from dialogs, the toolbar menu and the apply-changes bar go to presenter methods, and the
 * presenter drives the screen back through the ISectionalPlansDetailView callbacks. Range editing
 * happens in SectionalEditRangeSelectActivity and comes back through onActivityResult, where an
 * area index carried with the request tells the presenter which area to update.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea
import com.calnerix.fieldnet.utils.setResultIntent
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.SectionalPlansEditAdapter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAddAreaListener
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAreaListener
import com.calnerix.fieldnet.view.custom.plan.SectionEditAddAreaData
import com.calnerix.fieldnet.view.custom.plan.SectionEditAreaData
import com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectActivity
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import kotlinx.android.synthetic.main.activity_sectional_plans.*
import org.parceler.Parcels
import javax.inject.Inject

class SectionalPlansDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, ISectionalPlansDetailView, IApplyChangesView {

    companion object {

        /**
         * Intent extra keys written by newInstance and read by the lazy properties below.
         */
        private const val KEY_EQUIPMENT_ID: String = "KEY_EQUIPMENT_ID"
        private const val KEY_DASHBOARD = "KEY_DASHBOARD"
        private const val KEY_PLAN_ID = "KEY_PLAN_ID"

        /**
         * Keys read from the data returned by the range editor; a missing extra falls back to 0 or
         * 0.0 in onAreaEditResult.
         */
        private const val RESULT_KEY_INDEX = "RESULT_KEY_INDEX"
        private const val RESULT_KEY_START = "start"
        private const val RESULT_KEY_END = "end"

        /**
         * Results arriving with any other request code are ignored by onActivityResult.
         */
        private const val REQUEST_CODE_EDIT_SECTION_AREA = 113

        /**
         * The plan and dashboard are wrapped with Parceler, so they must be read back with the
         * matching unwrap call rather than plain getParcelableExtra.
         */
        fun newInstance(context: Context, equipmentId: Int, plan: PlanLimited, dashboard: Dashboard?): Intent =
                Intent(context, SectionalPlansDetailActivity::class.java)
                        .putExtra(KEY_EQUIPMENT_ID, equipmentId)
                        .putExtra(KEY_PLAN_ID, Parcels.wrap(plan))
                        .putExtra(KEY_DASHBOARD, Parcels.wrap(dashboard))
    }

    @Inject
    lateinit var presenter: SectionalPlansDetailPresenter

    override fun getPresenter(): IBasePresenter? = presenter

    /**
     * Falls back to -1 when the extra is absent.
     */
    val equipmentId: Int by lazy { intent.getIntExtra(KEY_EQUIPMENT_ID, -1) }

    /**
     * Both lazy values are first read when onCreate calls presenter.start, so the intent is only
     * unwrapped once.
     */
    val plan: PlanLimited by lazy { intent.unwrapParcelableExtra<PlanLimited>(KEY_PLAN_ID) }
    val dashboard: Dashboard  by lazy { intent.unwrapParcelableExtra<Dashboard>(KEY_DASHBOARD) }

    /**
     * Assigned in onCreate before the RecyclerView gets it; setDataItems relies on that having
     * happened.
     */
    lateinit var adapter: SectionalPlansEditAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sectional_plans)

        // Throws ClassCastException during creation if the injected presenter does not implement
        // both listener interfaces.
        val addAreaListener: ISectionalPlansEditAddAreaListener = presenter as ISectionalPlansEditAddAreaListener
        val editAreaListener: ISectionalPlansEditAreaListener = presenter as ISectionalPlansEditAreaListener
        // init recyclerview adapter with the presenter as listener
        adapter = SectionalPlansEditAdapter(addAreaListener, editAreaListener)

        // setup bottom saver
        v_apply_changes.setup(this)
        // The bar starts hidden and disabled; only showCancelApply(true) from the presenter makes
        // it visible again.
        v_apply_changes.toggleSaveApply(false)
        v_apply_changes.visibility = View.GONE

        // setup recyclerview
        rv_sectional_plan_detail.layoutManager = LinearLayoutManager(this)
        rv_sectional_plan_detail.adapter = adapter

        // swipe to refresh init
        swipe_refresh.setOnRefreshListener(this)

        // init presenter
        presenter.start(equipmentId, plan, dashboard)

        // Runs after presenter.start because the toolbar title reads presenter.plan.
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including straight after the first onCreate.
        presenter.retry()
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    /**
     * Rebuilds and replaces the whole list on each call instead of updating single rows.
     */
    override fun setDataItems(direction: Direction, listsAreSame: Boolean, dashboard: Dashboard, dataItems: List<TaggedSectionArea>) {

        // area rows, headed by the add-area row
        val items = dataItems.map { SectionEditAreaData(it, dashboard) }.toMutableList<Any>()

        // The add-area row always sits at position 0, so area i ends up at adapter position i + 1;
        // for example, three areas produce four items.
        items.add(0, SectionEditAddAreaData(direction, listsAreSame))

        adapter.setItems(items)
    }

    /**
     * A swipe refresh shows its own spinner, so only that spinner is stopped. The base progress
     * indicator is hidden only when no swipe refresh is running.
     */
    override fun hideProgress() {
        if (swipe_refresh.isRefreshing) {
            swipe_refresh.isRefreshing = false
        } else {
            super.hideProgress()
        }
    }

    override fun getModule(): Any = SectionalPlansDetailModule(this)

    private fun setupToolbar() {
        // Uses the presenter's plan rather than the intent's, so the title follows whatever plan
        // the presenter holds after start.
        toolbar.title = presenter.plan.name
        toolbar.subtitle = dashboard.deviceType
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_plan_detail)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_profile -> startActivity(Intent(this, SettingsActivity::class.java))
                R.id.action_logout -> onLogout(LogoutEvent())
                R.id.action_delete_plan -> onDeletePlan()
            }
            // Returning false leaves the menu event unconsumed after each action has run.
            return@setOnMenuItemClickListener false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_EDIT_SECTION_AREA) {
            onAreaEditResult(data, resultCode)
        }
    }

    private fun onAreaEditResult(data: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // An index of 0 is used when the extra is absent, which points at the first area.
            val index = data.getIntExtra(RESULT_KEY_INDEX, 0)
            val start = data.getDoubleExtra(RESULT_KEY_START, 0.0)
            val end = data.getDoubleExtra(RESULT_KEY_END, 0.0)
            presenter.setStartEnd(start, end, index)
        }
    }

    /**
     * The presenter copies the forward list only after the user presses OK.
     */
    override fun showSetSameAsForwardDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.set_same_as_forward_title)
                .content(R.string.set_same_as_forward_content)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .onPositive { _, _ -> presenter.setSameAsForward() }
                .dismissListener { }
                .show()
    }

    override fun showRateInputDialog(rate: Double?, index: Int) {
        MaterialDialog.Builder(this)
                .title(R.string.set_flow_rate_title)
                .positiveText(R.string.OK)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("0.0", rate?.toString() ?: "", false) { _, rateString ->
                    rateString.toString().toDoubleOrNull()?.let { presenter.setRate(it, index) }
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .dismissListener { }
                .show()
    }

    /**
     * The area at index is removed only after the user presses OK.
     */
    override fun showDeleteAreaDialog(index: Int) {
        MaterialDialog.Builder(this)
                .title(R.string.delete_sectional_area_title)
                .content(R.string.delete_sectional_area_content)
                .positiveText(R.string.OK)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> presenter.removeArea(index) }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .dismissListener { }
                .show()
    }

    /**
     * Deleting the plan needs the same loss-warning confirmation used for cancel and refresh.
     */
    private fun onDeletePlan() {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.OK)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> presenter.deletePlan() }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .dismissListener { }
                .show()
    }

    /**
     * Called from the apply-changes bar; pending edits are discarded only when the user confirms.
     */
    override fun cancelChanges() {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.OK)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> presenter.cancelChanges() }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .dismissListener { }
                .show()
    }

    /**
     * Reloading from the server would overwrite local edits, so the presenter reloads only after
     * confirmation.
     */
    override fun showRefreshDataDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.OK)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> presenter.refreshSectionPlans() }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .dismissListener { }
                .show()
    }

    /**
     * Saving is done entirely by the presenter; this only forwards the bar's save action.
     */
    override fun saveChanges() {
        presenter.saveChange()
    }

    override fun applyChanges() {
    }

    /**
     * The presenter toggles the apply-changes bar as the plan moves between modified and
     * unmodified.
     */
    override fun showCancelApply(show: Boolean) {
        v_apply_changes.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * onAreaEditResult reads RESULT_KEY_INDEX from the returned data, and the index is put on the
     * result intent here. Without it, the new start and end would land on area 0.
     */
    override fun navigateToAreaEditView(index: Int, start: Double, end: Double, dashboard: Dashboard) {
        val intent = SectionalEditRangeSelectActivity.newInstance(this, start, end, dashboard)
        val resultIntent = Intent().putExtra(RESULT_KEY_INDEX, index)
        intent.setResultIntent(resultIntent)
        startActivityForResult(intent, REQUEST_CODE_EDIT_SECTION_AREA)
    }

    /**
     * Calls super directly, which skips the unsaved-changes check in this class's onBackPressed.
     * The presenter can then leave the screen after a save or delete.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * When the presenter reports edits, leaving needs confirmation; otherwise the screen closes at
     * once.
     */
    override fun onBackPressed() {
        if (presenter.isModified) {
            MaterialDialog.Builder(this)
                    .title(R.string.loss_warning_title)
                    .content(R.string.loss_warning_content)
                    .positiveText(R.string.OK)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ -> super.onBackPressed() }
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .dismissListener { }
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A retry button is offered only when a retry callback is given; otherwise a plain error
     * dialog is shown.
     */
    override fun showNetworkError(message: String, retry: (() -> Unit)?) {
        if (retry != null) {
            MaterialDialog.Builder(this)
                    .title(R.string.network_error)
                    .content(message)
                    .positiveText(R.string.retry)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ -> retry() }
                    .show()
        } else {
            showDialogError(message)
        }
    }

}
