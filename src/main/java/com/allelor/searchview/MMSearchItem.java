/*
 * Builds one suggestion row by inflating a label and a divider into itself. The adapter then sets
 * the text and colours, and a colour of 0 leaves the layout's own colour in place.
 */
package com.allelor.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MMSearchItem extends FrameLayout {

  @BindView(com.calnerix.fieldnet.R.layout.step_field_net_advisor_view) TextView tvLabel;
  @BindView(com.calnerix.fieldnet.R.layout.step_go_to_step_view) View divider;

  public MMSearchItem(Context context) {
    super(context);
    // Rows built in code get these parameters so that they fill the list's width.
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    init();
  }

  public MMSearchItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    ButterKnife.bind(inflate(getContext(), R.layout.view_mm_search_item, this), this);
  }

  public final void setup(String label) {
    tvLabel.setText(label);
  }

  public final void setTextColor(@ColorInt int color) {
    // 0 means unset, which matches the defaults read in getAttrs.
    if (color != 0) {
      tvLabel.setTextColor(color);
    }
  }

  public final void setDividerColor(@ColorInt int color) {
    if (color != 0) {
      divider.setBackgroundColor(color);
    }
  }
}
