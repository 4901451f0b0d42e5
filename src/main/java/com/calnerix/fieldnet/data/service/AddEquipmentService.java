/*
 * Exposes account lookup and RTU and PivotWatch creation as fire-and-forget calls that return at
 * once. Each call passes the request to the injected AddEquipmentDomain with a callback. That
 * callback turns the outcome into an event sent through BaseService.sendEvent. Callers learn the
 * result only by subscribing to GetAccountsEvent, PostRtuEvent or PostPivotWatchEvent.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.AddEquipmentDomain;
import com.calnerix.fieldnet.data.model.account.Account;
import com.calnerix.fieldnet.data.model.equipment.PivotWatch;
import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.calnerix.fieldnet.data.model.event.GetAccountsEvent;
import com.calnerix.fieldnet.data.model.event.PostPivotWatchEvent;
import com.calnerix.fieldnet.data.model.event.PostRtuEvent;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AddEquipmentService extends BaseService {

    private final AddEquipmentDomain domain;

    @Inject
    AddEquipmentService(AddEquipmentDomain domain) {
        this.domain = domain;
    }

    public void getAccounts() {
        // On success the event carries the account list; on failure it carries false plus the
        // error text, so subscribers must check which form arrived.
        domain.getAccounts(new SimpleDomainCallback<List<Account>>() {
            @Override
            public void success(List<Account> data) {
                sendEvent(new GetAccountsEvent(data));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetAccountsEvent(false, error));
            }
        });
    }

    public void postRtu(Rtu data) {
        // The success event carries the Rtu handed back by the domain, which need not be the same
        // object that was passed in.
        domain.postRtu(data, new SimpleDomainCallback<Rtu>() {
            @Override
            public void success(Rtu data) {
                sendEvent(new PostRtuEvent(data));
            }

            @Override
            public void failure(String error) {
                sendEvent(new PostRtuEvent(false, error));
            }
        });
    }

    public void postPivotWatch(PivotWatch data) {
        domain.postPivotWatch(data, new SimpleDomainCallback<PivotWatch>() {
            @Override
            public void success(PivotWatch data) {
                sendEvent(new PostPivotWatchEvent(data));
            }

            @Override
            public void failure(String error) {
                sendEvent(new PostPivotWatchEvent(false, error));
            }
        });
    }
}
