/*
 * Carries a GeoJSON JsonObject on success, or a failure as a ValidationError or a flag with a
 * message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class SyncVRIPlanEvent extends ErrorEvent {

    public JsonObject geoJson;

    public SyncVRIPlanEvent(JsonObject geoJson) {
        super(true);
        this.geoJson = geoJson;
    }

    /**
     * geoJson stays null on this path and on the flag-and-message path.
     */
    public SyncVRIPlanEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * Because isSuccess comes from the caller, true here yields a success whose geoJson is null.
     */
    public SyncVRIPlanEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }
}
