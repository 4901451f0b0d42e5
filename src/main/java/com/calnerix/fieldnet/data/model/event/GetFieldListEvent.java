/*
 * Carries the field list on success, typed as a List of Equipment rather than of Field, while
 * failures leave fieldList null and pass a message or a ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetFieldListEvent extends ErrorEvent {
    public List<Equipment> fieldList;

    public GetFieldListEvent(List<Equipment> fieldList) {
        super(true);
        this.fieldList = fieldList;
    }

    public GetFieldListEvent(boolean success, String message) {
        super(success, message);
    }

    public GetFieldListEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
