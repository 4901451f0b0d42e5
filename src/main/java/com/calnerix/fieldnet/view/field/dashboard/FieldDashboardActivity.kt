/*
 * Runs a field's dashboard screen: a satellite map with the field boundary and pivot graphic,
 * switched by two tabs, plus soil water, weather, precipitation and irrigation figures and a
 * slide-up apply-changes bar. The activity is a passive view. It starts the injected presenter
 * with the field id, the presenter calls back through the bind and show methods, and every click
 * is handed back to the presenter. The map is delivered asynchronously: onMapReady passes it to
 * the presenter, which later returns it through bindMapGraphics. bindMapGraphics and the tab
 * listener share the field layer and pivot handler fields, so each must leave them in a consistent
 * state for the other.
 */
package com.calnerix.fieldnet.view.field.dashboard

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.field.Field
import com.calnerix.fieldnet.utils.PivotHandler
import com.calnerix.fieldnet.utils.VRIPivotHandler
import com.calnerix.fieldnet.utils.errors.WeatherUtil
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import kotlinx.android.synthetic.main.activity_field_dashboard.*

import javax.inject.Inject

class FieldDashboardActivity: BaseActivity(), IFieldDashboardView, IApplyChangesView, OnMapReadyCallback {

    /**
     * Must be injected before onCreate calls presenter.start; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var presenter: FieldDashboardPresenter

    /**
     * Assigned from outside this class before onCreate. It is used with toInt() to start the
     * presenter and as the equipmentId for the rainfall, crop zone and weather screens.
     */
    internal lateinit var fieldId: Integer

    /**
     * Shown as the toolbar title and passed to the weather screen as the equipment name.
     */
    internal lateinit var fieldName: String

    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation
    /**
     * Holds the layer from the latest bindMapGraphics call. The tab listener adds it to the map or
     * removes it, but only when it has at least one feature.
     */
    private var fieldGraphicLayer: GeoJsonLayer? = null
    private var pivotGraphic: com.calnerix.fieldnet.data.model.equipment.Equipment? = null
    /**
     * After bindMapGraphics, at most one of these two handlers is non-null: the VRI handler when
     * the equipment has a vriControllerDashboard, otherwise the plain one.
     */
    private var pivotGraphicHandler: PivotHandler? = null
    private var vriPivotGraphicHandler: VRIPivotHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("FieldDashboard")
        setContentView(R.layout.activity_field_dashboard)
        ButterKnife.bind(this)

        // MapView needs the activity lifecycle forwarded to it, starting with onCreate, before
        // getMapAsync. It stays invisible until bindMapGraphics or showMapNoGraphics shows it.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync(this)
        map_view.visibility = View.INVISIBLE

