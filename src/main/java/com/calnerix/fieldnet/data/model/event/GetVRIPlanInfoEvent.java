/*
 * Carries a GeoJSON JsonObject on success. Failures come from a flag with a message or from a
 * ValidationError, and geoJson stays null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetVRIPlanInfoEvent extends ErrorEvent {
    public JsonObject geoJson;

    public GetVRIPlanInfoEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetVRIPlanInfoEvent(ValidationError error) {
        super(false, error);
    }

    public GetVRIPlanInfoEvent(JsonObject response) {
        super(true);
        this.geoJson = response;
    }

}
