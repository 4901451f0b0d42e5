/*
 * Declares the Retrofit HTTP contract the app uses against its backend: each method binds one
 * verb, path and optional body or query values to a typed Call, which a Retrofit instance turns
 * into a request and whose response body its converter maps onto the declared model. Many
 * per-device resources are reached through a cluster of calls on one path: a GET read, a PUT of
 * the edited model, a POST to .../apply, and GET or POST .../poll returning RemoteStatus. The
 * interface enforces no order among them, so callers sequence these steps themselves. Several
 * paths are bound more than once with different models, verbs or overloads. No state is held here.
 */
package com.calnerix.fieldnet.data;

import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.model.Auth;
import com.calnerix.fieldnet.data.model.Barrier;
import com.calnerix.fieldnet.data.model.Bbox;
import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.data.model.Expansion;
import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.data.model.HistoryDetail;
import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.data.model.Options;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.Rainfall;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.ResetPasswordUsername;
import com.calnerix.fieldnet.data.model.Settings;
import com.calnerix.fieldnet.data.model.Weather;
import com.calnerix.fieldnet.data.model.account.Account;
import com.calnerix.fieldnet.data.model.cropzones.CropZone;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsUpdate;
import com.calnerix.fieldnet.data.model.equipment.EquipmentToSwitchOff;
import com.calnerix.fieldnet.data.model.equipment.GPSSettings;
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700;
import com.calnerix.fieldnet.data.model.equipment.PivotWatch;
import com.calnerix.fieldnet.data.model.equipment.RemoteLockout;
import com.calnerix.fieldnet.data.model.equipment.ReportingSettings;
import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings;
import com.calnerix.fieldnet.data.model.field.ManagementZoneGeoJson;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.calnerix.fieldnet.data.model.plan.CreatePlanRequest;
import com.calnerix.fieldnet.data.model.plan.MasterAdvancedStep;
import com.calnerix.fieldnet.data.model.plan.PlanLimited;
import com.calnerix.fieldnet.data.model.plan.SectionDirections;
import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.calnerix.fieldnet.data.model.pump.PumpSettings;
import com.calnerix.fieldnet.data.model.response.AuthResponse;
import com.calnerix.fieldnet.data.model.response.MarkerList;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.calnerix.fieldnet.data.model.vri.VRIDefinition;
import com.calnerix.fieldnet.data.model.vri.VRIPlan;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a change to a path or
 * verb string changes the request sent without any compile-time check.
 */
public interface AppService {

    /**
     * Relative paths like "token" resolve against the Retrofit base URL, unlike the few paths
     * below that start with a slash.
     */
    @POST("token")
    Call<AuthResponse> postLogin(@Body Auth auth);

    @GET("notification")
    Call<List<Notification>> getNotifications();

    @GET("settings")
    Call<Settings> getSettings();

    @PUT("settings")
    Call<Settings> updateSettings(@Body Settings settings);

    @GET("profile")
    Call<Profile> getProfile();

    /**
     * The query string is fixed in the annotation and asks for up to 500 accounts; no page
     * parameter is exposed by this method.
     */
    @GET("account?account-role=customer_account&limit=500")
    Call<List<Account>> getAccounts();

    /**
     * Repeated keys in the literal query are sent as written, so both type values go out. The
     * static header is added only to methods annotated with it.
     */
    @GET("account-device/list?type=700SERIES&type=500SERIES")
    @Headers("deprecated-uom-view: true")
    Call<List<Equipment>> getOfflineEnabledEquipment();

    @POST("account-device/list-bbox?type-id=5&type-id=30&type-id=33&type-id=36&type-id=39")
    @Headers("deprecated-uom-view: true")
    Call<List<Equipment>> getEquipmentListBbox(@Body Bbox bbox, @Query("group") String group, @Query("type") String type, @Query("name") String name, @Query("search") String search, @Query("limit") int limit, @Query("page") int page);

    /**
     * Same device-type filter as the list calls, but with no paging values and no header,
     * returning a MarkerList instead of Equipment.
     */
    @GET("account-device/list/map?type-id=5&type-id=30&type-id=33&type-id=36&type-id=39")
    Call<MarkerList> getMapMarkers(@Query("group") String group, @Query("type") String type, @Query("name") String name, @Query("search") String search);

    /**
     * Same list path as getEquipmentList, filtered to type-id=38 only. Its results still
     * deserialize as Equipment.
     */
    @GET("account-device/list?type-id=38")
    @Headers("deprecated-uom-view: true")
    Call<List<Equipment>> getFieldList(@Query("group") String group, @Query("name") String name, @Query("search") String search, @Query("limit") int limit, @Query("page") int page);

