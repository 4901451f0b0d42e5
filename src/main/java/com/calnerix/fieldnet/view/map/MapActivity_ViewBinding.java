/*
 * Binds MapActivity's view fields by id under a given root view, after the BottomNavActivity
 * binding has run. It also routes fab_current clicks to onCurrentLocationClicked through a
 * debouncing listener. unbind reverses this: it clears each field, detaches that listener, then
 * calls the superclass unbind.
 */
package com.calnerix.fieldnet.view.map;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.StopSelectedView;
import com.calnerix.fieldnet.view.custom.irrigation.EquipmentListItem;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity_ViewBinding;
import com.allelor.searchview.MMExpandableSearchView;

public class MapActivity_ViewBinding extends BottomNavActivity_ViewBinding {
  private MapActivity target;

  /**
   * Holds the fab_current view so that unbind can remove its click listener after the target field
   * is cleared.
   */
  private View view2131296570;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing or the type differs; the description string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.equipmentItem = Utils.findRequiredViewAsType(source, R.id.equipment_item, "field 'equipmentItem'", EquipmentListItem.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_current, "field 'fabCurrent' and method 'onCurrentLocationClicked'");
    target.fabCurrent = Utils.castView(view, R.id.fab_current, "field 'fabCurrent'", FloatingActionButton.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentLocationClicked();
      }
    });
    target.fabLayers = Utils.findRequiredViewAsType(source, R.id.fab_layers, "field 'fabLayers'", FloatingActionButton.class);
    target.fabExpand = Utils.findRequiredViewAsType(source, R.id.fab_expand, "field 'fabExpand'", FloatingActionButton.class);
    target.stopSelectedView = Utils.findRequiredViewAsType(source, R.id.custom_stop_selected, "field 'stopSelectedView'", StopSelectedView.class);
    target.mmSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mmSearchView'", MMExpandableSearchView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.equipmentItem = null;
    target.fabCurrent = null;
    target.fabLayers = null;
    target.fabExpand = null;
    target.stopSelectedView = null;
    target.mmSearchView = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;

    super.unbind();
  }
}
