/*
 * Carries a GeneralProperties result on success. The two error constructors pass either a flag
 * with a message or false with a ValidationError to ErrorEvent, and they leave generalProperties
 * null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetGeneralPropertiesEvent extends ErrorEvent {
    public GeneralProperties generalProperties;

    public GetGeneralPropertiesEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetGeneralPropertiesEvent(ValidationError error) {
        super(false, error);
    }

    public GetGeneralPropertiesEvent(GeneralProperties generalProperties) {
        super(true);
        this.generalProperties = generalProperties;
    }
}