    @GET("account-device/list?type-id=5&type-id=30&type-id=33&type-id=36&type-id=39")
    @Headers("deprecated-uom-view: true")
    Call<List<Equipment>> getEquipmentList(@Query("group") String group, @Query("type") String type, @Query("name") String name, @Query("search") String search, @Query("limit") int limit, @Query("page") int page);

    /**
     * Only the search text is sent, and a null value drops the parameter entirely.
     */
    @GET("account-device/list/fuzzy-suggest")
    Call<SearchSuggest> getSearchSuggest(@Query("search") String search);

    @GET("account-device/{id}/dashboard")
    @Headers("deprecated-uom-view: true")
    Call<Dashboard> getDashboard(@Path("id") int id);

    /**
     * The whole edited Dashboard is serialized as the PUT body. Annotation order on a method has
     * no effect on the request.
     */
    @Headers("deprecated-uom-view: true")
    @PUT("account-device/{id}/dashboard/apply")
    Call<Dashboard> applyDashboardChanges(@Path("id") int id, @Body Dashboard dashboard);

    /**
     * The poll POST carries no body, so only the path id tells the server which device to poll.
     */
    @Headers("deprecated-uom-view: true")
    @POST("account-device/{id}/dashboard/poll")
    Call<Dashboard> pollDashboard(@Path("id") int id);

    @Headers("deprecated-uom-view: true")
    @GET("account-device/{id}/options")
    Call<Options> getOptions(@Path("id") int id);

    @Headers("deprecated-uom-view: true")
    @PUT("account-device/{id}/options")
    Call<Options> updateOptions(@Path("id") int id, @Body Options options);

    /**
     * GET and POST on the same options/poll path are separate calls, both deserializing into
     * RemoteStatus.
     */
    @GET("account-device/{id}/options/poll")
    Call<RemoteStatus> getOptionsPoll(@Path("id") int id);

    /**
     * Carries no body; in this interface, options content is sent only by updateOptions.
     */
    @POST("account-device/{id}/options/apply")
    Call<RemoteStatus> postOptions(@Path("id") int id);

    @POST("account-device/{id}/options/poll")
    Call<RemoteStatus> pollOptions(@Path("id") int id);

    /**
     * Shares the POST "account-device" endpoint with postField. The body type decides which model
     * is serialized.
     */
    @POST("account-device")
    Call<PivotWatch> postPivotWatch(@Body PivotWatch pivotWatch);

    @POST("rtu")
    Call<Rtu> postRTU(@Body Rtu rtu);

    @GET("account-device/{id}/general-properties")
    Call<GeneralProperties> getGeneralProperties(@Path("id") int id);

    @PUT("account-device/{id}/general-properties")
    Call<GeneralProperties> updateGeneralProperties(@Path("id") int id, @Body GeneralProperties generalProperties);

    @GET("account-device/{id}/barriers")
    Call<Barrier> getBarrierProperties(@Path("id") int id);

    /**
     * Barrier properties use the same cluster of read, PUT, poll and apply calls as options.
     */
    @GET("account-device/{id}/barriers/poll")
    Call<RemoteStatus> getBarrierPropertiesPoll(@Path("id") int id);

    @POST("account-device/{id}/barriers/poll")
    Call<RemoteStatus> pollBarrierProperties(@Path("id") int id);

    @PUT("account-device/{id}/barriers")
    Call<Barrier> updateBarrierProperties(@Path("id") int id, @Body Barrier barrier);

    /**
     * Call<Void> discards any response body, so success is judged by the HTTP status alone.
     */
    @POST("account-device/{id}/barriers/apply")
    Call<Void> postBarrierProperties(@Path("id") int id);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segments in the base URL. These calls can therefore reach a different location than the
     * relative "account-device/..." calls if the base URL has a path prefix.
     */
    @GET("/account-device/{id}/expansion")
    Call<Expansion> getExpansion(@Path("id") int id);

    @PUT("/account-device/{id}/expansion")
    Call<Expansion> updateExpansion(@Path("id") int id, @Body Expansion expansion);

    @GET("/account-device/{id}/remote-lockout")
    Call<RemoteLockout> getRemoteLockout(@Path("id") int id);

    @PUT("/account-device/{id}/remote-lockout")
    Call<RemoteLockout> updateRemoteLockout(@Path("id") int id, @Body RemoteLockout remoteLockout);

