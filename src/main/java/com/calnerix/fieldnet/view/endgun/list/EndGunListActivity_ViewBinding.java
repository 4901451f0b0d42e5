/*
 * Looks up the activity's six views under a root view and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * unbind works once; a second call finds no target and throws.
 */
package com.calnerix.fieldnet.view.endgun.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.ApplyChangesView;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;

/**
 * Class representing Endgun List Activity's View Binding
 */

public class EndGunListActivity_ViewBinding implements Unbinder {
    private EndGunListActivity target;

    @UiThread
    public EndGunListActivity_ViewBinding(EndGunListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EndGunListActivity_ViewBinding(EndGunListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pollView = Utils.findRequiredViewAsType(source, R.id.poll_view, "field 'pollView'", EquipmentPollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.applyChangesView = Utils.findRequiredViewAsType(source, R.id.apply_changes_view, "field 'applyChangesView'", ApplyChangesView.class);
        target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_empty_state, "field 'tvEmptyState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EndGunListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind fails fast with
        // IllegalStateException instead of running twice.
        this.target = null;

        // Nulling the view fields drops the activity's references to its views once unbound.
        target.toolbar = null;
        target.pollView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.applyChangesView = null;
        target.tvEmptyState = null;
    }
}
