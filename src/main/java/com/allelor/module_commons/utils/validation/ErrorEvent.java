/*
 * Every public constructor except the no-argument one delegates to the private one; only success
 * can change after construction.
 */
package com.allelor.module_commons.utils.validation;

/** The base of every result event: whether the call succeeded, its error text, or the API's validation error. */
public class ErrorEvent {

    private boolean success;
    private String errorMsg;
    private ValidationError validationError;

    /**
     * Leaves success false and both error fields null.
     */
    public ErrorEvent() {
    }

    public ErrorEvent(boolean success) {
        this(success, null, null);
    }

    public ErrorEvent(boolean success, String errorMsg) {
        this(success, errorMsg, null);
    }

    public ErrorEvent(boolean success, ValidationError validationError) {
        // A null validation error gives a null message instead of a NullPointerException;
        // otherwise its message is copied, so readers can rely on getErrorMsg alone.
        this(success, validationError == null ? null : validationError.getMessage(), validationError);
    }

    private ErrorEvent(boolean success, String errorMsg, ValidationError validationError) {
        this.success = success;
        this.errorMsg = errorMsg;
        this.validationError = validationError;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The only setter, so the error fields stay as the constructor set them.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ValidationError getValidationError() {
        return validationError;
    }
}
