/*
 * Lifecycle, state-saving and retry callbacks that a view forwards to its presenter.
 */
package com.calnerix.fieldnet.view;

import android.os.Bundle;

/**
 * Presenter
 */

public interface IBasePresenter {
    void onResume();
    void onPause();
    void saveInstanceState(Bundle outState);
    void restoreInstanceState(Bundle savedInstanceState);
    void retry();
}
