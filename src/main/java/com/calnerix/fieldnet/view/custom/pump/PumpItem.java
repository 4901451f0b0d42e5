/*
 * Shows one pump as a row with its name, a running or stopped icon, an enabled or disabled label,
 * and on and off buttons. The constructors inflate the layout and bind the fields. After that,
 * setup fills the views from a Pump and stores the pump and presenter. Each button opens a
 * confirmation dialog, and only its OK choice calls the presenter with the pump's pumpId. setup
 * must run before either button is tapped, because the dialog callbacks read pump and presenter,
 * which stay null until then.
 */
package com.calnerix.fieldnet.view.custom.pump;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.pump.Pump;
import com.calnerix.fieldnet.view.equipment.pump.PumpPresenter;

public class PumpItem extends FrameLayout {

    @BindView(R.id.on_off_container)
    LinearLayout containerOnOff;
    @BindView(R.id.tv_pump_name)
    TextView tvPumpName;
    @BindView(R.id.tv_pump_status)
    TextView tvPumpStatus;
    @BindView(R.id.iv_pump_status)
    ImageView ivPumpStatus;
    @BindView(R.id.btn_pump_on)
    Button btnPumpOn;
    @BindView(R.id.btn_pump_off)
    Button btnPumpOff;

    private Pump pump;
    private PumpPresenter presenter;

    public PumpItem(Context context) {
        super(context);
        // Only the code-created instance gets full width and content height here; the XML
        // constructor takes its size from the layout attributes.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public PumpItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as this frame's children, so the
        // binding finds every id inside this view.
        View view = inflate(getContext(), R.layout.view_pump_item, this);
        ButterKnife.bind(view, this);
    }

    public final void setup(Pump pump, boolean editable, int id, PumpPresenter presenter) {
        this.pump = pump;
        this.presenter = presenter;
        // A missing name falls back to the 1-based position in the list, so id 0 shows "1" and id
        // 2 shows "3".
        tvPumpName.setText(pump.name == null ?
                String.format("%d",id + 1) : pump.name);
        ivPumpStatus.setImageResource(pump.running ? R.drawable.ic_check_green : R.drawable.ic_close_circle_red);
        // editable switches between two modes: true hides the status label and shows the on/off
        // container, while false does the opposite.
        tvPumpStatus.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvPumpStatus.setText( pump.enable ? FieldNetApplication.get().getString(R.string.enabled) : FieldNetApplication.get().getString(R.string.disabled) );
        containerOnOff.setVisibility(editable ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the button's space, so a pump with only an off button
        // still has that button in its usual place.
        btnPumpOn.setVisibility(pump.hasOn ? View.VISIBLE : View.INVISIBLE);
        btnPumpOff.setVisibility(pump.hasOff ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.btn_pump_on)
    void onPumpOnClick() {
        // Cancel and dismissal do nothing, so no command is sent unless the user confirms.
        new MaterialDialog.Builder(getContext())
                .title(getContext().getString(R.string.turn_pump_on))
                .content(getContext().getString(R.string.pump_on_confirmation))
                .negativeText(getContext().getString(R.string.cancel))
                .positiveText(getContext().getString(R.string.Ok))
                .onPositive((dialog, which) -> presenter.turnPumpOn(pump.pumpId))
                .dismissListener(dialog -> {
                    // nothing
                })
                .show();
    }

    @OnClick(R.id.btn_pump_off)
    void onPumpOffClick() {
        new MaterialDialog.Builder(getContext())
                .title(getContext().getString(R.string.turn_pump_off))
                .content(getContext().getString(R.string.pump_off_confirmation))
                .negativeText(getContext().getString(R.string.cancel))
                .positiveText(getContext().getString(R.string.Ok))
                .onPositive((dialog, which) -> presenter.turnPumpOff(pump.pumpId))
                .dismissListener(dialog -> {
                    // nothing
                })
                .show();
    }

}
