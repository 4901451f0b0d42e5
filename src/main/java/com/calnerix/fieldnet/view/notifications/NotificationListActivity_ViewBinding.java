/*
 * Extends the bottom-nav binding to also find the toolbar, refresh layout, list and empty-state
 * text of a NotificationListActivity, and clears them again on unbind.
 */
package com.calnerix.fieldnet.view.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity_ViewBinding;

public class NotificationListActivity_ViewBinding extends BottomNavActivity_ViewBinding {
  /**
   * Kept apart from the parent's private target so each class can check and clear its own
   * reference.
   */
  private NotificationListActivity target;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    // Runs first, so bottomNav and both colours are set before the screen's own views are looked
    // up.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_empty_state, "field 'tvEmptyState'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmptyState = null;

    // The parent unbind runs after this class's fields are nulled and then clears bottomNav.
    super.unbind();
  }
}
