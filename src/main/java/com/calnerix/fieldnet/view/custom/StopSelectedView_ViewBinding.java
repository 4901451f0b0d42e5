/*
 * Assigns StopSelectedView's count label and stop button fields from ids in its layout, and clears
 * both in unbind. Each lookup throws if its id is missing or the view's class does not match the
 * field. unbind may run only once.
 */
package com.calnerix.fieldnet.view.custom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class StopSelectedView_ViewBinding implements Unbinder {
  private StopSelectedView target;

  @UiThread
  public StopSelectedView_ViewBinding(StopSelectedView target) {
    this(target, target);
  }

  @UiThread
  public StopSelectedView_ViewBinding(StopSelectedView target, View source) {
    this.target = target;

    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    target.btnStopSelected = Utils.findRequiredViewAsType(source, R.id.btn_stop_selected, "field 'btnStopSelected'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Working on a local copy lets the fields be cleared after this.target is nulled, which makes
    // a repeated unbind throw.
    StopSelectedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedCount = null;
    target.btnStopSelected = null;
  }
}
