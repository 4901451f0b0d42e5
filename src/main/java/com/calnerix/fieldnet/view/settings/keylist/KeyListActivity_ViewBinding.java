/*
 * Fills the activity's toolbar field by looking up R.id.toolbar, either in the window's decor view
 * or in a given view, and unbind sets it back to null.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class KeyListActivity_ViewBinding implements Unbinder {
  private KeyListActivity target;

  @UiThread
  public KeyListActivity_ViewBinding(KeyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyListActivity_ViewBinding(KeyListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
