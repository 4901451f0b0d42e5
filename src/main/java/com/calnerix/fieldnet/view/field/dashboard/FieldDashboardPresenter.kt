/*
 * Drives the field dashboard screen for one piece of equipment. It asks FieldService for the field
 * summary, the map GeoJSON and the irrigation settings, receives each answer as a sticky EventBus
 * event, and turns it into display strings, map styling and camera bounds for IFieldDashboardView.
 * The field and the GeoJSON can arrive in either order, so each is cached and the map and advisor
 * panels are bound once both are present. Irrigation settings are held twice, as a server copy and
 * an editable copy: edits change only the copy, and the apply bar shows while the two differ.
 * Field updates are tracked by repeated dashboard requests until the remote status leaves the
 * sending state.
 */
package com.calnerix.fieldnet.view.field.dashboard

import android.os.Handler
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.data.model.equipment.DashboardPreview
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.event.GetFieldDashboardEvent
import com.calnerix.fieldnet.data.model.event.GetFieldGraphicEvent
import com.calnerix.fieldnet.data.model.event.GetIrrigationSettingsEvent
import com.calnerix.fieldnet.data.model.event.GetUpdateFieldEvent
import com.calnerix.fieldnet.data.model.event.UpdateIrrigationSettingsEvent
import com.calnerix.fieldnet.data.model.field.Field
import com.calnerix.fieldnet.data.model.field.IrrigationSettings
import com.calnerix.fieldnet.data.model.field.SoilWaterState
import com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms.Celsius
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms.Fahrenheit
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms.Inch
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms.Kelvin
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms.Meter
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms.Millimeter
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.navigation.INavDrawerListener
import com.allelor.module_commons.utils.DisplayUtils

import java.util.Random

import javax.inject.Inject
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * As a singleton, one instance keeps its cached field, settings and map across screens, which is
 * why start skips reloading while a field is held.
 */
