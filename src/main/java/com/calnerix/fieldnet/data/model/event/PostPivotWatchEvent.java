/*
 * Holds a PivotWatch result, optionally tagged with a presenter id, or a failure built from a
 * ValidationError or from a flag and message with or without the id.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.PivotWatch;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PostPivotWatchEvent extends ErrorEvent {
    public PivotWatch pivotWatch;
    /**
     * Integer rather than int, so it is null for the one-argument, ValidationError and
     * two-argument constructors.
     */
    public Integer presenterId;

    public PostPivotWatchEvent(PivotWatch model) {
        super(true);
        this.pivotWatch = model;
    }

    public PostPivotWatchEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public PostPivotWatchEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    /**
     * Adds the id to the single-argument success form; both stay as passed, including null.
     */
    public PostPivotWatchEvent(PivotWatch model, Integer presenterId) {
        super(true);
        this.pivotWatch = model;
        this.presenterId = presenterId;
    }

    /**
     * isSuccess is not forced false, so a true value gives a success with a null pivotWatch.
     */
    public PostPivotWatchEvent(boolean isSuccess, String errorMessage, Integer presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
