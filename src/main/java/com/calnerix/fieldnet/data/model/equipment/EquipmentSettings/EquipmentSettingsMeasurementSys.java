/*
 * Maps a measurement system code to IMPERIAL or METRIC. Gson uses the @SerializedName strings "1"
 * and "2", while getValue and getType use the separate int codes 0 and 1.
 */
package com.calnerix.fieldnet.data.model.equipment.EquipmentSettings;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public enum EquipmentSettingsMeasurementSys {
    @SerializedName("1") IMPERIAL(0),
    @SerializedName("2") METRIC(1);

    private int value;

    EquipmentSettingsMeasurementSys(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }

    @Nullable
    public static EquipmentSettingsMeasurementSys getType(int value) {
        // Matches the int codes only, so getType(1) gives METRIC and getType(2) gives null.
        for (int i = 0; i < EquipmentSettingsMeasurementSys.values().length; i++) {
            EquipmentSettingsMeasurementSys type = EquipmentSettingsMeasurementSys.values()[i];
            if (value == type.value) {
                return type;
            }
        }

        return null;
    }
}
