/*
 * Looks up the child views of an M2SeriesRelayItem by id, stores them in its fields, and wires the
 * on and off buttons to its onRelayOnClick and onRelayOffClick methods through debouncing click
 * listeners. Every lookup is required, so construction fails when the layout lacks an id or holds
 * a view of another type. unbind reverses the work: it clears the fields and detaches both
 * listeners, and it may run only once.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class M2SeriesRelayItem_ViewBinding implements Unbinder {
  private M2SeriesRelayItem target;

  /**
   * Kept so unbind can detach the listener from the on button; view7f0900a2 does the same for the
   * off button.
   */
  private View view7f0900a3;

  private View view7f0900a2;

  @UiThread
  public M2SeriesRelayItem_ViewBinding(M2SeriesRelayItem target) {
    // Binds against the item itself, so the ids are searched among its own descendants.
    this(target, target);
  }

  @UiThread
  public M2SeriesRelayItem_ViewBinding(final M2SeriesRelayItem target, View source) {
    this.target = target;

    View view;
    target.tvRelayName = Utils.findRequiredViewAsType(source, R.id.tv_relay_name, "field 'tvRelayName'", TextView.class);
    target.ivRelayStatus = Utils.findRequiredViewAsType(source, R.id.iv_relay_status, "field 'ivRelayStatus'", ImageView.class);
    target.tvRelayStatus = Utils.findRequiredViewAsType(source, R.id.tv_relay_status, "field 'tvRelayStatus'", TextView.class);
    target.containerOnOff = Utils.findRequiredViewAsType(source, R.id.on_off_container, "field 'containerOnOff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_relay_on, "field 'btnRelayOn' and method 'onRelayOnClick'");
    target.btnRelayOn = Utils.castView(view, R.id.btn_relay_on, "field 'btnRelayOn'", Button.class);
    view7f0900a3 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // onRelayOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelayOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_relay_off, "field 'btnRelayOff' and method 'onRelayOffClick'");
    target.btnRelayOff = Utils.castView(view, R.id.btn_relay_off, "field 'btnRelayOff'", Button.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelayOffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    M2SeriesRelayItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws, instead of
    // touching the fields again.
    this.target = null;

    target.tvRelayName = null;
    target.ivRelayStatus = null;
    target.tvRelayStatus = null;
    target.containerOnOff = null;
    target.btnRelayOn = null;
    target.btnRelayOff = null;

    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
