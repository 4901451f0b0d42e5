/*
 * Carries a RemoteStatus with the caller's presenterId on success. A failure takes a flag and
 * message and leaves both fields null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class GetUpdateFieldStatusEvent extends ErrorEvent {
    public RemoteStatus updateStatus;
    public Integer presenterId;

    public GetUpdateFieldStatusEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetUpdateFieldStatusEvent(RemoteStatus updateStatus, Integer presenterId) {
        super(true);
        this.updateStatus = updateStatus;
        this.presenterId = presenterId;
    }

}
