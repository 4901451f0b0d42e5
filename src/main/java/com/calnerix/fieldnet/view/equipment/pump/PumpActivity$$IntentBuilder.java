/*
 * Staged builder for the Intent that opens PumpActivity. Each step stores one extra and returns
 * the next stage, so build is reachable only after equipment, equipmentId and equipmentName are
 * all set. These match the three extras the activity requires. Equipment is wrapped with Parceler
 * so it can travel as a Parcelable.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.parceler.Parcels;

public class PumpActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler;

  public PumpActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PumpActivity.class);
    bundler = Bundler.create();
  }
  public AfterSettingEquipment equipment(Equipment equipment) {
    bundler.put("equipment", Parcels.wrap(equipment));
    return new AfterSettingEquipment();
  }
  public class AfterSettingEquipment {

    public AfterSettingEquipmentId equipmentId(int equipmentId) {
      bundler.put("equipmentId", equipmentId);
      return new AfterSettingEquipmentId();
    }
  }
  public class AfterSettingEquipmentId {

    public AllSet equipmentName(String equipmentName) {
      bundler.put("equipmentName", equipmentName);
      return new AllSet();
    }
  }
  public class AllSet {

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
