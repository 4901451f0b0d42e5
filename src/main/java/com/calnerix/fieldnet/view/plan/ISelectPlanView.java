/*
 * Screen contract for picking a plan, then a step, and returning the choice through
 * backToDashboard, with or without a step.
 */
package com.calnerix.fieldnet.view.plan;

import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface ISelectPlanView extends IBaseView {

    void setPlans(List<Plan> plans, int planNumber);

    void setSteps(int stepCount, int stepNumber);

    void backToDashboard(Plan plan, int step);

    void backToDashboard(Plan plan);
}
