/*
 * Looks up IrrigationActivity's views in a layout, assigns them to the activity's fields, and
 * clears them again on unbind. Every lookup goes through Utils.findRequiredViewAsType, which
 * throws if an id is missing or the view is not of the requested type; the quoted field name is
 * used in that error. Besides single fields, it fills two lists, dashboardViews typed as
 * IDashboardView and standaloneVRIViews typed as IVRIDashboardView. Several ids appear both as a
 * single field and in a list, or in both lists, so one widget can be reached through more than one
 * reference.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.ApplyChangesView;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.dashboard.IDashboardView;
import com.calnerix.fieldnet.view.custom.dashboard.IVRIDashboardView;
import com.calnerix.fieldnet.view.custom.dashboard.IrrigatorHeaderView;
import com.calnerix.fieldnet.view.custom.dashboard.IrrigatorRateCalcView;
import com.calnerix.fieldnet.view.custom.dashboard.IrrigatorServiceStopView;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

public class IrrigationActivity_ViewBinding implements Unbinder {
  /**
   * Remembered so that unbind clears the same activity's fields; it becomes null after the first
   * unbind.
   */
  private IrrigationActivity target;

  @UiThread
  public IrrigationActivity_ViewBinding(IrrigationActivity target) {
    // Searches the window's decor view, so it must run after the layout has been set on the
    // activity, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrrigationActivity_ViewBinding(IrrigationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pollView = Utils.findRequiredViewAsType(source, R.id.poll_view, "field 'pollView'", EquipmentPollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.containerDashboard = Utils.findRequiredViewAsType(source, R.id.container_dashboard, "field 'containerDashboard'", ConstraintLayout.class);
    target.containerControls = Utils.findRequiredViewAsType(source, R.id.container_controls, "field 'containerControls'", LinearLayout.class);
    target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'tvEmptyState'", TextView.class);
    target.applyChangesView = Utils.findRequiredViewAsType(source, R.id.apply_changes_view, "field 'applyChangesView'", ApplyChangesView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navDrawer = Utils.findRequiredViewAsType(source, R.id.nav_drawer, "field 'navDrawer'", NavDrawer.class);
    // This header, the rate calc view and the service stop view are also added to dashboardViews
    // below, so each is held both as its concrete type and as an IDashboardView.
    target.irrigatorHeaderView = Utils.findRequiredViewAsType(source, R.id.irrigator_header_view, "field 'irrigatorHeaderView'", IrrigatorHeaderView.class);
    target.irrigatorRateCalcView = Utils.findRequiredViewAsType(source, R.id.irrigator_rate_calc_view, "field 'irrigatorRateCalcView'", IrrigatorRateCalcView.class);
    target.irrigatorServiceStopView = Utils.findRequiredViewAsType(source, R.id.irrigator_service_stop_view, "field 'irrigatorServiceStopView'", IrrigatorServiceStopView.class);
    // Fourteen lookups, kept in argument order. listFilteringNull drops null entries, but
    // findRequiredViewAsType throws rather than returning null, so the list always holds all
    // fourteen views.
    target.dashboardViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.irrigator_sensors_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_header_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_directions_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_rate_calc_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_advisor_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_advisor_setup_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_service_stop_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_accessories_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_auto_controls_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.vri_attached_header_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.vri_attached_sensors_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.vri_auto_plans, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_status_icon_view, "field 'dashboardViews'", IDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_accessory_output_view, "field 'dashboardViews'", IDashboardView.class));
    // Five lookups. The advisor, advisor setup and vri_auto_plans views also appear in
    // dashboardViews, so those widgets must implement both IDashboardView and IVRIDashboardView,
    // or the type check here throws.
    target.standaloneVRIViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.vri_standalone_header_view, "field 'standaloneVRIViews'", IVRIDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.vri_standalone_sensors_view, "field 'standaloneVRIViews'", IVRIDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_advisor_view, "field 'standaloneVRIViews'", IVRIDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.irrigator_advisor_setup_view, "field 'standaloneVRIViews'", IVRIDashboardView.class),
        Utils.findRequiredViewAsType(source, R.id.vri_auto_plans, "field 'standaloneVRIViews'", IVRIDashboardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    IrrigationActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.toolbar = null;
    target.pollView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.containerDashboard = null;
    target.containerControls = null;
    target.tvEmptyState = null;
    target.applyChangesView = null;
    target.drawerLayout = null;
    target.navDrawer = null;
    target.irrigatorHeaderView = null;
    target.irrigatorRateCalcView = null;
    target.irrigatorServiceStopView = null;
    // Only the list references are dropped; the views inside the lists are left as they are.
    target.dashboardViews = null;
    target.standaloneVRIViews = null;
  }
}
