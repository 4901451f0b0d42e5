package com.allelor.module_commons.utils;

import com.allelor.module_commons.utils.validation.ValidationError;

/** A callback that reports a validation error as a failure with its message. */
public abstract class SimpleDomainCallback<T> implements DomainCallback<T> {

    @Override
    public void validationError(ValidationError validationError) {
        failure(validationError.getMessage());
    }
}
