/*
 * Gson model of an API error body, read from the keys error_info, type_error and attribute. The
 * nested wrapper reads the same error object from under a type_error key.
 */
package com.calnerix.fieldnet.utils.errors;

import com.google.gson.annotations.SerializedName;

public class FieldNetApiError {

    @SerializedName("error_info")
    private String errorInfo;

    @SerializedName("type_error")
    private String typeError;

    private String attribute;

    public String getAttribute() {
        return attribute;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getTypeError() {
        return typeError;
    }

    public static class ApiErrorWrapper {

        @SerializedName("type_error")
        private FieldNetApiError apiError;

        public FieldNetApiError getApiError() {
            return apiError;
        }
    }
}
