/*
 * Finds the row's label and divider by id and stores them in the target's fields. unbind clears
 * those fields once and throws if it is called again.
 */
package com.allelor.searchview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MMSearchItem_ViewBinding implements Unbinder {
  private MMSearchItem target;

  @UiThread
  public MMSearchItem_ViewBinding(MMSearchItem target) {
    // The row itself is the root that the two views are searched under.
    this(target, target);
  }

  @UiThread
  public MMSearchItem_ViewBinding(MMSearchItem target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.mm_tv_item_label, "field 'tvLabel'", TextView.class);
    // Fails with the field name in the message when the divider id is not found.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.divider = null;
  }
}
