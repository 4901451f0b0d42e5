/*
 * Carries the DashboardPumpSettings produced when a pump station is enabled, tagged with
 * presenterId; the failure constructor also keeps presenterId while leaving pumpSettings null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class EnablePumpStationEvent extends ErrorEvent {
    public DashboardPumpSettings pumpSettings;
    public int presenterId;

    public EnablePumpStationEvent(DashboardPumpSettings pumpSettings, int presenterId) {
        super(true);
        this.pumpSettings = pumpSettings;
        this.presenterId = presenterId;
    }

    public EnablePumpStationEvent(boolean success, String message, int presenterId) {
        super(success, message);
        this.presenterId = presenterId;
    }
}
