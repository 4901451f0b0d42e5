/*
 * Reads and writes the settings object and sends password-reset requests, each as an asynchronous
 * Retrofit call on the injected AppService. Every HTTP reply goes to the inherited handleResponse.
 * Every failed call is logged with Timber and then passed to handleException. The settings methods
 * use the same AppService calls as NotificationDomain.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.ResetPasswordUsername;
import com.calnerix.fieldnet.data.model.Settings;
import com.allelor.module_commons.utils.DomainCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class SettingsDomain extends BaseDomain {
    private final AppService appService;

    @Inject
    public SettingsDomain(AppService appService) {
        this.appService = appService;
    }

    /**
     * Same request and callback type as NotificationDomain.getSettings.
     */
    public void getSettings(DomainCallback<Settings> domainCallback) {
        appService.getSettings().enqueue(new Callback<Settings>() {
            @Override
            public void onResponse(Call<Settings> call, Response<Settings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Settings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The caller's Settings object goes to the service unchanged, and the server's returned
     * Settings reaches the callback.
     */
    public void updateSettings(Settings notificationSettings, DomainCallback<Settings> domainCallback) {
        appService.updateSettings(notificationSettings).enqueue(new Callback<Settings>() {
            @Override
            public void onResponse(Call<Settings> call, Response<Settings> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Settings> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * With a Void result type, Retrofit gives a null body, so the reply's status is the only
     * outcome handleResponse receives.
     */
    public void resetPassword(ResetPasswordUsername username, DomainCallback<Void> domainCallback) {
        appService.resetPassword(username).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }
}
