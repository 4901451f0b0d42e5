/*
 * Loads the notification list and reads or writes the settings object, each as an asynchronous
 * Retrofit call on the injected AppService. Every reply goes to the inherited handleResponse and
 * every failed call to handleException. The two settings methods call the same AppService methods
 * as SettingsDomain, so either class reaches the same data.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.data.model.Settings;
import com.allelor.module_commons.utils.DomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class NotificationDomain extends BaseDomain {
    private final AppService appService;

    @Inject
    public NotificationDomain(AppService appService) {
        this.appService = appService;
    }

    /**
     * The only method here whose failure is passed on without a Timber log.
     */
    public void getNotifications(DomainCallback<List<Notification>> domainCallback) {
        appService.getNotifications().enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Same service call and callback type as SettingsDomain.getSettings.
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
     * The given Settings object goes to the service as is, and the callback receives the Settings
     * the server returns.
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
}
