/*
 * Runs the Barriers screen, where one piece of equipment's barrier hold time and its forward and
 * reverse auto-reverse settings are edited. onCreate hides the content, sets up the toolbar, the
 * apply bar and pull-to-refresh, and then starts the presenter with the equipment id. After that
 * the presenter drives the screen through IBarriers500View. showDisplay reveals the layout and
 * wires up the inputs, and bindBarrier copies presenter.dashboard and presenter.barrier into the
 * views. User edits go to the presenter's setters, and apply, save and cancel come through
 * IApplyChangesView from the apply bar.
 */
package com.calnerix.fieldnet.view.barrier.series500

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.BARRIER_HOLD_DEFAULT
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.IApplyChangesView

import kotlinx.android.synthetic.main.activity_barriers_500.*

import javax.inject.Inject

/**
 * This intent extra key is shared by newInstance, which writes the equipment id, and equipmentId,
 * which reads it.
 */
private const val EQUIPMENT_KEY = "EQUIPMENT_KEY"

class Barriers500Activity : BaseActivity(), IBarriers500View, IApplyChangesView {
    companion object {
        /**
         * Builds the launch intent that carries the equipment id this screen will load.
         */
        fun newInstance(context: Context, equipmentId: Int): Intent {
            val intent = Intent(context, Barriers500Activity::class.java)
            intent.putExtra(EQUIPMENT_KEY, equipmentId)
            return intent
        }
    }

    /**
     * Set by injection through the module that getModule returns, which binds this activity as the
     * view.
     */
    @Inject
    lateinit var presenter: Barriers500Presenter

    override fun getModule(): Any {
        return Barriers500Module(this)
    }

    override fun getPresenter(): IBasePresenter? = presenter

    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra gives
     * 0.
     */
    val equipmentId by lazy {
        intent.getIntExtra(EQUIPMENT_KEY, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barriers_500)
        // Content stays invisible until the presenter calls showDisplay.
        hideDisplay()
        setupToolbar()
        setupActionListeners()
        // Runs last so the toolbar and listeners already exist before the presenter can call back.
        presenter.start(equipmentId)
    }

    override fun bindBarrier() {
        // Toolbar
        toolbar.subtitle = presenter.dashboard.equipmentName

        //Holds
        pv_pivot.setGraphic(presenter.dashboard.graphic)
        // The hold value is shown as is, so a hold of 5.0 reads "5.0 min".
        tv_time_entry.text = "${presenter.barrier.barrierHold} min"

        //Switches and Buttons
        sp_forward_direction_status.setSelection(if(presenter.barrier.forwardAutoReverse == true) 0 else 1)
        sp_reverse_direction_status.setSelection(if(presenter.barrier.reverseAutoReverse == true) 0 else 1)
    }

    override fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String) {
        view_equipment_poll.setup(remoteStatus, rtu)
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun applyChanges() {
        presenter.applyChanges()
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    override fun toggleApplySaveChanges(hasSubscription: Boolean) {
        acv_apply_changes.toggleSaveApply(hasSubscription)
    }

    override fun showApplyChangesView() {
        acv_apply_changes.visibility = View.VISIBLE
    }

    override fun hideApplyChangesView() {
        acv_apply_changes.visibility = View.GONE
    }

    override fun hideRefresh() {
        srl_refresh.isRefreshing = false
    }

    /**
     * The action runs only on the positive button; cancelling drops it.
     */
    override fun showDestructiveActionDialog(action: () -> Unit) {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    action()
                }.show()
    }

    /**
     * Calls the superclass directly to leave, skipping the override below that hands back presses
     * to the presenter.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * Back presses, including the toolbar arrow, go to the presenter; this class leaves the screen
     * only through navigateBack.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Called from onCreate, so the apply bar and pull-to-refresh respond even while the content is
     * hidden.
     */
    fun setupActionListeners() {
        acv_apply_changes.setup(this)
        srl_refresh.setOnRefreshListener {
            presenter.refresh()
        }
    }

    private fun setupListeners() {
        // Opens the hold-time dialog prefilled with the current hold.
        fl_time_entry.setOnClickListener {
            onHoldTimeClick(presenter.barrier.barrierHold)
        }

        iv_time_entry_exit.setOnClickListener {
            // The clear icon resets the hold to BARRIER_HOLD_DEFAULT instead of asking for a
            // value.
            presenter.setHold(BARRIER_HOLD_DEFAULT)
        }
    }

    private fun setupSpinners() {
        // One adapter serves both spinners, so they show the same barrier_control_array entries.
        val adapter = ArrayAdapter.createFromResource(this, R.array.barrier_control_array, R.layout.custom_spinner_display_item)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        sp_forward_direction_status.adapter = adapter
        sp_reverse_direction_status.adapter = adapter

        // The first entry enables auto reverse, any other disables it
        sp_forward_direction_status.onItemSelectedListener = object: AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selecting position 0 passes true; any other position passes false.
                presenter.setForwardAutoReverse(position == 0)
            }

        }

        sp_reverse_direction_status.onItemSelectedListener = object: AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.setReverseAutoReverse(position == 0)
            }

        }
    }

    /**
     * Hides both the apply bar and the barrier layout until the presenter shows the content.
     */
    fun hideDisplay() {
        hideApplyChangesView()
        l_barrier.visibility = View.INVISIBLE
    }

    override fun showDisplay() {
        l_barrier.visibility = View.VISIBLE
        // Spinners and listeners are installed only here, so the inputs stay inert until the
        // presenter shows the content; each call replaces the earlier ones.
        setupSpinners()
        setupListeners()
    }

    private fun setupToolbar() {
        toolbar.title = "Barriers"
        // Placeholder until bindBarrier sets the equipment name.
        toolbar.subtitle = "---"
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * TYPE_CLASS_NUMBER limits input to digits and empty input is refused, so text such as "12"
     * reaches setHold as 12.0.
     */
    private fun onHoldTimeClick(time: Double?) {
        MaterialDialog.Builder(this)
                .title(R.string.barrier_hold_time)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .input(time.toString(), time?.toString() ?: "", false) { dialog, input ->
                    input.toString().toDoubleOrNull()?.let { presenter.setHold(it) }
                }.show()
    }
}
