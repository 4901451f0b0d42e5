/*
 * Maps the clock format setting to TWELVE_HOUR or TWENTY_FOUR_HOUR, and here the Gson strings "0"
 * and "1" equal the int codes that getValue and getType use.
 */
package com.calnerix.fieldnet.data.model.equipment.EquipmentSettings;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public enum EquipmentSettingsTimeFormat {
    @SerializedName("0") TWELVE_HOUR(0),
    @SerializedName("1") TWENTY_FOUR_HOUR(1);

    private int value;

    EquipmentSettingsTimeFormat(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }

    @Nullable
    public static EquipmentSettingsTimeFormat getType(int value) {
        // Returns null for any code other than 0 or 1, for example getType(2).
        for (int i = 0; i < EquipmentSettingsTimeFormat.values().length; i++) {
            EquipmentSettingsTimeFormat type = EquipmentSettingsTimeFormat.values()[i];
            if (value == type.value) {
                return type;
            }
        }

        return null;
    }
}
