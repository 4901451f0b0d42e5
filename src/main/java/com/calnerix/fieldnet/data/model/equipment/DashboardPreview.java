/*
 * Holds a short summary of one equipment's readings, status strings, location and graphics, marked
 * for Parceler; the series checks classify it by exact, case-sensitive matches on deviceType.
 */
package com.calnerix.fieldnet.data.model.equipment;

import org.parceler.Parcel;

@Parcel
public class DashboardPreview {

    public Double pressure;
    public String status;
    public String pivotStatus;
    public String colorStatus;
    public String rtuStatus;
    public Double latitude;
    public Double longitude;
    public Double windSpeed;
    public Double temperature;
    public Double rainfall;
    /**
     * The only primitive reading; the other numbers are Doubles and can be null.
     */
    public boolean pressurized = false;
    public Double flow;
    public EquipmentGraphic graphic;
    public LateralGraphic lateralGraphic;
    public Double voltage;
    public Double frequency;
    public String deviceType;
    public String equipmentName;

    /**
     * True when deviceType is exactly "700SERIES" or "500SERIES"; null or different casing gives
     * false.
     */
    public boolean isSeries500700() {

        return (isSeries700() || isSeries500());
    }

    public boolean isSeries700() {

        return (deviceType != null && deviceType.equals("700SERIES"));
    }

    public boolean isSeries500() {

        return (deviceType != null && deviceType.equals("500SERIES"));
    }

    public boolean isCircleScout() {

        return (deviceType != null && deviceType.equals("CIRCLESCOUT"));
    }
}
