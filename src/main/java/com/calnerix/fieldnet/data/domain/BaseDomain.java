/*
 * Turns Retrofit outcomes into DomainCallback calls for the domain subclasses. handleResponse
 * sends a successful body to success, a 422 with a parseable body to validationError, and anything
 * else to failure with a parsed message. handleException does the same for thrown errors. Every
 * failure message passes through checkErrorMessage first.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.utils.errors.FieldNetApiErrorUtil;
import com.allelor.module_commons.utils.DomainCallback;
import com.allelor.module_commons.utils.validation.ValidationError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class BaseDomain {

    protected final <T> void handleResponse(DomainCallback<T> domainCallback, Response<T> response) {
        // isSuccessful covers 2xx codes; the body can still be null, for example on 204, and is
        // passed on as it is.
        if(response.isSuccessful()) {
            domainCallback.success(response.body());
        } else {
            // A 422 carries field validation errors; if the body cannot be parsed into one, the
            // caller still gets the generic failure text.
            if(response.code() == 422) {
                ValidationError validationError = FieldNetApiErrorUtil.getValidationError(response.errorBody());
                if(validationError != null) {
                    domainCallback.validationError(validationError);
                } else {
                    domainCallback.failure(checkErrorMessage(null));
                }
            } else {
                domainCallback.failure(checkErrorMessage(FieldNetApiErrorUtil.parseError(response)));
            }
        }
    }

    /** Sends the call and hands its outcome to handleResponse or handleException. */
    protected final <T> void enqueue(Call<T> call, DomainCallback<T> domainCallback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    protected final void handleException(DomainCallback domainCallback, Throwable t) {
        Timber.e(t);
        domainCallback.failure(checkErrorMessage(FieldNetApiErrorUtil.parseException(t)));
    }

    private String checkErrorMessage(String message) {
        // Both a null message and NETWORK_ERROR become the generic retry text, so these paths
        // never pass null to failure.
        if("NETWORK_ERROR".equals(message) || message == null) {
            message = "Something went wrong, please try again later.";
        }
        return message;
    }
}
