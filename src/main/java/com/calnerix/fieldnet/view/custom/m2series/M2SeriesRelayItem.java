/*
 * A row for one M2 series relay or pump: it shows the name and a state icon and offers On and Off
 * buttons that act as a three-way choice of on, off or none. Each tap sends the choice for this
 * relay to the presenter, and calls toggleApplyChanges with 1 when the row goes from no choice to
 * a choice and with -1 when it goes back. setup must run before any tap, since the click handlers
 * use the relay and presenter it stores.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesRelay;
import com.calnerix.fieldnet.view.equipment.m2series.M2SeriesPresenter;

public class M2SeriesRelayItem extends FrameLayout {
    @BindView(R.id.tv_relay_name)
    TextView tvRelayName;
    @BindView(R.id.tv_relay_status)
    TextView tvRelayStatus;
    @BindView(R.id.iv_relay_status)
    ImageView ivRelayStatus;
    @BindView(R.id.on_off_container)
    LinearLayout containerOnOff;
    @BindView(R.id.btn_relay_on)
    Button btnRelayOn;
    @BindView(R.id.btn_relay_off)
    Button btnRelayOff;

    private M2SeriesPresenter presenter;
    private M2SeriesRelay relay;
    private int numRelaysChanged = 0;

    public M2SeriesRelayItem(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public M2SeriesRelayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        ButterKnife.bind(inflate(getContext(), R.layout.view_m2_series_relay, this), this);
    }

    public final void setup(M2SeriesRelay relay, int childPos, M2SeriesPresenter presenter) {
        this.relay = relay;
        this.presenter = presenter;

        // Unnamed relays show their position counted from 1, so childPos 0 shows "1".
        String name = (relay.name == null)? String.format("%d", childPos+1) : relay.name;
        tvRelayName.setText(name);

        // Only update the icon if we actually have relay/pump
        // state. Otherwise we'll just display the default icon.
        if (relay.relayType.equals("pump")) {
            // A null state leaves whatever icon the layout or an earlier setup put there.
            if (relay.state != null) {
                ivRelayStatus.setImageResource(relay.state?
                        R.drawable.pump_blue : R.drawable.pump_gray);
            }
        } else {
            if (relay.state != null) {
                ivRelayStatus.setImageResource(relay.state?
                        R.drawable.sensor_green : R.drawable.sensor_gray);
            }
        }

        tvRelayStatus.setVisibility(View.INVISIBLE);
        containerOnOff.setVisibility(View.VISIBLE);

        //Change visibility of relay on button, depending of controlOptions value
        int visibiltyOnButton = relay.controlOptions.trim().equals("on and off") ? View.VISIBLE : View.INVISIBLE;
        btnRelayOn.setVisibility(visibiltyOnButton);

        btnRelayOff.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_relay_on)
    void onRelayOnClick() {
        if (btnRelayOn.isSelected()) {
            btnRelayOn.setSelected(false);

            // Clearing a choice sends -1 and reports null for this relay.
            presenter.toggleApplyChanges(-1);

            presenter.updateRelaySelection(relay.childPosition - 2, null);
        } else {
            btnRelayOn.setSelected(true);

            // Switching straight from Off to On sends nothing, since the row already held a
            // choice; only a first choice sends 1. Example: with Off selected, a tap on On selects
            // On, clears Off and reports true.
            if (!btnRelayOff.isSelected()){
                presenter.toggleApplyChanges(1);
            }

            btnRelayOff.setSelected(false);

            presenter.updateRelaySelection(relay.childPosition - 2, true);
        }
    }

    @OnClick(R.id.btn_relay_off)
    void onRelayOffClick() {
        if (btnRelayOff.isSelected()) {
            btnRelayOff.setSelected(false);

            presenter.toggleApplyChanges(-1);

            presenter.updateRelaySelection(relay.childPosition - 2, null);
        } else {
            btnRelayOff.setSelected(true);

            // This mirrors the On handler: a first choice sends 1, a switch from On sends nothing,
            // and false is reported for off.
            if (!btnRelayOn.isSelected()){
                presenter.toggleApplyChanges(1);
            }

            btnRelayOn.setSelected(false);

            presenter.updateRelaySelection(relay.childPosition - 2, false);
        }
    }
}
