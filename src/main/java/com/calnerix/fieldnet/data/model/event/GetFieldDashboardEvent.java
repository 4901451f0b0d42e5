/*
 * Carries the Field for a field dashboard on success, while the message and ValidationError
 * constructors leave field null and pass the failure details to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.Field;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetFieldDashboardEvent extends ErrorEvent {
    public Field field;

    public GetFieldDashboardEvent(Field field) {
        super(true);
        this.field = field;
    }

    public GetFieldDashboardEvent(boolean success, String message) {
        super(success, message);
    }

    public GetFieldDashboardEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
