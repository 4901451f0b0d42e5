package com.allelor.module_commons.utils.validation;

import com.google.gson.annotations.SerializedName;

/** The body of an HTTP 422: a message and the messages per field. */
public class ValidationError {

    private String message;
    private Validations validations;

    public String getMessage() {
        return message;
    }

    public Validations getValidations() {
        return validations;
    }

    /** The envelope the API wraps a validation error in. */
    public static class ValidationErrorResponse {

        @SerializedName("validation_error")
        private ValidationError validationError;

        public ValidationError getValidationError() {
            return validationError;
        }
    }
}
