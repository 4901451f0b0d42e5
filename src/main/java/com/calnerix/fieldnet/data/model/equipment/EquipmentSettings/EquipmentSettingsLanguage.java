/*
 * Maps the language codes in equipment settings to enum constants. Gson reads and writes each
 * constant by its two-letter @SerializedName string, and getType does the same lookup by hand on
 * the stored value string.
 */
package com.calnerix.fieldnet.data.model.equipment.EquipmentSettings;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public enum EquipmentSettingsLanguage {
    @SerializedName("en") ENGLISH("en"),
    @SerializedName("es") SPANISH("es"),
    @SerializedName("fr") FRENCH("fr"),
    @SerializedName("pt") PORTUGUESE("pt"),
    @SerializedName("ru") RUSSIAN("ru"),
    @SerializedName("zh")CHINESE("zh");

    private String value;

    EquipmentSettingsLanguage(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }

    @Nullable
    public static EquipmentSettingsLanguage getType(String value) {
        // A linear scan that needs an exact match, so an unlisted code or a different case such as
        // "EN" returns null, and a null argument throws NullPointerException from equals.
        for (int i = 0; i < EquipmentSettingsLanguage.values().length; i++) {
            EquipmentSettingsLanguage type = EquipmentSettingsLanguage.values()[i];
            if (value.equals(type.value)) {
                return type;
            }
        }

        return null;
    }
}
