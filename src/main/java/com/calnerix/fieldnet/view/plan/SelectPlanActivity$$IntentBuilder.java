/*
 * Builds the Intent that opens SelectPlanActivity, collecting extras in a Bundler. equipmentName
 * must be given first, because only it returns the AllSet step. AllSet offers the optional plans,
 * selectedPlanNumber, selectedPlanStep and planTypeId setters, plus build, which copies the
 * collected extras into the intent. The keys match those read back by
 * SelectPlanActivity$$ExtraInjector.
 */
package com.calnerix.fieldnet.view.plan;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.calnerix.fieldnet.data.model.plan.Plan;

import java.util.List;

import org.parceler.Parcels;

public class SelectPlanActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler;

  public SelectPlanActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, com.calnerix.fieldnet.view.plan.SelectPlanActivity.class);
    bundler = Bundler.create();
  }

  public SelectPlanActivity$$IntentBuilder.AllSet equipmentName(String equipmentName) {
    bundler.put("equipmentName", equipmentName);
    return new AllSet();
  }

  public class AllSet {
    public SelectPlanActivity$$IntentBuilder.AllSet plans(List<Plan> plans) {
      // The list is wrapped with Parceler so the injector can unwrap it back into a List.
      bundler.put("plans", Parcels.wrap(plans));
      return this;
    }

    public SelectPlanActivity$$IntentBuilder.AllSet selectedPlanNumber(Integer selectedPlanNumber) {
      bundler.put("selectedPlanNumber", selectedPlanNumber);
      return this;
    }

    public SelectPlanActivity$$IntentBuilder.AllSet selectedPlanStep(Integer selectedPlanStep) {
      bundler.put("selectedPlanStep", selectedPlanStep);
      return this;
    }

    public SelectPlanActivity$$IntentBuilder.AllSet planTypeId(Integer planTypeId) {
      bundler.put("planTypeId", planTypeId);
      return this;
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
