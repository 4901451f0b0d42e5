/*
 * Carries a VRIDefinition on success. The error constructors forward a message or a
 * ValidationError to ErrorEvent and leave vriDefinition null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.vri.VRIDefinition;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetVRIDefinitionEvent extends ErrorEvent {

    public VRIDefinition vriDefinition;

    public GetVRIDefinitionEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetVRIDefinitionEvent(ValidationError error) {
        super(false, error);
    }

    public GetVRIDefinitionEvent(VRIDefinition vriDefinition) {
        super(true);
        this.vriDefinition = vriDefinition;
    }
}
