/*
 * Inflates the pump layout into this frame and binds it with ButterKnife. The class declares no
 * bound fields and keeps no state.
 */
package com.calnerix.fieldnet.view.custom.pump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;

public class PumpView extends FrameLayout {

    public PumpView(Context context) {
        super(context);

        // Only the code-created instance is given full width and content height here.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        init();
    }

    public PumpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_pump, this);
        ButterKnife.bind(view, this);
    }

    public final void setup() {


    }

}
