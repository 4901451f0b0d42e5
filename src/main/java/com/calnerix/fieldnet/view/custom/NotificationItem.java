/*
 * One row of a notification list. setup shows the message and the formatted creation time, using
 * "---" for either when it is null. The row responds to taps only when the equipment type is Pivot
 * or Lateral, and those taps go to the presenter.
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

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.utils.DateFormatUtil;
import com.calnerix.fieldnet.view.notifications.NotificationListPresenter;

public class NotificationItem extends FrameLayout {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;

    public NotificationItem(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public NotificationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_notification_item, this);
        ButterKnife.bind(root, this);
    }

    public final void setup(Notification notification, NotificationListPresenter presenter) {
        tvMessage.setText(notification.message == null ? "---" : notification.message);
        tvTimestamp.setText(notification.created == null ? "---" :
                DateFormatUtil.formatNotificationTimestamp(notification.created));

        // The comparison ignores case, so "pivot" also counts; a null type leaves the row without
        // a handler.
        boolean isClickable = (notification.equipmentType != null &&
                (notification.equipmentType.equalsIgnoreCase("Pivot") ||
                notification.equipmentType.equalsIgnoreCase("Lateral")));
        // Passing null replaces any listener set by an earlier setup call.
        setOnClickListener(isClickable ? view -> presenter.onItemClick(notification) : null);
    }

}
