/*
 * A list header row that shows an end gun's name and an on/off switch, and forwards user toggles
 * to the list presenter together with the end gun number. setup fills in the label, then either
 * sets the switch or disables it. A guard flag stops switch changes made by setup from being
 * reported back as user actions. setup must run before the user can toggle the switch, because the
 * handler calls the presenter that setup stores.
 */
package com.calnerix.fieldnet.view.custom.endgun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.endgun.list.EndGunListPresenter;

public class EndGunHeaderItem extends FrameLayout {

    @BindView(R.id.tv_endgun_name)
    TextView tvName;

    @BindView(R.id.sw_endgun_control)
    SwitchCompat swEndgunControl;

    private EndGunListPresenter presenter;
    private int endgunNumber;

    // We're programmatically setting the switch state so we need to track it
    private boolean settingSwitchValue;


    public EndGunHeaderItem(Context context) {
        super(context);
        // Only this constructor sets full-width, wrap-content layout params, because no XML
        // attributes supply them here.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        init();
    }

    public EndGunHeaderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children to this FrameLayout, so
        // bind finds them under it.
        View view = inflate(getContext(), R.layout.view_endgun_header_item, this);
        ButterKnife.bind(this, view);
    }

    public final void setup(EndGunListPresenter listPresenter, Boolean active, int endgunNumber) {
        presenter = listPresenter;
        this.endgunNumber = endgunNumber;

        // Any number other than 1 or 2 leaves the name text as the layout set it.
        if(endgunNumber == 1) {
            tvName.setText(getContext().getString(R.string.end_gun_1));
        }
        else if(endgunNumber == 2) {
            tvName.setText(getContext().getString(R.string.end_gun_2));
        }

        // A null state disables the switch and leaves its checked state as it was.
        if(active == null)
        {
            swEndgunControl.setClickable(false);
            swEndgunControl.setEnabled(false);
        }
        else
        {
            // setChecked runs the change listener before it returns, so the flag must be raised
            // around it or the presenter would get a toggle nobody made.
            settingSwitchValue = true;
            swEndgunControl.setChecked(active);
            settingSwitchValue = false;
        }
    }

    @OnCheckedChanged(R.id.sw_endgun_control)
    void onEndgunCheckedChanged() {
        if(!settingSwitchValue) {
            // Reads the switch's current state, because the handler receives no arguments.
            presenter.onSwitchToggled(endgunNumber, swEndgunControl.isChecked());
        }
    }
}
