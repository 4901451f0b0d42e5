/*
 * Sends login and profile requests through AppService and reports each outcome to a
 * DomainCallback. It relies on BaseDomain to turn responses and exceptions into success,
 * validation error or failure messages. Login adds one case of its own before that shared
 * handling.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.Auth;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.response.AuthResponse;
import com.allelor.module_commons.utils.DomainCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class AuthDomain extends BaseDomain {

    private final AppService appService;

    @Inject
    public AuthDomain(AppService appService){
        this.appService = appService;
    }

    public final void postLogin(Auth auth, DomainCallback<AuthResponse> domainCallback) {
        appService.postLogin(auth).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
            // A 401 is reported as the fixed code INVALID_CREDENTIALS rather than a message parsed
            // from the error body; every other status, including success, goes through
            // handleResponse.
            if (response.code() == 401) {
                domainCallback.failure("INVALID_CREDENTIALS");
            } else {
                handleResponse(domainCallback, response);
            }}

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Nothing is logged here, because handleException logs the throwable itself.
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Requests the current profile with no arguments; on success the callback receives the Profile
     * body.
     */
    public void getProfile(final DomainCallback<Profile> domainCallback) {
        appService.getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }
}
