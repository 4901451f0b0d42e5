/*
 * Finds the activity's views under the given root, stores them in its fields and wires click
 * handlers to its methods; unbind reverses this. Every lookup is required, so a missing or wrongly
 * typed view fails during construction instead of leaving a null field. Each of the eight
 * clickable views is also kept in a field here, so unbind can detach its listener after clearing
 * the activity's references. unbind works once, and a second call throws.
 */
package com.calnerix.fieldnet.view.endgun.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.endgun.EndGunAreaEditView;

public class EndGunEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EndGunEditActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listeners.
   */
  private View view2131297390;

  private View view2131297209;

  private View view2131296716;

  private View view2131296717;

  private View view2131297028;

  private View view2131297027;

  private View view2131296551;

  private View view2131296549;

  @UiThread
  public EndGunEditActivity_ViewBinding(EndGunEditActivity target) {
    // Using the window's decor view as root means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndGunEditActivity_ViewBinding(final EndGunEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.areaEditView = Utils.findRequiredViewAsType(source, R.id.area_edit_view, "field 'areaEditView'", EndGunAreaEditView.class);
    // The degree text views serve as both field and click target, so one lookup serves both, and
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_start_degree, "field 'tvStartDegree' and method 'onStartDegreeClick'");
    target.tvStartDegree = Utils.castView(view, R.id.tv_start_degree, "field 'tvStartDegree'", TextView.class);
    view2131297390 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap opens one degree dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDegreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_degree, "field 'tvEndDegree' and method 'onEndDegreeClick'");
    target.tvEndDegree = Utils.castView(view, R.id.tv_end_degree, "field 'tvEndDegree'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDegreeClick();
      }
    });
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_area_left, "field 'ivAreaLeft' and method 'onAreaLeftClick'");
    target.ivAreaLeft = Utils.castView(view, R.id.iv_area_left, "field 'ivAreaLeft'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_right, "field 'ivAreaRight' and method 'onAreaRightClick'");
    target.ivAreaRight = Utils.castView(view, R.id.iv_area_right, "field 'ivAreaRight'", ImageView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaRightClick();
      }
    });
    // The four step buttons have no activity field; only the click handler is bound and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_to_start, "method 'onAddToStartClick'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subtract_from_start, "method 'onSubtractFromStartClick'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubtractFromStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_to_end, "method 'onAddToEndClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToEndClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subtract_from_end, "method 'onSubractFromEndClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call uses the activity method's name exactly as it is spelled.
        target.onSubractFromEndClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndGunEditActivity target = this.target;
    // Catches a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mapView = null;
    target.areaEditView = null;
    target.tvStartDegree = null;
    target.tvEndDegree = null;
    target.tvAreaName = null;
    target.ivAreaLeft = null;
    target.ivAreaRight = null;

    // Clearing the listeners stops the views from calling into the released activity.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
