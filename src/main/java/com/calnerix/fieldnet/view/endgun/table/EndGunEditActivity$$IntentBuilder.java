/*
 * Builds the Intent that launches EndGunEditActivity as a chain of steps. Each inner class exposes
 * only the next setter, so all six required extras must be given, in this fixed order, before
 * build can be reached. Every step writes into the one shared Bundler, and build copies it into
 * the Intent's extras. The keys match those the extra injector reads.
 */
package com.calnerix.fieldnet.view.endgun.table;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.calnerix.fieldnet.data.model.EndgunData;

import org.parceler.Parcels;

public class EndGunEditActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public EndGunEditActivity$$IntentBuilder(Context context) {
    intent =  new Intent(context, EndGunEditActivity.class);
  }

  public AfterSettingEndgunData endgunData(EndgunData endgunData) {
    // Wrapped with Parceler so the model can travel in the Bundle and be unwrapped on arrival.
    bundler.put("endgunData", Parcels.wrap(endgunData));
    return new AfterSettingEndgunData();
  }

  public class AfterSettingEndgunData {
    public AfterSettingEndgunNumber endgunNumber(Integer endgunNumber) {
      bundler.put("endgunNumber", endgunNumber);
      return new AfterSettingEndgunNumber();
    }
  }

  public class AfterSettingEndgunNumber {
    public AfterSettingEquipmentId equipmentId(Integer equipmentId) {
      bundler.put("equipmentId", equipmentId);
      return new AfterSettingEquipmentId();
    }
  }

  public class AfterSettingEquipmentId {
    public AfterSettingIncrement increment(double increment) {
      // The primitive double is boxed when stored, so the injector finds a Double under
      // "increment".
      bundler.put("increment", increment);
      return new AfterSettingIncrement();
    }
  }

  public class AfterSettingIncrement {
    public AfterSettingInitialIndex initialIndex(Integer initialIndex) {
      bundler.put("initialIndex", initialIndex);
      return new AfterSettingInitialIndex();
    }
  }

  public class AfterSettingInitialIndex {
    public AllSet rtuStatus(String rtuStatus) {
      bundler.put("rtuStatus", rtuStatus);
      return new AllSet();
    }
  }

  public class AllSet {
    /**
     * position is the only optional extra; returning the same AllSet means it can be skipped or
     * set before build.
     */
    public AllSet position(Double position) {
      bundler.put("position", position);
      return this;
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
