/*
 * Screen that lets the user pick a plan and then one of its steps, and returns the choice to the
 * caller as an activity result. onCreate binds views, attaches SelectPlanAdapter to the
 * RecyclerView, sets up the toolbar and hands the incoming plans and selection to
 * SelectPlanPresenter. The presenter then calls back through setPlans, setSteps and
 * backToDashboard. The toolbar title also acts as the mode flag that decides what back does.
 */
package com.calnerix.fieldnet.view.plan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SelectPlanActivity extends BaseActivity implements ISelectPlanView {

    @Inject
    SelectPlanPresenter presenter;
    @Inject
    SelectPlanAdapter adapter;

    @Nullable
    List<Plan> plans;
    @Nullable
    Integer selectedPlanNumber;
    @Nullable
    Integer selectedPlanStep;
    @Nullable
    Integer planTypeId;
    /**
     * Required extra, shown as the toolbar subtitle.
     */
    String equipmentName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected Object getModule() {
        // The module's provider returns this activity as the ISelectPlanView binding.
        return new SelectPlanModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectplan);
        // Views must be bound before the RecyclerView and toolbar are used below.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setupToolbar();

        // Runs last so the adapter and toolbar exist when the presenter calls back. Any of the
        // three arguments may be null if its extra was absent.
        presenter.start(plans, selectedPlanNumber, selectedPlanStep);
    }

    @Override
    public void onBackPressed() {
        // While the step list is shown, back returns to the plan list instead of closing the
        // screen. The title string is the only mode check here, so setPlans and setSteps must keep
        // setting these exact titles.
        if (toolbar.getTitle().toString().equals(getString(R.string.select_step))) {
            presenter.backToPlans();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setPlans(List<Plan> plans, int selectedPlan) {
        this.selectedPlanNumber = selectedPlan;
        adapter.setPlans(plans, selectedPlan);
        toolbar.setTitle(getString(R.string.select_plan));
    }

    @Override
    public void setSteps(int count, int selectedStep) {
        this.selectedPlanStep = selectedStep;
        adapter.setSteps(count, selectedStep);
        toolbar.setTitle(getString(R.string.select_step));
    }

    @Override
    public void backToDashboard(Plan plan, int stepNumber) {

        final Intent intent = new Intent();
        intent.putExtra("selected_plan", Parcels.wrap(plan));
        intent.putExtra("selected_step", stepNumber);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void backToDashboard(Plan plan) {

        final Intent intent = new Intent();
        intent.putExtra("selected_plan", Parcels.wrap(plan));

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.select_plan));
        toolbar.setSubtitle(equipmentName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
