/*
 * Delivers DashboardPumpSettings and a presenter id on success, or a flag and message with that
 * id; there is no ValidationError constructor here.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class PollPumpStationEvent extends ErrorEvent {
    public DashboardPumpSettings pumpSettings;
    public int presenterId;

    public PollPumpStationEvent(DashboardPumpSettings pumpSettings, int presenterId) {
        super(true);
        this.pumpSettings = pumpSettings;
        this.presenterId = presenterId;
    }

    /**
     * The presenter id is still copied, while pumpSettings remains null.
     */
    public PollPumpStationEvent(boolean isSuccess, String errorMessage, int presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
