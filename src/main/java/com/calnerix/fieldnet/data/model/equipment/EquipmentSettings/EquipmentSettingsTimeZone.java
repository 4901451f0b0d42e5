/*
 * Holds a single time zone constant, TEST, which Gson reads and writes as "UTC" and whose int code
 * is 0.
 */
package com.calnerix.fieldnet.data.model.equipment.EquipmentSettings;

import com.google.gson.annotations.SerializedName;

public enum EquipmentSettingsTimeZone {
    @SerializedName("UTC") TEST(0);

    private int value;

    EquipmentSettingsTimeZone(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }

    public static EquipmentSettingsTimeZone getType(int value) {
        for (int i = 0; i < EquipmentSettingsTimeZone.values().length; i++) {
            EquipmentSettingsTimeZone type = EquipmentSettingsTimeZone.values()[i];
            if (value == type.value) {
                return type;
            }
        }

        return null;
    }
}
