/*
 * Carries a GeoJSON JsonObject and a presenter id on success, or a failure either as a
 * ValidationError or as a flag, message and id.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class SaveFieldBoundaryInfoEvent extends ErrorEvent {
    public JsonObject geoJson;
    /**
     * Boxed Integer, although the success constructor takes int; only the ValidationError path
     * leaves it null.
     */
    public Integer presenterId;

    /**
     * The int argument is autoboxed, so a success event never has a null presenterId.
     */
    public SaveFieldBoundaryInfoEvent(JsonObject geoJson, int presenterId) {
        super(true);
        this.geoJson = geoJson;
        this.presenterId = presenterId;
    }

    public SaveFieldBoundaryInfoEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * This takes an Integer, so a null id passes through unchanged, and geoJson stays null.
     */
    public SaveFieldBoundaryInfoEvent(boolean isSuccess, String errorMessage, Integer presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }

}
