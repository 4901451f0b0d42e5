/*
 * One row of a history list. setup writes a record's status, its duration in hours and its
 * creation time into the bound text views, then sends taps on the whole row to the list presenter.
 * The duration line is hidden when the duration is absent or negative.
 */
package com.calnerix.fieldnet.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.utils.DateFormatUtil;
import com.calnerix.fieldnet.view.history.list.HistoryListPresenter;

public class HistoryItem extends FrameLayout {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;

    public HistoryItem(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public HistoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_history_item, this);
        ButterKnife.bind(root, this);
    }

    public final void setup(History history, HistoryListPresenter presenter) {
        tvStatus.setText(String.format("%s", history.pivotStatus));
        // Zero passes this test. The value is divided by 3600 and labelled in hours, so 5400 shows
        // as "1.50" between the localized duration and hours words.
        if(history.duration != null && !(history.duration < 0.0)) {
            tvDuration.setText(String.format("%s: %.2f %s", FieldNetApplication.get().getString(R.string.duration), (history.duration/3600), FieldNetApplication.get().getString(R.string.hours)));
        } else {
            // GONE removes the line's space as well as its text.
            tvDuration.setVisibility(GONE);
        }
        tvDateTime.setText(DateFormatUtil.formatHistoryTimestamp(history.created));
        // The lambda captures this record, so a tap reports the history object passed to the most
        // recent setup call.
        setOnClickListener(view -> presenter.onItemClick(history));
    }

}
