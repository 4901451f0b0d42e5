/*
 * Finds the relay list container in an M2SeriesRelays view and stores it in relayListContainer;
 * unbind nulls that field and marks the binding cleared. The lookup is required, so construction
 * fails if the layout lacks the container, and a second unbind throws IllegalStateException.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class M2SeriesRelays_ViewBinding implements Unbinder {
  private M2SeriesRelays target;

  @UiThread
  public M2SeriesRelays_ViewBinding(M2SeriesRelays target) {
    this(target, target);
  }

  @UiThread
  public M2SeriesRelays_ViewBinding(M2SeriesRelays target, View source) {
    this.target = target;

    target.relayListContainer = Utils.findRequiredViewAsType(source, R.id.relay_list_container, "field 'relayListContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M2SeriesRelays target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relayListContainer = null;
  }
}
