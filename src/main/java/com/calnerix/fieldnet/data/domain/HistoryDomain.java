/*
 * Fetches the notification history for a field and the detail of a single entry, delivering each
 * asynchronously through a DomainCallback. Each method enqueues a Retrofit call on the injected
 * AppService. Any HTTP reply goes to the inherited handleResponse. A call that produced no reply
 * is logged with Timber and passed to handleException.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.data.model.HistoryDetail;
import com.allelor.module_commons.utils.DomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class HistoryDomain extends BaseDomain {
    private final AppService appService;

    @Inject
    public HistoryDomain(AppService appService) {
        this.appService = appService;
    }

    /**
     * Returns every History entry the server gives for the field; this method adds no paging or
     * filtering.
     */
    public void getHistory(int fieldId, DomainCallback<List<History>> domainCallback) {
        appService.getHistory(fieldId).enqueue(new Callback<List<History>>() {
            @Override
            public void onResponse(Call<List<History>> call, Response<List<History>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<History>> call, Throwable t) {
                // Logging comes first, so the throwable is recorded even if handleException
                // throws.
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Both ids go to the service unchanged; notificationLogId selects the entry inside the field's
     * history.
     */
    public void getHistoryDetail(int fieldId, int notificationLogId, DomainCallback<HistoryDetail> domainCallback) {
        appService.getHistoryDetail(fieldId, notificationLogId).enqueue(new Callback<HistoryDetail>() {
            @Override
            public void onResponse(Call<HistoryDetail> call, Response<HistoryDetail> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<HistoryDetail> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }
}
