/*
 * Shows the expansion inputs of one piece of equipment as a refreshable list and acts as the
 * passive view for ExpansionPresenter. The equipment id travels in the launching Intent, is read
 * lazily, and is handed to presenter.start at the end of onCreate, once the adapter, toolbar and
 * apply-changes bar exist. The presenter then pushes a mixed list of row data through
 * setDataItems, and loadItem turns each entry into a row view. Back presses, refreshes, cancel and
 * save are all routed to the presenter, which calls back into the dialog, visibility and
 * navigateBack methods here.
 */
package com.calnerix.fieldnet.view.expansion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.ExpansionAdapter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.custom.expansion.ExpansionBooleanData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionBooleanView
import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueView

import kotlinx.android.synthetic.main.activity_expansion.*

import javax.inject.Inject

const val EQUIPMENT_ID = "EQUIPMENT_ID"

class ExpansionActivity : BaseActivity(), IExpansionView, IApplyChangesView {
    companion object {
        /**
         * Builds the launch Intent and stores the id under the same "EQUIPMENT_ID" key that
         * equipmentId reads back, so the two keys must stay identical.
         */
        fun newInstance(context: Context, equipmentId: Int): Intent {
            val intent = Intent(context, ExpansionActivity::class.java)
            intent.putExtra("EQUIPMENT_ID", equipmentId)

            return intent
        }
    }

    /**
     * These getters only resolve string resources, so the presenter can label sections, rows,
     * states and units without touching Android resources itself.
     */
    override val aCInputsString: String get() = this.getString(R.string.expansion_ac_Inputs_title)

    override val analogInputsString: String get() = this.getString(R.string.expansion_analog_inputs_title)

    override val digitalInputsString: String get() = this.getString(R.string.expansion_digital_inputs_title)

    override val accessoryInput1: String get() = this.getString(R.string.expansion_accessory_input_1)

    override val accessoryInput2: String get() = this.getString(R.string.expansion_accessory_input_2)

    override val accessoryInput3: String get() = this.getString(R.string.expansion_accessory_input_3)

    override val accessoryInput4: String get() = this.getString(R.string.expansion_accessory_input_4)

    override val accessoryInput5: String get() = this.getString(R.string.expansion_accessory_input_5)

    override val analogInput1: String get() = this.getString(R.string.expansion_analog_input_1)

    override val analogInput2: String get() = this.getString(R.string.expansion_analog_input_2)

    override val analogInput3: String get() = this.getString(R.string.expansion_analog_input_3)

    override val analogInput4: String get() = this.getString(R.string.expansion_analog_input_4)

    override val analogInput5: String get() = this.getString(R.string.expansion_analog_input_5)

    override val digitalInput1: String get() = this.getString(R.string.expansion_digital_input_1)

    override val digitalInput2: String get() = this.getString(R.string.expansion_digital_input_2)

    override val digitalInput3: String get() = this.getString(R.string.expansion_digital_input_3)

    override val digitalInput4: String get() = this.getString(R.string.expansion_digital_input_4)

    override val digitalInput5: String get() = this.getString(R.string.expansion_digital_input_5)

    override val lowWarningString: String get() = this.getString(R.string.expansion_low_warning)

    override val highWarningString: String get() = this.getString(R.string.expansion_high_warning)

    override val systemFlowAnalogString: String get() = this.getString(R.string.expansion_system_flow_analog)

    override val auxFlowAnalogString: String get() = this.getString(R.string.expansion_aux_flow_analog)

    override val temperatureString: String get() = this.getString(R.string.expansion_temperature)

    override val systemPressureSensorString: String get() = this.getString(R.string.expansion_system_pressure_sensor)

    override val auxPressureSensorString: String get() = this.getString(R.string.expansion_aux_pressure_sensor)

    override val auxVoltageString: String get() = this.getString(R.string.expansion_aux_voltage)

    override val systemPressureSwitchString: String get() = this.getString(R.string.expansion_system_pressure_switch)

    override val auxPressureSwtichString: String get() = this.getString(R.string.expansion_aux_pressure_switch)

    override val auxFlowDigitalString: String get() = this.getString(R.string.expansion_aux_flow_digital)

    override val systemFlowDigitalString: String get() = this.getString(R.string.expansion_system_flow_digital)

    override val rainBucketString: String get() = this.getString(R.string.expansion_rain_bucket)

    override val loadControlString: String get() = this.getString(R.string.expansion_load_control)

    override val surgeDetectString: String get() = this.getString(R.string.expansion_surge_detect)

    override val analogInputEnd: String get() = this.getString(R.string.expansion_analog_input_end)

    override val onString: String get() = this.getString(R.string.expansion_on)

    override val offString: String get() = this.getString(R.string.expansion_off)

    override val surgeDetectedString: String get() = this.getString(R.string.expansion_surge_detected)

    override val noSurgeDetectedString: String get() = this.getString(R.string.expansion_no_surge_detected)

    override val pressurizedString: String get() = this.getString(R.string.expansion_pressurized)

