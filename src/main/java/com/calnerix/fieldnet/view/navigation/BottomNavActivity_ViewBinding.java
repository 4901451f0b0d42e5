/*
 * Looks up the bottom navigation view and resolves the accent and background colours for a
 * BottomNavActivity, then undoes the view binding on unbind. The one-argument constructor searches
 * the activity's decor view, so setContentView must already have run.
 */
package com.calnerix.fieldnet.view.navigation;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calnerix.fieldnet.R;

public class BottomNavActivity_ViewBinding implements Unbinder {
  private BottomNavActivity target;

  @UiThread
  public BottomNavActivity_ViewBinding(BottomNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomNavActivity_ViewBinding(BottomNavActivity target, View source) {
    this.target = target;

    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", AHBottomNavigation.class);
    Context context = source.getContext();
    target.lightGreen = ContextCompat.getColor(context, R.color.light_green);
    target.bottomNavColor = ContextCompat.getColor(context, R.color.bottom_nav_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNavActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the two colour fields are ints and keep their values.
    target.bottomNav = null;
  }
}
