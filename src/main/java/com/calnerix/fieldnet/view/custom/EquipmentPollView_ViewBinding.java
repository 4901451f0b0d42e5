/*
 * Fills EquipmentPollView's three view fields from ids in its layout and sets them back to null in
 * unbind. findRequiredViewAsType throws when an id is missing or its view has a different class,
 * so the layout and the field types must agree.
 */
package com.calnerix.fieldnet.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class EquipmentPollView_ViewBinding implements Unbinder {
    private EquipmentPollView target;

    @UiThread
    public EquipmentPollView_ViewBinding(EquipmentPollView target) {
        this(target, target);
    }

    @UiThread
    public EquipmentPollView_ViewBinding(EquipmentPollView target, View source) {
        this.target = target;

        target.ivPollStatus = Utils.findRequiredViewAsType(source, R.id.iv_poll_status, "field 'ivPollStatus'", ImageView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.ivRtuStatus = Utils.findRequiredViewAsType(source, R.id.iv_rtu_status, "field 'ivRtuStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled; the null check
        // makes a second unbind throw IllegalStateException.
        EquipmentPollView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPollStatus = null;
        target.tvDateTime = null;
        target.ivRtuStatus = null;
    }
}
