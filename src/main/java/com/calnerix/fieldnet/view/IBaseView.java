/*
 * Display operations a presenter calls on its view: progress, success toasts, and network errors
 * with either a retry flag or a nullable retry callback.
 */
package com.calnerix.fieldnet.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Implement this in activities
 */

public interface IBaseView {
    void showProgress();
    void showProgress(String message);
    void hideProgress();
    void showSuccess(String msg);
    void showNetworkError(String errorMsg, @Nullable Function0<Unit> retry);
    void showNetworkError(String errorMsg, boolean retry);
}
