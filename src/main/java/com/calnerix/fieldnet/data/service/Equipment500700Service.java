/*
 * Forwards equipment requests for one piece of equipment to the injected EquipmentDomain and
 * reports every outcome by posting an event through the inherited sendEvent. Each public method
 * makes one asynchronous domain call with a SimpleDomainCallback. Success wraps the result in an
 * event, and failure wraps the error text in the same event type, in most methods with a false
 * flag. Pump timing values are converted from seconds to minutes when read and back to seconds
 * before writing. The GPS and pivot poll methods keep requesting remote status every 2500 ms while
 * the reported state is "sending".
 */
package com.calnerix.fieldnet.data.service;

import android.os.Handler;

import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.domain.EquipmentDomain;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsUpdate;
import com.calnerix.fieldnet.data.model.equipment.GPSSettings;
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700;
import com.calnerix.fieldnet.data.model.event.ApplyPivotSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.ApplyGPSSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsPollEvent;
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsPollUpdateEvent;
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsUpdateEvent;
import com.calnerix.fieldnet.data.model.event.GetEquipmentSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GetGeneralPropertiesEvent;
import com.calnerix.fieldnet.data.model.event.GetPivotSettings500700Event;
import com.calnerix.fieldnet.data.model.event.PollPivotSettingsEvent;
import com.calnerix.fieldnet.data.model.event.PumpSettingsEvents.GetPumpSettingsEvent;
import com.calnerix.fieldnet.data.model.event.PumpSettingsEvents.GetPumpSettingsUpdateEvent;
import com.calnerix.fieldnet.data.model.event.SearchSuggestEvent;
import com.calnerix.fieldnet.data.model.event.UpdateEquipmentSettingsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateGeneralPropertiesEvent;
import com.calnerix.fieldnet.data.model.event.UpdatePivotSettings500700Event;
import com.calnerix.fieldnet.data.model.pump.PumpSettings;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so every injection point within the graph shares this one instance and
 * its domain.
 */
@Singleton
public class Equipment500700Service extends BaseService {

    //Domain
    private final EquipmentDomain domain;

    /**
     * Dagger builds the service through this constructor with the domain binding resolved in
     * attach, and then injects the BaseService members through the supertype binding.
     */
    @Inject
    public Equipment500700Service(EquipmentDomain domain) {
        this.domain = domain;
    }

    public void getSearchSuggest(String serialNumber) {

        // The serial number is passed through unchecked, and the domain decides what an empty or
        // partial value matches.
        domain.getSearchSuggest(serialNumber, new SimpleDomainCallback<SearchSuggest>() {
            @Override
            public void success(SearchSuggest searchSuggest) {
                // Suggestions and errors use one event type, told apart by which constructor built
                // it.
                sendEvent(new SearchSuggestEvent(searchSuggest));
            }

            @Override
            public void failure(String error) {
                // Unlike the other failure paths, this event is built from the error string alone,
                // with no success flag.
                sendEvent(new SearchSuggestEvent(error));
            }
        });
    }

