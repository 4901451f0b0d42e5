/*
 * Sends account and equipment requests through AppService asynchronously and passes each outcome
 * to a DomainCallback. Each method enqueues a Retrofit call and returns at once. onResponse hands
 * the response to BaseDomain.handleResponse, which chooses success, validation error or failure.
 * onFailure logs the throwable and hands it to handleException, which turns it into a failure
 * message.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.account.Account;
import com.calnerix.fieldnet.data.model.equipment.PivotWatch;
import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.allelor.module_commons.utils.DomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class AddEquipmentDomain extends BaseDomain {

    private final AppService appService;

    @Inject
    public AddEquipmentDomain(AppService appService) {
        this.appService = appService;
    }

    /**
     * Fetches the account list; on success the callback receives the list body.
     */
    public void getAccounts(final DomainCallback<List<Account>> domainCallback) {
        appService.getAccounts().enqueue(new retrofit2.Callback<List<Account>>() {
            @Override
            public void onResponse(Call<List<Account>> call, Response<List<Account>> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<Account>> call, Throwable t) {
                // The throwable is logged here and again inside handleException, so it appears
                // twice in the log.
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Posts the Rtu; on success the callback receives the Rtu from the response body, not the
     * object that was passed in.
     */
    public void postRtu(Rtu rtu, final DomainCallback<Rtu> domainCallback) {
        appService.postRTU(rtu).enqueue(new retrofit2.Callback<Rtu>() {
            @Override
            public void onResponse(Call<Rtu> call, Response<Rtu> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<Rtu> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Follows the same flow as postRtu, for a PivotWatch.
     */
    public void postPivotWatch(PivotWatch pivotWatch, final DomainCallback<PivotWatch> domainCallback) {
        appService.postPivotWatch(pivotWatch).enqueue(new retrofit2.Callback<PivotWatch>() {
            @Override
            public void onResponse(Call<PivotWatch> call, Response<PivotWatch> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<PivotWatch> call, Throwable t) {
                Timber.e(t);
                handleException(domainCallback, t);
            }
        });
    }
}
