/*
 * Shows the two analog and two digital input options for one piece of equipment and passes every
 * user action to the injected OptionsOverviewPresenter. The equipment id comes in the launching
 * Intent and goes to presenter.start in onCreate. The presenter then calls back through
 * IOptionsOverviewView to bind data and show panels. Tapping an input opens
 * OptionsDetailModalActivity with the presenter's current options and dashboard, and an edited
 * Options object returned under OPTIONS_RESULT_KEY goes to presenter.updateOptions. Back presses,
 * swipe-to-refresh and the apply, save and cancel buttons are all handled by the presenter, not
 * here.
 */
package com.calnerix.fieldnet.view.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Options
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.options.modal.OptionsDetailModalActivity
import com.calnerix.fieldnet.view.options.modal.displayType
import com.calnerix.fieldnet.view.options.modal.getOptionDisplayPropertyType
import kotlinx.android.synthetic.main.activity_options_overview.*
import javax.inject.Inject

/**
 * Extra key under which the detail modal returns its edited Options; onOptionsDetailModalResult
 * reads it.
 */
const val OPTIONS_RESULT_KEY = "OPTIONS_RESULT_KEY"
/**
 * Extra key for the equipment id; newInstance writes it and equipmentId reads it.
 */
const val EQUIPMENT_KEY = "EQUIPMENT_KEY"

