/*
 * Has the same shape as GetFieldBoundaryInfoEvent, a Gson JsonObject of GeoJSON plus an Integer
 * presenterId, but it is a separate class, so the two results are distinct types.
 */
package com.calnerix.fieldnet.data.model.event;

import com.google.gson.JsonObject;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetFieldBoundaryInfoForCropUpdateEvent extends ErrorEvent {
    public JsonObject geoJson;
    public Integer presenterId;

    public GetFieldBoundaryInfoForCropUpdateEvent(JsonObject geoJson, Integer presenterId) {
        super(true);
        this.geoJson = geoJson;
        this.presenterId = presenterId;
    }

    public GetFieldBoundaryInfoForCropUpdateEvent(boolean success, String message, Integer presenterId) {
        super(success, message);
        this.presenterId = presenterId;
    }

    /**
     * presenterId stays null on this path.
     */
    public GetFieldBoundaryInfoForCropUpdateEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
