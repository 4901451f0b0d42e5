/*
 * Carries field graphic GeoJSON as an org.json JSONObject on success, while the failure
 * constructors leave geoJson null and pass a message or a ValidationError to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import org.json.JSONObject;

public class GetFieldGraphicEvent extends ErrorEvent {
    public JSONObject geoJson;

    public GetFieldGraphicEvent(JSONObject geoJson) {
        super(true);
        this.geoJson = geoJson;
    }

    public GetFieldGraphicEvent(boolean success, String message) {
        super(success, message);
    }

    public GetFieldGraphicEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