    override val notPressurizedString: String get() = this.getString(R.string.expansion_not_pressurized)

    override val shutdownString: String get() = this.getString(R.string.expansion_shutdown)

    override val warningString: String get() = this.getString(R.string.expansion_warning)

    override val recoveryTimeString: String get() = this.getString(R.string.expansion_recovery_time)

    override val pascalString: String get() = this.getString(R.string.expansion_pascal)

    override val kelvinString: String get() = this.getString(R.string.expansion_kelvin)

    override val meterString: String get() = this.getString(R.string.expansion_meter)

    override val kilogramString: String get() = this.getString(R.string.expansion_kilogram)

    override val cMSString: String get() = this.getString(R.string.expansion_CMS)

    override val voltString: String get() = this.getString(R.string.expansion_volt)

    /**
     * Lazy, so the extra is read on first use, after the Intent is attached, and then cached; an
     * Intent without the extra yields 0.
     */
    val equipmentId: Int by lazy {
        this.intent.getIntExtra("EQUIPMENT_ID", 0)

    }

    /**
     * Supplies the module used to inject this activity. presenter is lateinit, so injection has to
     * complete before onCreate reaches presenter.start, or that call throws
     * UninitializedPropertyAccessException.
     */
    override fun getModule() = ExpansionModule(this)

    @Inject
    lateinit var presenter: ExpansionPresenter

    override fun getPresenter(): IBasePresenter? = presenter

    /**
     * Assigned in onCreate before setupUI attaches it to the list; reading it earlier throws.
     */
    lateinit var adapter: ExpansionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expansion)

        // The adapter receives loadItem as its view factory, so the adapter never has to know the
        // concrete row data types.
        adapter = ExpansionAdapter(this::loadItem)

        setupToolbar()
        // The bar starts hidden and stays so until the presenter reports pending edits through
        // showApplyChangesView.
        hideApplyChangesView()
        setupUI()

        // Called last so every view the presenter may update already exists when it starts loading
        // data.
        presenter.start(equipmentId)
    }

    private fun setupUI() {
        rv_input_list.adapter = adapter
        rv_input_list.layoutManager = LinearLayoutManager(this)

        // Hands this activity to the bar as its IApplyChangesView, which is how the bar reaches
        // cancelChanges and saveChanges.
        v_apply_changes.setup(this)
        v_apply_changes.toggleSaveApply(false)

        // Pull-to-refresh only asks the presenter to reload; the spinner keeps turning until the
        // presenter calls hideRefresh.
        srl_refresh.setOnRefreshListener { presenter.refresh() }
    }

    /**
     * The list mixes item types; each element is turned into a view later by loadItem.
     */
    override fun setDataItems(list: List<Any>) {
        adapter.setItems(list)
    }

    override fun showApplyChangesView() {
        v_apply_changes.visibility = View.VISIBLE
    }

    override fun hideApplyChangesView() {
        v_apply_changes.visibility = View.GONE
    }

    override fun applyChanges() {
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    override fun hideRefresh() {
        srl_refresh.isRefreshing = false
    }

    override fun toggleNoInputsAvailable(show: Boolean) {
        tv_no_content_label.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Only OK runs action. Cancel just closes the dialog with no callback, so the pending state is
     * left as it was.
     */
    override fun showDestructiveActionDialog(action: () -> Unit) {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> action() }
                .show()
    }

    override fun showInputActionDialog(title: String, value: Double?, action: (Double) -> Unit) {
        MaterialDialog.Builder(this)
                .title("Enter $title")
                .input(title, value?.toString()) { _, _ -> }
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                .onPositive { dialog, _ ->
                    dialog.inputEditText?.text?.toString()?.toDoubleOrNull()?.let(action)
                }
                .show()
    }

    /**
     * Same warning as the single-callback version, except that Cancel also runs the cancel lambda.
     * This lets the caller undo or continue its own flow when the user declines.
     */
    override fun showDestructiveActionDialog(cancel: () -> Unit, action: () -> Unit) {
        MaterialDialog.Builder(this)
                .title(R.string.loss_warning_title)
                .content(R.string.loss_warning_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> action() }
                .onNegative { _, _ -> cancel() }
                .show()
    }

    /**
     * Calls the superclass handler directly, so this really leaves the screen instead of looping
     * back into the overridden onBackPressed.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * Back is never handled here; the presenter decides, and the screen closes only when the
     * presenter calls navigateBack.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Picks the row view by the runtime type of the data and sets it up immediately. Any other
     * type gives null, so new data classes need a branch here before they can be shown.
     */
    private fun loadItem(item: Any): View? {
        return when (item) {
            is ExpansionBooleanData -> (ExpansionBooleanView(this)).apply { setup(item) }
            is ExpansionValueData -> (ExpansionValueView(this)).apply { setup(item) }

            else -> null
        }
    }

    private fun setupToolbar() {
        toolbar.title = "Expansion"
        toolbar.subtitle = "700SERIES"
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The navigation arrow goes through onBackPressed, so it gets the same presenter check as
        // the hardware back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_common)
    }
}
