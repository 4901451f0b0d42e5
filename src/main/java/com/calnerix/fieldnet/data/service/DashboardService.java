/*
 * Turns presenter requests about a device's dashboard, remote lockout, pump station, M2 Series and
 * VRI views, field zones and growth stages into asynchronous DashboardDomain calls, and reports
 * each outcome through sendEvent as an event object. Nearly every method follows one shape. It
 * makes a single domain call with an anonymous SimpleDomainCallback. On success it sends an event
 * carrying the returned model and, in most cases, the caller's presenterId; on failure it sends
 * the same event type built from false and the error message. The getters for the dashboard, VRI,
 * pump and M2 Series views also chain a profile lookup and temporarily override the static
 * UomConverterUtil.measurementSysId. getDashboard extends that chain with up to three more field
 * lookups before it sends its result.
 */
package com.calnerix.fieldnet.data.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.domain.DashboardDomain;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.PivotWatch;
import com.calnerix.fieldnet.data.model.equipment.RemoteLockout;
import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.calnerix.fieldnet.data.model.event.ApplyDashboardEvent;
import com.calnerix.fieldnet.data.model.event.ApplyM2SeriesDashboardEvent;
import com.calnerix.fieldnet.data.model.event.ApplyRemoteLockoutEvent;
import com.calnerix.fieldnet.data.model.event.ApplyVRIDashboardEvent;
import com.calnerix.fieldnet.data.model.event.EnablePumpStationEvent;
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent;
import com.calnerix.fieldnet.data.model.event.GetDashboardPumpSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldBoundaryInfoEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldBoundaryInfoForCropUpdateEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldSoilZoneEvent;
import com.calnerix.fieldnet.data.model.event.GetGrowthStagesEvent;
import com.calnerix.fieldnet.data.model.event.GetM2SeriesDashboardEvent;
import com.calnerix.fieldnet.data.model.event.GetUpdateFieldEvent;
import com.calnerix.fieldnet.data.model.event.GetUpdateFieldStatusEvent;
import com.calnerix.fieldnet.data.model.event.GetVRIDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PollDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PollM2SeriesDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PollPumpStationEvent;
import com.calnerix.fieldnet.data.model.event.PollRemoteLockoutEvent;
import com.calnerix.fieldnet.data.model.event.PollVRIDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PostFieldEvent;
import com.calnerix.fieldnet.data.model.event.PostPivotWatchEvent;
import com.calnerix.fieldnet.data.model.event.PostRtuEvent;
import com.calnerix.fieldnet.data.model.event.PumpOffEvent;
import com.calnerix.fieldnet.data.model.event.PumpOnEvent;
import com.calnerix.fieldnet.data.model.event.ResetAlarmsEvent;
import com.calnerix.fieldnet.data.model.event.SaveFieldBoundaryInfoEvent;
import com.calnerix.fieldnet.data.model.event.SaveFieldCropZoneEvent;
import com.calnerix.fieldnet.data.model.event.SaveFieldSoilZoneEvent;
import com.calnerix.fieldnet.data.model.event.UpdateIrrigatorIdSettingsEvent;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings;
import com.calnerix.fieldnet.data.model.field.ManagementZoneGeoJson;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

/**
 * One injected instance is shared by every caller. Per-request data lives only in the variables
 * that each anonymous callback captures, so concurrent requests do not share fields here, apart
 * from the static unit setting.
 */
@Singleton
public class DashboardService extends BaseService {
    /**
     * Every remote call goes through this domain object; this class only adapts its callbacks into
     * events.
     */
    private final DashboardDomain domain;

    @Inject
    public DashboardService(DashboardDomain domain) {
        this.domain = domain;
    }

