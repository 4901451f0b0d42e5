/*
 * Wraps the app's REST calls for equipment dashboards, remote lockout, VRI, pump stations, M2
 * series dashboards, equipment and field registration, and field zone data. Every public method
 * builds a Retrofit call on the injected AppService, enqueues it asynchronously and returns at
 * once. Any HTTP reply, whatever its status, arrives in onResponse and goes to the inherited
 * handleResponse. Transport or conversion errors arrive in onFailure and go to handleException,
 * most of them logged with Timber first. The only state is the final service reference, so calls
 * may be issued in any order and may overlap.
 */
package com.calnerix.fieldnet.data.domain;

import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.PivotWatch;
import com.calnerix.fieldnet.data.model.equipment.RemoteLockout;
import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings;
import com.calnerix.fieldnet.data.model.field.ManagementZoneGeoJson;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.allelor.module_commons.utils.DomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Singleton scope makes the injector hand every caller the same instance. Because the one field is
 * final and set in the constructor, callers never share mutable state through it.
 */
@Singleton
public class DashboardDomain extends BaseDomain {

    /**
     * Each service method returns a fresh Call that is enqueued at once and never kept. A Retrofit
     * Call can be run only once, so storing and reusing one would not work.
     */
    private final AppService appService;

    /**
     * This constructor is the one the injection adapter invokes from get(). The service must be
     * non-null, or every method below throws when it builds its call.
     */
    @Inject
    public DashboardDomain(AppService appService) {
        this.appService = appService;
    }

