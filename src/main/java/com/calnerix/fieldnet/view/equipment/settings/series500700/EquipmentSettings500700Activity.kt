/*
 * Shows the settings screen for one piece of equipment, whose id comes in as an intent extra and
 * is passed to the injected presenter when the screen is created. The activity acts as a passive
 * view: the presenter fills the list adapter and the poll view, and opens dialogs or sub-screens
 * through the view interface methods. Sub-screens are started for a result. onActivityResult
 * matches the request code and passes the returned extras back to the presenter. The apply-changes
 * bar sends cancel, apply and save to the presenter, and back presses also go to the presenter,
 * which ends the screen by calling navigateBack.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.Settings500700DetailAdapter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import kotlinx.android.synthetic.main.activity_equipment_settings_500_700.*

import java.util.TimeZone

import javax.inject.Inject

const val EQUIPMENT_KEY = "EQUIPMENT_KEY"

class EquipmentSettings500700Activity :
    BaseActivity(),
    IEquipmentSettings500700View,
    IApplyChangesView {

    /**
     * Both animations are lateinit and are loaded in onCreate, so showApplyChanges or
     * hideApplyChanges must not run before then.
     */
    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation
    /**
     * These request codes tell the three result-returning screens apart in onActivityResult, so
     * each must stay distinct.
     */
    private val CENTER_POINT_REQUEST = 100
    private val IRRIGATED_AREA_REQUEST = 101
    private val BARRIER_AREA_REQUEST = 102
    /**
     * Read lazily from the launching intent; it falls back to 0 when the extra is missing.
     */
    val equipmentId: Int by lazy { intent.getIntExtra(EQUIPMENT_KEY, 0) }

    companion object {
        /**
         * Callers should build the launch intent here so that the extra key matches the one
         * equipmentId reads.
         */
        fun newInstance(
            context: Context,
            equipmentId: Int
        ): Intent = Intent(context, EquipmentSettings500700Activity::class.java).apply {
            putExtra(EQUIPMENT_KEY, equipmentId)
        }

        private const val EQUIPMENT_KEY = "EQUIPMENT_KEY"
    }

    @Inject lateinit var presenter: EquipmentSettings500700Presenter
    lateinit var adapter: Settings500700DetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equipment_settings_500_700)

        // The animations are loaded before setupUI, because setupUI calls hideApplyChanges, which
        // may start slideDownAnim on a lateinit field.
        slideUpAnim =
            AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim =
            AnimationUtils.loadAnimation(this, R.anim.slide_down)

        rv_item_list.layoutManager = LinearLayoutManager(this)
        // Created before setupUI, which attaches it to the list.
        adapter = Settings500700DetailAdapter()

        setupToolbar()

        setupUI()

        apply_changes_view.setup(this)

        // A pull-to-refresh asks the presenter to poll again; the spinner is cleared later through
        // hideRefresh.
        refresh_layout.setOnRefreshListener {
            presenter.pollSettings()
        }

        // Started last, so that the adapter, toolbar and apply bar already exist when the
        // presenter calls back into the view.
        presenter.start(equipmentId)
    }

    /**
     * Each branch acts only on RESULT_OK, so cancelled sub-screens change nothing. If data is
     * null, the safe calls give null, and that null goes on to the presenter. For example, an area
     * result with start 10.0 and no end extra becomes setIrrigatedArea(10.0, 0.0).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CENTER_POINT_REQUEST && resultCode == Activity.RESULT_OK) {
            // -1000.0 is the fallback when no coordinate was returned
            val latitude = data?.getDoubleExtra("latitude", -1000.0)
            val longitude = data?.getDoubleExtra("longitude", -1000.0)
            presenter.setCenter(latitude, longitude)
        } else if (requestCode == IRRIGATED_AREA_REQUEST && resultCode == Activity.RESULT_OK) {
            val start = data?.getDoubleExtra("start", 0.0)
            val end = data?.getDoubleExtra("end", 0.0)
            presenter.setIrrigatedArea(start, end)
        } else if (requestCode == BARRIER_AREA_REQUEST && resultCode == Activity.RESULT_OK) {
            val start = data?.getDoubleExtra("start", 0.0)
            val end = data?.getDoubleExtra("end", 0.0)
            presenter.setBarrierArea(start, end)
        }
    }

    /**
     * The presenter decides what a back press does; navigateBack performs the default behaviour.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    fun setupUI() {
        hideApplyChanges()

        rv_item_list.adapter = adapter
    }

    override fun showSuccess(message: String) =
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()

    override fun getModule(): Any = EquipmentSettings500700Module(this)

    override fun getPresenter(): IBasePresenter? = presenter

    override fun bindRemoteStatus(
        remoteStatus: RemoteStatus?,
        rtuStatus: String?
    ) {
        poll_view.setup(remoteStatus, rtuStatus)
    }

    /**
     * Empty input is not accepted (the false argument). The typed text reaches the presenter as a
     * String through inputFunction.
     */
    override fun showInputDialog(
        currentValue: String?,
        placeholder: String,
        type: Settings500700DisplayPropertyType,
        inputType: Int,
        inputFunction: (String) -> Unit
    ) {
        MaterialDialog.Builder(this)
            .title("Select ${getSettingsDisplayPropertyType(type)}")
            .positiveText(getString(R.string.save))
            .negativeText(getString(R.string.cancel))
            .inputType(inputType)
            .input(
                placeholder,
                currentValue,
                false
            ) { _, input -> inputFunction(input.toString()) }
            .show()
    }

    /**
     * The callback gets the position in options, not the option itself, so the caller must map it
     * back using the same list order.
     */
    override fun showListSelectionDialog(
        options: List<Settings500700DisplayPropertyType>,
        type: Settings500700DisplayPropertyType,
        selectionFunction: (Int) -> Unit
    ) {
        MaterialDialog.Builder(this)
            .title("Set ${getSettingsDisplayPropertyType(type)}")
            .items(options.map { getSettingsDisplayPropertyType(it) })
            .itemsCallback { _, _, position, _ -> selectionFunction(position) }
            .show()
    }

    /**
     * Lists every ID from TimeZone.getAvailableIDs and returns the chosen ID text rather than its
     * index.
     */
    override fun showTimeZoneSelectionDialog(
        selectionFunction: (String) -> Unit
    ) {
        MaterialDialog.Builder(this)
            .title("Set ${getString(R.string.time_zone)}")
            .items(TimeZone.getAvailableIDs().toList())
            .itemsCallback { _, _, _, text -> selectionFunction(text.toString()) }
            .show()
    }

    /**
     * Warns that changes will be lost. The action runs only on the positive button; cancel just
     * dismisses the dialog.
     */
    override fun showDestructiveAction(
        action: () -> Unit
    ) {
        MaterialDialog.Builder(this)
            .title(R.string.loss_warning_title)
            .content(R.string.loss_warning_content)
            .positiveText(R.string.OK)
            .negativeText(R.string.cancel)
            .onPositive { _, _ -> action() }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .dismissListener { }
            .show()
    }

    /**
     * An extra is added only when its value is non-null, so CenterPointActivity sees a missing key
     * rather than a null.
     */
    override fun toCenterPointScreen(latitude: Double?, longitude: Double?) {
        val intent = Intent(this, CenterPointActivity::class.java)
        latitude?.let { intent.putExtra("latitude", it) }
        longitude?.let { intent.putExtra("longitude", it) }
        startActivityForResult(intent, CENTER_POINT_REQUEST)
    }

    override fun toIrrigatedAreaScreen(
        start: String,
        end: String,
        latitude: String,
        longitude: String,
        length: String
    ) {
        // All values are passed as strings through the Henson intent builder, and the result
        // returns under IRRIGATED_AREA_REQUEST.
        val intent =
            Henson.with(this)
                .gotoIrrigatedAreaActivity()
                .end(end)
                .latitude(latitude)
                .length(length)
                .longitude(longitude)
                .start(start)
                .build()
        startActivityForResult(intent, IRRIGATED_AREA_REQUEST)
    }

    override fun toBarrierAreaScreen(
        start: String,
        end: String,
        latitude: String,
        longitude: String,
        length: String,
        position: String
    ) {
        // Same as the irrigated-area screen, plus a position value; the result returns under
        // BARRIER_AREA_REQUEST.
        val intent = Henson.with(this)
            .gotoBarrierAreaActivity()
            .end(end)
            .latitude(latitude)
            .length(length)
            .longitude(longitude)
            .position(position)
            .start(start)
            .build()
        startActivityForResult(intent, BARRIER_AREA_REQUEST)
    }

    /**
     * The list holds mixed item types, and the adapter decides how each one is drawn.
     */
    override fun setDataItems(list: List<Any>) {
        adapter.setItems(list)
    }

    override fun showApplyChanges() {
        // The visibility check stops the slide animation from replaying when the bar is already
        // shown, so repeated calls do nothing.
        if (apply_changes_view.visibility != View.VISIBLE) {
            apply_changes_view.startAnimation(slideUpAnim)
            apply_changes_view.visibility = View.VISIBLE
        }
    }

    override fun hideApplyChanges() {
        // Works the same way in reverse; GONE also removes the bar from the layout.
        if (apply_changes_view.visibility != View.GONE) {
            apply_changes_view.startAnimation(slideDownAnim)
            apply_changes_view.visibility = View.GONE
        }
    }

    override fun hideRefresh() {
        // Clears the spinner started by a pull-to-refresh.
        if (refresh_layout.isRefreshing) {
            refresh_layout.isRefreshing = false
        }
    }

    override fun toggleApplySaveChanges(hasSubscription: Boolean) {
        apply_changes_view.toggleSaveApply(hasSubscription)
    }

    override fun getGenericNetworkErrorString(): String =
        getString(R.string.generic_network_error)

    /**
     * A cancel first shows the loss warning, and presenter.cancelChanges runs only after OK.
     */
    override fun cancelChanges() = showDestructiveAction { presenter.cancelChanges() }

    override fun applyChanges() = presenter.applyChanges()

    override fun saveChanges() = presenter.saveChanges()

    override fun navigateBack() {
        // Calls super directly so that the default back behaviour happens without going back
        // through presenter.onBackPressed.
        super.onBackPressed()
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.equipment_settings)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.inflateMenu(R.menu.menu_common)
        // The listener returns false for every item, the profile and logout actions included.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_profile ->
                    startActivity(Intent(this, SettingsActivity::class.java))
                R.id.action_logout ->
                    onLogout(LogoutEvent())
            }
            false
        }
    }
}
