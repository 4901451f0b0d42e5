/*
 * A list row for one end gun area. It shows "Area N" with the area's start and end angles and
 * reports edit and delete taps to the list presenter. setup stores the area values, ids and
 * formatter that the click handlers later use, and it must run before any click. The handlers turn
 * the 1-based area number into a 0-based index. The delete control is shown and clickable only
 * when both angles are known.
 */
package com.calnerix.fieldnet.view.custom.endgun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.endgun.list.EndGunListPresenter;

import java.text.DecimalFormat;
import java.util.List;

public class EndGunItem extends FrameLayout {

    @BindView(R.id.tv_area_name)
    TextView tvAreaName;

    @BindView(R.id.tv_area_start_end)
    TextView tvAreaStartEnd;

    @BindView(R.id.tv_edit_area)
    TextView tvEditArea;

    @BindView(R.id.iv_delete_area)
    ImageView ivDeleteArea;

    @BindView(R.id.delete_area_container)
    FrameLayout deleteAreaContainer;

    private EndGunListPresenter presenter;
    /**
     * setup reads index 0 as the start angle and index 1 as the end angle. Either may be null, but
     * a list with fewer than two entries makes get throw.
     */
    private List<Float> endGunArea;
    private int endGunNumber;
    private int areaNumber;
    private DecimalFormat decimalFormat;
    private Context context;


    public EndGunItem(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        init();
    }

    public EndGunItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_endgun_item, this);
        ButterKnife.bind(this, view);
    }

    /**
     * endGunID is stored as endGunNumber, and areaNumber is the 1-based number shown to the user.
     */
    public final void setup(List<Float> endGunArea, int endGunID, int areaNumber, EndGunListPresenter listPresenter, DecimalFormat decimalFormat) {
        this.endGunArea = endGunArea;
        this.endGunNumber = endGunID;
        this.areaNumber = areaNumber;
        presenter = listPresenter;
        this.decimalFormat = decimalFormat;

        // For example, areaNumber 3 produces the area string followed by " 3".
        tvAreaName.setText(String.format("%s %d", context.getString(R.string.area), areaNumber));

        // Both angles must be present; if either one is null, both are shown as "--".
        if(endGunArea.get(0) != null && endGunArea.get(1) != null)
        {
            // For example, with a "0.#" format, 45.0 and 90.5 give start 45° and end 90.5° after
            // the localized labels.
            tvAreaStartEnd.setText(String.format("%s: %s°, %s: %s°",
                    context.getString(R.string.start),
                    decimalFormat.format(endGunArea.get(0)),
                    context.getString(R.string.end),
                    decimalFormat.format(endGunArea.get(1))));

            deleteAreaContainer.setVisibility(VISIBLE);
            deleteAreaContainer.setClickable(true);
        }
        else
        {
            tvAreaStartEnd.setText(String.format("%s: --, %s: --",
                    context.getString(R.string.start),
                    context.getString(R.string.end)));

            // INVISIBLE keeps the control's space in the layout, so the row keeps its shape when
            // there is nothing to delete.
            deleteAreaContainer.setVisibility(INVISIBLE);
            deleteAreaContainer.setClickable(false);
        }
    }

    @OnClick(R.id.tv_edit_area)
    void onEditClick() {
        // Area 1 is sent as index 0.
        presenter.onItemClick(endGunNumber, areaNumber - 1);
    }

    @OnClick(R.id.delete_area_container)
    void onDeleteClick() {
        presenter.onDeleteClick(endGunNumber, areaNumber - 1);
    }
}