        apply_changes.setup(this)
        apply_changes.toggleSaveApply(false)

        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)

        // An alpha of 180 out of 255 makes the overlay about 70% opaque, so the blurred dashboard
        // still shows through.
        blur_view.setOverlayColor(ColorUtils
                .setAlphaComponent(ContextCompat
                        .getColor(this, R.color.backgroundColor), 180))

        // Tabs are added before presenter.start, so any callback that reads selectedTabPosition
        // finds a real tab (0) instead of none.
        setupToolbar()
        setupTabs()

        presenter.start(fieldId.toInt())

        nav_drawer.setupFieldDrawer(presenter, R.menu.menu_field_drawer)

        setupOnClickListeners()
        setupIrrigationSettingsListeners()
        refresh_layout.setOnRefreshListener { presenter.refresh() }
    }

    /**
     * Gestures are disabled, so the map is a fixed satellite picture. The presenter decides the
     * camera and graphics and returns them through bindMapGraphics.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        presenter.onMapReady(googleMap)
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    /**
     * The map is paused before super and resumed after it, which mirrors the order used in
     * onResume.
     */
    override fun onPause() {
        map_view.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        map_view.onDestroy()
        super.onDestroy()
    }

    override fun getModule(): Any {
        return FieldDashboardModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun success(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Wraps the built intent in a new Intent copy before starting the rainfall screen.
     */
    override fun toRainfall() {
        val builder = Henson.with(this).gotoRainfallActivity()
        val intent = builder.equipmentId(fieldId.toInt()).build()
        startActivity(Intent(intent))
    }

    override fun toCropZones() {
        val builder = Henson.with(this).gotoCropZoneActivity()
        startActivity(builder.equipmentId(fieldId.toInt()).build())
    }

    override fun toWeather() {
        val builder = Henson.with(this).gotoWeatherActivity()
        startActivity(builder.equipmentId(fieldId.toInt()).equipmentName(fieldName).build())
    }

    override fun toIrrigationSchedule(equipmentId: Int, zoneId: String) {
        startActivity(Henson.with(this).gotoIrrigationScheduleActivity()
                .equipmentId(equipmentId)
                .zoneId(zoneId)
                .build())
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        refresh_layout.isRefreshing = isRefreshing
    }

    /**
     * Runs only when the bar is hidden, so repeated calls do not restart the animation or add
     * padding twice. The scroll view gets bottom padding equal to the bar height and scrolls by
     * the same amount, keeping the last content above the bar. For example, a 120px bar gives
     * 120px of padding and a 120px scroll down.
     */
    override fun showApplyChanges() {
        if (apply_changes.visibility != View.VISIBLE) {
            // Start the animation
            apply_changes.startAnimation(slideUpAnim)
            apply_changes.visibility = View.VISIBLE

            // Make sure the apply changes is ready before doing anything else
            if (apply_changes.height == 0) {
                // A height of 0 means the bar has not been measured yet. Posting runs the code
                // after layout, so the real height is used.
                apply_changes.post {
                    setBottomMargin(scroll_view, apply_changes.height)
                    scroll_view.smoothScrollBy(0, apply_changes.height)
                }

            } else {
                setBottomMargin(scroll_view, apply_changes.height)
                scroll_view.smoothScrollBy(0, apply_changes.height)
            }
        }
    }

    /**
     * Reverses showApplyChanges. Because INVISIBLE keeps the bar's laid-out size, its height is
     * still known, and the view scrolls back up by that amount as the padding returns to 0.
     */
    override fun hideApplyChanges() {
        if (apply_changes.visibility == View.VISIBLE) {
            apply_changes.startAnimation(slideDownAnim)
            apply_changes.visibility = View.INVISIBLE

            // Make sure the apply changes is ready before doing anything else
            if (apply_changes.height == 0) {
                apply_changes.post {
                    setBottomMargin(scroll_view, 0)
                    scroll_view.smoothScrollBy(0, apply_changes.height * -1)
                }
            } else {
                setBottomMargin(scroll_view, 0)
                scroll_view.smoothScrollBy(0, apply_changes.height * -1)
            }
        }
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    override fun closeDrawer() {
        drawer_layout.closeDrawer(Gravity.END)
    }

    override fun showInfoDialog(title: String, message: String) {
        MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.okay))
                .show()
    }

    /**
     * Shows the map with the empty-state message that matches the current tab: tab 0 (field) shows
     * the missing-field message and tab 1 (pivot) shows the missing-pivot message.
     */
    override fun showMapNoGraphics() {
        map_view.visibility = View.VISIBLE
        if (tab_layout.selectedTabPosition == 0) {
            container_no_field_message.visibility = View.VISIBLE
            container_no_pivot_message.visibility  = View.GONE
        } else {
            container_no_field_message.visibility = View.GONE
            container_no_pivot_message.visibility  = View.VISIBLE
        }
    }

    /**
     * The blur overlay and the subscription notice cover the dashboard, and the field message is
     * hidden so it does not show through.
     */
    override fun showNoSubscription() {
        blur_view.visibility = View.VISIBLE
        tv_no_subscription.visibility = View.VISIBLE
        container_no_field_message.visibility = View.GONE
    }

    override fun toBrowser() {
    }

    /**
     * Opens a dialog that accepts only decimal numbers, with "0.0" as the hint and defaultInput
     * prefilled. The false flag rejects empty input. On Done, the text is passed to function as a
     * String; Cancel and dismiss do nothing.
     */
    override fun showInputDialog(title: String, defaultInput: String,
                                 function: (String) -> Unit) {
        MaterialDialog.Builder(this)
                .title(title)
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("0.0", defaultInput, false, { _, input ->
                    function.invoke(input.toString())
                })
                .onNegative { _, _ -> }
                .dismissListener { }
                .show()
    }

    /**
     * Each call first clears the old pivot graphic and removes the old field layer, so repeated
     * binds do not stack graphics on the map. The camera moves only when an update is given. The
     * pivot is drawn only on tab 1, and the field layer is added only on tab 0. The map ends up
     * visible on every path.
     */
    override fun bindMapGraphics(googleMap: GoogleMap, cameraUpdate: CameraUpdate?, pivotGraphic: com.calnerix.fieldnet.data.model.equipment.Equipment?, geoJsonLayer: GeoJsonLayer?) {

        cameraUpdate?.let { googleMap.moveCamera(it) }

        pivotGraphicHandler?.clearGraphic()
        vriPivotGraphicHandler?.clearGraphic()
        pivotGraphicHandler = null
        vriPivotGraphicHandler = null
        fieldGraphicLayer?.removeLayerFromMap()

        if (pivotGraphic != null) {
            if (pivotGraphic.vriControllerDashboard != null) {
                vriPivotGraphicHandler = VRIPivotHandler(pivotGraphic, googleMap, this)
                if (tab_layout.selectedTabPosition == 1) {
                    vriPivotGraphicHandler!!.drawGraphic()
                }
            } else {
                pivotGraphicHandler = PivotHandler(pivotGraphic, googleMap, this)
                if (tab_layout.selectedTabPosition == 1) {
                    pivotGraphicHandler!!.drawGraphic()
                }
            }
        }

        fieldGraphicLayer = geoJsonLayer

        if (fieldGraphicLayer != null) {
            // For example, a layer with zero features on tab 0 is not added; the missing-field
            // message is shown and execution falls through to make the map visible. A null layer
            // shows no message.
            if (fieldGraphicLayer!!.features.count() > 0) {
                if (tab_layout.selectedTabPosition == 0) {
                    fieldGraphicLayer!!.addLayerToMap()
                    map_view.visibility = View.VISIBLE
                    return
                }
            }

            if (tab_layout.selectedTabPosition == 0) {
                container_no_field_message.visibility = View.VISIBLE
            }
        }

        map_view.visibility = View.VISIBLE
    }

    override fun bindFieldUpdateStatus(remoteStatus: RemoteStatus) {
        advisor_header_view.setup(remoteStatus)
    }

    override fun bindAdvisorData(
            field: Field,
            availableWater: String,
            nextAmount: String,
            nextStart: String,
            nextRefill: String,
            daysToStress: String) {
        // The field and a true flag go to the gauge, and the five formatted strings fill their
        // text views unchanged.
        soil_water_gauge_view.setup(field, true)
        tv_available_water.text = availableWater
        tv_next_amount.text = nextAmount
        tv_irrig_start_date.text = nextStart
        tv_refill_time.text = nextRefill
        tv_crop_stress.text = daysToStress
    }

    override fun bindTemperatureInfo(highLowTemp: String, currentTemp: String) {
        tv_temp_high_low.text = highLowTemp
        tv_temperature.text = currentTemp
    }

    override fun bindWeatherInfo(
            weatherCode: String, condition: String, chance: String,
            peakEt: String, humidity: String, solarRadiation: Double?) {
        // The icon is picked from both the weather code and the solar radiation, which may be
        // null.
        iv_weather_status.setImageResource(
                WeatherUtil.getIconForStatus(weatherCode, solarRadiation, this))
        tv_weather_status.text = condition
        tv_chance_value.text = chance
        tv_peak_et_value.text = peakEt
        tv_humidity_value.text = humidity
    }

    override fun bindPrecipitationInfo(lastDayPrecip: String, todaysPrecip: String) {
        tv_24hr_precipitation_value.text = lastDayPrecip
        tv_est_precipitation_value.text = todaysPrecip
    }

    override fun bindIrrigationSettings(max: String, min: String) {
        tv_max_irrigation_value.text = max
        tv_min_irrigation_value.text = min
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun applyChanges() {
        // Do nothing
    }

    /**
     * Each info icon passes a fixed key string, which the presenter uses to pick the explanation
     * to show.
     */
    private fun setupOnClickListeners() {
        iv_available_water_info.setOnClickListener { presenter.onInfoClick("available_water") }
        iv_next_amount_info.setOnClickListener { presenter.onInfoClick("next_amount") }
        iv_start_irrigating_info.setOnClickListener { presenter.onInfoClick("start_date") }
        iv_refill_time_info.setOnClickListener { presenter.onInfoClick("refill_time") }
        iv_crop_stress_info.setOnClickListener { presenter.onInfoClick("days_to_stress") }

        update_field_container.setOnClickListener { presenter.onUpdateFieldClicked() }
        btn_irrigation_schedule.setOnClickListener { presenter.onIrrigationScheduleClicked() }
    }

    private fun setupTabs() {
        tab_layout.addTab(tab_layout.newTab().setText(R.string.field_view))
        tab_layout.addTab(tab_layout.newTab().setText(R.string.pivot_view))

        // Tab 0 shows the field layer (or its missing-field message) and hides the pivot graphic.
        // Tab 1 does the reverse. When no pivot handler exists on tab 0, only the missing-pivot
        // message is hidden. Only selection events are acted on.
        tab_layout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    if (fieldGraphicLayer != null && fieldGraphicLayer!!.features.count() > 0)
                        fieldGraphicLayer?.addLayerToMap()
                    else
                        container_no_field_message.visibility = View.VISIBLE

                    if (vriPivotGraphicHandler != null)
                        vriPivotGraphicHandler?.clearGraphic()
                    else if (pivotGraphicHandler != null)
                        pivotGraphicHandler?.clearGraphic()
                    else
                        container_no_pivot_message.visibility = View.GONE
                } else {
                    if (vriPivotGraphicHandler != null)
                        vriPivotGraphicHandler?.drawGraphic()
                    else if (pivotGraphicHandler != null)
                        pivotGraphicHandler?.drawGraphic()
                    else
                        container_no_pivot_message.visibility = View.VISIBLE

                    if (fieldGraphicLayer != null && fieldGraphicLayer!!.features.count() > 0)
                        fieldGraphicLayer?.removeLayerFromMap()
                    else
                        container_no_field_message.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}

        })
    }

    /**
     * Back navigates out of the screen. The menu opens settings, logs out, or opens the end-side
     * info drawer. The listener returns false for every item.
     */
    private fun setupToolbar() {
        toolbar.title = fieldName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_field_dashboard)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_profile) {
                startActivity(Intent(this, SettingsActivity::class.java))
            } else if (item.itemId == R.id.action_logout) {
                onLogout(LogoutEvent())
            }else if (item.itemId == R.id.action_info) {
                drawer_layout.openDrawer(Gravity.END)
            }
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * The shown values hold a number followed by a unit, so only the text before the first space
     * goes to the presenter. For example, "1.25 in" becomes "1.25"; text without a space is passed
     * whole.
     */
    private fun setupIrrigationSettingsListeners() {
        tv_max_irrigation_value.setOnClickListener {
            presenter.onMaxAmountClicked(tv_max_irrigation_value.text.split(" ")[0])
        }

        tv_min_irrigation_value.setOnClickListener {
            presenter.onMinAmountClicked(tv_min_irrigation_value.text.split(" ")[0])
        }
    }

    /**
     * Sets padding rather than a margin, and it replaces the left, top and right padding with 0.
     */
    private fun setBottomMargin(v: View, margin: Int) {
        v.setPadding(0, 0, 0, margin)
    }
}
