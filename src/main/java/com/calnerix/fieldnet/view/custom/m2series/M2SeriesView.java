/*
 * A FrameLayout that inflates the view_m2_series layout into itself and binds it; it declares no
 * bound fields of its own.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;

public class M2SeriesView extends FrameLayout {

  public M2SeriesView(Context context) {
    super(context);
    // Code-created instances fill the parent's width and wrap their height; instances inflated
    // from XML take the sizes given in the layout.
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    init();
  }

  public M2SeriesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    final View view = inflate(getContext(), R.layout.view_m2_series, this);
    ButterKnife.bind(view, this);
  }

  public final void setup() {
  }
}
