/*
 * A bar showing how many items are selected, next to a stop button. setup sets the count to zero
 * and attaches the caller's listener to the button. setSelectedCount updates the stored count and
 * the label together. setListenForClicks shows or removes the button, and setText changes its
 * caption.
 */
package com.calnerix.fieldnet.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;

public class StopSelectedView extends FrameLayout {

    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;
    @BindView(R.id.btn_stop_selected)
    Button btnStopSelected;

    private int selectedCount;

    public StopSelectedView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public StopSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_stop_selected, this);
        ButterKnife.bind(root, this);
    }

    public final void setup(OnClickListener listener) {
        // Only the field is reset here; the label keeps its old text until setSelectedCount runs.
        this.selectedCount = 0;
        btnStopSelected.setOnClickListener(listener);
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        // For example, 3 becomes "3 " followed by the localized selected word.
        tvSelectedCount.setText(String.format("%d %s", selectedCount, getContext().getString(R.string.selected)));
    }

    public void setListenForClicks(boolean listen) {
        // GONE takes the button out of the layout; its listener stays attached, so showing it
        // again needs no new setup call.
        btnStopSelected.setVisibility(listen ? VISIBLE : GONE);
    }

    public void setText(String text) {
        btnStopSelected.setText(text);
    }
}
