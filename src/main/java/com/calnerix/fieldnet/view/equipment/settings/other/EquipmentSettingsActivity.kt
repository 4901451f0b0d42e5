/*
 * Shows and edits one irrigation device's settings. onCreate reads a device type and id from the
 * launching intent, shows or hides sections to suit that type, wires every row to a presenter
 * handler and then calls presenter.start with the id. From then on the presenter drives the screen
 * through the bind*, set*Label, show*Dialog and to*Screen callbacks, and user actions flow back
 * into presenter methods: row taps, dialog choices and results returned by the center point,
 * irrigated area and barrier area screens. Four BiMaps translate between preset labels and numbers
 * in both directions. An apply-changes bar slides in and out, and the scroll content is padded by
 * the bar's height so that no row sits under it.
 */
package com.calnerix.fieldnet.view.equipment.settings.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.utils.BrandName
import com.calnerix.fieldnet.utils.PivotAge
import com.calnerix.fieldnet.utils.PressureSensor
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.ApplyChangesView
import com.calnerix.fieldnet.view.custom.EditableListItemView
import com.calnerix.fieldnet.view.custom.EquipmentPollView
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import com.uchuhimo.collections.BiMap
import com.uchuhimo.collections.biMapOf
import javax.inject.Inject

/**
 * Serves as the presenter's view through IEquipmentSettingsView and as the listener of the
 * apply-changes bar through IApplyChangesView. Nearly every method either pushes text into a row's
 * tv_value child or forwards an action to the presenter.
 */
class EquipmentSettingsActivity : BaseActivity(), IEquipmentSettingsView, IApplyChangesView {

    /**
     * Every row tap, dialog choice, child-screen result and apply-bar action is forwarded here;
     * getModule supplies an EquipmentSettingsModule built with this activity.
     */
    @Inject
    internal lateinit var presenter: EquipmentSettingsPresenter

    /**
     * onActivityResult uses these codes to tell the three child screens apart, so the three values
     * must stay distinct from each other.
     */
    private val CENTER_POINT_REQUEST = 100
    private val IRRIGATED_AREA_REQUEST = 101
    private val BARRIER_AREA_REQUEST = 102

    /**
     * Both animations are loaded in onCreate and used only by showApplyChanges and
     * hideApplyChanges.
     */
    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation


    /**
     * Declared lazy because getString needs the activity's resources. Labels are keys and numeric
     * values are values, so one map serves both directions: mapRunSensitivity looks up label to
     * number, and getRunSensitivityLabel scans number to label. For example, the
     * run_sensitivity_1800 label maps to 1800.0. The custom label is not a key, so choosing it
     * resolves to 0.0 in mapRunSensitivity.
     */
    private val runSensitivityMapping: BiMap<String, Double> by lazy {
        biMapOf(
            getString(R.string.run_sensitivity_500) to 500.0,
            getString(R.string.run_sensitivity_1200) to 1200.0,
            getString(R.string.run_sensitivity_1600) to 1600.0,
            getString(R.string.run_sensitivity_1800) to 1800.0,
            getString(R.string.run_sensitivity_2500) to 2500.0,
            getString(R.string.run_sensitivity_4000) to 4000.0,
            getString(R.string.run_sensitivity_5000) to 5000.0
        )
    }


    /**
     * Pairs stop sensitivity labels with numbers. mapStopSensitivity reads it from label to number
     * and getStopSensitivityLabel scans it from number to label; the custom label is not a key
     * here either.
     */
    private val stopSensitivityMapping: BiMap<String, Double> by lazy {
        biMapOf(
            getString(R.string.stop_sensitivity_more) to 3.0,
            getString(R.string.stop_sensitivity_default) to 6.0,
            getString(R.string.stop_sensitivity_less) to 9.0,
            getString(R.string.stop_sensitivity_least) to 9.0
        )
    }

    /**
     * Pairs position change speed labels with numbers. For example, picking the
     * position_change_fast label sends 15.0 to the presenter, and a stored 15.0 is shown with that
     * label again.
     */
    private val positionChangeSpeedMapping: BiMap<String, Double> by lazy {
        biMapOf(
            getString(R.string.position_change_very_slow) to 5.0,
            getString(R.string.position_change_slow) to 7.0,
            getString(R.string.position_change_default) to 10.0,
            getString(R.string.position_change_fast) to 15.0,
            getString(R.string.position_change_advisor_1) to 20.0,
            getString(R.string.position_change_advisor_2) to 25.0
        )
    }

