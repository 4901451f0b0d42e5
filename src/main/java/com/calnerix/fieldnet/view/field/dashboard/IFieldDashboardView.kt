/*
 * Lists what the field dashboard screen offers to its presenter, which receives this view through
 * its constructor. The operations cover refresh and drawer state; binding preformatted weather,
 * precipitation, temperature, irrigation and advisor text; input and info dialogs; showing or
 * hiding apply-changes; map graphics; update status; navigation to related screens; and success or
 * no-subscription notices.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.field.Field
import com.calnerix.fieldnet.view.IBaseView

//TODO consistent naming
interface IFieldDashboardView: IBaseView {

    fun setRefreshing(isRefreshing: Boolean)
    fun closeDrawer()

    //TODO remove units from function, bind only pure info
    fun bindWeatherInfo(weatherCode: String, condition: String, chance: String, peakEt: String, humidity: String, solarRadiation: Double?)
    fun bindPrecipitationInfo(lastDayPrecip: String, todaysPrecip: String)
    fun bindTemperatureInfo(highLowTemp: String, currentTemp: String)
    fun bindIrrigationSettings(max: String, min: String)
    fun bindAdvisorData(field: Field, availableWater: String, nextAmount: String,
                        nextStart: String, nextRefill: String, daysToStress: String)

    /**
     * FieldDashboardActivityShowInputDialogClosure passes the dialog's entered text to function as
     * a String, and throws if that text is null.
     */
    fun showInputDialog(title: String, defaultInput: String, function: (String) -> Unit)
    fun showInfoDialog(title: String, message: String)
    fun showApplyChanges()
    fun hideApplyChanges()

    /**
     * cameraUpdate, pivotGraphic and geoJsonLayer are nullable, so implementations must handle
     * each one being absent.
     */
    fun bindMapGraphics(googleMap: GoogleMap, cameraUpdate: CameraUpdate?, pivotGraphic: Equipment?, geoJsonLayer: GeoJsonLayer?)
    fun showMapNoGraphics()

    fun bindFieldUpdateStatus(remoteStatus: RemoteStatus)

    fun toRainfall()
    fun toIrrigationSchedule(equipmentId: Int, zoneId: String)
    fun toCropZones()
    fun toWeather()
    fun toBrowser()

    fun success(message: String)

    fun showNoSubscription()

}
