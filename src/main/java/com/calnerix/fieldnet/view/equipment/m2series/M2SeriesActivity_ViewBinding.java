/*
 * Connects M2SeriesActivity's view fields to the views in its layout, by resource id. The
 * constructor looks up each required view under a given root and casts it to the field's type.
 * unbind clears every field so the views can be released. A binding can be unbound only once.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.ApplyChangesView;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.m2series.M2SeriesRelays;

public class M2SeriesActivity_ViewBinding implements Unbinder {
  private M2SeriesActivity target;

  @UiThread
  public M2SeriesActivity_ViewBinding(M2SeriesActivity target) {
    // When no root is given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M2SeriesActivity_ViewBinding(M2SeriesActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applyChangesView = Utils.findRequiredViewAsType(source, R.id.apply_changes_view, "field 'applyChangesView'", ApplyChangesView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_gauges, "field 'scrollView'", ScrollView.class);
    target.pollView = Utils.findRequiredViewAsType(source, R.id.poll_view, "field 'pollView'", EquipmentPollView.class);
    target.gaugeContainer = Utils.findRequiredViewAsType(source, R.id.gauge_container, "field 'gaugeContainer'", LinearLayout.class);
    target.sensorContainer = Utils.findRequiredViewAsType(source, R.id.sensor_container, "field 'sensorContainer'", LinearLayout.class);
    target.tvSensors = Utils.findRequiredViewAsType(source, R.id.tv_sensors, "field 'tvSensors'", TextView.class);
    target.m2SeriesRelayList = Utils.findRequiredViewAsType(source, R.id.m2_series_relay_list, "field 'm2SeriesRelayList'", M2SeriesRelays.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M2SeriesActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.toolbar = null;
    target.applyChangesView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.pollView = null;
    target.gaugeContainer = null;
    target.sensorContainer = null;
    target.tvSensors = null;
    target.m2SeriesRelayList = null;
  }
}
