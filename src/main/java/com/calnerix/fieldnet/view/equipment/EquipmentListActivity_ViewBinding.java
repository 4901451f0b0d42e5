/*
 * ButterKnife binding for EquipmentListActivity. After the superclass has bound
 * BottomNavActivity's fields, the constructor looks up each of this class's view fields by id
 * under the source view and casts it, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * the message.
 */
package com.calnerix.fieldnet.view.equipment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.StopSelectedView;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity_ViewBinding;
import com.allelor.searchview.MMExpandableSearchView;

public class EquipmentListActivity_ViewBinding extends BottomNavActivity_ViewBinding {
  private EquipmentListActivity target;

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    // With no explicit root, the window's decor view is searched, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'recyclerView'", RecyclerView.class);
    target.stopSelectedView = Utils.findRequiredViewAsType(source, R.id.custom_stop_selected, "field 'stopSelectedView'", StopSelectedView.class);
    target.mmSearchView = Utils.findRequiredViewAsType(source, R.id.expandableSearchView, "field 'mmSearchView'", MMExpandableSearchView.class);
    target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_empty_state, "field 'tvEmptyState'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.stopSelectedView = null;
    target.mmSearchView = null;
    target.tvEmptyState = null;

    // Superclass fields are cleared after this class's own, the reverse of the binding order.
    super.unbind();
  }
}
