/*
 * Wires the two clickable containers in ApplyChangesView's layout to its onCancelClick and
 * onApplySaveClick handlers, and removes that wiring in unbind. The constructor finds each view
 * with findRequiredView, which throws if the id is absent. It keeps the view so unbind can reach
 * it, then attaches a debouncing listener. unbind may run only once.
 */
package com.calnerix.fieldnet.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class ApplyChangesView_ViewBinding implements Unbinder {
    private ApplyChangesView target;
    private View view2131296437;
    private View view2131296354;

    @UiThread
    public ApplyChangesView_ViewBinding(ApplyChangesView target) {
        // The single-argument form searches the target view itself for the bound ids.
        this(target, target);
    }

    @UiThread
    public ApplyChangesView_ViewBinding(final ApplyChangesView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_container, "method 'onCancelClick'");
        view2131296437 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_save_container, "method 'onApplySaveClick'");
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplySaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws instead of silently clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their captured reference to the target.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
    }
}
