/*
 * Default presenter that subscribes itself to the EventBus between onResume and onPause and saves
 * and restores its Icepick-annotated fields through the Bundle. It also sorts ErrorEvents into
 * validation errors, other failures and successes: the view shows the message, and the boolean
 * result tells the caller whether a retryable failure occurred.
 */
package com.calnerix.fieldnet.view;

import android.os.Bundle;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationUtils;
import com.rollbar.android.Rollbar;

import icepick.Icepick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

/**
 * Activities Presenter
 */

public abstract class BasePresenter implements IBasePresenter {

    @Override
    public void onResume() {
        // A failed registration is reported to Rollbar and logged instead of crashing the resume.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Rollbar.reportException(e);
            Timber.e(e);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void retry() {

    }

    protected boolean isError(ErrorEvent event, IBaseView baseView, boolean retry){
        // Validation errors are compiled into one message, shown without retry, and return false.
        // A failed event with no validation error shows its message with the given retry option
        // and returns true, and success returns false.
        if(!event.isSuccess() && event.getValidationError() != null){
            baseView.showNetworkError(ValidationUtils.compileApiValidationErrors(event.getValidationError()), false);
            return false;
        } else if(!event.isSuccess()){
            baseView.showNetworkError(event.getErrorMsg(), retry);
            return true;
        }
        return false;
    }

    protected boolean isError(ErrorEvent event, IBaseView baseView, @Nullable Function0<Unit> retry){
        if(!event.isSuccess() && event.getValidationError() != null){
            baseView.showNetworkError(ValidationUtils.compileApiValidationErrors(event.getValidationError()), null);
            return false;
        } else if(!event.isSuccess()){
            baseView.showNetworkError(event.getErrorMsg(), retry);
            return true;
        }
        return false;
    }

    /**
     * Same sorting with no UI: true only for a failure without validation errors.
     */
    protected boolean isErrorNoPrompt(ErrorEvent event){
        if(!event.isSuccess() && event.getValidationError() != null){
            return false;
        }
        return !event.isSuccess();
    }
}
