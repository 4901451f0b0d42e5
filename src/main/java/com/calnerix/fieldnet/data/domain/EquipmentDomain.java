/*
 * Wraps each equipment-related remote call of the injected AppService in the same asynchronous
 * pattern. Each method builds a Retrofit Call from its arguments, enqueues it, and routes the
 * outcome into the caller's DomainCallback through the inherited handleResponse and
 * handleException helpers. Arguments are forwarded unchanged, except that updatePivotSettings
 * first clears three fields on the object it is given. Every method returns at once, and the
 * result arrives later through the callback, so no callback has run when a method returns. Nothing
 * here orders the get, update, apply and poll calls; each one is an independent request, and the
 * caller sequences them.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.model.Bbox;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsUpdate;
import com.calnerix.fieldnet.data.model.equipment.EquipmentToSwitchOff;
import com.calnerix.fieldnet.data.model.equipment.GPSSettings;
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700;
import com.calnerix.fieldnet.data.model.equipment.ReportingSettings;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.calnerix.fieldnet.data.model.pump.PumpSettings;
import com.calnerix.fieldnet.data.model.response.MarkerList;
import com.allelor.module_commons.utils.DomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Marked as a singleton, so the injector hands out one shared instance. That is workable because
 * the class keeps no per-request state, only the service reference set once in the constructor,
 * and overlapping requests each get their own Call and anonymous Callback.
 */
@Singleton
public class EquipmentDomain extends BaseDomain {

    /**
     * Set once and never reassigned. Every method asks it for a fresh Call, so a single Retrofit
     * Call is never enqueued twice, which Retrofit would reject.
     */
    private final AppService appService;

    /**
     * The service is supplied by constructor injection and stored without a null check, so a null
     * service only shows up later, as a NullPointerException on the first request.
     */
    @Inject
    public EquipmentDomain(AppService appService) {
        this.appService = appService;
    }


    /**
     * Forwards the filter, sort and paging arguments without validation. A page of 0, a negative
     * page size or null strings reach the service exactly as given; for example, page 2 with
     * pageSize 20 is passed on as 2 and 20. Only domainCallback is captured by the inner class, so
     * the final modifiers on sort, page and pageSize are not needed for it.
     */
    public void getEquipmentList(String state, String type, String search, final String sort, final int page, final int pageSize, final DomainCallback<List<Equipment>> domainCallback) {

        // enqueue returns immediately and runs the request asynchronously. Retrofit later calls
        // exactly one of the two methods below for this Call.
        appService.getEquipmentList(state, type, search, sort, page, pageSize).enqueue(new Callback<List<Equipment>>() {

            @Override
            public void onResponse(Call<List<Equipment>> call, Response<List<Equipment>> response) {
                // Retrofit calls onResponse for every HTTP reply, including error status codes.
                // Any split between success and HTTP error must therefore come from
                // handleResponse, not from this method.
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Equipment>> call, Throwable exception) {
                // onFailure covers cases with no usable HTTP response, such as network errors or a
                // body that cannot be converted. The throwable is logged at error level before it
                // is passed on.
                Timber.e(exception);
                // Logging comes first, so the log entry exists even if the callback throws or
                // ignores the error.
                handleException(domainCallback, exception);
            }
        });

    }

    /**
     * Same request as getEquipmentList, with a Bbox added as the first argument. The Bbox is
     * handed over unchanged and is not checked for null here.
     */
    public void getEquipmentListBbox(Bbox bbox, String state, String type, String search, final String sort, final int page, final int pageSize, final DomainCallback<List<Equipment>> domainCallback) {
        appService.getEquipmentListBbox(bbox, state, type, search, sort, page, pageSize).enqueue(new Callback<List<Equipment>>() {
            @Override
            public void onResponse(Call<List<Equipment>> call, Response<List<Equipment>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Equipment>> call, Throwable exception) {
                Timber.e(exception);
                handleException(domainCallback, exception);
            }
        });
    }