    /**
     * Sends a POST to the same path that updateRemoteLockout PUTs to, with the same body type.
     */
    @POST("/account-device/{id}/remote-lockout")
    Call<RemoteLockout> updateCornerServiceMode(@Path("id") int id, @Body RemoteLockout remoteLockout);

    @GET("account-device/{id}/pivot-settings")
    Call<PivotSettings> getPivotSettings(@Path("id") int id);

    /**
     * Same GET as getPivotSettings, deserialized into PivotSettings500700. The caller picks the
     * model that fits the device.
     */
    @GET("account-device/{id}/pivot-settings")
    Call<PivotSettings500700> getPivotSettings500700(@Path("id") int id);

    @PUT("account-device/{id}/pivot-settings")
    Call<PivotSettings500700> updatePivotSettings500700(@Path("id") int id, @Body PivotSettings500700 pivotSettings);

    @PUT("account-device/{id}/pivot-settings")
    Call<PivotSettings> updatePivotSettings(@Path("id") int id, @Body PivotSettings pivotSettings);

    @GET("account-device/{id}/pivot-settings/poll")
    Call<RemoteStatus> getPivotSettingsPoll(@Path("id") int id);

    /**
     * pollPivotSettingsRemoteStatus and pollPivotSettings issue the identical POST. They differ
     * only in the model the response is mapped onto.
     */
    @POST("account-device/{id}/pivot-settings/poll")
    Call<RemoteStatus> pollPivotSettingsRemoteStatus(@Path("id") int id);

    @POST("account-device/{id}/pivot-settings/poll")
    Call<PivotSettings> pollPivotSettings(@Path("id") int id);

    @POST("account-device/{id}/pivot-settings/apply")
    Call<PivotSettings> applyPivotSettings(@Path("id") int id);

    /**
     * Overload of the body-less apply. Java picks it when a PivotSettings argument is passed, and
     * it then sends that object as the body.
     */
    @POST("account-device/{id}/pivot-settings/apply")
    Call<PivotSettings> applyPivotSettings(@Path("id") int id, @Body PivotSettings pivotSettings);

    @GET("account-device/{id}/gps-config/poll")
    Call<RemoteStatus> getGPSSettingsPoll(@Path("id") int id);

    @POST("account-device/{id}/gps-config/poll")
    Call<RemoteStatus> pollGPSSettings(@Path("id") int id);

    @GET("account-device/{id}/gps-config")
    Call<GPSSettings> getGPSSettings(@Path("id") int id);

    @PUT("account-device/{id}/gps-config")
    Call<GPSSettings> updateGPSSettings(@Path("id") int id, @Body GPSSettings gPSSettings);

    /**
     * Unlike the options and load-management apply calls, this one expects the settings model back
     * rather than RemoteStatus.
     */
    @POST("account-device/{id}/gps-config/apply")
    Call<GPSSettings> applyGPSSettings(@Path("id") int id);

    @GET("account-device/{id}/load-management")
    Call<LoadManagement> getLoadManagement(@Path("id") int id);

    @PUT("account-device/{id}/load-management")
    Call<LoadManagement> updateLoadManagement(@Path("id") int id, @Body LoadManagement loadManagement);

    @GET("account-device/{id}/load-management/poll")
    Call<RemoteStatus> getLoadManagementPoll(@Path("id") int id);

    @POST("account-device/{id}/load-management/poll")
    Call<RemoteStatus> pollLoadManagement(@Path("id") int id);

    @POST("account-device/{id}/load-management/apply")
    Call<RemoteStatus> applyLoadManagement(@Path("id") int id);


    /**
     * Not scoped by a path id. The device selection travels inside the EquipmentToSwitchOff body.
     */
    @PUT("account-device/power-switch")
    Call<EquipmentToSwitchOff> turnOffEquipment(@Body EquipmentToSwitchOff equipmentToSwitchOff);

    @GET("account-device/{id}")
    Call<EquipmentSettings> getEquipmentSettings(@Path("id") int id);

    /**
     * Two overloads PUT to the same URL. Java resolves which runs from the static type of the
     * argument, EquipmentSettings or EquipmentSettingsUpdate.
     */
    @PUT("account-device/{id}")
    Call<EquipmentSettings> updateEquipmentSettings(@Path("id") int id, @Body EquipmentSettings equipmentSettings);

