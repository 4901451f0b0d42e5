/*
 * Carries a VRIDefinition on success, or a failure as a ValidationError or a caller-set flag with
 * a message; there is no presenter id.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.vri.VRIDefinition;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class SaveVRIDefinitionEvent extends ErrorEvent {

    public VRIDefinition vriDefinition;

    public SaveVRIDefinitionEvent(VRIDefinition vriDefinition) {
        super(true);
        this.vriDefinition = vriDefinition;
    }

    /**
     * vriDefinition stays null on both failure paths.
     */
    public SaveVRIDefinitionEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * isSuccess is passed straight through, so true here gives a success with no definition.
     */
    public SaveVRIDefinitionEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }
}
