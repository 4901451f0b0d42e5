/*
 * Connects EndGunItem's five views to its fields and routes taps on the edit label and the delete
 * container to onEditClick and onDeleteClick. Both taps go through debouncing listeners, which
 * drop repeated taps that come in quick succession. unbind nulls the fields and detaches both
 * listeners, and it may run only once.
 */
package com.calnerix.fieldnet.view.custom.endgun;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class EndGunItem_ViewBinding implements Unbinder {
  private EndGunItem target;

  /**
   * Holds the edit label so its listener can be removed in unbind.
   */
  private View view7f0903b2;

  /**
   * Holds the delete container so its listener can be removed in unbind.
   */
  private View view7f090107;

  @UiThread
  public EndGunItem_ViewBinding(EndGunItem target) {
    this(target, target);
  }

  @UiThread
  public EndGunItem_ViewBinding(final EndGunItem target, View source) {
    this.target = target;

    View view;
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvAreaStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_area_start_end, "field 'tvAreaStartEnd'", TextView.class);
    // This lookup throws if the edit label is missing, with a message naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_edit_area, "field 'tvEditArea' and method 'onEditClick'");
    target.tvEditArea = Utils.castView(view, R.id.tv_edit_area, "field 'tvEditArea'", TextView.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // The delete icon is only bound to a field; no listener is set on it.
    target.ivDeleteArea = Utils.findRequiredViewAsType(source, R.id.iv_delete_area, "field 'ivDeleteArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_area_container, "field 'deleteAreaContainer' and method 'onDeleteClick'");
    target.deleteAreaContainer = Utils.castView(view, R.id.delete_area_container, "field 'deleteAreaContainer'", FrameLayout.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndGunItem target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaName = null;
    target.tvAreaStartEnd = null;
    target.tvEditArea = null;
    target.ivDeleteArea = null;
    target.deleteAreaContainer = null;

    // Detaching the listeners lets the views stop calling back into the item after it is unbound.
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
