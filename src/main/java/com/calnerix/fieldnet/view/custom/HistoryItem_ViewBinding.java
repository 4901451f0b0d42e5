/*
 * Assigns HistoryItem's three text view fields from ids in the inflated layout and clears them in
 * unbind. Each lookup throws if its id is missing or the view is not a TextView. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.calnerix.fieldnet.view.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class HistoryItem_ViewBinding implements Unbinder {
  private HistoryItem target;

  @UiThread
  public HistoryItem_ViewBinding(HistoryItem target) {
    this(target, target);
  }

  @UiThread
  public HistoryItem_ViewBinding(HistoryItem target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvDuration = null;
    target.tvDateTime = null;
  }
}