    public void getPumpSettings(int equipmentId) {

        // Callers receive the settings in minutes, while the domain holds them in seconds.
        domain.getPumpSettings(equipmentId, new SimpleDomainCallback<PumpSettings>() {
            @Override
            public void success(PumpSettings pumpSettings) {

                // A null result skips every conversion, and a GetPumpSettingsEvent carrying null
                // is still posted.
                if (pumpSettings != null) {
                    // Overwrites the field in place, so the same object now carries minutes
                    // instead of seconds.
                    double pressureUpLimitInM = pumpSettings.getPressureUpLimit();
                    double pressureUpLimitInMin = UomConverterUtil.Convert(
                            UomConverterUtil.Uoms.Second,
                            UomConverterUtil.Uoms.Minute,
                            pressureUpLimitInM);

                    pumpSettings.setPressureUpLimit(pressureUpLimitInMin);

                    double restartDelayInM = pumpSettings.getRestartDelay();
                    double restartDelayInMin = UomConverterUtil.Convert(
                            UomConverterUtil.Uoms.Second,
                            UomConverterUtil.Uoms.Minute,
                            restartDelayInM);

                    pumpSettings.setRestartDelay(restartDelayInMin);

                    // The cast to int truncates toward zero, so a converted value of 1.5 is stored
                    // as 1, and any part of a minute is lost.
                    int pcLiteTornTimerInM = pumpSettings.getPcLiteOverWaterTimer();
                    int pcLiteTornTimerInMin = (int)UomConverterUtil.Convert(
                            UomConverterUtil.Uoms.Second,
                            UomConverterUtil.Uoms.Minute,
                            pcLiteTornTimerInM);

                    pumpSettings.setPcLiteOverWaterTimer(pcLiteTornTimerInMin);
                }

                // Posted only after all three fields are converted, so subscribers never see a mix
                // of seconds and minutes.
                sendEvent(new GetPumpSettingsEvent(pumpSettings));
            }

            @Override
            public void failure(String error) {
                // The false flag marks the event as a failure, and the message carries the
                // domain's error.
                sendEvent(new GetPumpSettingsEvent(false, error));
            }
        });
    }

    /**
     * Expects the three timing fields in minutes and mutates the passed object into seconds before
     * sending. A caller that reuses the same instance for a second update would convert it again.
     * A null pumpSettings throws a NullPointerException at the first getter.
     */
    public void updatePumpSettings(int equipmentId, PumpSettings pumpSettings) {

        double pressureUpLimitInMin = pumpSettings.getPressureUpLimit();
        double pressureUpLimitInS = UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Minute,
                UomConverterUtil.Uoms.Second,
                pressureUpLimitInMin);

        pumpSettings.setPressureUpLimit(pressureUpLimitInS);

