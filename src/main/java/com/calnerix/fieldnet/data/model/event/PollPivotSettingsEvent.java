/*
 * Reports either PivotSettings or a RemoteStatus as two separate success payloads, plus two
 * failure shapes; only one payload field is filled per instance.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PollPivotSettingsEvent extends ErrorEvent {
    public PivotSettings pivotSettings;
    /**
     * Filled only by the RemoteStatus constructor; the PivotSettings constructor leaves it null.
     */
    public RemoteStatus remoteStatus;

    public PollPivotSettingsEvent(PivotSettings pivotSettings) {
        super(true);
        this.pivotSettings = pivotSettings;
    }

    public PollPivotSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public PollPivotSettingsEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    /**
     * Also a success, but pivotSettings stays null here, so a receiver has to check which of the
     * two fields is non-null to know which kind of result arrived.
     */
    public PollPivotSettingsEvent(RemoteStatus remoteStatus) {
        super(true);
        this.remoteStatus = remoteStatus;
    }
}
