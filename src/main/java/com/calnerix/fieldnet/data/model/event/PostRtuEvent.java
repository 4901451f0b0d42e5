/*
 * Wraps an Rtu result, optionally tagged with a presenter id, or a failure built from a
 * ValidationError or from a flag and message with or without the id.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PostRtuEvent extends ErrorEvent {
    public Rtu rtu;
    /**
     * Null unless one of the two id-taking constructors is used, because it is a boxed Integer.
     */
    public Integer presenterId;

    public PostRtuEvent(Rtu model) {
        super(true);
        this.rtu = model;
    }

    public PostRtuEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public PostRtuEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    public PostRtuEvent(Rtu model, Integer presenterId) {
        super(true);
        this.rtu = model;
        this.presenterId = presenterId;
    }

    /**
     * The id is kept on this failure path, while rtu stays null.
     */
    public PostRtuEvent(boolean isSuccess, String errorMessage, Integer presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
