/*
 * Looks up the search view's children by id, stores them in the target's fields, loads the arrow
 * drawable, and attaches a TextWatcher that passes each onTextChanged to
 * target.onSearchTextChanged. unbind reverses this, clearing the view fields and removing the
 * watcher, and it may be called only once.
 */
package com.allelor.searchview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MMExpandableSearchView_ViewBinding implements Unbinder {
  private MMExpandableSearchView target;

  private View etSearchView;
  private TextWatcher etSearchTextWatcher;

  @UiThread
  public MMExpandableSearchView_ViewBinding(MMExpandableSearchView target) {
    // The target itself is the root that views are searched under.
    this(target, target);
  }

  @UiThread
  public MMExpandableSearchView_ViewBinding(final MMExpandableSearchView target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_mm_search, "field 'toolbar'", Toolbar.class);
    // Throws if the id is absent, with a message that names both the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.et_mm_search, "field 'etSearch' and method 'onSearchTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_mm_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires for every edit, including text set in code, which is why the target checks its
        // itemSelecting flag.
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    target.vgExpanded = Utils.findRequiredViewAsType(source, R.id.mm_expanded, "field 'vgExpanded'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.svArrow = ContextCompat.getDrawable(source.getContext(), R.drawable.sv_arrow);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMExpandableSearchView target = this.target;
    // A second unbind throws instead of detaching the watcher twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.vgExpanded = null;
    target.recyclerView = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
