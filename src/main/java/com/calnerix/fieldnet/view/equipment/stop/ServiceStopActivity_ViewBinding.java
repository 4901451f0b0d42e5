/*
 * Connects ServiceStopActivity's fields and click handlers to views under the given root. The
 * constructor looks up each view by id and fails if any is missing. It wires the degree text and
 * the add and subtract views to the activity's handlers. unbind undoes this once by clearing
 * fields and listeners, and a second call throws.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.dashboard.ServiceStopEditView;

public class ServiceStopActivity_ViewBinding implements Unbinder {
  private ServiceStopActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297319;

  private View view2131297028;

  private View view2131297027;

  @UiThread
  public ServiceStopActivity_ViewBinding(ServiceStopActivity target) {
    // With only an activity, the root searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStopActivity_ViewBinding(final ServiceStopActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.serviceStopEditView = Utils.findRequiredViewAsType(source, R.id.service_stop_edit_view, "field 'serviceStopEditView'", ServiceStopEditView.class);
    // The degree view is both a bound field and a click target, so it is found once, cast, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tvDegree' and method 'onStartDegreeClick'");
    target.tvDegree = Utils.castView(view, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    view2131297319 = view;
    // The debouncing listener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDegreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddToStartClick'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtract, "method 'onSubtractFromStartClick'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubtractFromStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStopActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mapView = null;
    target.serviceStopEditView = null;
    target.tvDegree = null;

    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
  }
}
