/*
 * Abstract base for the app's activities. In onCreate it builds a scoped Dagger graph from the
 * subclass's module, injects preferences from it, and ties a subclass presenter into the lifecycle
 * by forwarding resume, pause, save and restore to it. While resumed, the activity is registered
 * on the default EventBus, so a LogoutEvent posted then clears the stored session and sends the
 * user to the login screen. It also offers shared progress, error, toast, keyboard and analytics
 * helpers whose names match IBaseView's methods.
 */
package com.calnerix.fieldnet.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.f2prateek.dart.Dart;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.modules.names.HasNotification;
import com.calnerix.fieldnet.modules.names.RememberMe;
import com.calnerix.fieldnet.modules.names.ThemePreference;
import com.calnerix.fieldnet.modules.names.UserId;
import com.calnerix.fieldnet.view.login.LoginActivity;
import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.module_commons.utils.ObjectGraphContainer;
import com.pushwoosh.Pushwoosh;

import dagger.ObjectGraph;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base Activity for UI(Presentation layer)
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Kept only for the activity's lifetime and dropped in onDestroy.
     */
    private ObjectGraph objectGraph;
    @Inject protected Application app;
    /**
     * Created lazily by setupProgressDialog and reused by every later showProgress call.
     */
    protected MaterialDialog progressDialog;
    @AccessToken @Inject StringPreference accessToken;
    @UserId @Inject IntPreference userId;
    @ThemePreference
    @Inject
    BooleanPreference themePreference;
    @HasNotification @Inject BooleanPreference hasNotification;
    @RememberMe @Inject BooleanPreference rememberMePreference;

    private InputMethodManager imm;
    protected Snackbar snackbar;

    /**
     * Module added to the scoped object graph for this activity.
     */
    protected abstract Object getModule();
    /**
     * onCreate checks the result for null, but onResume, onPause and onSaveInstanceState call it
     * directly.
     */
    protected abstract IBasePresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dart.inject(this); //Inject intent extras
        objectGraph  = ObjectGraphContainer.get().createScopedObjectGraph(getModule());
        // Injection has to come before the theme line below, which reads themePreference.
        objectGraph.inject(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // True selects night mode and false forces day mode; the setting applies to the whole
        // process, not to one activity.
        AppCompatDelegate.setDefaultNightMode(themePreference.get() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // Saved state exists only when the activity is recreated, so a first launch skips the
        // restore.
        if(savedInstanceState != null && getPresenter() != null)
            getPresenter().restoreInstanceState(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume();
        // Because registration happens here and is undone in onPause, onLogout only fires while
        // this activity is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        // Presenter and bus are detached before super.onPause, the reverse of the order in
        // onResume.
        getPresenter().onPause();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        objectGraph = null;
        imm = null;
        dismissSnackbar();
        hideProgress(); //Dispose dialog
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public void showProgress(){
        showProgress(getString(R.string.loading___));
    }

    public void showProgress(String message) {
        // Reuses one dialog: a second call swaps the text instead of stacking a new dialog.
        if(progressDialog != null){
            progressDialog.setContent(message); //Update the content
        } else{
            setupProgressDialog(message);
        }

        progressDialog.show();
    }

    public void showNetworkError(String errorMsg, boolean retry){
        if(retry){
            showRetryDialogError(errorMsg);
        } else{
            showDialogError(errorMsg);
        }
    }

    protected void showRetryDialogError(String errorMsg){
        new MaterialDialog.Builder(this)
                .title(R.string.network_error)
                .content(errorMsg)
                .positiveText(R.string.retry)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    // Retry goes to the presenter; a presenter that keeps BasePresenter's empty
                    // retry makes this button do nothing.
                    getPresenter().retry();
                })
                .show();
    }

    public void showNetworkError(String errorMsg, @Nullable Function0<Unit> retry){
        // A null callback means no retry is offered, so the plain OK dialog is shown instead.
        if(retry!=null) {
            new MaterialDialog.Builder(this)
                    .title(R.string.network_error)
                    .content(errorMsg)
                    .positiveText(R.string.retry)
                    .negativeText(R.string.cancel)
                    .onPositive((dialog, which) -> {
                        retry.invoke();
                    })
                    .show();
        } else{
            showDialogError(errorMsg);
        }
    }


    protected void showDialogError(String errorMsg){
        new MaterialDialog.Builder(this)
                .title(R.string.network_error)
                .content(errorMsg)
                .positiveText(R.string.Ok)
                .show();
    }

    protected void setupProgressDialog(String message){
        // progress(true, 0) gives an indeterminate spinner with no maximum.
        progressDialog = new MaterialDialog.Builder(this).content(message).progress(true, 0).build();
    }

    protected void dismissSnackbar(){
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    public void hideProgress(){
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showSuccess(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    protected final void hideKeyboard(View view){
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected final void sendPageHit(String path){
        FieldNetApplication.getAnalytics().setCurrentScreen(this, path, null);
    }

    protected final void sendAnalyticsEvent(String value, String eventName){
        Bundle bundle = null;
        // An empty or null value sends the event with no parameters rather than an empty VALUE.
        if(!TextUtils.isEmpty(value)) {
            bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.VALUE, value);
        }
        FieldNetApplication.getAnalytics().logEvent(eventName, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event){
        // The toast uses the application context so it outlives this activity, which finishes
        // below.
        if(event.isSessionExpired())
            Toast.makeText(app, R.string.session_expired, Toast.LENGTH_SHORT).show();

        Pushwoosh.getInstance().unregisterForPushNotifications();
        // The theme preference is not deleted, so the night-mode choice survives logout.
        accessToken.delete();
        rememberMePreference.delete();
        userId.delete();
        hasNotification.delete();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, leaving the login screen as
        // the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
