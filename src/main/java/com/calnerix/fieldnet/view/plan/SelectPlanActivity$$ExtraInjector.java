/*
 * Copies intent extras into SelectPlanActivity fields. The plan list is unwrapped from its
 * Parceler wrapper, the three Integer extras are optional and left untouched when absent, and
 * equipmentName is required.
 */
package com.calnerix.fieldnet.view.plan;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import java.util.List;

import org.parceler.Parcels;

public class SelectPlanActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.calnerix.fieldnet.view.plan.SelectPlanActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "plans");
    // When the extra is absent, the field keeps its null default, and that null is passed on to
    // the presenter.
    if (object != null) {
      target.plans = (List) Parcels.unwrap((Parcelable) object);
    }
    object = finder.getExtra(source, "selectedPlanNumber");
    if (object != null) {
      target.selectedPlanNumber = (java.lang.Integer) object;
    }
    object = finder.getExtra(source, "selectedPlanStep");
    if (object != null) {
      target.selectedPlanStep = (java.lang.Integer) object;
    }
    object = finder.getExtra(source, "planTypeId");
    if (object != null) {
      target.planTypeId = (java.lang.Integer) object;
    }
    object = finder.getExtra(source, "equipmentName");
    // A missing equipmentName fails at once with IllegalStateException instead of leaving the
    // field null.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'equipmentName' for field 'equipmentName' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentName = (java.lang.String) object;
  }
}
