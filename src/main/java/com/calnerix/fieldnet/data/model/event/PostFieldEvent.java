package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.Field;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

/**
 * Carries a Field result with an optional presenter id; each of the model and flag-and-message
 * shapes exists with and without that id, plus a ValidationError constructor.
 */
public class PostFieldEvent extends ErrorEvent {
    public Field field;
    /**
     * Boxed Integer, so the three constructors without an id leave it null rather than 0; compare
     * values with equals, since == on Integer checks identity.
     */
    public Integer presenterId;

    public PostFieldEvent(Field model) {
        super(true);
        this.field = model;
    }

    public PostFieldEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public PostFieldEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    /**
     * Same as the single-argument form but also records the id; a null id passed here stays null.
     */
    public PostFieldEvent(Field model, Integer presenterId) {
        super(true);
        this.field = model;
        this.presenterId = presenterId;
    }

    public PostFieldEvent(boolean isSuccess, String errorMessage, Integer presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
