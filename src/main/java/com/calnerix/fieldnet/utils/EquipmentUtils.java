/*
 * Maps a pivot state string to the EquipmentColors used to draw it. A default set is built first,
 * then the switch overrides the outer and trail colors for the state. isLight chooses translucent
 * ARGB variants over opaque ones.
 */
package com.calnerix.fieldnet.utils;

import android.graphics.Color;

import com.calnerix.fieldnet.data.model.equipment.EquipmentColors;

public class EquipmentUtils {

    /**
     * Used to get the standard color for any given pivot state, or its light variant.
     *
     * @param pivotState The current state of the pivot.
     * @param isLight whether the variant should be "light" or "full".
     * @return colors representing a pivot
     */
    public static EquipmentColors getPivotGraphicColors(String pivotState, boolean isLight) {

        // Defaults; every branch of the switch overwrites colorOuter, colorTrailLead and
        // colorTrailWet.
        EquipmentColors pivotColors = new EquipmentColors(
                Color.parseColor("#f7e53b"),
                Color.parseColor("#a9a9a9"),
                Color.parseColor("#000000"),
                Color.parseColor("#8000CE7B")
        );

        // A null state is drawn as running, in green.
        if (pivotState == null) {
            pivotState = "running";
        }

        // Matching is exact and case-sensitive, so "Running" or "idle" falls through to the
        // stopped grey.
        switch (pivotState) {
            case "running":
                pivotColors.colorOuter = Color.parseColor("#8ac53c");
                // Light variants use #AARRGGBB with the same hue. The lead alpha is 0x64 = 100/255
                // (about 39%) and the wet alpha is 0xb3 = 179/255 (about 70%); the full variants
                // are opaque shades.
                pivotColors.colorTrailLead = Color.parseColor(isLight ? "#648bc43e" : "#b4fa58");
                pivotColors.colorTrailWet = Color.parseColor(isLight ? "#b38bc43e" : "#76af2a");
                break;

            case "alert":
                pivotColors.colorOuter = Color.parseColor("#c02a2d");
                pivotColors.colorTrailLead = Color.parseColor(isLight ? "#64bf272c" : "#ff373e");
                pivotColors.colorTrailWet = Color.parseColor(isLight ? "#b3bf272c" : "#ac1e21");
                break;

            case "irrigating":
                pivotColors.colorOuter = Color.parseColor("#1f8bf5");
                pivotColors.colorTrailLead = Color.parseColor(isLight ? "#6453c1ff" : "#53c1ff");
                pivotColors.colorTrailWet = Color.parseColor(isLight ? "#b353c1ff" : "#087fdd");
                break;

            case "chemigating":
                pivotColors.colorOuter = Color.parseColor("#ff6806");
                pivotColors.colorTrailLead = Color.parseColor(isLight ? "#64ff6500" : "#ff9047");
                pivotColors.colorTrailWet = Color.parseColor(isLight ? "#b3ff6500" : "#e65d04");
                break;

            case "stopped":
            // "stopped" and every unmatched state share the grey set.
            default:
                pivotColors.colorOuter = Color.parseColor("#9a9a9a");
                pivotColors.colorTrailLead = Color.parseColor(isLight ? "#649a9a9a" : "#c7c7c7");
                pivotColors.colorTrailWet = Color.parseColor(isLight ? "#b39a9a9a" : "#686868");
                break;
        }

        return pivotColors;
    }
}
