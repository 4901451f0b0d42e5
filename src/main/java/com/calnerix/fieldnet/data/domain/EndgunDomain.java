/*
 * Fetches, polls and updates a farm's endgun data through four asynchronous AppService calls, each
 * enqueued with Retrofit and answered through the caller's DomainCallback. Every call takes the
 * same path: a response, including an HTTP error status, goes to the inherited handleResponse,
 * while a network or conversion failure goes to handleException. The class holds no state besides
 * the injected service, so the single shared instance can serve overlapping requests.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.EndgunData;
import com.allelor.module_commons.utils.DomainCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class EndgunDomain extends BaseDomain {
    private final AppService appService;

    @Inject
    public EndgunDomain(AppService appService)
    {
        this.appService = appService;
    }

    /**
     * Returns at once; the result reaches domainCallback later, once the enqueued request
     * completes.
     */
    public void getEndgunList(int farmId, final DomainCallback<EndgunData> domainCallback){

        // Retrofit calls onResponse for any HTTP reply, including non-2xx codes, so handleResponse
        // must tell success from error statuses.
        appService.getEndgunList(farmId).enqueue(new Callback<EndgunData>() {
            @Override
            public void onResponse(Call<EndgunData> call, Response<EndgunData> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<EndgunData> call, Throwable t) {
                // The exception is logged before it is handed to the callback, so a failure is
                // recorded even if the callback ignores it.
                Timber.e(t);
                handleException(domainCallback, t);
            }

        });
    }

    public void pollEndguns(int farmId, final DomainCallback<EndgunData> domainCallback){

        appService.pollEndguns(farmId).enqueue(new Callback<EndgunData>() {
            @Override
            public void onResponse(Call<EndgunData> call, Response<EndgunData> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<EndgunData> call, Throwable t) {
                // Unlike the other three calls, a polling failure is passed on without being
                // logged.
                handleException(domainCallback, t);
            }

        });
    }

    /**
     * The endgunData passed in is sent as the request payload, and the reply comes back as a fresh
     * EndgunData through the callback.
     */
    public void updateEndguns(int farmId, EndgunData endgunData, final DomainCallback<EndgunData> domainCallback){

        appService.updateEndguns(farmId, endgunData).enqueue(new Callback<EndgunData>() {
            @Override
            public void onResponse(Call<EndgunData> call, Response<EndgunData> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<EndgunData> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }

        });
    }

    /**
     * This uses a separate AppService endpoint from updateEndguns but handles the reply and
     * failures the same way.
     */
    public void updateEndgunsOffline(int farmId, EndgunData endgunData, final DomainCallback<EndgunData> domainCallback){

        appService.updateEndgunsOffline(farmId, endgunData).enqueue(new Callback<EndgunData>() {
            @Override
            public void onResponse(Call<EndgunData> call, Response<EndgunData> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<EndgunData> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }

        });
    }
}
