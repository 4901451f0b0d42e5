/*
 * Wraps the field-related server requests, such as the field list and search, dashboard,
 * irrigation settings, forecasts, crop data, rainfall and the management-zone schedule, as
 * asynchronous calls that report back through a DomainCallback. Every method follows the same
 * path: it builds a Retrofit Call from the injected AppService, enqueues it and returns at once.
 * Any HTTP reply goes to the inherited handleResponse, and a call that produced no reply goes to
 * handleException. The class keeps no state beyond the AppService reference, so calls may overlap
 * and their callbacks can arrive in any order.
 */
package com.calnerix.fieldnet.data.domain;

import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.Rainfall;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.Weather;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.calnerix.fieldnet.data.model.field.ManagementZoneGeoJson;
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
 * One instance is shared per object graph; this works because no per-request data is stored on the
 * instance.
 */
@Singleton
public class FieldDomain extends BaseDomain {
    /**
     * The only dependency, set once in the constructor and used by every request method.
     */
    private final AppService appService;

    @Inject
    public FieldDomain(AppService appService) {
        this.appService = appService;
    }

    /**
     * filter, sort, order, offset and maxRows are forwarded to the service unchanged, with no
     * defaulting or range check here. The list is typed as Equipment rather than Field.
     */
    public void getFieldList(String filter, String sort, String order, int offset, int maxRows, DomainCallback<List<Equipment>> domainCallback) {
        appService.getFieldList(filter, sort, order, offset, maxRows).enqueue(new Callback<List<Equipment>>() {
            @Override
            public void onResponse(Call<List<Equipment>> call, Response<List<Equipment>> response) {
                // Retrofit calls onResponse for every HTTP reply, including 4xx and 5xx statuses,
                // so deciding between success and error is left to handleResponse.
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Equipment>> call, Throwable t) {
                // Only getFieldList and getSearchSuggest log the throwable before passing it on;
                // the other methods in this class hand it over without logging.
                Timber.e(t);
                // onFailure covers calls with no usable reply, such as a network error, a
                // cancelled call or a body that failed to convert.
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The filter string is passed through as typed; an empty or null filter is not handled
     * specially here.
     */
    public void getSearchSuggest(String filter, DomainCallback<SearchSuggest> domainCallback) {
        appService.getSearchSuggest(filter).enqueue(new Callback<SearchSuggest>() {
            @Override
            public void onResponse(Call<SearchSuggest> call, Response<SearchSuggest> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<SearchSuggest> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Returns a single Field for the id; unlike the two methods above, a failure here is not
     * logged.
     */
    public void getFieldDashboard(int fieldId, DomainCallback<Field> domainCallback) {
        appService.getFieldDashboard(fieldId).enqueue(new Callback<Field>() {
            @Override
            public void onResponse(Call<Field> call, Response<Field> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Field> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Reads the current irrigation settings for one field; pairs with updateIrrigationSettings,
     * which uses the same model type.
     */
    public void getIrrigationSettings(int fieldId, DomainCallback<IrrigationSettings> domainCallback) {
        appService.getIrrigationSettings(fieldId).enqueue(new Callback<IrrigationSettings>() {
            @Override
            public void onResponse(Call<IrrigationSettings> call, Response<IrrigationSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<IrrigationSettings> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The caller's IrrigationSettings object is handed to the service as is. The callback receives
     * the IrrigationSettings the server returns, not the object that was sent.
     */
    public void updateIrrigationSettings(int fieldId, IrrigationSettings irrigationSettings, DomainCallback<IrrigationSettings> domainCallback) {
        appService.updateIrrigationSettings(fieldId, irrigationSettings).enqueue(new Callback<IrrigationSettings>() {
            @Override
            public void onResponse(Call<IrrigationSettings> call, Response<IrrigationSettings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<IrrigationSettings> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The result is a raw OkHttp ResponseBody rather than a parsed model, so reading it is left to
     * whoever ends up with the body.
     */
    public void getFieldGraphic(int fieldId, DomainCallback<ResponseBody> domainCallback) {
        appService.getFieldGraphic(fieldId).enqueue(new Callback<ResponseBody>() {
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

    /**
     * Only the field id is sent; the outcome is reported as a RemoteStatus, the same type
     * getUpdateFieldStatus returns for that field.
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
     * Takes no arguments beyond the field id, so repeated calls for the same field send the same
     * request.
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
     * Differs from getDailyForecast only in the service method it calls; both deliver a list of
     * Weather.
     */
    public void getHourlyForecast(int fieldId, DomainCallback<List<Weather>> domainCallback) {
        appService.getHourlyForecast(fieldId).enqueue(new Callback<List<Weather>>() {
            @Override
            public void onResponse(Call<List<Weather>> call, Response<List<Weather>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Weather>> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    public void getDailyForecast(int fieldId, DomainCallback<List<Weather>> domainCallback) {
        appService.getDailyForecast(fieldId).enqueue(new Callback<List<Weather>>() {
            @Override
            public void onResponse(Call<List<Weather>> call, Response<List<Weather>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Weather>> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The one request here not tied to a field id; it returns the current Profile.
     */
    public void getProfile(DomainCallback<Profile> domainCallback) {
        appService.getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Like getFieldGraphic, this delivers an unparsed ResponseBody, so any parsing of the zone
     * data happens in the caller.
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
     * The whole list is sent in one request, and the callback gets back the list as the server
     * returns it.
     */
    public void updateGrowthStages(int fieldId, List<GrowthStage> growthStageList, DomainCallback<List<GrowthStage>> domainCallback) {
        appService.updateGrowthStages(fieldId, growthStageList).enqueue(new Callback<List<GrowthStage>>() {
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

    public void updateAvailableWater(int fieldId, JsonObject availableWater, DomainCallback<JsonObject> domainCallback) {
        appService.updateAvailableWater(fieldId, availableWater).enqueue(new Callback<JsonObject>() {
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
     * beginDate and endDate are plain strings forwarded unchanged; their format and order are not
     * checked here.
     */
    public void getRainfallData(int fieldId, String beginDate, String endDate, DomainCallback<List<Rainfall>> domainCallback) {
        appService.getRainfallData(fieldId, beginDate, endDate).enqueue(new Callback<List<Rainfall>>() {
            @Override
            public void onResponse(Call<List<Rainfall>> call, Response<List<Rainfall>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Rainfall>> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends one Rainfall entry for the field and returns the entry the server sends back.
     */
    public void updateRainfallData(int fieldId, Rainfall rainfall, DomainCallback<Rainfall> domainCallback) {
        appService.updateRainfallData(fieldId, rainfall).enqueue(new Callback<Rainfall>() {
            @Override
            public void onResponse(Call<Rainfall> call, Response<Rainfall> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Rainfall> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    public void getIrrigationSchedule(int fieldId, String date, DomainCallback<ManagementZoneGeoJson> domainCallback) {
        // The service method used is getManagementZone with the date passed through, and the
        // result is a ManagementZoneGeoJson.
        appService.getManagementZone(fieldId, date).enqueue(new Callback<ManagementZoneGeoJson>() {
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
}