@Singleton
class FieldDashboardPresenter @Inject
constructor(private val view: IFieldDashboardView,
            private val service: FieldService) : BasePresenter(), INavDrawerListener {

    private val randomGenerator = Random()
    private var presenterId = -1
    // Set by onMapReady and read by bindMapGraphics, so the map must be ready before a field and
    // its graphic have both arrived, or that read throws UninitializedPropertyAccessException.
    private lateinit var googleMap: GoogleMap
    // Stays -1 until start supplies the equipment that every service call and delayed poll uses.
    private var equipmentId = -1
    // The graphic and the field are cached separately because they come from separate requests;
    // whichever event arrives second triggers bindData.
    private var geoJson: JSONObject? = null
    private var field: Field? = null
    // settings holds the last copy the server returned, while updatedSettings is the editable copy
    // that the input dialogs write into and saveChanges sends; hasChanges compares the two.
    private var settings: IrrigationSettings? = null
    private var updatedSettings: IrrigationSettings? = null
    private var updatedField: Field? = null
    // True from start or refresh until the first successful dashboard event, which then binds the
    // field whatever its remote status; later events bind only on certain states.
    private var isInitialSetup: Boolean = false

    fun start(equipmentId: Int) {
        this.equipmentId = equipmentId
        // A non-null field means data from an earlier start is still held by this singleton, so
        // nothing is refetched or reset.
        if (field == null) {
            isInitialSetup = true
            updatedField = Field()
            updatedSettings = IrrigationSettings()
            presenterId = randomGenerator.nextInt(100000)

            view.showProgress()
            view.hideApplyChanges()

            // Three independent requests whose replies come back as the events handled below, in
            // no guaranteed order.
            service.getFieldDashboard(equipmentId)
            service.getFieldGraphic(equipmentId)
            service.getIrrigationSettings(equipmentId)
        }
    }

    // Performs the same reset and requests as start, but unconditionally and without the progress
    // view; the dashboard reply clears the refreshing indicator.
    fun refresh() {
        isInitialSetup = true
        updatedField = Field()
        updatedSettings = IrrigationSettings()
        presenterId = randomGenerator.nextInt(100000)

        view.hideApplyChanges()

        service.getFieldDashboard(equipmentId)
        service.getFieldGraphic(equipmentId)
        service.getIrrigationSettings(equipmentId)
    }

    override fun retry() {
    }

    fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    // Maps an info-button key to a title and body string; an unknown key opens a dialog with "---"
    // in both.
    fun onInfoClick(flag: String) {
        val context = FieldNetApplication.get()
        var title = "---"
        var content = "---"
        when (flag) {
            "available_water" -> {
                title = context.getString(R.string.available_water)
                content = context.getString(R.string.available_water_info)
            }
            "next_amount" -> {
                title = context.getString(R.string.next_irrigation_amount)
                content = context.getString(R.string.next_irrigation_amount_info)
            }
            "start_date" -> {
                title = context.getString(R.string.next_irrigation_start_date)
                content = context.getString(R.string.next_irrigation_info)
            }
            "refill_time" -> {
                title = context.getString(R.string.next_irrigation_refill_time)
                content = context.getString(R.string.irrigation_refill_info)
            }
            "days_to_stress" -> {
                title = context.getString(R.string.days_until_crop_stress)
                content = context.getString(R.string.crop_stress_info)
            }
        }

        view.showInfoDialog(title, content)
    }

    fun onUpdateFieldClicked() {
        // The reply arrives as GetUpdateFieldEvent, which starts the status polling.
        service.updateField(equipmentId)
    }

    fun onIrrigationScheduleClicked() {
        // Needs the dashboard to have loaded, since field is read with !!.
        view.toIrrigationSchedule(equipmentId, field!!.limitingManagementZoneId)
    }

    fun onMaxAmountClicked(defaultInput: String) {
        val input = if (defaultInput != "---") {
            defaultInput.replace(",", "")
        } else {
            ""
        }
        view.showInputDialog(FieldNetApplication.get().getString(R.string.max_irrigation_amount), input, this::onMaxAmountChanged)
    }

    fun onMaxAmountChanged(input: String) {
        // Text that is not a number, such as "" or "abc", is ignored and nothing changes.
        val amount = input.toDoubleOrNull() ?: return
        // Rounds the input to the saved setting's precision by formatting and then reparsing,
        // removing any commas the format inserts first; this requires settings and updatedSettings
        // to be loaded.
        updatedSettings!!.maxIrrigation.value = DecimalFormatUtil.getFormatForPrecision(settings!!.maxIrrigation.precision).format(amount).replace(",", "").toDouble()
        bindIrrigationSettings(updatedSettings!!)
        toggleApplyChanges()
    }

    fun onMinAmountClicked(defaultInput: String) {
        val input = if (defaultInput != "---") {
            defaultInput.replace(",", "")
        } else {
            ""
        }
        view.showInputDialog(FieldNetApplication.get().getString(R.string.min_irrigation_amount), input, this::onMinAmountChanged)
    }

    // Applies the same rounding as onMaxAmountChanged to the minimum value.
    fun onMinAmountChanged(input: String) {
        val amount = input.toDoubleOrNull() ?: return
        updatedSettings!!.minIrrigation.value = DecimalFormatUtil.getFormatForPrecision(settings!!.minIrrigation.precision).format(amount).replace(",", "").toDouble()
        bindIrrigationSettings(updatedSettings!!)
        toggleApplyChanges()
    }

    fun saveChanges() {
        // The settings and the field update go out together; their replies arrive through
        // onUpdateIrrigationSettingsEvent and onUpdateFieldEvent.
        service.updateIrrigationSettings(equipmentId, updatedSettings)
        service.updateField(equipmentId)
    }

    fun cancelChanges() {
        // Overwrites the editable copy with the server copy, so after rebinding hasChanges is
        // false and the apply bar hides.
        cloneSettings(settings!!)
        bindIrrigationSettings(settings!!)
        toggleApplyChanges()
    }

    // Navigation drawer
    override fun onItemClick(menuItem: MenuItem?) {
        // The dashboard entry only closes the drawer because this screen is already shown; any
        // other id does nothing.
        when (menuItem!!.itemId) {
            R.id.action_crop_zones -> view.toCropZones()
            R.id.action_dashboard -> view.closeDrawer()
            R.id.action_rainfall -> view.toRainfall()
            R.id.action_weather -> view.toWeather()
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: GetFieldDashboardEvent) {
        // Removing the sticky event stops EventBus from delivering this reply again when a
        // subscriber next registers.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        view.setRefreshing(false)
        if (!isError(event, view, false)) {
            // On the first reply the field is stored and bound whatever its remote state.
            if (isInitialSetup) {
                field = event.field
                if (geoJson != null) {
                    bindData(field, geoJson)
                }
                view.bindFieldUpdateStatus(event.field.remoteStatus)
            } else if ("success" == event.field.remoteStatus.state ||
                    "failed" == event.field.remoteStatus.state ||
                    "waiting" == event.field.remoteStatus.state) {
                // Later replies come from polling after an update request and rebind only once the
                // state is success, failed or waiting; a new graphic is requested as well, so the
                // map is redrawn when its event arrives.
                view.bindFieldUpdateStatus(event.field.remoteStatus)
                service.getFieldGraphic(equipmentId)
                field = event.field
                if (geoJson != null) {
                    bindData(field, geoJson)
                }
            }
            // While the update is still sending, the status is shown and the dashboard is fetched
            // again after 5 seconds, so polling repeats until the state changes. Handler() binds
            // to the calling thread's Looper, so this must run on a thread that has one.
            if ("sending" == event.field.remoteStatus.state) {
                view.bindFieldUpdateStatus(event.field.remoteStatus)
                Handler().postDelayed({
                    service.getFieldDashboard(equipmentId)
                }, 5000)
            }
            // Cleared even on a sending reply, so every later reply follows the polling branch.
            isInitialSetup = false
            checkSubscription()
        }
    }

    @Subscribe(sticky = true)
    fun onGetIrrigationSettingsEvent(event: GetIrrigationSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            settings = event.irrigationSettings
            // Gives the editable copy fresh objects holding the server values, so edits never
            // touch settings.
            cloneSettings(settings!!)
            bindIrrigationSettings(event.irrigationSettings)
            checkSubscription()
        }
    }

    @Subscribe(sticky = true)
    fun onGetFieldGraphicEvent(event: GetFieldGraphicEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            this.geoJson = event.geoJson
            // Binds only if the field has already arrived; otherwise the dashboard handler binds
            // later.
            if (field != null) {
                bindData(field, geoJson)
            }
            checkSubscription()
        }
    }

    @Subscribe(sticky = true)
    fun onUpdateIrrigationSettingsEvent(event: UpdateIrrigationSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            settings = event.irrigationSettings
            cloneSettings(settings!!)
            bindIrrigationSettings(event.irrigationSettings)
            // After a save the two copies match again, so this hides the apply bar.
            toggleApplyChanges()
            view.success(FieldNetApplication.get().getString(R.string.irrigation_settings_saved))
        }
    }

    @Subscribe(sticky = true)
    fun onUpdateFieldEvent(event: GetUpdateFieldEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            view.bindFieldUpdateStatus(event.updateStatus)
            // Polls the dashboard 2.5 seconds after the update request is accepted; once the first
            // dashboard reply has cleared isInitialSetup, onEvent keeps polling while the state is
            // sending.
            Handler().postDelayed({
                service.getFieldDashboard(equipmentId)
            }, 2500)
        }
    }

    // Map drawing runs even for a null field, but the advisor and weather panels need a field.
    private fun bindData(field: Field?, geoJson: JSONObject?) {
        bindMapGraphics(field, geoJson)
        if (field != null) {
            bindAdvisorData(field)
            bindWeatherData(field)
        }

    }

    private fun bindIrrigationSettings(irrigationSettings: IrrigationSettings) {
        // Shows the value formatted at its own precision followed by its unit, or "---" when the
        // setting or its value is missing.
        val maximum = if (irrigationSettings.maxIrrigation != null && irrigationSettings.maxIrrigation.value != null) {
            java.lang.String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(irrigationSettings.maxIrrigation.precision).format(irrigationSettings.maxIrrigation.value!!.toDouble()),
                    irrigationSettings.maxIrrigation.uom)
        } else {
            "---"
        }!!

        val minimum = if (irrigationSettings.minIrrigation != null && irrigationSettings.minIrrigation.value != null) {
            java.lang.String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(irrigationSettings.minIrrigation.precision).format(irrigationSettings.minIrrigation.value!!.toDouble()),
                    irrigationSettings.minIrrigation.uom)
        } else {
            "---"
        }!!

        view.bindIrrigationSettings(maximum, minimum)
    }

    private fun bindMapGraphics(field: Field?, geoJson: JSONObject?) {
        val geoJsonLayer = GeoJsonLayer(googleMap, geoJson)

        var bounds: CameraUpdate? = null
        var equipment: Equipment? = null
        val hasIrrigation = field?.irrigationSystem != null
        val hasSiteMonitoring = field?.vriController != null
        // The no-graphics placeholder is chosen only when there is no irrigation system and the
        // GeoJSON has no features; a VRI controller alone does not prevent it.
        var isNoGraphics = false

        if (!hasIrrigation) {
            val features = geoJsonLayer.features
            if (features.count() == 0) {
                isNoGraphics = true
            }
        }

        if (hasIrrigation) {
            val graphic = field!!.irrigationSystem?.graphic
            if (field.irrigationSystem != null && graphic != null && graphic.latitude != null && graphic.longitude != null && graphic.radius != null) {
                // Frames the pivot with a square box around its centre by adding and subtracting
                // radius times IRRIGATION_BUFFER on both latitude and longitude; a radius of 400
                // gives an offset of 0.0045 each way. The equipment preview carries the graphic
                // for the view.
                val minBounds = LatLng(graphic.latitude!! - graphic.radius!! * IRRIGATION_BUFFER, graphic.longitude!! - graphic.radius!! * IRRIGATION_BUFFER)
                val maxBounds = LatLng(graphic.latitude!! + graphic.radius!! * IRRIGATION_BUFFER, graphic.longitude!! + graphic.radius!! * IRRIGATION_BUFFER)
                bounds = CameraUpdateFactory.newLatLngBounds(LatLngBounds(minBounds, maxBounds), 0)

                equipment = Equipment()
                equipment.irrigationDashboard = DashboardPreview()
                equipment.irrigationDashboard.graphic = graphic
            }
        }

        // Runs after the irrigation branch, so when both exist the VRI controller's preview and
        // bounds replace the irrigation ones; lengthAB scales the box the same way radius does
        // above.
        if (hasSiteMonitoring) {
            equipment = Equipment()
            equipment.vriControllerDashboard = VRIDashboardPreview()
            equipment.vriControllerDashboard.graphic = field!!.vriController!!.graphic

            val controller = field.vriController!!.graphic
            val minBounds = LatLng(controller!!.latitude!! - controller.lengthAB!! * VRI_BUFFER, controller.longitude!! - controller.lengthAB!! * VRI_BUFFER)
            val maxBounds = LatLng(controller.latitude!! + controller.lengthAB!! * VRI_BUFFER, controller.longitude!! + controller.lengthAB!! * VRI_BUFFER)
            bounds = CameraUpdateFactory.newLatLngBounds(LatLngBounds(minBounds, maxBounds), 0)
        }

        if (geoJson != null) {
            // Assign styles from properties
            for (feature in geoJsonLayer.features) {
                if (feature.hasGeometry()) {
                    // Set fill, stroke, and line width
                    feature.polygonStyle = GeoJsonPolygonStyle()

                    // Zones are coloured by depletion, checked from the highest threshold down. At
                    // or above readily available water is red, then at or above the safety level
                    // yellow, then the refill level light green, then zero or more cyan; negative
                    // depletion is blue. Fills use alpha 180 of 255, and strokes are opaque.
                    if (feature.hasProperty("soil_water_state")) {
                        if (feature.getProperty("soil_water_state") != null) {
                            val gson = Gson()
                            val soilWaterState = gson.fromJson(feature.getProperty("soil_water_state").toString(), SoilWaterState::class.java)
                            feature.polygonStyle.strokeWidth = DisplayUtils.convertDpToPixel(.5f)
                            if (soilWaterState.depletion >= soilWaterState.readilyAvailableWater) {
                                feature.polygonStyle.fillColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(FieldNetApplication.get(), R.color.expired_red), 180)
                                feature.polygonStyle.strokeColor = ContextCompat.getColor(FieldNetApplication.get(), R.color.expired_red)
                            } else if (soilWaterState.depletion >= soilWaterState.safetyLevel) {
                                feature.polygonStyle.fillColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(FieldNetApplication.get(), R.color.warning_yellow), 180)
                                feature.polygonStyle.strokeColor = ContextCompat.getColor(FieldNetApplication.get(), R.color.warning_yellow)
                            } else if (soilWaterState.depletion >= soilWaterState.refillLevel) {
                                feature.polygonStyle.fillColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(FieldNetApplication.get(), R.color.light_green), 180)
                                feature.polygonStyle.strokeColor = ContextCompat.getColor(FieldNetApplication.get(), R.color.light_green)
                            } else if (soilWaterState.depletion >= 0) {
                                feature.polygonStyle.fillColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(FieldNetApplication.get(), R.color.cyan), 180)
                                feature.polygonStyle.strokeColor = ContextCompat.getColor(FieldNetApplication.get(), R.color.cyan)
                            } else {
                                feature.polygonStyle.fillColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(FieldNetApplication.get(), R.color.blue), 180)
                                feature.polygonStyle.strokeColor = ContextCompat.getColor(FieldNetApplication.get(), R.color.blue)
                            }
                        }
                    }
                }
            }

            // Falls back to fitting every polygon vertex, with 24 dp padding, when no irrigation
            // bounds were built. With no irrigation system this also replaces the VRI bounds
            // whenever a vertex is found.
            if (!hasIrrigation || bounds == null) {
                // Set bounds
                val builder = LatLngBounds.builder()
                var hasBounds = false
                for (feature in geoJsonLayer.features) {
                    if (feature.hasGeometry()) {
                        // Only Polygon and MultiPolygon geometries contribute. hasBounds stays
                        // false if nothing was included, because LatLngBounds.Builder.build throws
                        // on an empty builder.
                        if (feature.geometry.geometryType == "Polygon") {
                            for (latLngList in (feature.geometry as GeoJsonPolygon).coordinates) {
                                for (latLng in latLngList) {
                                    builder.include(latLng)
                                    hasBounds = true
                                }
                            }
                        } else if (feature.geometry.geometryType == "MultiPolygon") {
                            for (geoJsonPolygon in (feature.geometry as GeoJsonMultiPolygon).polygons) {
                                for (latLngList in geoJsonPolygon.coordinates) {
                                    for (latLng in latLngList) {
                                        builder.include(latLng)
                                        hasBounds = true
                                    }
                                }
                            }
                        }
                    }
                }

                // Without any vertex, bounds keeps its earlier value, which may be null when
                // passed to the view.
                if (hasBounds) {
                    bounds = CameraUpdateFactory.newLatLngBounds(builder.build(), DisplayUtils.convertDpToPixel(24f).toInt())
                }
            }
        }

        if (isNoGraphics) {
            view.showMapNoGraphics()
        } else {
            view.bindMapGraphics(googleMap, bounds, equipment, geoJsonLayer)
        }

    }

    private fun bindAdvisorData(field: Field) {
        val availableWater = if (field.availableWaterPercent != null) {
            // The percentage arrives as a fraction, so 0.42 becomes "42%".
            java.lang.String.format("%.0f%%", field.availableWaterPercent!! * 100)
        } else {
            "---"
        }!!

        val nextIrrigationAmount = if (field.nextIrrigationAmount != null) {
            val measurementSysId = UomConverterUtil.measurementSysId
            when (measurementSysId) {
                // The stored amount is converted from meters to inches for imperial or to
                // millimetres otherwise, shown with two decimals in both cases.
                UOM_SYSTEM_IMPERIAL -> java.lang.String.format("%.2f in", UomConverterUtil.Convert(Meter, Inch, field.nextIrrigationAmount!!))
                else -> java.lang.String.format("%.2f mm", UomConverterUtil.Convert(Meter, Millimeter, field.nextIrrigationAmount!!))
            }
        } else {
            "---"
        }

        val nextIrrigationStart: String? = if (field.nextIrrigationStart != null) {
            DateFormatUtil.formatNextIrrigationDate(field.nextIrrigationStart!!)
        } else {
            null
        }

        val nextIrrigationTimestamp = nextIrrigationStart ?: "---"

        var nextIrrigationRefillTime = if (field.nextIrrigationRefillTime != null) {
            // Refill time is in seconds, so 7200 becomes "2" followed by the hours string.
            java.lang.String.format("%s %s", DecimalFormatUtil.getFormatForPrecision(0).format((field.nextIrrigationRefillTime!!.toFloat()) / 3600), FieldNetApplication.get().getString(R.string.hours))
        } else {
            "---"
        }

        // For a count of one, the s characters are removed from the text to form the singular.
        if (nextIrrigationRefillTime.startsWith("1 ")) {
            nextIrrigationRefillTime = nextIrrigationRefillTime.replace("s", "")
        }

        val daysStress = if (field.daysToStress != null) {
            // Days to stress arrive in seconds, so 129600 / 86400 gives "1.5" followed by the days
            // string.
            java.lang.String.format("%.1f %s", java.lang.Float.valueOf((field.daysToStress!!.toFloat()) / 86400), FieldNetApplication.get().getString(R.string.days))
        } else {
            "---"
        }

        view.bindAdvisorData(field, availableWater, nextIrrigationAmount, nextIrrigationTimestamp,
                nextIrrigationRefillTime, daysStress)
    }

    private fun bindWeatherData(field: Field) {
        // Both today's low and high must exist, or the whole min/max text is "---".
        val temperatureMinMax = if (field.todayLowTemperature != null && field.todayHighTemperature != null) {
            java.lang.String.format("%s / %s", formatTemperatureValueUom(field, field.todayLowTemperature!!), formatTemperatureValueUom(field, field.todayHighTemperature!!))
        } else {
            "---"
        }
        val temperatureCurrent = if (field.currentTemperature != null) {
            formatTemperatureValueUom(field, field.currentTemperature!!)
        } else {
            "---"
        }
        view.bindTemperatureInfo(temperatureMinMax, temperatureCurrent)

        val weatherCondition = field.currentWeatherDescription ?: "---"

        val rainProbability = if (field.todayPrecipitationProbability != null) {
            // Precipitation probability and humidity are fractions, so 0.3 shows as "30%".
            java.lang.String.format("%.0f%%", field.todayPrecipitationProbability!! * 100)
        } else {
            "---"
        }

        val ref = if (field.todayMaxCropEt != null) {
            // Crop ET uses the same depth formatting as the rainfall values below.
            formatDepthValueUom(field, field.todayMaxCropEt!!)
        } else {
            "---"
        }

        val relativeHumidity = if (field.currentRelativeHumidity != null) {
            java.lang.String.format("%.0f%%", field.currentRelativeHumidity!! * 100)
        } else {
            "---"
        }

        view.bindWeatherInfo(field.currentWeatherCondition, weatherCondition, rainProbability, ref, relativeHumidity, field.currentHourAverageSolarRadiation)

        val last24HoursRainfall = if (field.last24HoursPrecipitation != null) {
            formatDepthValueUom(field, field.last24HoursPrecipitation!!)
        } else {
            "---"
        }
        var todayRainfall = "---"
        if (field.todayPrecipitation != null) {
            todayRainfall = formatDepthValueUom(field, field.todayPrecipitation!!)
        }
        view.bindPrecipitationInfo(last24HoursRainfall, todayRainfall)
    }

    // Copies field by field into new UnitOfMeasure objects, so updatedSettings never shares its
    // max or min objects with the source. It requires updatedSettings to exist, which start and
    // refresh ensure.
    private fun cloneSettings(settings: IrrigationSettings) {
        updatedSettings!!.maxIrrigation = UnitOfMeasure()
        updatedSettings!!.maxIrrigation.value = settings.maxIrrigation.value
        updatedSettings!!.maxIrrigation.uom = settings.maxIrrigation.uom
        updatedSettings!!.maxIrrigation.precision = settings.maxIrrigation.precision
        updatedSettings!!.maxIrrigation.uomId = settings.maxIrrigation.uomId

        updatedSettings!!.minIrrigation = UnitOfMeasure()
        updatedSettings!!.minIrrigation.value = settings.minIrrigation.value
        updatedSettings!!.minIrrigation.uom = settings.minIrrigation.uom
        updatedSettings!!.minIrrigation.precision = settings.minIrrigation.precision
        updatedSettings!!.minIrrigation.uomId = settings.minIrrigation.uomId
    }

    private fun toggleApplyChanges() {
        if (hasChanges()) {
            view.showApplyChanges()
        } else {
            view.hideApplyChanges()
        }
    }

    private fun hasChanges(): Boolean {
        // True only for a loaded, subscribed field whose edited max or min differs from the server
        // value, so unsubscribed fields never show the apply bar.
        return field != null && (field!!.hasSubscription &&
                (updatedSettings!!.maxIrrigation.value != settings!!.maxIrrigation.value ||
                        updatedSettings!!.minIrrigation.value != settings!!.minIrrigation.value))
    }

    private fun checkSubscription() {
        // Runs after each successful load, so the notice may be requested more than once.
        if (field != null && !field!!.hasSubscription) {
            view.showNoSubscription()
        }
    }

    private fun formatTemperatureValueUom(weather: Field, temperature: Double): String {
        val measurementSysId = UomConverterUtil.measurementSysId
        return when (measurementSysId) {
            // Temperatures are converted from Kelvin to Fahrenheit or Celsius and shown as whole
            // degrees with a degree sign but no unit letter.
            UOM_SYSTEM_IMPERIAL -> java.lang.String.format("%.0f\u00B0", UomConverterUtil.Convert(Kelvin, Fahrenheit, temperature))
            else -> java.lang.String.format("%.0f\u00B0", UomConverterUtil.Convert(Kelvin, Celsius, temperature))
        }
    }

    private fun formatDepthValueUom(weather: Field, depth: Double): String {
        val measurementSysId = UomConverterUtil.measurementSysId
        return when (measurementSysId) {
            // Unlike the advisor amount, metric depths here are rounded to whole millimetres,
            // while imperial keeps two decimals.
            UOM_SYSTEM_IMPERIAL -> java.lang.String.format("%.2f in", UomConverterUtil.Convert(Meter, Inch, depth))
            else -> java.lang.String.format("%.0f mm", UomConverterUtil.Convert(Meter, Millimeter, depth))
        }
    }

    companion object {
        /**
         * Multiplied by the pivot radius or the controller's lengthAB to get the half-size of the
         * camera box.
         */
        private val IRRIGATION_BUFFER = 1.125e-05
        private val VRI_BUFFER = 1.125e-05
        /**
         * Compared with UomConverterUtil.measurementSysId; any other id is formatted as metric.
         */
        private const val UOM_SYSTEM_IMPERIAL = 1
    }
}
