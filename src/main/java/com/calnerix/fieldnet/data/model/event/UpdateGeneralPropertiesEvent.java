/*
 * Carries GeneralProperties on success, or a failure as a ValidationError or a caller-set flag
 * with a message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateGeneralPropertiesEvent extends ErrorEvent {

    public GeneralProperties generalProperties;

    public UpdateGeneralPropertiesEvent(GeneralProperties generalProperties) {
        super(true);
        this.generalProperties = generalProperties;
    }

    /**
     * Both failure constructors leave generalProperties null.
     */
    public UpdateGeneralPropertiesEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * isSuccess is not forced false here, so a caller can build a success that has no properties.
     */
    public UpdateGeneralPropertiesEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

}