    /**
     * One-shot fetch of the dashboard for an equipment id. Unlike pollDashboard, a 402 is not
     * intercepted here and reaches handleResponse like any other status.
     */
    public void getDashboard(int equipmentId, DomainCallback<Dashboard> domainCallback) {
        appService.getDashboard(equipmentId).enqueue(new Callback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Dashboard> call, Throwable t) {
                // onFailure fires only when no HTTP response was obtained or the body could not be
                // converted, so this log records network or parsing faults rather than server
                // error statuses.
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Polling variant of getDashboard that calls a separate service method. It adds the
     * subscription check shown below; everything else is handled the same way.
     */
    public void pollDashboard(int equipmentId, DomainCallback<Dashboard> domainCallback) {
        appService.pollDashboard(equipmentId).enqueue(new Callback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                // Retrofit delivers error statuses to onResponse, not onFailure, so the check has
                // to sit here. For example, a 402 yields only failure("NO_SUBSCRIPTION"), while a
                // 403 or 500 still goes to handleResponse.
                if (response.code() == 402) {
                    domainCallback.failure("NO_SUBSCRIPTION");
                    // Returning early keeps the same 402 response from also reaching
                    // handleResponse.
                    return;
                }

                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Dashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the whole edited Dashboard for the equipment id. The reply is parsed as a Dashboard
     * again and passed on through handleResponse.
     */
    public void applyDashboardChanges(int equipmentId, Dashboard dashboard, DomainCallback<Dashboard> domainCallback) {
        appService.applyDashboardChanges(equipmentId, dashboard).enqueue(new Callback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Dashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Although named poll, this calls appService.getRemoteLockout. It applies the same rule as
     * pollDashboard, so a 402 becomes the string NO_SUBSCRIPTION instead of reaching
     * handleResponse.
     */
    public void pollRemoteLockout(int equipmentId, DomainCallback<RemoteLockout> domainCallback) {
        appService.getRemoteLockout(equipmentId).enqueue(new Callback<RemoteLockout>() {
            @Override
            public void onResponse(Call<RemoteLockout> call, Response<RemoteLockout> response) {
                if (response.code() == 402) {
                    domainCallback.failure("NO_SUBSCRIPTION");
                    return;
                }

                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<RemoteLockout> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Writes the lockout through updateRemoteLockout. There is no 402 check, so every status goes
     * to handleResponse.
     */
    public void applyRemoteLockout(int equipmentId, RemoteLockout remoteLockout, DomainCallback<RemoteLockout> domainCallback) {
        appService.updateRemoteLockout(equipmentId, remoteLockout).enqueue(new Callback<RemoteLockout>() {
            @Override
            public void onResponse(Call<RemoteLockout> call, Response<RemoteLockout> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<RemoteLockout> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Takes a RemoteLockout body but sends it to updateCornerServiceMode, so corner service mode
     * travels in the same model as the lockout. The reply is parsed as RemoteLockout too.
     */
    public void applyCornerServiceMode(int equipmentId, RemoteLockout remoteLockout, DomainCallback<RemoteLockout> domainCallback) {
        appService.updateCornerServiceMode(equipmentId, remoteLockout).enqueue(new Callback<RemoteLockout>() {
            @Override
            public void onResponse(Call<RemoteLockout> call, Response<RemoteLockout> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<RemoteLockout> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * One-shot read of the VRI dashboard. Any status, including 402, goes to handleResponse.
     */
    public void getVRIDashboard(int equipmentId, DomainCallback<VRIDashboard> domainCallback) {
        appService.getVRIDashboard(equipmentId).enqueue(new Callback<VRIDashboard>() {
            @Override
            public void onResponse(Call<VRIDashboard> call, Response<VRIDashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<VRIDashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Same 402-to-NO_SUBSCRIPTION rule as pollDashboard, applied to the VRI model.
     */
    public void pollVRIDashboard(int equipmentId, DomainCallback<VRIDashboard> domainCallback) {
        appService.pollVRIDashboard(equipmentId).enqueue(new Callback<VRIDashboard>() {
            @Override
            public void onResponse(Call<VRIDashboard> call, Response<VRIDashboard> response) {
                if (response.code() == 402) {
                    domainCallback.failure("NO_SUBSCRIPTION");
                    return;
                }

                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<VRIDashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the edited VRIDashboard and receives the reply parsed into the same type.
     */
    public void applyVRIDashboardChanges(int equipmentId, VRIDashboard dashboard, DomainCallback<VRIDashboard> domainCallback) {
        appService.applyVRIDashboardChanges(equipmentId, dashboard).enqueue(new Callback<VRIDashboard>() {
            @Override
            public void onResponse(Call<VRIDashboard> call, Response<VRIDashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<VRIDashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Every pump-station method uses DashboardPumpSettings as its reply type, so a read, an on or
     * off command, an enable or an alarm reset each hands back station state in that one model.
     */
    public void getPumpSettings(int equipmentId, DomainCallback<DashboardPumpSettings> domainCallback) {
        appService.getDashboardPumpSettings(equipmentId).enqueue(new Callback<DashboardPumpSettings>() {
            @Override
            public void onResponse(Call<DashboardPumpSettings> call, Response<DashboardPumpSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<DashboardPumpSettings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Unlike pollDashboard, pollRemoteLockout and pollVRIDashboard, this poll does not intercept
     * 402; a lapsed subscription reaches handleResponse as an ordinary error status.
     */
    public void pollPumpStation(int equipmentId, DomainCallback<DashboardPumpSettings> domainCallback) {
        appService.pollDashboardPumpStation(equipmentId).enqueue(new Callback<DashboardPumpSettings>() {
            @Override
            public void onResponse(Call<DashboardPumpSettings> call, Response<DashboardPumpSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<DashboardPumpSettings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * buttonId is forwarded to the service unchanged, alongside the equipment id. No range or
     * validity check happens at this layer.
     */
    public void turnPumpOn(int equipmentId, int buttonId, DomainCallback<DashboardPumpSettings> domainCallback) {
        appService.turnPumpOn(equipmentId, buttonId).enqueue(new Callback<DashboardPumpSettings>() {
            @Override
            public void onResponse(Call<DashboardPumpSettings> call, Response<DashboardPumpSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<DashboardPumpSettings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Mirrors turnPumpOn with the same arguments and reply type; only the service method differs.
     */
    public void turnPumpOff(int equipmentId, int buttonId, DomainCallback<DashboardPumpSettings> domainCallback) {
        appService.turnPumpOff(equipmentId, buttonId).enqueue(new Callback<DashboardPumpSettings>() {
            @Override
            public void onResponse(Call<DashboardPumpSettings> call, Response<DashboardPumpSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<DashboardPumpSettings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the caller's DashboardPumpSettings as the request body. The reply is parsed into a new
     * DashboardPumpSettings rather than updating the argument.
     */
    public void enablePumpStation(int equipmentId, DashboardPumpSettings pumpSettings, DomainCallback<DashboardPumpSettings> domainCallback) {
        appService.enableDashboardPumpStation(equipmentId, pumpSettings).enqueue(new Callback<DashboardPumpSettings>() {
            @Override
            public void onResponse(Call<DashboardPumpSettings> call, Response<DashboardPumpSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<DashboardPumpSettings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Needs only the equipment id. The reply carries station settings like the other pump methods,
     * so the caller can refresh its view from it.
     */
    public void resetAlarms(int equipmentId, DomainCallback<DashboardPumpSettings> domainCallback) {
        appService.resetAlarms(equipmentId).enqueue(new Callback<DashboardPumpSettings>() {
            @Override
            public void onResponse(Call<DashboardPumpSettings> call, Response<DashboardPumpSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<DashboardPumpSettings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Takes no equipment id because the profile belongs to the signed-in session rather than to a
     * machine.
     */
    public void getProfile(DomainCallback<Profile> domainCallback) {
        appService.getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                // Unlike the equipment methods, this failure path does not log, so transport
                // faults here surface only through handleException.
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * One-shot read of the M2 series dashboard for the equipment id.
     */
    public void getM2SeriesDashboard(int equipmentId, DomainCallback<M2SeriesDashboard> domainCallback) {
        appService.getM2SeriesDashboard(equipmentId).enqueue(new Callback<M2SeriesDashboard>() {
            @Override
            public void onResponse(Call<M2SeriesDashboard> call, Response<M2SeriesDashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<M2SeriesDashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Another poll without the 402 interception, so subscription errors reach handleResponse
     * unchanged.
     */
    public void pollM2SeriesDashboard(int equipmentId, DomainCallback<M2SeriesDashboard> domainCallback) {
        appService.pollM2SeriesDashboard(equipmentId).enqueue(new Callback<M2SeriesDashboard>() {
            @Override
            public void onResponse(Call<M2SeriesDashboard> call, Response<M2SeriesDashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<M2SeriesDashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the edited M2SeriesDashboard and receives the reply parsed into the same type.
     */
    public void applyM2SeriesDashboard(int equipmentId, M2SeriesDashboard dashboard, DomainCallback<M2SeriesDashboard> domainCallback) {
        appService.applyM2SeriesDashboard(equipmentId, dashboard).enqueue(new Callback<M2SeriesDashboard>() {
            @Override
            public void onResponse(Call<M2SeriesDashboard> call, Response<M2SeriesDashboard> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<M2SeriesDashboard> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Takes no equipment id: the request is built from the Rtu object alone, and the reply is
     * parsed back into an Rtu.
     */
    public void postRtu(Rtu rtu, DomainCallback<Rtu> domainCallback) {
        appService.postRTU(rtu).enqueue(new Callback<Rtu>() {
            @Override
            public void onResponse(Call<Rtu> call, Response<Rtu> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Rtu> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Takes no id either; the PivotWatch body is sent whole and the reply is parsed into the same
     * type.
     */
    public void postPivotWatch(PivotWatch pivotWatch, DomainCallback<PivotWatch> domainCallback) {
        appService.postPivotWatch(pivotWatch).enqueue(new Callback<PivotWatch>() {
            @Override
            public void onResponse(Call<PivotWatch> call, Response<PivotWatch> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<PivotWatch> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the Field whole. From here to the end of the class, only postField logs failures with
     * Timber before handleException.
     */
    public void postField(Field field, DomainCallback<Field> domainCallback) {
        appService.postField(field).enqueue(new Callback<Field>() {
            @Override
            public void onResponse(Call<Field> call, Response<Field> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Field> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Keyed by equipment id although the body is IrrigatorIdSettings from the field package.
     * Failures are not logged.
     */
    public void updateIrrigationSettings(int equipmentId, IrrigatorIdSettings irrigatorIdSettings, DomainCallback<IrrigatorIdSettings> domainCallback) {
        appService.updateIrrigationSettings(equipmentId, irrigatorIdSettings).enqueue(new Callback<IrrigatorIdSettings>() {
            @Override
            public void onResponse(Call<IrrigatorIdSettings> call, Response<IrrigatorIdSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<IrrigatorIdSettings> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The reply is a raw Gson JsonObject rather than a typed model, so callers must read members
     * by key. The boundary calls are keyed by machine id, not field id.
     */
    public void getFieldBoundaryInfo(int machineId, DomainCallback<JsonObject> domainCallback) {
        appService.getFieldBoundaryInfo(machineId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The JsonObject parameter named name is sent unchanged as the request body. Its shape is
     * whatever the caller builds, and nothing here checks it.
     */
    public void saveFieldBoundaryInfo(int machineId, JsonObject name, DomainCallback<JsonObject> domainCallback) {
        appService.saveFieldBoundaryInfo(machineId, name).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Soil zone data is keyed by field id, unlike the boundary calls above, which take a machine
     * id.
     */
    public void getFieldSoilZoneInfo(int fieldId, DomainCallback<JsonObject> domainCallback) {
        appService.getFieldSoilZoneInfo(fieldId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the caller's JsonObject as the body for the field's soil zones. The reply comes back
     * as another raw JsonObject.
     */
    public void saveFieldSoilZoneInfo(int fieldId, JsonObject name, DomainCallback<JsonObject> domainCallback) {
        appService.saveFieldSoilZoneInfo(fieldId, name).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Crop zones are saved by machine id, while getCropZones reads them by field id, so a caller
     * needs both ids to round-trip crop zone data.
     */
    public void saveFieldCropZoneInfo(int machineId, JsonObject zone, DomainCallback<JsonObject> domainCallback) {
        appService.saveFieldCropZoneInfo(machineId, zone).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The reply is a list of GrowthStage for the field. Whether an empty or null body is turned
     * into a failure is left to handleResponse.
     */
    public void getGrowthStages(int fieldId, DomainCallback<List<GrowthStage>> domainCallback) {
        appService.getGrowthStages(fieldId).enqueue(new Callback<List<GrowthStage>>() {
            @Override
            public void onResponse(Call<List<GrowthStage>> call, Response<List<GrowthStage>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<GrowthStage>> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * updateField and getUpdateFieldStatus both return RemoteStatus and share the field id, so
     * progress of the request started here can be read back by calling getUpdateFieldStatus with
     * the same id.
     */
    public void updateField(int fieldId, DomainCallback<RemoteStatus> domainCallback) {
        appService.updateField(fieldId).enqueue(new Callback<RemoteStatus>() {
            @Override
            public void onResponse(Call<RemoteStatus> call, Response<RemoteStatus> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<RemoteStatus> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Reads a RemoteStatus for the field id through a separate endpoint from updateField.
     */
    public void getUpdateFieldStatus(int fieldId, DomainCallback<RemoteStatus> domainCallback) {
        appService.getUpdateFieldStatus(fieldId).enqueue(new Callback<RemoteStatus>() {
            @Override
            public void onResponse(Call<RemoteStatus> call, Response<RemoteStatus> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<RemoteStatus> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * zoneId is a String and is passed through unchanged. The reply is parsed into
     * ManagementZoneGeoJson.
     */
    public void getManagementZone(int fieldId, String zoneId, DomainCallback<ManagementZoneGeoJson> domainCallback) {
        appService.getManagementZone(fieldId, zoneId).enqueue(new Callback<ManagementZoneGeoJson>() {
            @Override
            public void onResponse(Call<ManagementZoneGeoJson> call, Response<ManagementZoneGeoJson> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<ManagementZoneGeoJson> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The reply is an unparsed OkHttp ResponseBody, which can be read only once and must be closed
     * by whoever consumes it.
     */
    public void getCropZones(int fieldId, DomainCallback<ResponseBody> domainCallback) {
        appService.getCropZones(fieldId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }
}
