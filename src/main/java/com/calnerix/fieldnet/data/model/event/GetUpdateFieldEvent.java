/*
 * Carries a RemoteStatus on success, with or without a presenterId. The failure constructor takes
 * a flag and message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class GetUpdateFieldEvent extends ErrorEvent {
    public RemoteStatus updateStatus;
    public Integer presenterId;

    /**
     * presenterId stays null here and in the one-argument success constructor.
     */
    public GetUpdateFieldEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetUpdateFieldEvent(RemoteStatus updateStatus) {
        super(true);
        this.updateStatus = updateStatus;
    }

    public GetUpdateFieldEvent(RemoteStatus updateStatus, Integer presenterId) {
        super(true);
        this.updateStatus = updateStatus;
        this.presenterId = presenterId;
    }

}
