/*
 * Builds the Intent that starts IrrigationActivity, writing the keys that
 * IrrigationActivity$$ExtraInjector reads back. The fluent chain forces equipmentId to be set
 * first. Only that call returns AllSet, the one type that offers the optional setters and build.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.parceler.Parcels;

/** Builder for {@link com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity}. */
public class IrrigationActivity$$IntentBuilder {
  private Intent intent;

  /**
   * Collects extras until build copies them onto the intent.
   */
  private Bundler bundler = Bundler.create();

  public IrrigationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, IrrigationActivity.class);
  }

  public IrrigationActivity$$IntentBuilder.AllSet equipmentId(int equipmentId) {
    bundler.put("equipmentId", equipmentId);
    // The required value is set, so the caller may now add optional extras or build.
    return new AllSet();
  }

  public class AllSet {
    public IrrigationActivity$$IntentBuilder.AllSet deviceType(String deviceType) {
      bundler.put("deviceType", deviceType);
      return this;
    }

    public IrrigationActivity$$IntentBuilder.AllSet equipment(Equipment equipment) {
      // Wrapped with Parcels.wrap; the injector calls Parcels.unwrap on the same key.
      bundler.put("equipment", Parcels.wrap(equipment));
      return this;
    }

    public IrrigationActivity$$IntentBuilder.AllSet equipmentName(String equipmentName) {
      bundler.put("equipmentName", equipmentName);
      return this;
    }

    public IrrigationActivity$$IntentBuilder.AllSet equipmentType(String equipmentType) {
      bundler.put("equipmentType", equipmentType);
      return this;
    }

    /**
     * Each call copies the bundler's current contents onto the one intent created in the
     * constructor and returns that same Intent object.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
