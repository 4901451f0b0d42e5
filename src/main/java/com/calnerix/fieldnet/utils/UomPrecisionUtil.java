/*
 * Number of decimals shown for a value in each unit of measure; the count goes to
 * DecimalFormatUtil.getFormatForPrecision. Pairs with UomConverterUtil, whose measurement system
 * id 1 is US customary and anything else metric.
 */
package com.calnerix.fieldnet.utils;

public class UomPrecisionUtil {

    public enum UomPrecision {
        //depth
        Inch(2),
        Millimeter(1),

        //pressure
        Psi(1),
        Bar(2),

        //flow
        GallonPerMinute(0),
        LiterPerSecond(1),

        //speed
        MilePerHour(1),
        KilometerPerHour(1),

        //growing degree units
        RelativeCelsius(0),
        RelativeFahrenheit(0),

        //voltage
        Volt(0);

        private final int precision;

        UomPrecision(int precision) {
            this.precision = precision;
        }
    }

    public static int DeterminePrecisionFromUom(UomPrecision uom) {
        return uom.precision;
    }

    public static int DeterminePrecisionFromDepthUom(int measurementSysId) {
        return DeterminePrecisionFromUom(measurementSysId == 1 ? UomPrecision.Inch : UomPrecision.Millimeter);
    }

    public static int DeterminePrecisionFromFlowUom(int measurementSysId) {
        return DeterminePrecisionFromUom(measurementSysId == 1 ? UomPrecision.GallonPerMinute : UomPrecision.LiterPerSecond);
    }

    public static int DeterminePrecisionFromPressureUom(int measurementSysId) {
        return DeterminePrecisionFromUom(measurementSysId == 1 ? UomPrecision.Psi : UomPrecision.Bar);
    }
}
