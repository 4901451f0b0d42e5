/*
 * Carries a list of History entries on success. Otherwise it carries an ErrorEvent failure from a
 * flag and message or from a ValidationError, with history left null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.History;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetHistoryEvent extends ErrorEvent {
    public List<History> history;

    public GetHistoryEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetHistoryEvent(ValidationError error) {
        super(false, error);
    }

    public GetHistoryEvent(List<History> history) {
        super(true);
        this.history = history;
    }
}
