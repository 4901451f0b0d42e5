/*
 * Drives the plan picker. start shows the machine's plans with the running one ticked. Choosing a
 * plan with more than one step switches the list to that plan's steps (the running step is ticked
 * when the running plan was chosen); choosing a step, or a plan without steps to choose from,
 * returns the choice to the dashboard. backToPlans leaves the step list for the plan list again.
 * The activity and its adapter share this one instance, so it is a singleton of the screen's graph.
 */
package com.calnerix.fieldnet.view.plan;

import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SelectPlanPresenter extends BasePresenter {

    private final ISelectPlanView view;

    private List<Plan> plans = new ArrayList<>();
    private int selectedPlanNumber;
    /** 1-based step of the running plan, or -1 when none is known. */
    private int selectedPlanStep = -1;
    private Plan chosenPlan;

    @Inject
    SelectPlanPresenter(ISelectPlanView view) {
        this.view = view;
    }

    public void start(List<Plan> plans, Integer selectedPlanNumber, Integer selectedPlanStep) {
        if (plans != null) this.plans = plans;
        this.selectedPlanNumber = selectedPlanNumber == null ? 0 : selectedPlanNumber;
        this.selectedPlanStep = selectedPlanStep == null ? -1 : selectedPlanStep;
        view.setPlans(this.plans, this.selectedPlanNumber);
    }

    public void backToPlans() {
        chosenPlan = null;
        view.setPlans(plans, selectedPlanNumber);
    }

    public void onPlanClick(Plan plan) {
        if (plan.steps > 1) {
            chosenPlan = plan;
            view.setSteps(plan.steps, plan.planNumber == selectedPlanNumber ? selectedPlanStep : -1);
        } else {
            view.backToDashboard(plan);
        }
    }

    public void onStepClick(Integer step) {
        if (chosenPlan != null && step != null) {
            view.backToDashboard(chosenPlan, step);
        }
    }
}
