/*
 * Lists a pump station's pumps by adding one PumpItem per pump to a vertical container. setup only
 * appends rows, so callers refresh the list by calling clearPumpList first. Each row gets the
 * shared presenter and its list index.
 */
package com.calnerix.fieldnet.view.custom.pump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.pump.Pump;
import com.calnerix.fieldnet.view.equipment.pump.PumpPresenter;

import java.util.List;

public class PumpStationPumps extends FrameLayout {

    @BindView(R.id.pump_list_container)
    LinearLayout pumpListContainer;

    public PumpStationPumps(Context context) {
        super(context);

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        init();
    }

    public PumpStationPumps(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_pump_station_pumps, this);
        ButterKnife.bind(view, this);
    }

    public void clearPumpList() {
        // Without this step, a second setup would add duplicate rows after the old ones.
        pumpListContainer.removeAllViews();
    }

    public final void setup(List<Pump> pumps, boolean editable, PumpPresenter presenter) {
        // An empty list adds no rows. The index i becomes the fallback name, shown as i + 1, for a
        // pump without a name.
        for (int i = 0; i < pumps.size(); ++i) {
            PumpItem item = new PumpItem(getContext());
            item.setup(pumps.get(i), editable, i,  presenter);
            pumpListContainer.addView(item);
        }
    }

}
