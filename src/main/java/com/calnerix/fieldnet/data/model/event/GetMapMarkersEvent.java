/*
 * Carries a MarkerList on success; the String constructor always reports failure with the given
 * message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.response.MarkerList;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class GetMapMarkersEvent extends ErrorEvent {

    public MarkerList markers;

    public GetMapMarkersEvent(String validationError) {
        super(false, validationError);
    }

    public GetMapMarkersEvent(MarkerList markers) {
        super(true);
        this.markers = markers;
    }
}