    /**
     * Pairs irrigator speed labels with numbers. A stored value of 2.5 is shown with the
     * irrigator_speed_default label; a value outside the map, such as 3.0, is shown with the
     * custom label.
     */
    private val irrigatorSpeedMapping: BiMap<String, Double> by lazy {
        biMapOf(
            getString(R.string.irrigator_speed_slow) to 1.5,
            getString(R.string.irrigator_speed_default) to 2.5,
            getString(R.string.irrigator_speed_continuous) to 5.0
        )
    }

    /**
     * The order of steps matters: the layout, the animations, section visibility, the toolbar, the
     * bar and the listeners all have to exist before presenter.start can push data into the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equipment_settings)

        // A missing type falls back to "Other". Any value other than "HOSEREEL" or "PWATCH" takes
        // the else branch in setupInfoSections and setupToolbar.
        val deviceType = intent.extras?.getString("deviceType") ?: "Other"
        // The value is -1 only when the intent carries no extras at all. When extras exist but
        // have no "id" key, Bundle.getInt returns 0.
        val pivotId = intent.extras?.getInt("id") ?: -1

        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)

        setupInfoSections(deviceType)
        setupToolbar(deviceType)
        // Hands this activity to the bar as its IApplyChangesView; the bar's actions come back
        // through cancelChanges, applyChanges and saveChanges, which forward to the presenter.
        findViewById<ApplyChangesView>(R.id.apply_changes_view).setup(this)
        setupClickListeners()
        // A pull to refresh asks the presenter to poll again; the spinner keeps going until the
        // presenter calls hideRefresh.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.pollSettings()
            }
        })
        // Called last, so the presenter's first bind callbacks find the views set up and the
        // listeners already wired.
        presenter.start(pivotId)
    }

    /**
     * Results whose code is not OK, such as a cancel, match no branch, so the values shown earlier
     * stay in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CENTER_POINT_REQUEST && resultCode == Activity.RESULT_OK) {
            // When data is null, both coordinates are null and are passed to the presenter as
            // null. When data exists but lacks an extra, the call returns the -1000.0 default
            // instead.
            val latitude = data?.getDoubleExtra("latitude", -1000.0)
            val longitude = data?.getDoubleExtra("longitude", -1000.0)
            presenter.setCenter(latitude, longitude)
        } else if (requestCode == IRRIGATED_AREA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The same pattern is used for both area results: a missing extra comes back as 0.0
            // and a null intent gives null.
            val start = data?.getDoubleExtra("start", 0.0)
            val end = data?.getDoubleExtra("end", 0.0)
            presenter.setIrrigatedArea(start, end)
        } else if (requestCode == BARRIER_AREA_REQUEST && resultCode == Activity.RESULT_OK) {
            val start = data?.getDoubleExtra("start", 0.0)
            val end = data?.getDoubleExtra("end", 0.0)
            presenter.setBarrierArea(start, end)
        }
    }

    override fun showSuccess(message: String) {
        // Shown with the application context from BaseActivity's app property, not the activity
        // itself.
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun getModule(): Any = EquipmentSettingsModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    /**
     * Writes into the tv_value child inside the row view; every bind method below updates rows
     * this way.
     */
    override fun bindPivotName(pivotName: String) {
        findViewById<EditableListItemView>(R.id.item_pivot_name).findViewById<TextView>(R.id.tv_value).text = pivotName
    }

    override fun bindBrand(brandId: Int) {
        // Finds the enum entry by its numeric id. An id that matches no entry, such as one that is
        // not declared in BrandName, shows the R.string.unknown text.
        val brand = BrandName.values().find { it.id == brandId }
        findViewById<EditableListItemView>(R.id.item_brand).findViewById<TextView>(R.id.tv_value).text = brand?.let { getString(it.resId) } ?: getString(R.string.unknown)
    }

    override fun bindAge(pivotAgeId: Int) {
        // Uses the same lookup-or-unknown pattern as bindBrand, here over PivotAge.
        val age = PivotAge.values().find { it.id == pivotAgeId }
        findViewById<EditableListItemView>(R.id.item_age).findViewById<TextView>(R.id.tv_value).text = age?.let { getString(it.resId) } ?: getString(R.string.unknown)
    }

    override fun bindCenterPoint(centerPoint: String) {
        findViewById<EditableListItemView>(R.id.item_center_point).findViewById<TextView>(R.id.tv_value).text = centerPoint
    }

