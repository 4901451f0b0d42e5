/*
 * Same shape as the online endgun update: EndgunData plus presenter id on success, or a flag with
 * a message, or a ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateEndgunsOfflineEvent extends ErrorEvent {

    public EndgunData endgunData;
    public int presenterId;

    public UpdateEndgunsOfflineEvent(EndgunData endgunData, int presenterId) {
        super(true);
        this.endgunData = endgunData;
        this.presenterId = presenterId;
    }

    /**
     * No presenter id is accepted here or in the ValidationError constructor, so presenterId is 0
     * and endgunData null on these paths.
     */
    public UpdateEndgunsOfflineEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    public UpdateEndgunsOfflineEvent(ValidationError validationError) {
        super(false, validationError);
    }

}
