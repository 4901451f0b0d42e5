/*
 * Carries a Forecast on success. The error constructors pass a flag and message, or a
 * ValidationError, to ErrorEvent and leave forecast null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.Forecast;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetWeatherEvent extends ErrorEvent {
    public Forecast forecast;

    public GetWeatherEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetWeatherEvent(ValidationError error) {
        super(false, error);
    }

    public GetWeatherEvent(Forecast forecast) {
        super(true);
        this.forecast = forecast;
    }
}
