/*
 * Carries a list of Notification on success. A failure comes from a flag with a message or from a
 * ValidationError, and notifications stays null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.Notification;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetNotificationsEvent extends ErrorEvent {
    public List<Notification> notifications;

    public GetNotificationsEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetNotificationsEvent(ValidationError error) {
        super(false, error);
    }

    public GetNotificationsEvent(List<Notification> notifications) {
        super(true);
        this.notifications = notifications;
    }
}
