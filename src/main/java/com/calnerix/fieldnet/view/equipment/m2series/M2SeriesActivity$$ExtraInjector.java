/*
 * Copies the three intent extras "equipment", "equipmentId" and "equipmentName" into the matching
 * M2SeriesActivity fields. It throws IllegalStateException as soon as any one of them is absent.
 * The keys and value types must match what M2SeriesActivity$$IntentBuilder puts into the bundle.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.parceler.Parcels;

public class M2SeriesActivity$$ExtraInjector {
    public static void inject(final Dart.Finder finder, final M2SeriesActivity target, Object source) {
        Object extra;

        extra = finder.getExtra(source, "equipment");
        if (extra == null) {
            throw new IllegalStateException("Required extra with key 'equipment' for field 'equipment' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // The equipment was stored wrapped with Parcels.wrap, so it has to be unwrapped here
        // rather than cast.
        target.equipment = (Equipment) Parcels.unwrap((Parcelable) extra);

        extra = finder.getExtra(source, "equipmentId");
        if (extra == null) {
            throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // The Integer is auto-unboxed into the int field. That is safe because the null case
        // already threw above.
        target.equipmentId = (Integer) extra;

        extra = finder.getExtra(source, "equipmentName");
        if (extra == null) {
            throw new IllegalStateException("Required extra with key 'equipmentName' for field 'equipmentName' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.equipmentName = (String) extra;
    }
}