        double restartDelayInMin = pumpSettings.getRestartDelay();
        double restartDelayInS = UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Minute,
                UomConverterUtil.Uoms.Second,
                restartDelayInMin);

        pumpSettings.setRestartDelay(restartDelayInS);

        int pcLiteTornTimerInMin = pumpSettings.getPcLiteOverWaterTimer();
        // The cast to int drops any fraction after conversion. For example, a result of 90.5
        // seconds would be sent as 90.
        int pcLiteTornTimerInS = (int)UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Minute,
                UomConverterUtil.Uoms.Second,
                pcLiteTornTimerInMin);

        pumpSettings.setPcLiteOverWaterTimer(pcLiteTornTimerInS);

        // The callback's parameter shadows the method's pumpSettings, so the event carries the
        // domain's returned object.
        domain.updatePumpSettings(equipmentId, pumpSettings, new SimpleDomainCallback<PumpSettings>() {
            @Override
            public void success(PumpSettings pumpSettings) {
                sendEvent(new GetPumpSettingsUpdateEvent(pumpSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetPumpSettingsUpdateEvent(false, error));
            }
        });
    }

    /**
     * Pure pass-through: no conversion is done in either direction.
     */
    public void getEquipmentSettings(int equipmentId) {

        domain.getEquipmentSettings(equipmentId, new SimpleDomainCallback<EquipmentSettings>() {
            @Override
            public void success(EquipmentSettings equipmentSettings) {
                sendEvent(new GetEquipmentSettingsEvent(equipmentSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetEquipmentSettingsEvent(false, error));
            }
        });
    }

    public void getGeneralProperties(int equipmentId) {

        domain.getGeneralProperties(equipmentId, new SimpleDomainCallback<GeneralProperties>() {
            @Override
            public void success(GeneralProperties generalProperties) {
                sendEvent(new GetGeneralPropertiesEvent(generalProperties));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetGeneralPropertiesEvent(false, error));
            }
        });
    }

    public void getPivotSettings(int equipmentId) {

        // Calls the 500/700-specific domain method, so the event carries a PivotSettings500700
        // rather than the generic PivotSettings type.
        domain.getPivotSettings500700(equipmentId, new SimpleDomainCallback<PivotSettings500700>() {
            @Override
            public void success(PivotSettings500700 pivotSettings) {
                sendEvent(new GetPivotSettings500700Event(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetPivotSettings500700Event(false, error));
            }
        });
    }

    /**
     * Reads the stored GPS settings; updateGPSSettings writes them, and pollGPSSettings tracks
     * delivery to the device.
     */
    public void getGPSSettings(int equipmentId){
        domain.getGPSSettings(equipmentId, new SimpleDomainCallback<GPSSettings>() {
            @Override
            public void success(GPSSettings gpsSettings) {
                sendEvent(new GetGPSSettingsEvent(gpsSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetGPSSettingsEvent(false, error));
            }
        });

    }

    /**
     * Success posts a distinct update event, so subscribers can tell a save result apart from a
     * plain read.
     */
    public void updateGPSSettings(int equipmentId, GPSSettings gpsSettings){
        domain.updateGPSSettings(equipmentId, gpsSettings, new SimpleDomainCallback<GPSSettings>() {
            @Override
            public void success(GPSSettings gpsSettings) {
                sendEvent(new GetGPSSettingsUpdateEvent(gpsSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetGPSSettingsUpdateEvent(false, error));
            }
        });
    }

    /**
     * Starts tracking a GPS settings transfer. The first result posts GetGPSSettingsPollEvent, and
     * every later check is done by getGPSSettingsPoll, which posts GetGPSSettingsPollUpdateEvent.
     */
    public void pollGPSSettings(int equipmentId){
        domain.pollGPSSettings(equipmentId, new SimpleDomainCallback<RemoteStatus>() {
            @Override
            public void success(RemoteStatus remoteStatus) {
                // The status event is posted before the state check, so subscribers see each
                // intermediate "sending" status as well as the final one.
                sendEvent(new GetGPSSettingsPollEvent(remoteStatus));
                // Only the exact string "sending" keeps polling. Any other state ends the chain,
                // and a null state throws a NullPointerException.
                if (remoteStatus.getState().equals("sending")){
                    // The no-argument Handler binds to the Looper of the thread running this
                    // callback, so that thread must have a Looper or the constructor throws. Each
                    // call creates a new Handler, and nothing keeps a reference for cancelling the
                    // delayed retry.
                    new Handler().postDelayed(() ->{
                        getGPSSettingsPoll(equipmentId);
                    }, 2500);
                }
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetGPSSettingsPollEvent(false, error));
            }
        });
    }

    /**
     * Calls itself through a delayed post every 2500 ms while the state stays "sending", so a
     * transfer that takes 10 seconds produces about four follow-up requests. Nothing caps the
     * number of retries.
     */
    public void getGPSSettingsPoll(int equipmentId){
        domain.getGPSSettingsPoll(equipmentId, new SimpleDomainCallback<RemoteStatus>() {
            @Override
            public void success(RemoteStatus remoteStatus) {
                sendEvent(new GetGPSSettingsPollUpdateEvent(remoteStatus));
                if (remoteStatus.getState().equals("sending")){
                    new Handler().postDelayed(() ->{
                        getGPSSettingsPoll(equipmentId);
                    }, 2500);
                }
            }

            @Override
            public void failure(String error) {
                // A failure posts the event and does not reschedule, so one failed request ends
                // the polling chain.
                sendEvent(new GetGPSSettingsPollUpdateEvent(false, error));
            }
        });
    }

    /**
     * The request body is an EquipmentSettingsUpdate, but the domain returns a full
     * EquipmentSettings, which is what the event carries.
     */
    public void updateEquipmentSettings(int equipmentId, EquipmentSettingsUpdate equipmentSettingsUpdate) {
        domain.updateEquipmentSettings(equipmentId, equipmentSettingsUpdate, new SimpleDomainCallback<EquipmentSettings>() {
            @Override
            public void success(EquipmentSettings equipmentSettings) {
                sendEvent(new UpdateEquipmentSettingsEvent(equipmentSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateEquipmentSettingsEvent(false, error));
            }
        });
    }

    /**
     * The callback parameter shadows the argument, so the event carries the domain's returned
     * properties rather than the caller's object.
     */
    public void updateGeneralProperties(int equipmentId, GeneralProperties generalProperties) {
        domain.updateGeneralProperties(equipmentId, generalProperties, new SimpleDomainCallback<GeneralProperties>() {
            @Override
            public void success(GeneralProperties generalProperties) {
                sendEvent(new UpdateGeneralPropertiesEvent(generalProperties));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateGeneralPropertiesEvent(false, error));
            }
        });
    }

    /**
     * Saves the settings; pushing them to the device is a separate step through
     * applyPivotSettings, followed by pollPivotSettings.
     */
    public void updatePivotSettings(int equipmentId, PivotSettings500700 pivotSettings) {

        domain.updatePivotSettings500700(equipmentId, pivotSettings, new SimpleDomainCallback<PivotSettings500700>() {
            @Override
            public void success(PivotSettings500700 pivotSettings) {
                sendEvent(new UpdatePivotSettings500700Event(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdatePivotSettings500700Event(false, error));
            }
        });
    }

    /**
     * The callback is typed with the generic PivotSettings, not the 500/700 variant used by the
     * get and update methods.
     */
    public void applyPivotSettings(int equipmentId){
        domain.applyPivotSettings(equipmentId, new SimpleDomainCallback<PivotSettings>() {
            @Override
            public void success(PivotSettings pivotSettings) {
                sendEvent(new ApplyPivotSettingsEvent(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new ApplyPivotSettingsEvent(false, error));
            }
        });
    }

    /**
     * Mirrors applyPivotSettings for GPS; delivery is then tracked by pollGPSSettings.
     */
    public void applyGPSSettings(int equipmentId){
        domain.applyGPSSettings(equipmentId, new SimpleDomainCallback<GPSSettings>() {
            @Override
            public void success(GPSSettings gpsSettings) {
                sendEvent(new ApplyGPSSettingsEvent(gpsSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new ApplyGPSSettingsEvent(false, error));
            }
        });
    }

    /**
     * Unlike the GPS pair, the initial request and the follow-ups both post
     * PollPivotSettingsEvent, so subscribers cannot tell the first status from later ones by type.
     */
    public void pollPivotSettings(int equipmentId){
        domain.pollPivotSettingsRemoteStatus(equipmentId, new SimpleDomainCallback<RemoteStatus>() {
            @Override
            public void success(RemoteStatus remoteStatus) {
                sendEvent(new PollPivotSettingsEvent(remoteStatus));
                // Polling continues only while the state equals "sending", checked again in each
                // getPivotSettingsPoll callback.
                if (remoteStatus.getState().equals("sending")){
                    new Handler().postDelayed(() ->{
                        getPivotSettingsPoll(equipmentId);
                    }, 2500);
                }
            }

            @Override
            public void failure(String error) {
                sendEvent(new PollPivotSettingsEvent(false, error));
            }
        });
    }

    /**
     * Repeats every 2500 ms while the state is "sending" and stops on any other state or on
     * failure.
     */
    public void getPivotSettingsPoll(int equipmentId){
        domain.getPivotSettingsPoll(equipmentId, new SimpleDomainCallback<RemoteStatus>() {
            @Override
            public void success(RemoteStatus remoteStatus) {
                sendEvent(new PollPivotSettingsEvent(remoteStatus));
                if (remoteStatus.getState().equals("sending")){
                    new Handler().postDelayed(() ->{
                        getPivotSettingsPoll(equipmentId);
                    }, 2500);
                }
            }

            @Override
            public void failure(String error) {
                sendEvent(new PollPivotSettingsEvent(false, error));
            }
        });
    }
}
