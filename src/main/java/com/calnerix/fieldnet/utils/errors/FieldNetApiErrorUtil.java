/*
 * Turns failed Retrofit responses and thrown exceptions into user-facing error strings or
 * validation objects. Whenever parsing fails, it falls back to a fixed network-error key.
 */
package com.calnerix.fieldnet.utils.errors;

import android.util.Log;

import com.google.gson.Gson;
import com.allelor.module_commons.utils.api.NoConnectivityException;
import com.allelor.module_commons.utils.validation.ValidationError;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FieldNetApiErrorUtil {

    private static final String DEFAULT_NETWORK_ERROR = "NETWORK_ERROR";

    /**
     * Returns the body's error_info text, or the default key when there is no response, no error
     * body, or parsing throws. A body without error_info yields null.
     */
    public static String parseError(Response<?> response) {
        String error = DEFAULT_NETWORK_ERROR;
        if(response != null && response.errorBody() != null) {
            Gson gson = new Gson();
            try {
                // string() consumes the OkHttp body, so the error body cannot be read again
                // afterwards.
                FieldNetApiError errorResponse = gson.fromJson(response.errorBody().string(), FieldNetApiError.class);
                error = errorResponse.getErrorInfo();
            }
            catch(Exception e) {
                Log.e("FieldNetApiErrorUtil", "unable to parse api error");
            }
        }
        return error;
    }

    public static ValidationError getValidationError(ResponseBody errorBody) {
        ValidationError validationError = null;
        Gson gson = new Gson();
        try {
            // A null body also lands in the catch, so callers must handle a null result.
            validationError = gson.fromJson(errorBody.string(), ValidationError.ValidationErrorResponse.class).getValidationError();
        }
        catch(Exception e) {
            Log.e("FieldNetApiErrorUtil", "unable to parse validation error");
        }
        return validationError;
    }

    public static String parseException(Throwable t) {
        if(t instanceof NoConnectivityException) {
            return t.getMessage();
        }
        else {
            return DEFAULT_NETWORK_ERROR; //TODO: add more in the future...
        }
    }

}
