/*
 * Carries a list of Rainfall records on success. The error constructors pass a flag and message,
 * or a ValidationError, to ErrorEvent and leave rainfallData null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.Rainfall;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetRainfallEvent extends ErrorEvent {
    public List<Rainfall> rainfallData;

    public GetRainfallEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetRainfallEvent(ValidationError error) {
        super(false, error);
    }

    public GetRainfallEvent(List<Rainfall> rainfallData) {
        super(true);
        this.rainfallData = rainfallData;
    }
}