class OptionsOverviewActivity : BaseActivity(), IOptionsOverviewView,
    IApplyChangesView {

    @Inject
    lateinit var presenter: OptionsOverviewPresenter

    /**
     * Read once, on first use. An Intent without the extra yields 0, and that 0 is still passed to
     * presenter.start.
     */
    val equipmentId by lazy {
        intent.getIntExtra(EQUIPMENT_KEY, 0)
    }

    /**
     * Supplies the injection module BaseActivity uses, built with this activity as its argument.
     */
    override fun getModule(): Any {
        return OptionsOverviewModule(this)
    }

    override fun getPresenter(): IBasePresenter? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options_overview)

        // Registers this activity with the apply-changes view, whose buttons lead to the
        // IApplyChangesView callbacks cancelChanges, applyChanges and saveChanges below.
        v_apply_changes.setup(this)

        setupToolbar()
        setupListeners()

        // Both panels start hidden, so nothing shows before the presenter has data; the
        // presenter's showView and showApplyChangesView calls reveal them.
        hideView()
        hideApplyChangesView()

        // Comes last because the presenter may call bindView, showView or the other view callbacks
        // from here, and those need the layout, toolbar and listeners already set up.
        presenter.start(equipmentId)
    }


    private fun setupListeners() {
        fl_analog_input_1.setOnClickListener { navigateToOptionsDetailModal(Options.Input.ANALOG_INPUT_1) }
        fl_analog_input_2.setOnClickListener { navigateToOptionsDetailModal(Options.Input.ANALOG_INPUT_2) }
        fl_digital_input_1.setOnClickListener {
            navigateToOptionsDetailModal(
                Options.Input.DIGITAL_INPUT_1
            )
        }
        fl_digital_input_2.setOnClickListener {
            navigateToOptionsDetailModal(
                Options.Input.DIGITAL_INPUT_2
            )
        }
        // A pull only asks the presenter to poll; the spinner keeps running until the presenter
        // calls hideRefresh.
        l_swipe_refresh.setOnRefreshListener { presenter.pollOptions() }
    }

    private fun setupToolbar() {
        toolbar.title = "Options"
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_common)
    }

    /**
     * Request code 114 must match the check in onActivityResult. If one changes without the other,
     * edited options are silently dropped.
     */
    fun navigateToOptionsDetailModal(input: Options.Input) {
        startActivityForResult(
            OptionsDetailModalActivity.newInstance(
                this,
                input,
                presenter.options,
                presenter.dashboard
            ), 114
        )
    }

    /**
     * Only an OK result with data counts. A cancelled modal, or a result without the
     * OPTIONS_RESULT_KEY extra, leaves the presenter's options unchanged.
     */
    private fun onOptionsDetailModalResult(data: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.unwrapParcelableExtra<Options>(OPTIONS_RESULT_KEY)?.let {
                presenter.updateOptions(it)
            }
        }
    }

    override fun showView() {
        l_options_overview.visibility = View.VISIBLE
    }

    override fun hideView() {
        l_options_overview.visibility = View.INVISIBLE
    }

    /**
     * Clears the spinner only if it is running, so calling this when no refresh is active does
     * nothing.
     */
    override fun hideRefresh() {
        if (l_swipe_refresh.isRefreshing) {
            l_swipe_refresh.isRefreshing = false
        }
    }

    override fun showApplyChangesView() {
        v_apply_changes.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the panel's layout space reserved, unlike GONE.
     */
    override fun hideApplyChangesView() {
        v_apply_changes.visibility = View.INVISIBLE
    }

    override fun toggleApplySaveChanges(hasSubscription: Boolean) {
        v_apply_changes.toggleSaveApply(hasSubscription)
    }

    /**
     * Results for any other request code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 114) {
            onOptionsDetailModalResult(data, resultCode)
        }
    }

    /**
     * The subtitle is set to the dashboard's device type and then compared with "500SERIES", so
     * the hiding works only on an exact string match. Each row's text comes from the display type
     * of the matching input in the presenter's options. Rows hidden for 500SERIES are still filled
     * in.
     */
    override fun bindView() {
        toolbar.subtitle = presenter.dashboard.deviceType
        // 500SERIES devices only show the first analog input
        if ("500SERIES" == toolbar.subtitle) {
            fl_analog_input_2.visibility = View.GONE
            fl_digital_input_1.visibility = View.GONE
            fl_digital_input_2.visibility = View.GONE
        }
        tv_analog_input_1_selection.text =
            getOptionDisplayPropertyType(presenter.options.analogInput1.displayType())
        tv_analog_input_2_selection.text =
            getOptionDisplayPropertyType(presenter.options.analogInput2.displayType())
        tv_digital_input_1_selection.text = getOptionDisplayPropertyType(
            presenter.options.digitalInput1.displayType()
        )
        tv_digital_input_2_selection.text = getOptionDisplayPropertyType(
            presenter.options.digitalInput2.displayType()
        )
    }

    override fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String) {
        view_equipment_poll.setup(remoteStatus, rtu)
    }

    /**
     * Asks before discarding changes: only OK reaches presenter.cancelChanges, while Cancel or
     * dismissing the dialog closes it with no effect.
     */
    override fun cancelChanges() {
        MaterialDialog.Builder(this)
            .title(R.string.cancel_options_title)
            .content(R.string.cancel_options_content)
            .positiveText(R.string.OK)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                presenter.cancelChanges()
            }.onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .dismissListener { di ->
                di.dismiss()
            }
            .show()
    }

    override fun applyChanges() {
        presenter.applyChanges()
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    /**
     * The action runs only on the positive button. Cancelling or dismissing the dialog drops it.
     */
    override fun showDestructiveActionDialog(action: () -> Unit) {
        MaterialDialog.Builder(this)
            .title(R.string.loss_warning_title)
            .content(R.string.loss_warning_content)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                action.invoke()
            }.show()
    }

    /**
     * Calls the superclass back handling directly, because the override below routes back presses
     * to the presenter; this is the path that actually leaves the screen.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * The toolbar arrow also calls onBackPressed, so both kinds of back action go through the
     * presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        /**
         * Builds the Intent that starts this screen. The id is read back lazily through
         * equipmentId.
         */
        fun newInstance(context: Context, equipmentId: Int): Intent {
            with(Intent(context, OptionsOverviewActivity::class.java)) {
                putExtra(EQUIPMENT_KEY, equipmentId)
                return this
            }
        }
    }
}
