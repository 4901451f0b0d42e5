/*
 * Binds MMSearchView's toolbar, text field and arrow drawable from a source view, and forwards
 * every edit of the text field to onSearchTextChanged. unbind reverses this once, clearing the
 * target's view fields and detaching the watcher.
 */
package com.allelor.searchview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MMSearchView_ViewBinding implements Unbinder {
  private MMSearchView target;

  private View etSearchView;
  private TextWatcher etSearchTextWatcher;

  @UiThread
  public MMSearchView_ViewBinding(MMSearchView target) {
    this(target, target);
  }

  @UiThread
  public MMSearchView_ViewBinding(final MMSearchView target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_mm_search, "field 'toolbar'", Toolbar.class);
    // Throws if the view is absent; the description names the field and method that needed it, for
    // the error message.
    view = Utils.findRequiredView(source, R.id.et_mm_search, "field 'etSearch' and method 'onSearchTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_mm_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback forwards, so each edit, including programmatic setText, delivers the
        // full new text.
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
    // A fresh drawable is loaded from the source's context on every bind.
    target.svArrow = ContextCompat.getDrawable(source.getContext(), R.drawable.sv_arrow);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMSearchView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    // The stored view and watcher references let the listener be removed, so the text field no
    // longer calls into the target.
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
