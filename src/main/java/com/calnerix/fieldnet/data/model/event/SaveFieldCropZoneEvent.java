/*
 * Holds a GeoJSON JsonObject and a presenter id on success, or a failure as a flag, message and
 * id, or as a ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class SaveFieldCropZoneEvent extends ErrorEvent {
    public JsonObject geoJson;
    public Integer presenterId;

    public SaveFieldCropZoneEvent(JsonObject geoJson, int presenterId) {
        super(true);
        this.geoJson = geoJson;
        this.presenterId = presenterId;
    }

    /**
     * Takes int, so passing a null Integer throws NullPointerException on unboxing; the stored
     * value is then boxed into the Integer field.
     */
    public SaveFieldCropZoneEvent(boolean isSuccess, String errorMessage, int presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }

    /**
     * The only constructor that leaves presenterId null and geoJson null.
     */
    public SaveFieldCropZoneEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
