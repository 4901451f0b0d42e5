/*
 * Carries the result of a request that yields a GeoJSON JsonObject together with a presenterId.
 * Failures are built from a success flag and message, or from a ValidationError, and passed to
 * ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetFieldSoilZoneEvent extends ErrorEvent {

    public JsonObject geoJson;
    public Integer presenterId;

    public GetFieldSoilZoneEvent(boolean success, String validationError, Integer presenterId) {
        super(success, validationError);
        this.presenterId = presenterId;
    }

    /**
     * Only the other two constructors set presenterId and geoJson, so both stay null here.
     */
    public GetFieldSoilZoneEvent(ValidationError error) {
        super(false, error);
    }

    public GetFieldSoilZoneEvent(JsonObject response, Integer presenterId) {
        super(true);
        this.geoJson = response;
        this.presenterId = presenterId;
    }
}
