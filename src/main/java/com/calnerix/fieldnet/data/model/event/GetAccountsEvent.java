/*
 * Carries the List of Account returned by an accounts request. The success constructor stores it
 * as given, and the failure constructors leave accounts null while passing a message or a
 * ValidationError to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.account.Account;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetAccountsEvent extends ErrorEvent {
    public List<Account> accounts;

    public GetAccountsEvent(List<Account> accounts) {
        super(true);
        this.accounts = accounts;
    }

    public GetAccountsEvent(boolean success, String message) {
        super(success, message);
    }

    public GetAccountsEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
