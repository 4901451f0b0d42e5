/*
 * An empty full-width container that inflates view_endgun into itself. It binds no fields, and
 * setup does nothing.
 */
package com.calnerix.fieldnet.view.custom.endgun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;

public class EndGunView extends FrameLayout {

    public EndGunView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        init();
    }

    public EndGunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_endgun, this);
        // The view is bound as its own target, and it has no annotated fields.
        ButterKnife.bind(view);
    }

    public final void setup() {
    }
}
