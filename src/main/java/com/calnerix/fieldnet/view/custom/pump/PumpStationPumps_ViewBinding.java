/*
 * Binds PumpStationPumps' row container by id when the constructor runs, and clears that reference
 * on unbind, which may run only once.
 */
package com.calnerix.fieldnet.view.custom.pump;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class PumpStationPumps_ViewBinding implements Unbinder {
  private PumpStationPumps target;

  @UiThread
  public PumpStationPumps_ViewBinding(PumpStationPumps target) {
    this(target, target);
  }

  @UiThread
  public PumpStationPumps_ViewBinding(PumpStationPumps target, View source) {
    this.target = target;

    // A required lookup fails at once if the layout has no pump_list_container.
    target.pumpListContainer = Utils.findRequiredViewAsType(source, R.id.pump_list_container, "field 'pumpListContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PumpStationPumps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pumpListContainer = null;
  }
}
