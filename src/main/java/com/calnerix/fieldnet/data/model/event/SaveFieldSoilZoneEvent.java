/*
 * Holds a GeoJSON JsonObject and a presenter id on success, or a failure as a flag, message and
 * id, or as a ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class SaveFieldSoilZoneEvent extends ErrorEvent {
    public JsonObject geoJson;
    public Integer presenterId;

    /**
     * Both id-taking constructors accept Integer, so unlike the crop-zone event a null id is
     * stored as null instead of failing on unboxing.
     */
    public SaveFieldSoilZoneEvent(JsonObject geoJson, Integer presenterId) {
        super(true);
        this.geoJson = geoJson;
        this.presenterId = presenterId;
    }

    public SaveFieldSoilZoneEvent(boolean isSuccess, String errorMessage, Integer presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }

    /**
     * Leaves both geoJson and presenterId null.
     */
    public SaveFieldSoilZoneEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
