/*
 * Turns each field-related request into a call on FieldDomain and reports the outcome by posting
 * an event through BaseService's sendEvent. Success posts an event carrying the result, and
 * failure posts the (false, message) form. Several flows chain a profile fetch after the main
 * result, so the shared static UomConverterUtil.measurementSysId is updated before the event goes
 * out. The forecast and irrigation schedule flows temporarily force that value to 1 and restore
 * the saved value when a step fails. Nothing is returned directly, so callers must subscribe to
 * the event types to get results.
 */
package com.calnerix.fieldnet.data.service;

import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.domain.FieldDomain;
import com.calnerix.fieldnet.data.model.Forecast;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.Rainfall;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.Weather;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.event.GetCropZonesEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldDashboardEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldGraphicEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldListEvent;
import com.calnerix.fieldnet.data.model.event.GetGrowthStagesEvent;
import com.calnerix.fieldnet.data.model.event.GetIrrigationScheduleEvent;
import com.calnerix.fieldnet.data.model.event.GetIrrigationSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GetRainfallEvent;
import com.calnerix.fieldnet.data.model.event.GetUpdateFieldEvent;
import com.calnerix.fieldnet.data.model.event.GetWeatherEvent;
import com.calnerix.fieldnet.data.model.event.SearchSuggestEvent;
import com.calnerix.fieldnet.data.model.event.UpdateAvailableWaterEvent;
import com.calnerix.fieldnet.data.model.event.UpdateGrowthStagesEvent;
import com.calnerix.fieldnet.data.model.event.UpdateIrrigationSettingsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateRainfallEvent;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.calnerix.fieldnet.data.model.field.ManagementZoneGeoJson;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class FieldService extends BaseService {

  /**
   * The only data source; each public method makes one initial call on it, and each callback chain
   * ends by posting one event.
   */
  private final FieldDomain domain;

  @Inject
  public FieldService(FieldDomain domain) {
    super();
    this.domain = domain;
  }

  /**
   * Convenience overload with no search text and no sorting; the three nulls are passed straight
   * through to the domain.
   */
  public void getFieldList(int page, int pageSize) {
    getFieldList(null, null, null, page, pageSize);
  }

  /**
   * Two-step flow. When the list fetch succeeds, the user's profile is loaded and its
   * measurementSysId is stored before GetFieldListEvent is posted. If the profile fetch fails, the
   * list is still posted and the previous unit system stays in place. If the list fetch itself
   * fails, no profile request is made.
   */
  public void getFieldList(String searchQuery, String sortPropertyParam, String sortByParam,
      int page,
      int pageSize) {
    domain.getFieldList(searchQuery, sortPropertyParam, sortByParam, page, pageSize,
        new SimpleDomainCallback<List<Equipment>>() {
          @Override
          public void success(final List<Equipment> fields) {
            domain.getProfile(new SimpleDomainCallback<Profile>() {
              @Override
              public void success(Profile result) {
                // Set before sendEvent so the unit system is already updated when the list event
                // is posted.
                UomConverterUtil.measurementSysId = result.measurementSysId;
                sendEvent(new GetFieldListEvent(fields));
              }

              @Override
              public void failure(String error) {
                //TODO: Error handling
                sendEvent(new GetFieldListEvent(fields));
              }
            });
          }

          @Override
          public void failure(String error) {
            sendEvent(new GetFieldListEvent(false, error));
          }
        });
  }

  /**
   * The query is passed through unchanged; success and failure both post SearchSuggestEvent, told
   * apart only by which constructor built it.
   */
  public void getSearchSuggest(String searchQuery) {
    domain.getSearchSuggest(searchQuery, new SimpleDomainCallback<SearchSuggest>() {
      @Override
      public void success(SearchSuggest result) {
        sendEvent(new SearchSuggestEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new SearchSuggestEvent(error));
      }
    });
  }

  /**
   * Same list-then-profile pattern as getFieldList, applied to a single field's dashboard; a
   * failed profile fetch still posts the dashboard as a success.
   */
  public void getFieldDashboard(int id) {
    domain.getFieldDashboard(id, new SimpleDomainCallback<Field>() {
      @Override
      public void success(final Field result) {
        domain.getProfile(new SimpleDomainCallback<Profile>() {
          @Override
          public void success(Profile profile) {
            UomConverterUtil.measurementSysId = profile.measurementSysId;
            sendEvent(new GetFieldDashboardEvent(result));
          }

          @Override
          public void failure(String error) {
            //TODO: Error handling
            sendEvent(new GetFieldDashboardEvent(result));
          }
        });
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetFieldDashboardEvent(false, error));
      }
    });
  }

  public void getIrrigationSettings(int id) {
    domain.getIrrigationSettings(id, new SimpleDomainCallback<IrrigationSettings>() {
      @Override
      public void success(IrrigationSettings result) {
        sendEvent(new GetIrrigationSettingsEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetIrrigationSettingsEvent(false, error));
      }
    });
  }

  /**
   * The posted event carries the settings returned by the domain, not the argument passed in,
   * because the callback parameter shadows it.
   */
  public void updateIrrigationSettings(int id, IrrigationSettings irrigationSettings) {
    domain.updateIrrigationSettings(id, irrigationSettings,
        new SimpleDomainCallback<IrrigationSettings>() {
          @Override
          public void success(IrrigationSettings irrigationSettings) {
            sendEvent(new UpdateIrrigationSettingsEvent(irrigationSettings));
          }

          @Override
          public void failure(String error) {
            sendEvent(new UpdateIrrigationSettingsEvent(false, error));
          }
        });
  }

  /**
   * Reads the raw response body as text and parses it into an org.json JSONObject. Reading the
   * body can throw IOException and malformed text throws JSONException; each is posted as a
   * failure event with the exception message.
   */
  public void getFieldGraphic(int id) {
    domain.getFieldGraphic(id, new SimpleDomainCallback<ResponseBody>() {
      @Override
      public void success(ResponseBody graphicJsonString) {
        try {
          JSONObject graphicJson = new JSONObject(graphicJsonString.string());
          sendEvent(new GetFieldGraphicEvent(graphicJson));
        } catch (JSONException e) {
          //TODO: Error handling
          e.printStackTrace();
          sendEvent(new GetFieldGraphicEvent(false, e.getMessage()));
        } catch (IOException e) {
          //TODO: Error handling
          e.printStackTrace();
          sendEvent(new GetFieldGraphicEvent(false, e.getMessage()));
        }
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetFieldGraphicEvent(false, error));
      }
    });
  }

  /**
   * Starts a field update. This call and getUpdateFieldStatus both post GetUpdateFieldEvent, so
   * subscribers cannot tell the two calls apart by event class.
   */
  public void updateField(int id) {
    domain.updateField(id, new SimpleDomainCallback<RemoteStatus>() {
      @Override
      public void success(RemoteStatus result) {
        sendEvent(new GetUpdateFieldEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetUpdateFieldEvent(false, error));
      }
    });
  }

  public void getUpdateFieldStatus(int id) {
    domain.getUpdateFieldStatus(id, new SimpleDomainCallback<RemoteStatus>() {
      @Override
      public void success(RemoteStatus result) {
        sendEvent(new GetUpdateFieldEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetUpdateFieldEvent(false, error));
      }
    });
  }

  /**
   * Assembles one Forecast through a strict chain: the field dashboard as current condition, then
   * the hourly forecast, then the daily forecast, then the profile. Each step starts only after
   * the previous one succeeds. A failure in any of the first three steps posts an error event and
   * drops the partly filled Forecast. The unit system is held at 1 for the whole chain. It is set
   * from the profile on success and restored to the saved value on any failure.
   */
  public void getFieldForecast(final int selectedFieldId) {
    final Forecast weather = new Forecast();

    // Captured before the override so every failure path can put the unit system back as it was
    // when this call began.
    final int previousMeasurementSysId = UomConverterUtil.measurementSysId;

    //Use measurement system 1 while the forecast is loaded
    UomConverterUtil.measurementSysId = 1;

    //Obtain field data for current condition
    domain.getFieldDashboard(selectedFieldId, new SimpleDomainCallback<Field>() {
      @Override
      public void success(final Field currentCondition) {
        weather.currentCondition = currentCondition;

        domain.getHourlyForecast(selectedFieldId, new SimpleDomainCallback<List<Weather>>() {
          @Override
          public void success(List<Weather> result) {
            // A null or empty hourly result leaves hourlyForecast unassigned instead of setting an
            // empty list. For example, zero hourly entries still continue on to the daily request.
            if (result != null && result.size() > 0) {
              weather.hourlyForecast = new ArrayList<>();
              weather.hourlyForecast.addAll(result);
            }

            domain.getDailyForecast(selectedFieldId, new SimpleDomainCallback<List<Weather>>() {
              @Override
              public void success(List<Weather> result) {
                // Same rule for daily data: nothing is assigned unless at least one entry arrived.
                if (result != null && result.size() > 0) {
                  weather.dailyForecast = new ArrayList<>();
                  weather.dailyForecast.addAll(result);
                }

                domain.getProfile(new SimpleDomainCallback<Profile>() {
                  @Override
                  public void success(Profile result) {
                    UomConverterUtil.measurementSysId = result.measurementSysId;
                    sendEvent(new GetWeatherEvent(weather));
                  }

                  @Override
                  public void failure(String error) {
                    // A failed profile fetch still posts the assembled forecast as a success; only
                    // the unit system falls back to the saved value.
                    UomConverterUtil.measurementSysId = previousMeasurementSysId;
                    sendEvent(new GetWeatherEvent(weather));
                  }
                });
              }

              @Override
              public void failure(String error) {
                UomConverterUtil.measurementSysId = previousMeasurementSysId;
                sendEvent(new GetWeatherEvent(false, error));
              }
            });
          }

          @Override
          public void failure(String error) {
            UomConverterUtil.measurementSysId = previousMeasurementSysId;
            sendEvent(new GetWeatherEvent(false, error));
          }
        });
      }

      @Override
      public void failure(String error) {
        UomConverterUtil.measurementSysId = previousMeasurementSysId;
        sendEvent(new GetWeatherEvent(false, error));
      }
    });
  }

  /**
   * Parses crop zones exactly as getFieldGraphic parses its graphic: body text into a JSONObject,
   * with read and parse errors posted as failure events.
   */
  public void getCropZones(int selectedFieldId) {
    domain.getCropZones(selectedFieldId, new SimpleDomainCallback<ResponseBody>() {
      @Override
      public void success(ResponseBody cropZonesJsonString) {
        try {
          JSONObject cropZonesJson = new JSONObject(cropZonesJsonString.string());
          sendEvent(new GetCropZonesEvent(cropZonesJson));
        } catch (JSONException e) {
          //TODO: Error handling
          e.printStackTrace();
          sendEvent(new GetCropZonesEvent(false, e.getMessage()));
        } catch (IOException e) {
          //TODO: Error handling
          e.printStackTrace();
          sendEvent(new GetCropZonesEvent(false, e.getMessage()));
        }
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetCropZonesEvent(false, error));
      }
    });
  }

  public void getGrowthStages(int fieldId) {
    domain.getGrowthStages(fieldId, new SimpleDomainCallback<List<GrowthStage>>() {
      @Override
      public void success(List<GrowthStage> growthStages) {
        sendEvent(new GetGrowthStagesEvent(growthStages));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetGrowthStagesEvent(false, error));
      }
    });
  }

  /**
   * As with irrigation settings, the event carries the list the domain returns, since the callback
   * parameter shadows the argument.
   */
  public void updateGrowthStages(int fieldId, List<GrowthStage> growthStages) {
    domain.updateGrowthStages(fieldId, growthStages, new SimpleDomainCallback<List<GrowthStage>>() {
      @Override
      public void success(List<GrowthStage> growthStages) {
        sendEvent(new UpdateGrowthStagesEvent(growthStages));
      }

      @Override
      public void failure(String error) {
        sendEvent(new UpdateGrowthStagesEvent(false, error));
      }
    });
  }

  /**
   * Builds the request body as a Gson JsonObject with keys crop_zone_id, date and available_water,
   * and sends the date string unformatted. A null amount is stored as JSON null by Gson's
   * addProperty. On success the domain's returned object is ignored and an empty
   * UpdateAvailableWaterEvent is posted.
   */
  public void updateAvailableWater(int fieldId, String zoneId, String date, Double amount) {
    JsonObject availableWater = new JsonObject();
    availableWater.addProperty("crop_zone_id", zoneId);
    availableWater.addProperty("date", date);
    availableWater.addProperty("available_water", amount);
    domain.updateAvailableWater(fieldId, availableWater, new SimpleDomainCallback<JsonObject>() {
      @Override
      public void success(JsonObject log) {
        sendEvent(new UpdateAvailableWaterEvent());
      }

      @Override
      public void failure(String error) {
        sendEvent(new UpdateAvailableWaterEvent(false, error));
      }
    });
  }

  /**
   * Start and end dates are forwarded as plain strings; no range or format check happens here.
   */
  public void getRainfallData(int fieldId, String startDate, String endDate) {

    domain.getRainfallData(fieldId, startDate, endDate, new SimpleDomainCallback<List<Rainfall>>() {
      @Override
      public void success(List<Rainfall> rainfall) {
        sendEvent(new GetRainfallEvent(rainfall));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetRainfallEvent(false, error));
      }
    });
  }

  public void updateRainfallData(int id, Rainfall rainfallData) {
    domain.updateRainfallData(id, rainfallData, new SimpleDomainCallback<Rainfall>() {
      @Override
      public void success(Rainfall rainfall) {
        sendEvent(new UpdateRainfallEvent(rainfall));
      }

      @Override
      public void failure(String error) {
        sendEvent(new UpdateRainfallEvent(false, error));
      }
    });
  }

  /**
   * Unlike getFieldForecast, the unit system is switched to 1 only after the schedule arrives, so
   * a failed schedule fetch never changes it. The profile request then sets the final value, or on
   * failure restores the value saved at that moment. In both cases the schedule is posted as a
   * success.
   */
  public void getIrrigationSchedule(int fieldId, String forDate) {
    domain.getIrrigationSchedule(fieldId, forDate, new SimpleDomainCallback<ManagementZoneGeoJson>() {
      @Override
      public void success(final ManagementZoneGeoJson irrigationGeoJson) {
        final int previousMeasurementSysId = UomConverterUtil.measurementSysId;
        //Use measurement system 1 until the profile is loaded
        UomConverterUtil.measurementSysId = 1;

        domain.getProfile(new SimpleDomainCallback<Profile>() {
          @Override
          public void success(Profile profile) {
            //Reset unit of measurement for display
            UomConverterUtil.measurementSysId = profile.measurementSysId;
            sendEvent(new GetIrrigationScheduleEvent(irrigationGeoJson));
          }

          @Override
          public void failure(String error) {
            //TODO: Error handling
            UomConverterUtil.measurementSysId = previousMeasurementSysId;
            sendEvent(new GetIrrigationScheduleEvent(irrigationGeoJson));
          }
        });
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetIrrigationScheduleEvent(false, error));
      }
    });
  }
}
