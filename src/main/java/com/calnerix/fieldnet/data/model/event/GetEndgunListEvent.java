/*
 * Carries EndgunData and its presenterId on success, while both failure constructors leave
 * endgunData null and presenterId 0 and hand a message or a ValidationError to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetEndgunListEvent extends ErrorEvent {
    public EndgunData endgunData;
    public int presenterId;

    public GetEndgunListEvent(EndgunData endgunData, int presenterId) {
        super(true);
        this.endgunData = endgunData;
        this.presenterId = presenterId;
    }

    /**
     * The success flag is taken from the caller, so passing true here yields a success without
     * data.
     */
    public GetEndgunListEvent(boolean success, String message) {
        super(success, message);
    }

    public GetEndgunListEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