    /**
     * One value fills two rows, the pivot's system length and the hose length. The HOSEREEL branch
     * of setupInfoSections hides the first and shows the second.
     */
    override fun bindSystemLength(systemLength: String) {
        findViewById<EditableListItemView>(R.id.item_system_length).findViewById<TextView>(R.id.tv_value).text = systemLength
        findViewById<EditableListItemView>(R.id.item_hose_length).findViewById<TextView>(R.id.tv_value).text = systemLength

    }

    override fun bindIrrigatedArea(start: Double?, stop: Double?) {
        // A null start or stop is shown as "0.0". For example, start 45.0 and stop null give
        // "<start>: 45.0°, <end>: 0.0°", where the words come from the localized start and end
        // strings.
        val irrigatedArea = "${getString(R.string.start)}: ${start?.toString() ?: "0.0"}°, ${getString(R.string.end)}: ${stop?.toString() ?: "0.0"}°"
        findViewById<EditableListItemView>(R.id.item_irrigated_area).findViewById<TextView>(R.id.tv_value).text = irrigatedArea
    }

    override fun bindPressureSensor(pressureSensorId: Int) {
        // Uses the same lookup-or-unknown pattern as bindBrand, here over PressureSensor.
        val pressureSensor = PressureSensor.values().find { it.id == pressureSensorId }
        findViewById<EditableListItemView>(R.id.item_pressure_sensor).findViewById<TextView>(R.id.tv_value).text = pressureSensor?.let { getString(it.resId) } ?: getString(R.string.unknown)
    }

    override fun bindLowPressureWarning(pressureWarning: String) {
        findViewById<EditableListItemView>(R.id.item_low_pressure_warning).findViewById<TextView>(R.id.tv_value).text = pressureWarning
    }

