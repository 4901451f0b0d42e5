/*
 * Maps integer codes to pressure sensor options, matched by Gson through the string codes in
 * @SerializedName and in code through getType.
 */
package com.calnerix.fieldnet.data.model.equipment;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public enum  PivotSettings500700PressureSensor {
    @SerializedName("0") NONE(0),
    @SerializedName("5") IFM50(5),
    /**
     * The codes do not follow declaration order, so a constant's ordinal is not its code.
     */
    @SerializedName("4") IFM150(4);

    private int value;

    PivotSettings500700PressureSensor(int value) {
        this.value = value;
    }

    int getValue() { return value; }

    /**
     * Searches values() in order and returns the constant whose code equals value, so 4 gives
     * IFM150, or null when none matches, as for 3.
     */
    @Nullable
    public static PivotSettings500700PressureSensor getType(Integer value) {
        for (int i = 0; i < PivotSettings500700PressureSensor.values().length; i++) {
            PivotSettings500700PressureSensor type = PivotSettings500700PressureSensor.values()[i];

            if (value.equals(type.value)) {
                return type;
            }
        }

        return null;
    }
}
