/*
 * Assigns NotificationItem's message and timestamp text views from ids in its layout, and clears
 * both in unbind. Each lookup throws if the id is missing or the view is not a TextView. A second
 * unbind throws IllegalStateException.
 */
package com.calnerix.fieldnet.view.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class NotificationItem_ViewBinding implements Unbinder {
  private NotificationItem target;

  @UiThread
  public NotificationItem_ViewBinding(NotificationItem target) {
    this(target, target);
  }

  @UiThread
  public NotificationItem_ViewBinding(NotificationItem target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvTimestamp = null;
  }
}
