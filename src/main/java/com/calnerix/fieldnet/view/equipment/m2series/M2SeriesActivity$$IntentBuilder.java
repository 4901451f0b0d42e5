/*
 * Builds the Intent that opens M2SeriesActivity, using a staged builder. equipment, then
 * equipmentId, then equipmentName must each be set, in that order, before build is reachable.
 * Every stage is an inner class that writes into the same outer bundler and intent. build copies
 * the collected bundle into the intent.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.parceler.Parcels;

public class M2SeriesActivity$$IntentBuilder {
    private Intent intent;
    private Bundler bundler;

    public M2SeriesActivity$$IntentBuilder(Context context) {
        bundler = Bundler.create();
        intent = new Intent(context, M2SeriesActivity.class);
    }

    public class AllSet {
        public Intent build() {
            // The extras reach the intent only here, so anything put into the bundler after build
            // is not included.
            intent.putExtras(bundler.get());
            return intent;
        }
    }

    public class AfterSettingEquipmentId {
        public AllSet equipmentName(String value) {
            bundler.put("equipmentName", value);
            return new AllSet();
        }
    }

    public class AfterSettingEquipment {
        public AfterSettingEquipmentId equipmentId(int value) {
            bundler.put("equipmentId", value);
            return new AfterSettingEquipmentId();
        }
    }

    public M2SeriesActivity$$IntentBuilder.AfterSettingEquipment equipment(Equipment value) {
        // Wrapped with Parcels so M2SeriesActivity$$ExtraInjector can restore it with
        // Parcels.unwrap under the same key.
        bundler.put("equipment", Parcels.wrap(value));
        return new AfterSettingEquipment();
    }
}