    @PUT("account-device/{id}")
    Call<EquipmentSettings> updateEquipmentSettings(@Path("id") int id, @Body EquipmentSettingsUpdate equipmentSettings);

    @GET("account-device/{id}/growth-stage")
    Call<List<GrowthStage>> getGrowthStages(@Path("id") int id);

    /**
     * The whole list is serialized as a JSON array body and replaces nothing client-side.
     */
    @PUT("account-device/{id}/growth-stage")
    Call<List<GrowthStage>> updateGrowthStages(@Path("id") int id, @Body List<GrowthStage> growthStages);

    /**
     * Untyped Gson JsonObject in and out, so the shape of the payload is checked only by callers.
     */
    @PUT("account-device/{id}/available-water")
    Call<JsonObject> updateAvailableWater(@Path("id") int id, @Body JsonObject availableWater);

    /**
     * Pairs with getUpdateFieldStatus, which reads the state of the update triggered by this POST.
     */
    @POST("account-device/{id}/dashboard/update")
    Call<RemoteStatus> updateField(@Path("id") int id);

    /**
     * Same dashboard GET as getDashboard, but mapped onto Field.
     */
    @GET("account-device/{id}/dashboard")
    @Headers("deprecated-uom-view: true")
    Call<Field> getFieldDashboard(@Path("id") int id);

    @POST("account-device")
    Call<Field> postField(@Body Field field);

    @GET("account-device/{id}/dashboard/update")
    Call<RemoteStatus> getUpdateFieldStatus(@Path("id") int id);

    @GET("account-device/{id}/boundary")
    Call<JsonObject> getFieldBoundaryInfo(@Path("id") int id);

    /**
     * Takes and returns raw JsonObject values like the soil-zone and crop-zone calls, so no model
     * validation happens here.
     */
    @PUT("account-device/{id}/boundary")
    Call<JsonObject> saveFieldBoundaryInfo(@Path("id") int id, @Body JsonObject boundaryFeatureCollection);

    @GET("account-device/{id}/soil-zone/default")
    Call<JsonObject> getFieldSoilZoneInfo(@Path("id") int id);

    @PUT("account-device/{id}/soil-zone")
    Call<JsonObject> saveFieldSoilZoneInfo(@Path("id") int id, @Body JsonObject soilZoneFeatureCollection);

    /**
     * Returns the raw OkHttp ResponseBody, which the caller must read and close.
     */
    @GET("account-device/{id}/crop-zone")
    Call<ResponseBody> getCropZones(@Path("id") int id);

    /**
     * Same GET as getCropZones, parsed by the converter into CropZone objects instead.
     */
    @GET("account-device/{id}/crop-zone")
    Call<List<CropZone>> getCropZonesNew(@Path("id") int id);

    @PUT("account-device/{id}/crop-zone")
    Call<JsonObject> saveFieldCropZoneInfo(@Path("id") int id, @Body JsonObject cropZonesFeatureCollection);

    @GET("account-device/{id}/settings")
    Call<IrrigationSettings> getIrrigationSettings(@Path("id") int id);

    @PUT("account-device/{id}/settings")
    Call<IrrigationSettings> updateIrrigationSettings(@Path("id") int id, @Body IrrigationSettings irrigationSettings);

    /**
     * Overload on the same PUT path, chosen at compile time by passing IrrigatorIdSettings instead
     * of IrrigationSettings.
     */
    @PUT("account-device/{id}/settings")
    Call<IrrigatorIdSettings> updateIrrigationSettings(@Path("id") int id, @Body IrrigatorIdSettings irrigatorIdSettings);

    @GET("account-device/{id}/reporting-settings")
    Call<ReportingSettings> getReportingSettings(@Path("id") int id);

    /**
     * Apply carries no body; in this interface, reporting values are sent only by
     * updateReportingSettings.
     */
    @POST("account-device/{id}/reporting-settings/apply")
    Call<ReportingSettings> applyReportingSettings(@Path("id") int id);

    @PUT("account-device/{id}/reporting-settings")
    Call<ReportingSettings> updateReportingSettings(@Path("id") int id, @Body ReportingSettings reportingSettings);

    /**
     * Root-relative path with a Void result: the base URL path is ignored and the response body is
     * dropped.
     */
    @POST("/password-reset")
    Call<Void> resetPassword(@Body ResetPasswordUsername resetPasswordUsername);

    // Field
    @POST("account-device/{id}/dashboard/poll")
    @Headers("deprecated-uom-view: true")
    Call<VRIDashboard> pollVRIDashboard(@Path("id") int id);

