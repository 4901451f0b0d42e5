/*
 * Abstract base for fragments that mirrors the activity base: onCreate builds a scoped Dagger
 * graph from the subclass's modules, injects, and restores presenter state. Teardown is split
 * between onDestroyView for view-bound objects and onDestroy for the rest. It shares progress,
 * error, toast and keyboard helpers with the activity version, except that a retryable network
 * error becomes an indefinite snackbar on the fragment's view. Unlike the activity base, it
 * neither registers on the EventBus nor forwards resume and pause to the presenter.
 */
package com.calnerix.fieldnet.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.calnerix.fieldnet.R;
import com.allelor.module_commons.utils.ObjectGraphContainer;

import dagger.ObjectGraph;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base Fragment for UI
 */

public abstract class BaseFragment extends Fragment{
    protected MaterialDialog progressDialog;
    private InputMethodManager imm;
    protected Snackbar snackbar;
    /**
     * Set by a subclass after view binding so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    private ObjectGraph objectGraph;
    @Inject protected Application app;

    abstract protected List<Object> getModules();
    abstract protected IBasePresenter getPresenter();

    protected void setUnbinder(Unbinder unbinder){
        this.unbinder = unbinder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        objectGraph = ObjectGraphContainer.get().createScopedObjectGraph(getModules().toArray());
        objectGraph.inject(this);
        // The activity is attached by the time onCreate runs, so the keyboard service is looked up
        // through it.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(savedInstanceState != null && getPresenter() != null)
            getPresenter().restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Unbinding here rather than in onDestroy releases views that are gone while the fragment
        // instance may live on, for example on the back stack.
        if(unbinder != null)
            unbinder.unbind();
        // The snackbar belongs to the destroyed view, so it is dismissed with it.
        dismissSnackbar();
    }

    @Override
    public void onDestroy(){
        objectGraph = null;
        imm = null;
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Unlike the activity base, a null presenter is tolerated here.
        if(getPresenter() != null)
            getPresenter().saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    protected void setupProgressDialog(String message){
        progressDialog = new MaterialDialog.Builder(getActivity()).content(message).progress(true, 0).build();
    }

    public void showProgress(){
        showProgress(getString(R.string.loading___));
    }

    public void showProgress(String message){
        if(progressDialog != null){
            progressDialog.setContent(message); //Update the content
        } else{
            setupProgressDialog(message);
        }

        progressDialog.show();
    }

    public void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showNetworkError(String errorMsg, boolean retry){
        if(retry){
            showSnackbarError(errorMsg);
        } else{
            showDialogError(errorMsg);
        }
    }

    protected void showSnackbarError(String errorMsg){
        // LENGTH_INDEFINITE keeps the error up until the user taps retry or dismissSnackbar runs;
        // getView() has to return the live view here.
        snackbar = Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_INDEFINITE);
        // Retry goes to the presenter, as in the activity's retry dialog.
        snackbar.setAction(R.string.retry, (v) -> getPresenter().retry());
        snackbar.show();
    }

    public void dismissSnackbar(){
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    protected void showDialogError(String errorMsg){
        new MaterialDialog.Builder(getActivity())
                .title(R.string.network_error)
                .content(errorMsg)
                .positiveText(R.string.Ok)
                .show();
    }

    public void showNetworkError(String errorMsg, @Nullable Function0<Unit> retry){
        if(retry!=null) {
            // Same dialog as the activity version, written with an explicit callback class.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.network_error)
                    .content(errorMsg)
                    .positiveText(R.string.retry)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            retry.invoke();
                        }
                    })
                    .show();
        } else{
            showDialogError(errorMsg);
        }
    }

    public void showSuccess(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public final void hideKeyboard(View view){
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
