/*
 * Holds a set of int color values for drawing equipment; three constructors each fill a different
 * subset, and any field a constructor does not set stays 0.
 */
package com.calnerix.fieldnet.data.model.equipment;

public class EquipmentColors {

    public int irrigationStart;
    public int colorSoftStop;
    public int line;
    public int colorFill;
    public int colorOuter;
    public int colorTrailLead;
    public int colorTrailWet;

    public EquipmentColors() {

    }

    /**
     * Sets six fields but leaves colorFill at 0; colorOuter and the two trail colors come before
     * irrigationStart in the argument order.
     */
    public EquipmentColors(int colorOuter, int colorTrailLead, int colorTrailWet, int irrigationStart, int colorSoftStop, int line) {
        this.colorOuter = colorOuter;
        this.colorTrailLead = colorTrailLead;
        this.colorTrailWet = colorTrailWet;
        this.irrigationStart = irrigationStart;
        this.colorSoftStop = colorSoftStop;
        this.line = line;
    }

    /**
     * Leaves colorOuter, colorTrailLead and colorTrailWet at 0.
     */
    public EquipmentColors(int irrigationStart, int colorSoftStop, int line, int colorFill) {
        this.irrigationStart = irrigationStart;
        this.colorSoftStop = colorSoftStop;
        this.line = line;
        this.colorFill = colorFill;
    }
}