    /**
     * VRI and generic dashboards apply with PUT, while the M2 series below applies with POST on
     * the same path.
     */
    @PUT("account-device/{id}/dashboard/apply")
    @Headers("deprecated-uom-view: true")
    Call<VRIDashboard> applyVRIDashboardChanges(@Path("id") int id, @Body VRIDashboard dashboard);

    /**
     * Third model bound to the same dashboard GET, here with the header.
     */
    @GET("account-device/{id}/dashboard")
    @Headers("deprecated-uom-view: true")
    Call<VRIDashboard> getVRIDashboard(@Path("id") int id);

    @GET("account-device/{id}/hourly-forecast")
    Call<List<Weather>> getHourlyForecast(@Path("id") int accountDeviceId);

    @GET("account-device/{id}/daily-forecast")
    Call<List<Weather>> getDailyForecast(@Path("id") int accountDeviceId);

    /**
     * The {ad_id} placeholder is filled from accountDeviceId, and the body is read as a flat
     * string-to-string map.
     */
    @GET("account-device/{ad_id}/offline-config")
    Call<Map<String, String>> getConfigFiles(@Path("ad_id") int accountDeviceId);

    @GET("account-device/{id}/dashboard")
    Call<M2SeriesDashboard> getM2SeriesDashboard(@Path("id") int id);

    @POST("account-device/{id}/dashboard/poll")
    Call<M2SeriesDashboard> pollM2SeriesDashboard(@Path("id") int id);

    /**
     * POST, not PUT, to dashboard/apply, with the full M2SeriesDashboard as the body.
     */
    @POST("account-device/{id}/dashboard/apply")
    Call<M2SeriesDashboard> applyM2SeriesDashboard(@Path("id") int id, @Body M2SeriesDashboard m2SeriesDashboard);

    // M2 PUMP

    @GET("account-device/{id}/dashboard")
    Call<DashboardPumpSettings> getDashboardPumpSettings(@Path("id") int id);

    @POST("account-device/{id}/dashboard/poll")
    Call<DashboardPumpSettings> pollDashboardPumpStation(@Path("id") int id);

    /**
     * Enabling sends the whole DashboardPumpSettings object, while the on, off and reset calls
     * send no body.
     */
    @POST("account-device/{id}/dashboard/apply/enable")
    Call<DashboardPumpSettings> enableDashboardPumpStation(@Path("id") int id, @Body DashboardPumpSettings dashboardPumpSettings);

    /**
     * Both path values are substituted: id=12, pumpNr=2 gives
     * "account-device/12/dashboard/apply/pump-off/2".
     */
    @POST("account-device/{id}/dashboard/apply/pump-off/{pumpId}")
    Call<DashboardPumpSettings> turnPumpOff(@Path("id") int id, @Path("pumpId") int pumpNr);

    @POST("account-device/{id}/dashboard/apply/pump-on/{pumpId}")
    Call<DashboardPumpSettings> turnPumpOn(@Path("id") int id, @Path("pumpId") int pumpNr);

    /**
     * No body; the reset is identified by the path alone.
     */
    @POST("account-device/{id}/dashboard/apply/reset-alarm")
    Call<DashboardPumpSettings> resetAlarms(@Path("id") int id);

    // END M2 PUMP

    // Master
    @GET("account-device/{id}/sectional-plans")
    Call<List<PlanLimited>> getSectionalPlansLimited(@Path("id") int id);

    /**
     * The second argument id2 fills {plan_id}. Swapping the two ints would address a different
     * device or plan without any error here.
     */
    @GET("account-device/{id}/sectional-plans/{plan_id}")
    Call<SectionDirections> getSectionPlanList(@Path("id") int id, @Path("plan_id") int id2);

    @POST("account-device/{id}/sectional-plans")
    Call<PlanLimited> createSectionPlan(@Path("id") int id, @Body CreatePlanRequest createPlanRequest);

    @PUT("account-device/{id}/sectional-plans/{plan_id}")
    Call<SectionDirections> updateSectionPlanList(@Path("id") int id, @Path("plan_id") int id2, @Body SectionDirections sectionDirections);

    /**
     * DELETE is declared to return SectionDirections, so a response body is expected and parsed.
     */
    @DELETE("account-device/{id}/sectional-plans/{plan_id}")
    Call<SectionDirections> deleteSectionPlan(@Path("id") int id, @Path("plan_id") int id2);

    @GET("account-device/{id}/advanced-plans")
    Call<List<PlanLimited>> getAdvancedPlansLimited(@Path("id") int id);

