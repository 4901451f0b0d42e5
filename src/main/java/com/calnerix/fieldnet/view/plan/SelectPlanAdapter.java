/*
 * RecyclerView adapter with two modes over one list. Plan mode shows each Plan and highlights the
 * one whose planNumber equals the selected number. Step mode shows numbered steps 1..stepCount and
 * highlights the selected step. stepCount decides the mode, so setPlans resets it to zero and
 * setSteps sets it; each setter replaces the data and redraws everything. Each row is a
 * SelectPlanItem that is given the presenter.
 */
package com.calnerix.fieldnet.view.plan;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.view.custom.irrigation.SelectPlanItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class SelectPlanAdapter extends RecyclerView.Adapter<SelectPlanAdapter.ViewHolder> {

    private final List<Plan> dataItems = new ArrayList<>();
    private final List<Integer> planSteps = new ArrayList<>();
    private int selectedPlanNumber = 0;
    private int selectedPlanStep = 0;
    private int stepCount = 0;

    private final SelectPlanPresenter presenter;

    @Inject
    SelectPlanAdapter(SelectPlanPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setPlans(List<Plan> dataItems, int selectedPlan) {
        this.selectedPlanNumber = selectedPlan;
        // Zeroing stepCount switches back to plan mode; without it the old step rows would stay on
        // screen.
        this.stepCount = 0;
        this.dataItems.clear();
        this.dataItems.addAll(dataItems);
        notifyDataSetChanged();
    }

    public final void setSteps(int stepCount, int selectedPlanStep) {
        this.selectedPlanStep = selectedPlanStep;
        this.stepCount = stepCount;
        planSteps.clear();
        // Steps are 1-based: a stepCount of 3 yields rows labelled 1, 2 and 3.
        for (int i = 0; i < stepCount; i++) {
            planSteps.add(i + 1);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SelectPlanItem selectPlanItem;

        ViewHolder(View itemView) {
            super(itemView);
            selectPlanItem = (SelectPlanItem) itemView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new SelectPlanItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (stepCount > 0) {
            // position is 0-based and selectedPlanStep is 1-based, so with selectedPlanStep 2 the
            // row at position 1 is highlighted.
            holder.selectPlanItem.setupStep(planSteps.get(position), position + 1 == selectedPlanStep, presenter);
        } else {
            holder.selectPlanItem.setupPlan(dataItems.get(position), selectedPlanNumber == dataItems.get(position).planNumber, presenter);
        }
    }

    @Override
    public int getItemCount() {
        if (stepCount > 0) return stepCount;
        return dataItems.size();
    }
}
