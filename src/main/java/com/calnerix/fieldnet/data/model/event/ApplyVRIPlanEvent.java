/*
 * Carries the GeoJSON, as a Gson JsonObject, returned when a VRI plan is applied, while the
 * failure constructors leave geoJson null and pass a message or a ValidationError instead.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyVRIPlanEvent extends ErrorEvent {
    public JsonObject geoJson;

    public ApplyVRIPlanEvent(JsonObject geoJson) {
        super(true);
        this.geoJson = geoJson;
    }

    public ApplyVRIPlanEvent(boolean success, String message) {
        super(success, message);
    }

    public ApplyVRIPlanEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