    @GET("account-device/{id}/advanced-plans/{plan_id}")
    Call<List<MasterAdvancedStep>> getAdvancedPlanList(@Path("id") int id, @Path("plan_id") int id2);

    @PUT("account-device/{id}/advanced-plans/{plan_id}")
    Call<List<MasterAdvancedStep>> updateAdvancedPlanList(@Path("id") int id, @Path("plan_id") int id2, @Body List<MasterAdvancedStep> advancedPlan);

    @POST("account-device/{id}/advanced-plans")
    Call<PlanLimited> createAdvancedPlan(@Path("id") int id, @Body CreatePlanRequest createPlanRequest);

    /**
     * The DELETE response is parsed as an untyped list.
     */
    @DELETE("account-device/{id}/advanced-plans/{plan_id}")
    Call<List<Object>> deleteAdvancedPlan(@Path("id") int id, @Path("plan_id") int id2);
    // END MASTER

    @GET("account-device/{id}/management-zone")
    Call<ResponseBody> getFieldGraphic(@Path("id") int id);

    /**
     * The String zone name is URL-encoded by Retrofit before substitution, so "North A" becomes
     * "North%20A".
     */
    @GET("account-device/{id}/management-zone/{zoneId}")
    Call<ManagementZoneGeoJson> getManagementZone(@Path("id") int id, @Path("zoneId") String name);

    /**
     * Dates are passed as plain strings. Their format is not checked here, and a null value drops
     * that parameter.
     */
    @GET("account-device/{id}/rainfall")
    Call<List<Rainfall>> getRainfallData(@Path("id") int accountDeviceId, @Query("start-date") String start, @Query("end-date") String end);

    @PUT("account-device/{id}/rainfall")
    Call<Rainfall> updateRainfallData(@Path("id") int id, @Body Rainfall rainfall);

    /**
     * POST to endgun/apply, whereas updateEndgunsOffline uses PUT on the same path with the same
     * body type.
     */
    @POST("account-device/{id}/endgun/apply")
    Call<EndgunData> updateEndguns(@Path("id") int id, @Body EndgunData endgunData);

    @POST("account-device/{id}/endgun/poll")
    Call<EndgunData> pollEndguns(@Path("id") int id);

    @PUT("account-device/{id}/endgun/apply")
    Call<EndgunData> updateEndgunsOffline(@Path("id") int id, @Body EndgunData endgunData);

    @GET("account-device/{id}/endgun")
    Call<EndgunData> getEndgunList(@Path("id") int id);

    @GET("account-device/{id}/history")
    Call<List<History>> getHistory(@Path("id") int id);

    @GET("account-device/{equipmentId}/history/{historyId}")
    Call<HistoryDetail> getHistoryDetail(@Path("equipmentId") int accountDeviceId, @Path("historyId") int logId);

    // M2 PUMP
    @GET("account-device/{id}/pump-settings")
    Call<PumpSettings> getPumpSettings(@Path("id") int id);

    /**
     * Full PumpSettings object is sent as the PUT body.
     */
    @PUT("account-device/{id}/pump-settings")
    Call<PumpSettings> updatePumpSettings(@Path("id") int id, @Body PumpSettings pumpSettings);


    @GET("account-device/{id}/plan")
    Call<List<VRIPlan>> getVRIPlans(@Path("id") int accountDeviceId);

    @GET("account-device/{id}/definition")
    Call<VRIDefinition> getVRIDefinition(@Path("id") int adId);

    /**
     * PUT of the edited VRIDefinition; syncVRI is a separate body-less POST with a Void result.
     */
    @PUT("account-device/{id}/definition")
    Call<VRIDefinition> saveVRIDefinitionEdit(@Path("id") int adId, @Body VRIDefinition vriDefinition);

    @POST("account-device/{id}/definition/sync")
    Call<Void> syncVRI(@Path("id") int accountDeviceId);

    /**
     * The plan name is URL-encoded into the path, as with management zones.
     */
    @GET("account-device/{id}/plan/{plan_name}")
    Call<JsonObject> getVRIPlanInfo(@Path("id") int accountDeviceId, @Path("plan_name") String planName);

    /**
     * Sends the raw JsonObject as the body under the same encoded plan name.
     */
    @PUT("account-device/{id}/plan/{plan_name}")
    Call<JsonObject> savePlanEdit(@Path("id") int accountDeviceId, @Path("plan_name") String planName, @Body JsonObject feature);

}