    /**
     * Fetches the dashboard, then the profile, then growth stages, the limiting management zone
     * and crop zones for the attached field, each step starting inside the previous step's success
     * callback. Any failure after the profile has loaded still sends a success-shaped
     * GetDashboardEvent carrying whatever has been filled in so far. Only a failure of the
     * dashboard or profile request sends the error form.
     */
    public void getDashboard(int accountDeviceId, int presenterId){
        // Saved so that the failure paths can put the shared unit setting back as it was before
        // this call.
        final int previousMeasurementSysId = UomConverterUtil.measurementSysId;
        // The static value is forced to 1 while the dashboard request runs. Because the field is
        // static, any other request started before this one resolves will see 1 as well.
        UomConverterUtil.measurementSysId=1;
        domain.getDashboard(accountDeviceId, new SimpleDomainCallback<Dashboard>() {
            @Override
            public void success(Dashboard dashboard) {
                // The profile is requested only after the dashboard arrives. Its measurementSysId
                // replaces the forced value, and the account's role id is copied onto the
                // dashboard.
                domain.getProfile(new SimpleDomainCallback<Profile>() {
                    @Override
                    public void success(Profile profile) {
                        UomConverterUtil.measurementSysId = profile.measurementSysId;
                        dashboard.accountRoleId = profile.account.accountRoleId;
                        // A dashboard with no field skips every enrichment step and is sent as
                        // soon as the profile has been applied.
                        if(dashboard.field != null) {
                            // The later lookups are keyed by the field's own accountDeviceId, not
                            // by the accountDeviceId passed into getDashboard.
                            int field_id = dashboard.field.accountDeviceId;
                            domain.getGrowthStages(field_id, new SimpleDomainCallback<List<GrowthStage>>() {
                                @Override
                                public void success(List<GrowthStage> growthStages) {

                                    // An empty list leaves whatever growthStages the dashboard
                                    // already held, rather than replacing them with nothing.
                                    if(!growthStages.isEmpty()) {
                                        dashboard.field.growthStages = growthStages;
                                    }

                                    // With no limiting zone id, the chain stops here and the
                                    // dashboard is sent with only its growth stages updated.
                                    if(dashboard.field.limitingManagementZoneId != null) {
                                        domain.getManagementZone(field_id, dashboard.field.limitingManagementZoneId, new SimpleDomainCallback<ManagementZoneGeoJson>() {
                                            @Override
                                            public void success(ManagementZoneGeoJson managementZoneGeoJson) {
                                                // Only the first feature's properties are read. Each
                                                // of the three crop values is copied only when it is
                                                // non-null, so a missing value keeps the field's
                                                // existing one.
                                                if(managementZoneGeoJson.features.get(0).properties.cropId != null) {
                                                    dashboard.field.limitingZoneCropId = managementZoneGeoJson.features.get(0).properties.cropId;
                                                }
                                                if(managementZoneGeoJson.features.get(0).properties.cropType != null) {
                                                    dashboard.field.limitingZoneCropType = managementZoneGeoJson.features.get(0).properties.cropType;
                                                }

                                                if(managementZoneGeoJson.features.get(0).properties.plantDate != null) {
                                                    dashboard.field.limitingZonePlantDate = managementZoneGeoJson.features.get(0).properties.plantDate;
                                                }

                                                // Crop zones are requested as a raw ResponseBody and
                                                // parsed by hand below, not mapped to a model.
                                                domain.getCropZones(field_id, new SimpleDomainCallback<ResponseBody>() {
                                                    @Override
                                                    public void success(ResponseBody responseBody) {
                                                        // One try block covers both reading the body and
                                                        // walking the JSON, so any read or shape error falls
                                                        // through to the catch.
                                                        try {
                                                            Gson gson = new Gson();
                                                            // OkHttp's string() reads the whole body in a single
                                                            // pass, so the body cannot be read a second time
                                                            // after this.
                                                            JsonObject body = gson.fromJson(responseBody.string(), JsonObject.class);

                                                            // Path is
                                                            // features[0].properties.growing_degree_units_to_maturity.
                                                            // If the key is absent, get returns null, and the
                                                            // resulting NullPointerException is caught below as
                                                            // a RuntimeException.
                                                            double limitingZoneGduUntilMaturity = body.get("features").getAsJsonArray().get(0).getAsJsonObject().get("properties").getAsJsonObject().get("growing_degree_units_to_maturity").getAsDouble();
                                                            dashboard.field.limitingGDUToMaturity = limitingZoneGduUntilMaturity;

                                                            // An empty string is the default when the response
                                                            // has no expected_maturity key. For example,
                                                            // properties {"growing_degree_units_to_maturity":
                                                            // 1450.5} alone set limitingGDUToMaturity to 1450.5
                                                            // and limitingExpectedMaturity to "".
                                                            String limitingZoneExpectedMaturityFromBE = "";
                                                            JsonElement s = body.get("features").getAsJsonArray().get(0).getAsJsonObject().get("properties").getAsJsonObject().get("expected_maturity");
                                                            if(s != null)    limitingZoneExpectedMaturityFromBE = s.getAsString();
                                                            dashboard.field.limitingExpectedMaturity = limitingZoneExpectedMaturityFromBE;

                                                            // This is the only path on which the crop-zone
                                                            // values are fully applied before the dashboard is
                                                            // sent.
                                                            sendEvent(new GetDashboardEvent(dashboard, presenterId));
                                                        } catch (IOException | RuntimeException e) {
                                                            e.printStackTrace();
                                                            sendEvent(new GetDashboardEvent(dashboard, presenterId));
                                                        }
                                                    }

                                                    @Override
                                                    public void failure(String errorMessage) {
                                                        // A failed crop-zone request still sends the
                                                        // dashboard, with the limiting-zone crop values from
                                                        // the previous step already applied.
                                                        sendEvent(new GetDashboardEvent(dashboard, presenterId));
                                                    }
                                                });
                                            }

                                            @Override
                                            public void failure(String errorMessage) {
                                                // A failed management-zone lookup sends the
                                                // dashboard with growth stages applied but no
                                                // limiting-zone data.
                                                sendEvent(new GetDashboardEvent(dashboard, presenterId));
                                            }
                                        });
                                    } else {
                                        sendEvent(new GetDashboardEvent(dashboard, presenterId));
                                    }
                                }

                                @Override
                                public void failure(String errorMessage) {
                                    // A failed growth-stage lookup still sends the dashboard, with
                                    // the profile values applied.
                                    sendEvent(new GetDashboardEvent(dashboard, presenterId));
                                }
                            });
                        } else {
                            sendEvent(new GetDashboardEvent(dashboard, presenterId));
                        }
                    }
                    @Override
                    public void failure(String errorMessage) {
                        // Here a profile failure discards the dashboard that was already fetched
                        // and sends the error form, unlike the VRI, pump and M2 Series getters,
                        // which still deliver their data in this case.
                        UomConverterUtil.measurementSysId = previousMeasurementSysId;
                        sendEvent(new GetDashboardEvent(false, errorMessage, presenterId));
                    }
                });
            }
            @Override
            public void failure(String errorMessage) {
                // A dashboard failure restores the saved unit setting before reporting, since the
                // profile step that would have set it never runs.
                UomConverterUtil.measurementSysId = previousMeasurementSysId;
                sendEvent(new GetDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Polling makes no profile request and does not touch the unit setting; the domain result is
     * forwarded unchanged.
     */
    public void pollDashboard(int accountDeviceId, int presenterId){
        domain.pollDashboard(accountDeviceId, new SimpleDomainCallback<Dashboard>() {
            @Override
            public void success(Dashboard dashboard) {
                sendEvent(new PollDashboardEvent(dashboard, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PollDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Sends the edited dashboard and forwards the domain's returned copy. The failure event is
     * built without presenterId.
     */
    public void applyDashboardChanges(int accountDeviceId, int presenterId, Dashboard dashboard){
        domain.applyDashboardChanges(accountDeviceId, dashboard, new SimpleDomainCallback<Dashboard>() {
            @Override
            public void success(Dashboard dashboard) {
                sendEvent(new ApplyDashboardEvent(dashboard, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new ApplyDashboardEvent(false, errorMessage));
            }
        });
    }

    /**
     * Same single-call shape as pollDashboard, for the lockout state.
     */
    public void pollRemoteLockout(int accountDeviceId, int presenterId){
        domain.pollRemoteLockout(accountDeviceId, new SimpleDomainCallback<RemoteLockout>() {
            @Override
            public void success(RemoteLockout remoteLockout) {
                sendEvent(new PollRemoteLockoutEvent(remoteLockout, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PollRemoteLockoutEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The failure event is built without presenterId, unlike the poll counterpart.
     */
    public void applyRemoteLockout(int accountDeviceId, int presenterId, RemoteLockout remoteLockout){
        domain.applyRemoteLockout(accountDeviceId, remoteLockout, new SimpleDomainCallback<RemoteLockout>() {
            @Override
            public void success(RemoteLockout remoteLockout) {
                sendEvent(new ApplyRemoteLockoutEvent(remoteLockout, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new ApplyRemoteLockoutEvent(false, errorMessage));
            }
        });
    }

    /**
     * Reports through ApplyRemoteLockoutEvent, the same event type as applyRemoteLockout, so a
     * listener cannot tell from the type alone which of the two calls finished.
     */
    public void applyCornerServiceMode(int accountDeviceId, int presenterId, RemoteLockout remoteLockout){
        domain.applyCornerServiceMode(accountDeviceId, remoteLockout, new SimpleDomainCallback<RemoteLockout>() {
            @Override
            public void success(RemoteLockout remoteLockout) {
                sendEvent(new ApplyRemoteLockoutEvent(remoteLockout, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new ApplyRemoteLockoutEvent(false, errorMessage));
            }
        });
    }

    /**
     * Uses the same unit override and profile chain as getDashboard, but the profile only sets
     * measurementSysId. A profile failure still sends the fetched VRIDashboard as a success event.
     */
    public void getVRIDashboard(int accountDeviceId, int presenterId){
        VRIDashboard vriDashboard = new VRIDashboard();
        final int previousMeasurementSysId = UomConverterUtil.measurementSysId;
        UomConverterUtil.measurementSysId=1;
        domain.getVRIDashboard(accountDeviceId, new SimpleDomainCallback<VRIDashboard>() {
            @Override
            public void success(VRIDashboard vriDashboard) {
                domain.getProfile(new SimpleDomainCallback<Profile>() {
                    @Override
                    public void success(Profile profile) {
                        UomConverterUtil.measurementSysId = profile.measurementSysId;
                        // The dashboard sent here is the callback parameter received from the
                        // domain.
                        sendEvent(new GetVRIDashboardEvent(vriDashboard, presenterId));
                    }
                    @Override
                    public void failure(String errorMessage) {
                        UomConverterUtil.measurementSysId = previousMeasurementSysId;
                        sendEvent(new GetVRIDashboardEvent(vriDashboard, presenterId));
                    }
                });
            }
            @Override
            public void failure(String errorMessage) {
                UomConverterUtil.measurementSysId = previousMeasurementSysId;
                sendEvent(new GetVRIDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Forwards the polled VRI state with no profile step or unit change.
     */
    public void pollVRIDashboard(int accountDeviceId, int presenterId){
        domain.pollVRIDashboard(accountDeviceId, new SimpleDomainCallback<VRIDashboard>() {
            @Override
            public void success(VRIDashboard vriDashboard) {
                sendEvent(new PollVRIDashboardEvent(vriDashboard, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PollVRIDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * As with applyDashboardChanges, the failure event is built without presenterId.
     */
    public void applyVRIDashboardChanges(int accountDeviceId, int presenterId, VRIDashboard dashboard){
        domain.applyVRIDashboardChanges(accountDeviceId, dashboard, new SimpleDomainCallback<VRIDashboard>() {
            @Override
            public void success(VRIDashboard vriDashboard) {
                sendEvent(new ApplyVRIDashboardEvent(vriDashboard, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new ApplyVRIDashboardEvent(false, errorMessage));
            }
        });
    }

    /**
     * Follows the VRI getter's pattern: force the unit setting to 1, fetch the settings, then
     * adopt the profile's unit setting, falling back to the saved value if the profile fails. The
     * settings are delivered either way.
     */
    public void getPumpSettings(int accountDeviceId, int presenterId){
        final int previousMeasurementSysId = UomConverterUtil.measurementSysId;
        UomConverterUtil.measurementSysId=1;
        domain.getPumpSettings(accountDeviceId, new SimpleDomainCallback<DashboardPumpSettings>() {
            @Override
            public void success(DashboardPumpSettings dashboardPumpSettings) {
                domain.getProfile(new SimpleDomainCallback<Profile>() {
                    @Override
                    public void success(Profile profile) {
                        UomConverterUtil.measurementSysId = profile.measurementSysId;
                        sendEvent(new GetDashboardPumpSettingsEvent(dashboardPumpSettings, presenterId));
                    }
                    @Override
                    public void failure(String errorMessage) {
                        UomConverterUtil.measurementSysId = previousMeasurementSysId;
                        sendEvent(new GetDashboardPumpSettingsEvent(dashboardPumpSettings, presenterId));
                    }
                });
            }
            @Override
            public void failure(String errorMessage) {
                UomConverterUtil.measurementSysId = previousMeasurementSysId;
                sendEvent(new GetDashboardPumpSettingsEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Poll variant with no unit handling; the pump station state is passed straight to
     * PollPumpStationEvent.
     */
    public void pollPumpStation(int accountDeviceId, int presenterId){
        domain.pollPumpStation(accountDeviceId, new SimpleDomainCallback<DashboardPumpSettings>() {
            @Override
            public void success(DashboardPumpSettings dashboardPumpSettings) {
                sendEvent(new PollPumpStationEvent(dashboardPumpSettings, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PollPumpStationEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The settings passed in are sent to the domain, and the event carries the settings the domain
     * returns, not the ones given.
     */
    public void enablePumpStation(int accountDeviceId, DashboardPumpSettings dashboardPumpSettings, int presenterId){
        domain.enablePumpStation(accountDeviceId, dashboardPumpSettings, new SimpleDomainCallback<DashboardPumpSettings>() {
            @Override
            public void success(DashboardPumpSettings dashboardPumpSettings) {
                sendEvent(new EnablePumpStationEvent(dashboardPumpSettings, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new EnablePumpStationEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Resetting alarms answers with the whole pump-station settings, which the event carries on
     * success.
     */
    public void resetAlarms(int accountDeviceId, int presenterId){
        domain.resetAlarms(accountDeviceId, new SimpleDomainCallback<DashboardPumpSettings>() {
            @Override
            public void success(DashboardPumpSettings dashboardPumpSettings) {
                sendEvent(new ResetAlarmsEvent(dashboardPumpSettings, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new ResetAlarmsEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * pumpId picks the pump within the station named by accountDeviceId. The event carries the
     * station's settings after the change.
     */
    public void turnPumpOn(int accountDeviceId, int pumpId, int presenterId){
        domain.turnPumpOn(accountDeviceId, pumpId, new SimpleDomainCallback<DashboardPumpSettings>() {
            @Override
            public void success(DashboardPumpSettings dashboardPumpSettings) {
                sendEvent(new PumpOnEvent(dashboardPumpSettings, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PumpOnEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Mirror of turnPumpOn, reporting through PumpOffEvent.
     */
    public void turnPumpOff(int accountDeviceId, int pumpId, int presenterId){
        domain.turnPumpOff(accountDeviceId, pumpId, new SimpleDomainCallback<DashboardPumpSettings>() {
            @Override
            public void success(DashboardPumpSettings dashboardPumpSettings) {
                sendEvent(new PumpOffEvent(dashboardPumpSettings, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PumpOffEvent(false, errorMessage, presenterId));
            }
        });
    }
    /**
     * Same unit-override and profile chain as the VRI and pump getters. A profile failure still
     * delivers the fetched M2 Series dashboard as a success event.
     */
    public void getM2SeriesDashboard(int accountDeviceId, int presenterId){
        M2SeriesDashboard m2SeriesDashboard = new M2SeriesDashboard();
        final int previousMeasurementSysId = UomConverterUtil.measurementSysId;
        UomConverterUtil.measurementSysId=1;
        domain.getM2SeriesDashboard(accountDeviceId, new SimpleDomainCallback<M2SeriesDashboard>() {
            @Override
            public void success(M2SeriesDashboard m2SeriesDashboard) {
                domain.getProfile(new SimpleDomainCallback<Profile>() {
                    @Override
                    public void success(Profile profile) {
                        UomConverterUtil.measurementSysId = profile.measurementSysId;
                        // The dashboard sent is the callback parameter, the domain's result.
                        sendEvent(new GetM2SeriesDashboardEvent(m2SeriesDashboard, presenterId));
                    }
                    @Override
                    public void failure(String errorMessage) {
                        UomConverterUtil.measurementSysId = previousMeasurementSysId;
                        sendEvent(new GetM2SeriesDashboardEvent(m2SeriesDashboard, presenterId));
                    }
                });
            }
            @Override
            public void failure(String errorMessage) {
                UomConverterUtil.measurementSysId = previousMeasurementSysId;
                sendEvent(new GetM2SeriesDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Poll variant with no profile step; the domain result is forwarded as is.
     */
    public void pollM2SeriesDashboard(int accountDeviceId, int presenterId){
        domain.pollM2SeriesDashboard(accountDeviceId, new SimpleDomainCallback<M2SeriesDashboard>() {
            @Override
            public void success(M2SeriesDashboard m2SeriesDashboard) {
                sendEvent(new PollM2SeriesDashboardEvent(m2SeriesDashboard, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PollM2SeriesDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Takes the model before presenterId, unlike applyDashboardChanges and
     * applyVRIDashboardChanges, which take presenterId second. Both outcome events carry
     * presenterId.
     */
    public void applyM2SeriesDashboard(int accountDeviceId, M2SeriesDashboard m2SeriesDashboard, int presenterId){
        domain.applyM2SeriesDashboard(accountDeviceId, m2SeriesDashboard, new SimpleDomainCallback<M2SeriesDashboard>() {
            @Override
            public void success(M2SeriesDashboard m2SeriesDashboard) {
                sendEvent(new ApplyM2SeriesDashboardEvent(m2SeriesDashboard, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new ApplyM2SeriesDashboardEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * presenterId is an Integer here, so a null value is passed through into both events
     * unchanged.
     */
    public void postRtu(Rtu rtu, Integer presenterId){
        domain.postRtu(rtu, new SimpleDomainCallback<Rtu>() {
            @Override
            public void success(Rtu rtu) {
                sendEvent(new PostRtuEvent(rtu, presenterId));
            }
            @Override
            public void failure(String errorMessage) {
                sendEvent(new PostRtuEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The event carries pivotWatch1, the object the domain returns, not the pivotWatch argument.
     */
    public void postPivotWatch(PivotWatch pivotWatch, int presenterId){
        domain.postPivotWatch(pivotWatch, new SimpleDomainCallback<PivotWatch>() {
            @Override public void success(PivotWatch pivotWatch1) {
                sendEvent(new PostPivotWatchEvent(pivotWatch1, presenterId));
            }

            @Override public void failure(String errorMessage) {
                sendEvent(new PostPivotWatchEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The event carries field1 from the domain, not the field that was posted.
     */
    public void postField(Field field, int presenterId){
        domain.postField(field, new SimpleDomainCallback<Field>() {
            @Override public void success(Field field1) {
                sendEvent(new PostFieldEvent(field1, presenterId));
            }

            @Override public void failure(String errorMessage) {
                sendEvent(new PostFieldEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The success event carries the settings returned by the domain. The parameter name field1
     * does not mean a Field.
     */
    public void updateIrrigationSettings(int accountDeviceId, IrrigatorIdSettings settings, int presenterId){
        domain.updateIrrigationSettings(accountDeviceId, settings, new SimpleDomainCallback<IrrigatorIdSettings>() {
            @Override public void success(IrrigatorIdSettings field1) {
                sendEvent(new UpdateIrrigatorIdSettingsEvent(field1, presenterId));
            }

            @Override public void failure(String errorMessage) {
                sendEvent(new UpdateIrrigatorIdSettingsEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The boundary arrives as a raw JsonObject and is forwarded without any mapping.
     */
    public void getFieldBoundaryInfo(int accountDeviceId, int presenterId) {
        domain.getFieldBoundaryInfo(accountDeviceId, new SimpleDomainCallback<JsonObject>() {
            @Override public void success(JsonObject jsonObject) {
                sendEvent(new GetFieldBoundaryInfoEvent(jsonObject, presenterId));
            }
            @Override public void failure(String errorMessage) {
                sendEvent(new GetFieldBoundaryInfoEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Makes the same domain call as getFieldBoundaryInfo and differs only in the event type it
     * sends, so listeners of each event receive only their own results.
     */
    public void getFieldBoundaryInfoForCropUpdate(int accountDeviceId, int presenterId) {
        domain.getFieldBoundaryInfo(accountDeviceId, new SimpleDomainCallback<JsonObject>() {
            @Override public void success(JsonObject jsonObject) {
                sendEvent(new GetFieldBoundaryInfoForCropUpdateEvent(jsonObject, presenterId));
            }
            @Override public void failure(String errorMessage) {
                sendEvent(new GetFieldBoundaryInfoForCropUpdateEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The saved JSON returned by the domain, not the argument, is what the success event carries.
     */
    public void saveFieldBoundaryInfo(int accountDeviceId, JsonObject jsonObject, int presenterId) {
        domain.saveFieldBoundaryInfo(accountDeviceId, jsonObject, new SimpleDomainCallback<JsonObject>() {
            @Override public void success(JsonObject jsonObject) {
                sendEvent(new SaveFieldBoundaryInfoEvent(jsonObject, presenterId));
            }
            @Override public void failure(String errorMessage) {
                sendEvent(new SaveFieldBoundaryInfoEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * Soil zones are fetched and forwarded as raw JSON, like the boundary.
     */
    public void getFieldSoilZoneInfo(int accountDeviceId, int presenterId) {
        domain.getFieldSoilZoneInfo(accountDeviceId, new SimpleDomainCallback<JsonObject>() {
            @Override public void success(JsonObject jsonObject) {
                sendEvent(new GetFieldSoilZoneEvent(jsonObject, presenterId));
            }
            @Override public void failure(String errorMessage) {
                sendEvent(new GetFieldSoilZoneEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The success event carries the JsonObject the domain returns.
     */
    public void saveFieldSoilZoneInfo(int accountDeviceId, JsonObject jsonObject, int presenterId) {
        domain.saveFieldSoilZoneInfo(accountDeviceId, jsonObject, new SimpleDomainCallback<JsonObject>() {
            @Override public void success(JsonObject jsonObject) {
                sendEvent(new SaveFieldSoilZoneEvent(jsonObject, presenterId));
            }
            @Override public void failure(String errorMessage) {
                sendEvent(new SaveFieldSoilZoneEvent(false, errorMessage, presenterId));
            }
        });
    }

    /**
     * The success event carries the domain's returned JsonObject.
     */
    public void saveFieldCropZoneInfo(int accountDeviceId, JsonObject jsonObject, int presenterId) {
        domain.saveFieldCropZoneInfo(accountDeviceId, jsonObject, new SimpleDomainCallback<JsonObject>() {
            @Override public void success(JsonObject jsonObject) {
                sendEvent(new SaveFieldCropZoneEvent(jsonObject, presenterId));
            }
            @Override public void failure(String errorMessage) {
                sendEvent(new SaveFieldCropZoneEvent(false, errorMessage, presenterId));
            }
        });
    }


    /**
     * Unlike the growth-stage lookup inside getDashboard, this one takes no presenterId, and
     * neither of its events carries one.
     */
    public void getGrowthStages(int accountDeviceId) {
        domain.getGrowthStages(accountDeviceId, new SimpleDomainCallback<List<GrowthStage>>() {
            @Override public void success(List<GrowthStage> growthStages) {
                sendEvent(new GetGrowthStagesEvent(growthStages));
            }

            @Override public void failure(String errorMessage) {
                sendEvent(new GetGrowthStagesEvent(false, errorMessage));
            }
        });
    }

    /**
     * The success event carries the returned RemoteStatus and presenterId; the failure event is
     * built without presenterId.
     */
    public void updateField(int accountDeviceId, Integer presenterId) {
        domain.updateField(accountDeviceId, new SimpleDomainCallback<RemoteStatus>() {
            @Override public void success(RemoteStatus remoteStatus) {
                sendEvent(new GetUpdateFieldEvent(remoteStatus, presenterId));
            }

            @Override public void failure(String errorMessage) {
                sendEvent(new GetUpdateFieldEvent(false, errorMessage));
            }
        });
    }

    /**
     * Same shape as updateField, including a failure event that carries no presenterId.
     */
    public void getUpdateFieldStatus(int accountDeviceId, Integer presenterId) {
        domain.getUpdateFieldStatus(accountDeviceId, new SimpleDomainCallback<RemoteStatus>() {
            @Override public void success(RemoteStatus remoteStatus) {
                sendEvent(new GetUpdateFieldStatusEvent(remoteStatus, presenterId));
            }

            @Override public void failure(String errorMessage) {
                sendEvent(new GetUpdateFieldStatusEvent(false, errorMessage));
            }
        });
    }
}