    /**
     * Sends the raw query with no trimming or minimum length check, so an empty query is still
     * sent. Calls made in quick succession are independent requests, and their callbacks may
     * arrive in any order.
     */
    public void getSearchSuggest(final String query, final DomainCallback<SearchSuggest> callback) {

        appService.getSearchSuggest(query).enqueue(new Callback<SearchSuggest>() {

            @Override
            public void onResponse(Call<SearchSuggest> call, Response<SearchSuggest> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<SearchSuggest> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });

    }


    /**
     * Watch the argument order: type comes before state here, while getEquipmentList takes state
     * before type. Each method passes its values to the service in its own declared order, so
     * swapping them at a call site compiles without complaint.
     */
    public void getMapMarkers(final String type, final String state, final String sort, final String search, final DomainCallback<MarkerList> callback) {

        appService.getMapMarkers(type, state, sort, search).enqueue(new Callback<MarkerList>() {

            @Override
            public void onResponse(Call<MarkerList> call, Response<MarkerList> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<MarkerList> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });

    }


    /**
     * Sends the given EquipmentToSwitchOff and delivers the object of the same type decoded from
     * the reply. The argument itself is not modified here.
     */
    public void turnOffEquipment(final EquipmentToSwitchOff equipmentToSwitchOff, final DomainCallback<EquipmentToSwitchOff> callback) {
        appService.turnOffEquipment(equipmentToSwitchOff).enqueue(new Callback<EquipmentToSwitchOff>() {

            @Override
            public void onResponse(Call<EquipmentToSwitchOff> call, Response<EquipmentToSwitchOff> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<EquipmentToSwitchOff> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback,exception);
            }

        });
    }

    /**
     * Fetches settings for one equipment id. The id is a plain int with no range check, so 0 or a
     * negative id is sent as given.
     */
    public void getEquipmentSettings(final int equipmentId, final DomainCallback<EquipmentSettings> callback) {
        appService.getEquipmentSettings(equipmentId).enqueue(new Callback<EquipmentSettings>() {
            @Override
            public void onResponse(Call<EquipmentSettings> call, Response<EquipmentSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<EquipmentSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }
    /**
     * Pump counterpart of getEquipmentSettings, delivering PumpSettings. Nothing here checks that
     * the id belongs to a pump.
     */
    public void getPumpSettings(final int equipmentId, final DomainCallback<PumpSettings> callback) {
        appService.getPumpSettings(equipmentId).enqueue(new Callback<PumpSettings>() {
            @Override
            public void onResponse(Call<PumpSettings> call, Response<PumpSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PumpSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * The value passed to the callback comes from the response, not from the pumpSettings
     * argument, which this method sends and leaves untouched.
     */
    public void updatePumpSettings(final int equipmentId, final PumpSettings pumpSettings, final DomainCallback<PumpSettings> callback) {
        appService.updatePumpSettings(equipmentId,pumpSettings).enqueue(new Callback<PumpSettings>() {
            @Override
            public void onResponse(Call<PumpSettings> call, Response<PumpSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PumpSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Reads the dashboard for one id. applyM2SeriesDashboard takes and returns the same
     * M2SeriesDashboard type, so a value read here can be edited and sent back through it.
     */
    public void getM2SeriesDashboard(final int equipmentId, final DomainCallback<M2SeriesDashboard> callback) {
        appService.getM2SeriesDashboard(equipmentId).enqueue(new Callback<M2SeriesDashboard>() {
            @Override
            public void onResponse(Call<M2SeriesDashboard> call, Response<M2SeriesDashboard> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<M2SeriesDashboard> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }


    /**
     * Sends the dashboard exactly as given and delivers the dashboard from the reply. Unlike
     * updatePivotSettings, it clears no fields before sending.
     */
    public void applyM2SeriesDashboard(final int equipmentId, final M2SeriesDashboard dashboard, final DomainCallback<M2SeriesDashboard> callback) {
        appService.applyM2SeriesDashboard(equipmentId, dashboard).enqueue(new Callback<M2SeriesDashboard>() {
            @Override
            public void onResponse(Call<M2SeriesDashboard> call, Response<M2SeriesDashboard> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<M2SeriesDashboard> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * equipmentId needs no final modifier because the anonymous Callback never refers to it, only
     * to callback.
     */
    public void getGeneralProperties(int equipmentId, final DomainCallback<GeneralProperties> callback) {
        appService.getGeneralProperties(equipmentId).enqueue(new Callback<GeneralProperties>() {
            @Override
            public void onResponse(Call<GeneralProperties> call, Response<GeneralProperties> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<GeneralProperties> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Returns the PivotSettings type that updatePivotSettings and the body-carrying
     * applyPivotSettings accept. Passing this object straight to updatePivotSettings clears three
     * of its fields.
     */
    public void getPivotSettings(int equipmentId, final DomainCallback<PivotSettings> callback) {
        appService.getPivotSettings(equipmentId).enqueue(new Callback<PivotSettings>() {
            @Override
            public void onResponse(Call<PivotSettings> call, Response<PivotSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Separate read for the PivotSettings500700 type, which has its own update method. The two
     * pivot types are distinct in these signatures, so a caller holding one type must use the
     * update method that accepts it.
     */
    public void getPivotSettings500700(int equipmentId, final DomainCallback<PivotSettings500700> callback) {
        appService.getPivotSettings500700(equipmentId).enqueue(new Callback<PivotSettings500700>() {
            @Override
            public void onResponse(Call<PivotSettings500700> call, Response<PivotSettings500700> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings500700> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * GPS settings read. The GPS group also has applyGPSSettings and two RemoteStatus calls, and
     * none of them requires this read to have happened first.
     */
    public void getGPSSettings(int equipmentId, final DomainCallback<GPSSettings> callback) {
        appService.getGPSSettings(equipmentId).enqueue(new Callback<GPSSettings>() {
            @Override
            public void onResponse(Call<GPSSettings> call, Response<GPSSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<GPSSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Two overloads share this name and result type. Java picks one at compile time from the
     * static type of settings, so a value typed as EquipmentSettings goes through this one.
     */
    public void updateEquipmentSettings(final int equipmentId, final EquipmentSettings settings, final DomainCallback<EquipmentSettings> callback) {
        appService.updateEquipmentSettings(equipmentId,settings).enqueue(new Callback<EquipmentSettings>() {
            @Override
            public void onResponse(Call<EquipmentSettings> call, Response<EquipmentSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<EquipmentSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Chosen when the argument's static type is EquipmentSettingsUpdate. The callback still
     * receives a full EquipmentSettings, so callers of either overload handle the same result
     * type.
     */
    public void updateEquipmentSettings(final int equipmentId, final EquipmentSettingsUpdate settings, final DomainCallback<EquipmentSettings> callback) {
        appService.updateEquipmentSettings(equipmentId,settings).enqueue(new Callback<EquipmentSettings>() {
            @Override
            public void onResponse(Call<EquipmentSettings> call, Response<EquipmentSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<EquipmentSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Sends gpsSettings unchanged and delivers the GPSSettings decoded from the reply.
     */
    public void updateGPSSettings(final int equipmentId, final GPSSettings gpsSettings, final DomainCallback<GPSSettings> callback) {
        appService.updateGPSSettings(equipmentId,gpsSettings).enqueue(new Callback<GPSSettings>() {
            @Override
            public void onResponse(Call<GPSSettings> call, Response<GPSSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<GPSSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * The given properties object is sent as is, and the callback gets the GeneralProperties from
     * the response rather than the argument.
     */
    public void updateGeneralProperties(int equipmentId, final GeneralProperties properties, final DomainCallback<GeneralProperties> callback) {
        appService.updateGeneralProperties(equipmentId,properties).enqueue(new Callback<GeneralProperties>() {
            @Override
            public void onResponse(Call<GeneralProperties> call, Response<GeneralProperties> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<GeneralProperties> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Update for the PivotSettings500700 type. Unlike updatePivotSettings, it sends the object
     * without clearing any of its fields.
     */
    public void updatePivotSettings500700(int equipmentId, final PivotSettings500700 settings, final DomainCallback<PivotSettings500700> callback) {
        appService.updatePivotSettings500700(equipmentId,settings).enqueue(new Callback<PivotSettings500700>() {
            @Override
            public void onResponse(Call<PivotSettings500700> call, Response<PivotSettings500700> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings500700> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * The only method here that changes its argument before sending. It nulls remoteStatus, apply
     * and poll on the caller's own PivotSettings instance, with no copy made, so anyone holding
     * that object sees the nulls afterwards, even if the request later fails. pivotSettings needs
     * no final modifier because the inner class does not capture it.
     */
    public void updatePivotSettings(int equipmentId, PivotSettings pivotSettings, final DomainCallback<PivotSettings> callback) {
        // Do not accept this json attribute
        pivotSettings.setRemoteStatus(null);
        // These setters run before appService.updatePivotSettings is called, so the object handed
        // to the service already has all three fields set to null.
        pivotSettings.setApply(null);
        pivotSettings.setPoll(null);

        appService.updatePivotSettings(equipmentId,pivotSettings).enqueue(new Callback<PivotSettings>() {
            @Override
            public void onResponse(Call<PivotSettings> call, Response<PivotSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }


    /**
     * Read step for reporting settings. updateReportingSettings and applyReportingSettings
     * complete the set, and this class forwards each of them separately without ordering them.
     */
    public void getReportingSettings(int equipmentId, final DomainCallback<ReportingSettings> callback) {
        appService.getReportingSettings(equipmentId).enqueue(new Callback<ReportingSettings>() {
            @Override
            public void onResponse(Call<ReportingSettings> call, Response<ReportingSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ReportingSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Sends the changed reporting settings only. It does not trigger applyReportingSettings, which
     * the caller issues as its own request.
     */
    public void updateReportingSettings(int equipmentId, final ReportingSettings settings, final DomainCallback<ReportingSettings> callback) {
        appService.updateReportingSettings(equipmentId, settings).enqueue(new Callback<ReportingSettings>() {
            @Override
            public void onResponse(Call<ReportingSettings> call, Response<ReportingSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ReportingSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }
    /**
     * Takes only the id and sends no body. The callback receives ReportingSettings, the same type
     * the update delivers.
     */
    public void applyReportingSettings(int equipmentId,final DomainCallback<ReportingSettings> callback) {
        appService.applyReportingSettings(equipmentId).enqueue(new Callback<ReportingSettings>() {
            @Override
            public void onResponse(Call<ReportingSettings> call, Response<ReportingSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ReportingSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Body-less apply for GPS. It delivers GPSSettings, while the two GPS poll methods deliver
     * RemoteStatus.
     */
    public void applyGPSSettings(int equipmentId, final DomainCallback<GPSSettings> callback){
        appService.applyGPSSettings(equipmentId).enqueue(new Callback<GPSSettings>() {
            @Override
            public void onResponse(Call<GPSSettings> call, Response<GPSSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<GPSSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Overloaded with the next method: this form sends only the id, the other also sends a
     * PivotSettings body, and both deliver PivotSettings.
     */
    public void applyPivotSettings(int equipmentId, final DomainCallback<PivotSettings> callback){
        appService.applyPivotSettings(equipmentId).enqueue(new Callback<PivotSettings>() {
            @Override
            public void onResponse(Call<PivotSettings> call, Response<PivotSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }
    /**
     * Unlike updatePivotSettings, this clears nothing, so the passed object keeps its
     * remoteStatus, apply and poll values and is handed to the service with them.
     */
    public void applyPivotSettings(int equipmentId, PivotSettings pivotSettings, final DomainCallback<PivotSettings> callback){
        appService.applyPivotSettings(equipmentId,pivotSettings).enqueue(new Callback<PivotSettings>() {
            @Override
            public void onResponse(Call<PivotSettings> call, Response<PivotSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * pollGPSSettings and getGPSSettingsPoll have identical signatures and both deliver
     * RemoteStatus, so swapping one for the other compiles silently. They differ only in which
     * AppService method builds the Call.
     */
    public void pollGPSSettings(int equipmentId, final DomainCallback<RemoteStatus> callback){
        appService.pollGPSSettings(equipmentId).enqueue(new Callback<RemoteStatus>() {
            @Override
            public void onResponse(Call<RemoteStatus> call, Response<RemoteStatus> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<RemoteStatus> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Same shape as pollGPSSettings: it takes only the id and delivers RemoteStatus, but it goes
     * through a different AppService method.
     */
    public void getGPSSettingsPoll(int equipmentId, final DomainCallback<RemoteStatus> callback){
        appService.getGPSSettingsPoll(equipmentId).enqueue(new Callback<RemoteStatus>() {
            @Override
            public void onResponse(Call<RemoteStatus> call, Response<RemoteStatus> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<RemoteStatus> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Unlike the other poll methods, this one delivers a full PivotSettings rather than a
     * RemoteStatus.
     */
    public void pollPivotSettings(int equipmentId,final DomainCallback<PivotSettings> callback){
        appService.pollPivotSettings(equipmentId).enqueue(new Callback<PivotSettings>() {
            @Override
            public void onResponse(Call<PivotSettings> call, Response<PivotSettings> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<PivotSettings> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * Takes the same id-only request as pollPivotSettings but is typed to RemoteStatus, so a
     * callback written for one cannot be passed to the other.
     */
    public void pollPivotSettingsRemoteStatus(int equipmentId, final DomainCallback<RemoteStatus> callback){
        appService.pollPivotSettingsRemoteStatus(equipmentId).enqueue(new Callback<RemoteStatus>() {
            @Override
            public void onResponse(Call<RemoteStatus> call, Response<RemoteStatus> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<RemoteStatus> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /**
     * A third pivot status call. Like getGPSSettingsPoll, it takes only the id and delivers
     * RemoteStatus.
     */
    public void getPivotSettingsPoll(int equipmentId,final DomainCallback<RemoteStatus> callback){
        appService.getPivotSettingsPoll(equipmentId).enqueue(new Callback<RemoteStatus>() {
            @Override
            public void onResponse(Call<RemoteStatus> call, Response<RemoteStatus> response) {
                handleResponse(callback, response);
            }

            @Override
            public void onFailure(Call<RemoteStatus> call, Throwable exception) {
                Timber.e(exception);
                handleException(callback, exception);
            }
        });
    }

    /*
    Profile
     */
    public void getProfile(final DomainCallback<Profile> domainCallback) {

        // Takes nothing but the callback, so every call requests the same resource and nothing
        // here ties it to an equipment id.
        appService.getProfile().enqueue(new Callback<Profile>() {

            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable exception) {
                // Failures go straight to handleException with no Timber call, so profile errors
                // leave no log entry from this class, unlike the equipment methods above.
                handleException(domainCallback, exception);
            }
        });
    }

}
