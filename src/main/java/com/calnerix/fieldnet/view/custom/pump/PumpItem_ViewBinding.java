/*
 * Connects PumpItem's annotated fields to the views with matching ids under a source view, and
 * forwards button clicks to its click methods. The constructor looks up each view and attaches a
 * listener to both buttons. It keeps each button in a field so unbind can later detach the
 * listeners. unbind clears all references, and it can run only once.
 */
package com.calnerix.fieldnet.view.custom.pump;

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

public class PumpItem_ViewBinding implements Unbinder {
  private PumpItem target;

  private View pumpOnClickView;
  private View pumpOffClickView;

  @UiThread
  public PumpItem_ViewBinding(PumpItem target) {
    // The item itself is used as the source, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public PumpItem_ViewBinding(PumpItem target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has the wrong type, instead
    // of leaving a null field.
    target.tvPumpName = Utils.findRequiredViewAsType(source, R.id.tv_pump_name, "field 'tvPumpName'", TextView.class);
    target.ivPumpStatus = Utils.findRequiredViewAsType(source, R.id.iv_pump_status, "field 'ivPumpStatus'", ImageView.class);
    target.tvPumpStatus = Utils.findRequiredViewAsType(source, R.id.tv_pump_status, "field 'tvPumpStatus'", TextView.class);
    target.containerOnOff = Utils.findRequiredViewAsType(source, R.id.on_off_container, "field 'containerOnOff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pump_on, "field 'btnPumpOn' and method 'onPumpOnClick'");
    target.btnPumpOn = Utils.castView(view, R.id.btn_pump_on, "field 'btnPumpOn'", Button.class);
    pumpOnClickView = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPumpOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pump_off, "field 'btnPumpOff' and method 'onPumpOffClick'");
    target.btnPumpOff = Utils.castView(view, R.id.btn_pump_off, "field 'btnPumpOff'", Button.class);
    pumpOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPumpOffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PumpItem target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPumpName = null;
    target.ivPumpStatus = null;
    target.tvPumpStatus = null;
    target.containerOnOff = null;
    target.btnPumpOn = null;
    target.btnPumpOff = null;

    // Removing the listeners stops a stray tap from calling onPumpOnClick or onPumpOffClick on an
    // item whose fields are now null.
    pumpOnClickView.setOnClickListener(null);
    pumpOnClickView = null;
    pumpOffClickView.setOnClickListener(null);
    pumpOffClickView = null;
  }
}
