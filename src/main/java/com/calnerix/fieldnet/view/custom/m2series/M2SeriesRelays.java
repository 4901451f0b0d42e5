/*
 * Shows a vertical list of relay rows inside a FrameLayout. setup builds one M2SeriesRelayItem for
 * each matching relay and appends it to the bound container, and clearRelayList empties that
 * container. setup only appends, so call clearRelayList before running setup again, or the rows
 * appear twice.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesRelay;
import com.calnerix.fieldnet.view.equipment.m2series.M2SeriesPresenter;

import java.util.List;

public class M2SeriesRelays extends FrameLayout {
  @BindView(R.id.relay_list_container) LinearLayout relayListContainer;

  public M2SeriesRelays(Context context) {
    super(context);
    // Only instances created in code get full-width, wrap-height params; when the view is inflated
    // from XML, the layout attributes decide its size.
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    init();
  }

  public M2SeriesRelays(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // Inflating with this view as root attaches the layout and returns this same view, so binding
    // fills the fields from its own children.
    final View view = inflate(getContext(), R.layout.view_m2_series_relays, this);
    ButterKnife.bind(view, this);
  }

  public void clearRelayList() {
    relayListContainer.removeAllViews();
  }

  public final void setup(final List<M2SeriesRelay> relays,
                          final M2SeriesPresenter presenter) {
    // only relays at child positions 3 and 4 are listed, in that order
    for (int i = 3; i <= 4; i++) {
      for (int j = 0; j < relays.size(); j++) {
        // The outer loop puts all position 3 relays ahead of position 4 ones, and relays that
        // share a position keep their list order. j is the relay's index in the full list, not its
        // row number: positions [4, 1, 3] give rows for index 2, then index 0.
        if (relays.get(j).childPosition == i) {
          final M2SeriesRelayItem child = new M2SeriesRelayItem(getContext());
          child.setup(relays.get(j), j, presenter);
          relayListContainer.addView(child);
        }
      }
    }
  }
}
