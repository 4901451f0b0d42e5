/*
 * A list row that shows either a plan name or a step number, with a checkmark on the selected
 * entry, and forwards taps to the presenter passed in. Each call to setupPlan or setupStep
 * replaces the text, the checkmark and the click listener, so a reused row shows only its latest
 * data.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.view.plan.SelectPlanPresenter;

public class SelectPlanItem extends FrameLayout {
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.iv_checkmark)
    ImageView ivCheckmark;

    private SelectPlanPresenter presenter;

    public SelectPlanItem(Context context) {
        super(context);
        // Rows built in code get full width and content height; rows inflated from XML keep the
        // params given there.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public SelectPlanItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With this view as root, inflate attaches the row layout here and returns this view, so
        // the bound fields point into this row.
        ButterKnife.bind(inflate(getContext(), R.layout.view_select_plan_item, this), this);
    }

    public final void setupPlan(Plan plan, boolean isSelected, SelectPlanPresenter presenter) {
        this.presenter = presenter;

        String name = (plan.planName == null)? "--" : plan.planName;
        tvPlan.setText(name);

        ivCheckmark.setVisibility(isSelected ? VISIBLE : GONE);

        setOnClickListener(v -> presenter.onPlanClick(plan));
    }

    public final void setupStep(Integer step, boolean isSelected, SelectPlanPresenter presenter) {
        this.presenter = presenter;

        // A null step still makes a clickable row showing "--", and the tap passes null on to
        // onStepClick.
        String name = (step == null)? "--" : step.toString();
        tvPlan.setText(name);

        ivCheckmark.setVisibility(isSelected ? VISIBLE : GONE);

        setOnClickListener(v -> presenter.onStepClick(step));
    }
}
