/*
 * Inflates a cancel control and an apply/save control into this frame and forwards their taps to
 * an IApplyChangesView callback. setup must run before the first tap, because both click handlers
 * call through the stored callback. toggleSaveApply changes the label and also which callback
 * method the apply/save tap invokes.
 */
package com.calnerix.fieldnet.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnerix.fieldnet.R;

public class ApplyChangesView extends FrameLayout {

    private IApplyChangesView view;
    /**
     * Starts true, so until toggleSaveApply runs, the second control calls applyChanges.
     */
    private Boolean isApply = true;

    public ApplyChangesView(Context context) {
        super(context);
        // Only the constructor used from code forces full width and content height; inflation from
        // XML takes its sizes from attrs instead.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public ApplyChangesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_apply_changes, this);
        // Connects onCancelClick and onApplySaveClick to views in the layout just inflated.
        ButterKnife.bind(root, this);
    }

    public final void setup(IApplyChangesView view) {
        this.view = view;
    }

    public final void toggleSaveApply(Boolean isApply) {
        this.isApply = isApply;
        // The label and isApply change together: false shows the save text and sends taps to
        // saveChanges.
        TextView tv = (TextView) this.findViewById(R.id.tv_apply_save);
        if(!isApply){
            tv.setText(R.string.save);
        }else{
            tv.setText(R.string.apply);
        }
    }

    /* Bindings */

    @OnClick(R.id.cancel_container)
    void onCancelClick() {
        view.cancelChanges();
    }

    @OnClick(R.id.apply_save_container)
    void onApplySaveClick() {
        // isApply is read at tap time, so the latest toggleSaveApply call decides which callback
        // runs.
        if(isApply){
            view.applyChanges();
        }else{
            view.saveChanges();
        }
    }

}
