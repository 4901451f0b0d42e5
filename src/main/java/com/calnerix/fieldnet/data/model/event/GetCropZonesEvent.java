/*
 * Carries crop zone GeoJSON as an org.json JSONObject, unlike the Gson JsonObject used by the
 * field boundary events, and the failure constructors leave geoJson null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import org.json.JSONObject;

public class GetCropZonesEvent extends ErrorEvent {
    public JSONObject geoJson;

    public GetCropZonesEvent(JSONObject geoJson) {
        super(true);
        this.geoJson = geoJson;
    }

    public GetCropZonesEvent(boolean success, String message) {
        super(success, message);
    }

    public GetCropZonesEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
