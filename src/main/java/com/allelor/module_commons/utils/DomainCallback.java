package com.allelor.module_commons.utils;

import com.allelor.module_commons.utils.validation.ValidationError;

/** The outcome of one API call, handed from a domain to its service. */
public interface DomainCallback<T> {

    void success(T result);

    void failure(String message);

    void validationError(ValidationError validationError);
}