    /**
     * Reads the device type again from the intent on each call; no field holds it.
     */
    override fun bindMinApplication(minApplication: String) {
        val deviceType = intent.extras?.getString("deviceType") ?: "Other"

        // The application-chart and sprinkler-chart sections each have their own row for the same
        // value, and both are kept in step.
        findViewById<EditableListItemView>(R.id.item_min_app_application).findViewById<TextView>(R.id.tv_value).text = minApplication
        findViewById<EditableListItemView>(R.id.item_min_app_sprinkler).findViewById<TextView>(R.id.tv_value).text = minApplication

        // PWATCH rows get the light_green color and all other types get textColorSecondary. Both
        // branches set a color, so a row never keeps a color left over from an earlier call.
        if (deviceType == "PWATCH") {
            findViewById<EditableListItemView>(R.id.item_min_app_application).findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.light_green))
            findViewById<EditableListItemView>(R.id.item_min_app_sprinkler).findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.light_green))
        } else {
            findViewById<EditableListItemView>(R.id.item_min_app_application).findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.textColorSecondary))
            findViewById<EditableListItemView>(R.id.item_min_app_sprinkler).findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.textColorSecondary))
        }
    }

    override fun bindCircleTime(circleTime: String) {
        // Adds the localized minutes unit after a space; for example, "120" becomes "120 "
        // followed by the mins string.
        val circleTimeWithMinutes = circleTime + " " + getString(R.string.mins)
        findViewById<EditableListItemView>(R.id.item_circle_time_app).findViewById<TextView>(R.id.tv_value).text = circleTimeWithMinutes
        findViewById<EditableListItemView>(R.id.item_circle_time_sprinkler).findViewById<TextView>(R.id.tv_value).text = circleTimeWithMinutes
    }

    override fun bindFlow(flow: String) {
        // Fills two flow rows from one value; each row's click goes to the same presenter handler.
        findViewById<EditableListItemView>(R.id.item_designed_flow).findViewById<TextView>(R.id.tv_value).text = flow
        findViewById<EditableListItemView>(R.id.item_flow).findViewById<TextView>(R.id.tv_value).text = flow
    }

    /**
     * Three rows share one value; setupInfoSections decides which of them are visible for each
     * device type.
     */
    override fun bindSystemLengthWet(systemLength: String) {
        findViewById<EditableListItemView>(R.id.item_system_length_wet).findViewById<TextView>(R.id.tv_value).text = systemLength
        findViewById<EditableListItemView>(R.id.item_system_length_wet_sprinkler).findViewById<TextView>(R.id.tv_value).text = systemLength
        findViewById<EditableListItemView>(R.id.item_system_length_wet_pwatch).findViewById<TextView>(R.id.tv_value).text = systemLength
    }

    override fun bindIrrigatedAreaAcres(irrigatedArea: String) {
        findViewById<EditableListItemView>(R.id.item_irrigated_area_optional).findViewById<TextView>(R.id.tv_value).text = irrigatedArea
    }

    override fun bindBarrierArea(start: Double?, stop: Double?) {
        // Formats the barrier area the same way as bindIrrigatedArea, with null ends shown as
        // "0.0".
        val barrierArea = "${getString(R.string.start)}: ${start?.toString() ?: "0.0"}°, ${getString(R.string.end)}: ${stop?.toString() ?: "0.0"}°"
        findViewById<EditableListItemView>(R.id.item_barrier_area).findViewById<TextView>(R.id.tv_value).text = barrierArea
    }

    override fun bindRemoteStatus(remoteStatus: RemoteStatus?, rtuStatus: String?) {
        // The poll view renders the remote status and the status text itself; either may be null.
        findViewById<EquipmentPollView>(R.id.poll_view).setup(remoteStatus, rtuStatus)
    }

    /**
     * Pre-fills the field with currentValue. The third input argument set to false means empty
     * input is not accepted. inputFunction gets the entered text only when Save is pressed; Cancel
     * just closes the dialog.
     */
    override fun showInputDialog(currentValue: String?, placeholder: String, title: String, inputType: Int, inputFunction: (text: String) -> Unit) {
        MaterialDialog.Builder(this)
            .title(title)
            .positiveText(getString(R.string.save))
            .negativeText(getString(R.string.cancel))
            .inputType(inputType)
            .input(placeholder, currentValue, false) { _, input -> inputFunction(input.toString()) }
            .show()
    }

    /**
     * This public overload returns the tapped index, and the presenter matches that index to its
     * own options list. The private overload further down returns the item text instead.
     */
    override fun showListSelectionDialog(options: List<String>, title: String, selectionFunction: (position: Int) -> Unit) {
        MaterialDialog.Builder(this)
            .title(title)
            .items(options)
            .itemsCallback { _, _, position, _ -> selectionFunction(position) }
            .show()
    }

    /**
     * Extras are added only for coordinates that are not null, so the center point screen sees
     * them as absent rather than receiving a default. The result comes back in onActivityResult
     * under CENTER_POINT_REQUEST.
     */
    override fun toCenterPointScreen(latitude: Double?, longitude: Double?) {
        val i = Intent(this, CenterPointActivity::class.java)
        latitude?.let { i.putExtra("latitude", it) }
        longitude?.let { i.putExtra("longitude", it) }
        startActivityForResult(i, CENTER_POINT_REQUEST)
    }

    /**
     * Passes the current values as strings through the Henson intent builder; the result comes
     * back under IRRIGATED_AREA_REQUEST.
     */
    override fun toIrrigatedAreaScreen(start: String, end: String, latitude: String, longitude: String, length: String) {
        this.startActivityForResult(Henson.with(this)
            .gotoIrrigatedAreaActivity()
            .end(end)
            .latitude(latitude)
            .length(length)
            .longitude(longitude)
            .start(start)
            .build(), IRRIGATED_AREA_REQUEST)
    }

    /**
     * Does the same as toIrrigatedAreaScreen but also passes position; the result comes back under
     * BARRIER_AREA_REQUEST.
     */
    override fun toBarrierAreaScreen(start: String, end: String, latitude: String, longitude: String, length: String, position: String) {
        this.startActivityForResult(Henson.with(this)
            .gotoBarrierAreaActivity()
            .end(end)
            .latitude(latitude)
            .length(length)
            .longitude(longitude)
            .position(position)
            .start(start)
            .build(), BARRIER_AREA_REQUEST)
    }

    override fun showApplyChanges() {
        val changeView = findViewById<ApplyChangesView>(R.id.apply_changes_view)
        // Does nothing when the bar is already visible, so repeated calls do not replay the
        // animation or scroll a second time.
        if (changeView.visibility != View.VISIBLE) {
            changeView.startAnimation(slideUpAnim)
            changeView.visibility = View.VISIBLE
            // A height of 0 means the bar has not been measured since it became visible. post runs
            // the block after the pending layout pass, when its height is known.
            if (changeView.height == 0) {
                changeView.post(object : Runnable {
                    override fun run() {
                        val scroll = findViewById<ScrollView>(R.id.scroll_view)
                        // Pads the scroll content by the bar's height and scrolls down by the same
                        // amount, so the rows that were at the bottom stay above the bar. For
                        // example, a bar 160 px tall gives 160 px of padding and a 160 px scroll.
                        scroll.setBottomMargin(changeView.height)
                        scroll.smoothScrollBy(0, changeView.height)
                    }
                })
            } else {
                val scroll = findViewById<ScrollView>(R.id.scroll_view)
                scroll.setBottomMargin(changeView.height)
                scroll.smoothScrollBy(0, changeView.height)
            }
        }
    }

    override fun hideApplyChanges() {
        val changeView = findViewById<ApplyChangesView>(R.id.apply_changes_view)
        // Runs only when the bar is visible, mirroring the guard in showApplyChanges so that
        // padding is removed once for each time it was added.
        if (changeView.visibility == View.VISIBLE) {
            changeView.startAnimation(slideDownAnim)
            // INVISIBLE rather than GONE keeps the bar's measured height, which the scroll below
            // needs.
            changeView.visibility = View.INVISIBLE
            if (changeView.height == 0) {
                changeView.post(object : Runnable {
                    override fun run() {
                        val scroll = findViewById<ScrollView>(R.id.scroll_view)
                        scroll.setBottomMargin(0)
                        // Scrolls back up by the bar's height after the padding is removed,
                        // undoing the scroll done in showApplyChanges.
                        scroll.smoothScrollBy(0, changeView.height * -1)
                    }
                })
            } else {
                val scroll = findViewById<ScrollView>(R.id.scroll_view)
                scroll.setBottomMargin(0)
                scroll.smoothScrollBy(0, changeView.height * -1)
            }
        }
    }

    override fun toggleApplySaveChanges(hasSubscription: Boolean) {
        // The bar decides from the subscription flag which of its save and apply actions to show.
        findViewById<ApplyChangesView>(R.id.apply_changes_view).toggleSaveApply(hasSubscription)
    }

    /**
     * Unlike the public overload, this one hands the tapped item's text to inputFunction; the map*
     * functions then look that text up in their BiMap.
     */
    private fun showListSelectionDialog(dialogLabel: String, listItems: List<String>, inputFunction: (text: String) -> Unit) {
        MaterialDialog.Builder(this)
            .title(dialogLabel)
            .items(listItems)
            .itemsCallback { _, _, _, text -> inputFunction(text.toString()) }
            .show()
    }

    /**
     * Lists the presets in the same order as runSensitivityMapping. The custom label is added only
     * when the presenter reports a custom value. Since that label is not a key, picking it reaches
     * the presenter as 0.0.
     */
    override fun showRunSensitivityDialog(isCustomSet: Boolean) {
        val list = mutableListOf(
            getString(R.string.run_sensitivity_500),
            getString(R.string.run_sensitivity_1200),
            getString(R.string.run_sensitivity_1600),
            getString(R.string.run_sensitivity_1800),
            getString(R.string.run_sensitivity_2500),
            getString(R.string.run_sensitivity_4000),
            getString(R.string.run_sensitivity_5000)
        )

        if (isCustomSet) {
            list.add(getString(R.string.run_sensitivity_custom))
        }

        val dialogLabel = getString(R.string.run_sensitivity)

        // The callback receives the chosen label; mapRunSensitivity turns it into a number before
        // it reaches the presenter.
        showListSelectionDialog(dialogLabel, list, this::mapRunSensitivity)
    }

    /**
     * Builds the stop sensitivity list like showRunSensitivityDialog does; the custom entry is
     * added only when isCustomSet is true.
     */
    override fun showStopSensitivityDialog(isCustomSet: Boolean) {
        val list = mutableListOf(
            getString(R.string.stop_sensitivity_more),
            getString(R.string.stop_sensitivity_default),
            getString(R.string.stop_sensitivity_less),
            getString(R.string.stop_sensitivity_least)
        )

        if (isCustomSet) {
            list.add(getString(R.string.stop_sensitivity_custom))
        }

        val dialogLabel = getString(R.string.stop_sensitivity)

        showListSelectionDialog(dialogLabel, list, this::mapStopSensitivity)
    }

    /**
     * Builds the position change speed list the same way, with the custom entry last when
     * isCustomSet is true.
     */
    override fun showPositionChangeSpeedDialog(isCustomSet: Boolean) {
        val list = mutableListOf(
            getString(R.string.position_change_very_slow),
            getString(R.string.position_change_slow),
            getString(R.string.position_change_default),
            getString(R.string.position_change_fast),
            getString(R.string.position_change_advisor_1),
            getString(R.string.position_change_advisor_2)
        )

        if (isCustomSet) {
            list.add(getString(R.string.position_change_custom))
        }

        val dialogLabel = getString(R.string.position_change_speed)

        showListSelectionDialog(dialogLabel, list, this::mapPositionChangeSpeed)
    }

    /**
     * Builds the irrigator speed list the same way, with the custom entry last when isCustomSet is
     * true.
     */
    override fun showIrrigatorSpeedDialog(isCustomSet: Boolean) {
        val list = mutableListOf(
            getString(R.string.irrigator_speed_slow),
            getString(R.string.irrigator_speed_default),
            getString(R.string.irrigator_speed_continuous)
        )

        if (isCustomSet) {
            list.add(getString(R.string.irrigator_speed_custom))
        }

        val dialogLabel = getString(R.string.irrigator_speed)

        showListSelectionDialog(dialogLabel, list, this::mapIrrigatorSpeed)
    }

    private fun mapRunSensitivity(input: String) {
        // Any label that is not a key, including the custom entry, gives 0.0. For example, picking
        // the run_sensitivity_1200 label sends 1200.0, while the custom label sends 0.0.
        val label = runSensitivityMapping[input] ?: 0.0
        presenter.onRunSensitivityInput(label)
    }

    /**
     * Converts a chosen label to a number the same way as mapRunSensitivity, using
     * stopSensitivityMapping.
     */
    private fun mapStopSensitivity(input: String) {
        val label = stopSensitivityMapping[input] ?: 0.0
        presenter.onStopSensitivityInput(label)
    }

    /**
     * Converts a chosen label the same way, using positionChangeSpeedMapping.
     */
    private fun mapPositionChangeSpeed(input: String) {
        val label = positionChangeSpeedMapping[input] ?: 0.0
        presenter.onPositionChangeSpeedInput(label)
    }

    /**
     * Converts a chosen label the same way, using irrigatorSpeedMapping.
     */
    private fun mapIrrigatorSpeed(input: String) {
        val label = irrigatorSpeedMapping[input] ?: 0.0
        presenter.onIrrigatorSpeedInput(label)
    }

    /**
     * Shows the number as its preset label, or as the custom label when the number matches no
     * preset.
     */
    override fun setRunSensitivityLabel(input: Double) {
        findViewById<EditableListItemView>(R.id.item_run_sensitivity).findViewById<TextView>(R.id.tv_value).text = getRunSensitivityLabel(input)
    }

    /**
     * Starts with the custom label and swaps in a key only when the number equals a mapped value
     * exactly. Double equality is used, so 1800.0 gives the 1800 label while 1799.9 stays custom.
     */
    override fun getRunSensitivityLabel(input: Double): String {
        var label = getString(R.string.run_sensitivity_custom)

        if (runSensitivityMapping.containsValue(input)) {
            for ((key, value) in runSensitivityMapping) {
                if (input == value) {
                    label = key
                }
            }
        }

        return label
    }

    override fun setStopSensitivityLabel(input: Double) {
        findViewById<EditableListItemView>(R.id.item_stop_sensitivity).findViewById<TextView>(R.id.tv_value).text = getStopSensitivityLabel(input)
    }

    /**
     * Uses the same default-to-custom and exact-match scan as getRunSensitivityLabel. When several
     * keys match, the loop keeps the last one it visits.
     */
    override fun getStopSensitivityLabel(input: Double): String {
        var label = getString(R.string.stop_sensitivity_custom)

        if (stopSensitivityMapping.containsValue(input)) {
            for ((key, value) in stopSensitivityMapping) {
                if (input == value) {
                    label = key
                }
            }
        }

        return label
    }

    override fun setPositionChangeSpeedLabel(input: Double) {
        findViewById<EditableListItemView>(R.id.item_position_change_speed).findViewById<TextView>(R.id.tv_value).text = getPositionChangeSpeedLabel(input)
    }

    /**
     * Uses the same default-to-custom and exact-match scan, over positionChangeSpeedMapping.
     */
    override fun getPositionChangeSpeedLabel(input: Double): String {
        var label = getString(R.string.position_change_custom)

        if (positionChangeSpeedMapping.containsValue(input)) {
            for ((key, value) in positionChangeSpeedMapping) {
                if (input == value) {
                    label = key
                }
            }
        }

        return label
    }

    override fun setIrrigatorSpeedLabel(input: Double) {
        findViewById<EditableListItemView>(R.id.item_irrigator_speed).findViewById<TextView>(R.id.tv_value).text = getIrrigatorSpeedLabel(input)
    }

    /**
     * Uses the same default-to-custom and exact-match scan, over irrigatorSpeedMapping.
     */
    override fun getIrrigatorSpeedLabel(input: Double): String {
        var label = getString(R.string.irrigator_speed_custom)

        if (irrigatorSpeedMapping.containsValue(input)) {
            for ((key, value) in irrigatorSpeedMapping) {
                if (input == value) {
                    label = key
                }
            }
        }

        return label
    }

    override fun hideRefresh() {
        val layout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // Clears the spinner only while it is running, so this call is harmless after a failed
        // poll or when no refresh is in progress.
        if (layout.isRefreshing) {
            layout.isRefreshing = false
        }
    }

    /**
     * This method and the next two are the apply-changes bar's callbacks, forwarded unchanged to
     * the presenter.
     */
    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun applyChanges() {
        presenter.applyChanges()
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    /**
     * action runs only when OK is pressed; Cancel closes the dialog and runs nothing.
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

    override fun navigateBack() {
        // Calls the superclass method because onBackPressed below is overridden to go to the
        // presenter; calling this class's onBackPressed here would send the press back to the
        // presenter again.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // Every back press, including the toolbar's navigation arrow, goes to the presenter; the
        // activity itself closes only through navigateBack or the PWATCH done item.
        presenter.onBackPressed()
    }

    /**
     * Several pairs and triples of rows call the same presenter handler because they show one
     * field in different sections. The prompt strings are resolved here, so the presenter receives
     * text that is already localized.
     */
    private fun setupClickListeners() {
        findViewById<EditableListItemView>(R.id.item_pivot_name).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onPivotNameClick(getString(R.string.enter_pivot_name), getString(R.string.pivot_name))
            }
        })

        findViewById<EditableListItemView>(R.id.item_brand).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Options are listed in BrandName declaration order, so the index the presenter
                // gets back from the list dialog follows that order.
                presenter.onBrandClick(getString(R.string.select_brand), BrandName.values().map { getString(it.resId) })
            }
        })

        findViewById<EditableListItemView>(R.id.item_age).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Options are listed in PivotAge declaration order, the same order bindAge
                // searches.
                presenter.onAgeClick(getString(R.string.select_age), PivotAge.values().map { getString(it.resId) })
            }
        })

        findViewById<EditableListItemView>(R.id.item_center_point).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onCenterPointClick()
            }
        })

        findViewById<EditableListItemView>(R.id.item_system_length).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onSystemLengthClick(getString(R.string.enter_length))
            }
        })

        findViewById<EditableListItemView>(R.id.item_hose_length).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onSystemLengthClick(getString(R.string.enter_length))
            }
        })


        findViewById<EditableListItemView>(R.id.item_irrigated_area).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onIrrigatedAreaClick()
            }
        })

        findViewById<EditableListItemView>(R.id.item_pressure_sensor).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Options are listed in PressureSensor declaration order, matching the lookup in
                // bindPressureSensor.
                presenter.onPressureSensorClick(getString(R.string.pressure_sensor), PressureSensor.values().map { getString(it.resId) })
            }
        })

        findViewById<EditableListItemView>(R.id.item_low_pressure_warning).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onLowPressureWarningClick(getString(R.string.enter_low_pressure_warning))
            }
        })

        findViewById<EditableListItemView>(R.id.item_min_app_application).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onMinApplicationClick(getString(R.string.enter_minimum_application))
            }
        })

        findViewById<EditableListItemView>(R.id.item_min_app_sprinkler).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onMinApplicationClick(getString(R.string.enter_minimum_application))
            }
        })

        findViewById<EditableListItemView>(R.id.item_circle_time_app).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onCircleTimeClick(getString(R.string.enter_circle_time))
            }
        })

        findViewById<EditableListItemView>(R.id.item_circle_time_sprinkler).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onCircleTimeClick(getString(R.string.enter_circle_time))
            }
        })

        findViewById<EditableListItemView>(R.id.item_designed_flow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onFlowClick(getString(R.string.enter_flow))
            }
        })

        findViewById<EditableListItemView>(R.id.item_flow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onFlowClick(getString(R.string.enter_flow))
            }
        })

        findViewById<EditableListItemView>(R.id.item_system_length_wet).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onSystemLengthWetClick(getString(R.string.enter_system_length_wet))
            }
        })

        findViewById<EditableListItemView>(R.id.item_system_length_wet_pwatch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onSystemLengthWetClick(getString(R.string.enter_system_length_wet))
            }
        })

        findViewById<EditableListItemView>(R.id.item_system_length_wet_sprinkler).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onSystemLengthWetClick(getString(R.string.enter_system_length_wet))
            }
        })

        findViewById<EditableListItemView>(R.id.item_irrigated_area_optional).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onIrrigatedAreaAcresClick(getString(R.string.enter_irrigated_area))
            }
        })

        findViewById<EditableListItemView>(R.id.item_barrier_area).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onBarrierAreaClick()
            }
        })

        // The four rows from here on go through the preset dialogs: the presenter calls the
        // matching show*Dialog, which leads to a map* function and back to the presenter.
        findViewById<EditableListItemView>(R.id.item_run_sensitivity).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onRunSensitivityClick()
            }
        })

        findViewById<EditableListItemView>(R.id.item_stop_sensitivity).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onStopSensitivityClick()
            }
        })

        findViewById<EditableListItemView>(R.id.item_position_change_speed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onPositionChangeSpeedClick()
            }
        })

        findViewById<EditableListItemView>(R.id.item_irrigator_speed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.onIrrigatorSpeedClick()
            }
        })
    }

    /**
     * Only changes visibility. Any view that a branch does not mention keeps the visibility set in
     * the layout, so the branches do not fully reset each other.
     */
    private fun setupInfoSections(deviceType: String) {
        when (deviceType) {
            "HOSEREEL" -> {
                // A hose reel hides the pivot-specific rows and shows the hose length row instead.
                // It also swaps in its own section titles and hides the chart, motion sensitivity
                // and soft barrier sections.
                findViewById<EditableListItemView>(R.id.item_pivot_name).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_brand).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_age).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_center_point).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_system_length).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_irrigated_area).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_irrigated_area_optional).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_system_length_wet).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_hose_length).visibility = View.VISIBLE
                findViewById<TextView>(R.id.label_device_info_section_name).text = getString(R.string.hose_reel_information)
                findViewById<TextView>(R.id.label_optional_info_section).text = getString(R.string.application_information)
                findViewById<LinearLayout>(R.id.container_pivot_watch_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_optional_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_pwatch_motion_sensitivity_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_pwatch_adv_motion_sensitivity_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_application_chart_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_sprinkler_chart_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_soft_barrier_info).visibility = View.GONE
            }
            "PWATCH" -> {
                // Pivot watch shows the application chart and both motion sensitivity sections,
                // and uses its own copy of the wet system length row.
                findViewById<LinearLayout>(R.id.container_pivot_watch_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_application_chart_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_pwatch_motion_sensitivity_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_pwatch_adv_motion_sensitivity_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_optional_info).visibility = View.VISIBLE
                findViewById<EditableListItemView>(R.id.item_system_length_wet_pwatch).visibility = View.VISIBLE
                findViewById<EditableListItemView>(R.id.item_system_length_wet).visibility = View.GONE
            }
            else -> {
                // All other types show the sprinkler chart and soft barrier sections, hide the
                // pivot watch motion sections and use the general wet system length row.
                findViewById<LinearLayout>(R.id.container_sprinkler_chart_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_soft_barrier_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_pwatch_motion_sensitivity_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.container_pwatch_adv_motion_sensitivity_info).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_system_length_wet_pwatch).visibility = View.GONE
                findViewById<EditableListItemView>(R.id.item_system_length_wet).visibility = View.VISIBLE
            }
        }
    }

    private fun setupToolbar(deviceType: String) {
        // The title is the literal "Pivot" for every device type.
        findViewById<Toolbar>(R.id.toolbar).title = "Pivot"
        when (deviceType) {
            "PWATCH" -> {
                // PWATCH has no navigation arrow. Its done item calls finish() directly, which
                // does not go through presenter.onBackPressed.
                findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_pivot_watch_settings)
                findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        if (item.itemId == R.id.action_done) {
                            finish()
                        }
                        return false
                    }
                })
            }
            else -> {
                // The arrow calls onBackPressed, so it reaches the presenter the same way the
                // system back button does.
                findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
                findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onBackPressed()
                    }
                })
                findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_common)
                findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        if (item?.itemId == R.id.action_profile) {
                            // Opens the account settings screen on top of this one; this activity
                            // stays open.
                            startActivity(Intent(this@EquipmentSettingsActivity, SettingsActivity::class.java))
                        } else if (item?.itemId == R.id.action_logout) {
                            // Logout goes to BaseActivity's onLogout with a new LogoutEvent.
                            onLogout(LogoutEvent())
                        }
                        return false
                    }
                })
            }
        }
    }

    // Applies the value as bottom padding so the content can scroll above the apply-changes bar.
    private fun View.setBottomMargin(margin: Int) {
        val bottomPadding = margin
        this.setPadding(0, 0, 0, bottomPadding)
    }
}
