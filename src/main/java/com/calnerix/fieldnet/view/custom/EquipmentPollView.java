/*
 * Shows the connection and poll state of one piece of equipment. An RTU icon is chosen from a
 * status string, and a poll icon plus a line of text are chosen from the RemoteStatus state. init
 * inflates the layout, binds the three views and builds one endlessly repeating rotation that is
 * reused. setup may be called again with fresh status: it resolves themed icons, starts or clears
 * the spin, and stores both inputs for getPollTime and getRtuStatus. All icons except the check
 * and the alert come from theme attributes, so they follow the active theme.
 */
package com.calnerix.fieldnet.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.utils.DateFormatUtil;

public class EquipmentPollView extends FrameLayout {

    @BindView(R.id.iv_poll_status)
    ImageView ivPollStatus;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.iv_rtu_status)
    ImageView ivRtuStatus;

    /**
     * Kept so getPollTime can format the latest timestamp without another setup call.
     */
    private RemoteStatus remoteStatus;
    private Animation rotationAnim;
    private String rtuStatus;

    public EquipmentPollView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public EquipmentPollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_dashboard_equipment_poll, this);
        ButterKnife.bind(root, this);
        // The pivot sits at 0.5 of the view's own width and height, so the icon turns in place. It
        // goes from 0 to 359 degrees every 1500 ms, and a repeat count of -1 repeats it without
        // end.
        rotationAnim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotationAnim.setDuration(1500); // in milliseconds
        rotationAnim.setRepeatCount(-1);
    }

    public final void setup(RemoteStatus remoteStatus, String rtuStatus) {
        this.remoteStatus = remoteStatus;
        this.rtuStatus = rtuStatus;

        // With resolveRefs set to true, each TypedValue's resourceId holds the drawable that the
        // theme attribute points to.
        TypedValue ic_wifi = new TypedValue();
        TypedValue ic_wifi_x = new TypedValue();
        TypedValue ic_wifi_failedrequest = new TypedValue();
        TypedValue ic_wifi_offline = new TypedValue();
        TypedValue ic_sync = new TypedValue();
        TypedValue ic_waiting = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.ic_wifi, ic_wifi, true);
        getContext().getTheme().resolveAttribute(R.attr.ic_wifi_x, ic_wifi_x, true);
        getContext().getTheme().resolveAttribute(R.attr.ic_wifi_failedrequest, ic_wifi_failedrequest, true);
        getContext().getTheme().resolveAttribute(R.attr.ic_wifi_offline, ic_wifi_offline, true);
        getContext().getTheme().resolveAttribute(R.attr.ic_sync, ic_sync, true);
        getContext().getTheme().resolveAttribute(R.attr.ic_waiting, ic_waiting, true);

        // Matching ignores case, so "ONLINE" also gets ic_wifi. A null or unlisted value falls
        // through to ic_wifi_x.
        if ("online".equalsIgnoreCase(rtuStatus)) {
            ivRtuStatus.setImageResource(ic_wifi.resourceId);
        } else if ("online_error".equalsIgnoreCase(rtuStatus)) {
            ivRtuStatus.setImageResource(ic_wifi_failedrequest.resourceId);
        } else if ("powered_off".equalsIgnoreCase(rtuStatus)) {
            ivRtuStatus.setImageResource(ic_wifi_offline.resourceId);
        } else {
            ivRtuStatus.setImageResource(ic_wifi_x.resourceId);
        }

        if (remoteStatus.getState() != null) {
            switch (remoteStatus.getState()) {
                // The settled states reset scaleX to 1 and clear the spin, so no mirroring or
                // rotation carries over from "sending".
                case "success": {
                    ivPollStatus.setScaleX(1);
                    ivPollStatus.clearAnimation();
                    ivPollStatus.setImageResource(R.drawable.ic_check_green);
                    if (remoteStatus != null && remoteStatus.getTimestamp() != null) {
                        tvDateTime.setText(DateFormatUtil.formatPollViewTimestamp(remoteStatus.getTimestamp()));
                    } else {
                        tvDateTime.setText("--");
                    }
                }
                break;
                case "sending": {
                    ivPollStatus.setImageResource(ic_sync.resourceId);
                    // A scaleX of -1 mirrors the sync icon horizontally while sending.
                    ivPollStatus.setScaleX(-1);
                    if (remoteStatus.getPercent() == null)
                        tvDateTime.setText("0%");
                    else
                        tvDateTime.setText(String.format("%.0f%%", remoteStatus.getPercent() * 100f));
                    // The rotation is started again only when it has never started or is no longer
                    // attached. Repeated progress updates therefore keep spinning without jumping
                    // back to 0 degrees, while a rotation removed by clearAnimation starts again.
                    if (!rotationAnim.hasStarted() || ivPollStatus.getAnimation() == null) {
                        ivPollStatus.startAnimation(rotationAnim);
                    }
                }
                break;
                case "failed":
                    ivPollStatus.setScaleX(1);
                    ivPollStatus.clearAnimation();
                    ivPollStatus.setImageResource(R.drawable.ic_alert);
                    // Unlike "success", there is no "--" fallback here: without a timestamp the
                    // previous text stays.
                    if (remoteStatus != null && remoteStatus.getTimestamp() != null) {
                        tvDateTime.setText(DateFormatUtil.formatPollViewTimestamp(remoteStatus.getTimestamp()));
                    }
                    break;
                // Empty text removes any earlier time or percentage. A state string matching no
                // case leaves all three poll views unchanged.
                case "waiting":
                    ivPollStatus.setScaleX(1);
                    ivPollStatus.clearAnimation();
                    ivPollStatus.setImageResource(ic_waiting.resourceId);
                    tvDateTime.setText("");
                    break;
            }
        } else {
            // A null state is shown as in progress: an unmirrored spinning sync icon, with "--"
            // when the percent is missing or NaN.
            ivPollStatus.setScaleX(1);
            ivPollStatus.startAnimation(rotationAnim);
            ivPollStatus.setImageResource(ic_sync.resourceId);
            if (remoteStatus.getPercent() == null || remoteStatus.getPercent().isNaN())
                tvDateTime.setText("--");
            else
                tvDateTime.setText(String.format("%.0f%%", remoteStatus.getPercent() * 100f));
        }

    }

    /**
     * Returns the same formatted text that setup shows, or null when no status or timestamp is
     * stored.
     */
    public String getPollTime() {
        if(remoteStatus != null && remoteStatus.getTimestamp() != null)
            return DateFormatUtil.formatPollViewTimestamp(remoteStatus.getTimestamp());
        return null;
    }

    public String getRtuStatus() {
        return rtuStatus;
    }
}
