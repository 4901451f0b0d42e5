/*
 * Checks the unit conversions behind displayed values: direct conversions through a base unit,
 * display values chosen by a measurement-system code of 1 or 2, and growing degree units converted
 * as plain differences.
 */
package com.calnerix.fieldnet.utils;

import static org.junit.Assert.assertEquals;

import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms;

import org.junit.Test;

/** The unit rules the dashboards and advisor screens show their SI values through. */
public class UomConverterUtilTest {

    @Test
    public void convertsThroughTheBaseUnit() {
        assertEquals(300000.0, UomConverterUtil.Convert(Uoms.Kilometer, Uoms.Meter, 300), 1e-9);
        assertEquals(1.0, UomConverterUtil.Convert(Uoms.Inch, Uoms.Meter, 39.37007874), 1e-9);
        // 100 °C goes to 373.15 K and then out as (373.15 − 273.15) × 9/5 + 32 = 212, so the
        // offset is applied on both sides of the base unit.
        assertEquals(212.0, UomConverterUtil.Convert(Uoms.Celsius, Uoms.Fahrenheit, 100), 1e-9);
    }

    @Test
    public void displayValuesFollowTheMeasurementSystem() {
        // With code 1 a base value of 100000 shows as about 14.5038; with code 2 it shows as 1.0.
        assertEquals(14.5038, UomConverterUtil.CalculatePressureDisplayValue(1, 100000.0), 1e-3);
        assertEquals(1.0, UomConverterUtil.CalculatePressureDisplayValue(2, 100000.0), 1e-9);
        assertEquals(1.0, UomConverterUtil.CalculateDepthDisplayValue(1, 0.0254), 1e-9);
        assertEquals(25.4, UomConverterUtil.CalculateDepthDisplayValue(2, 0.0254), 1e-9);
        assertEquals(null, UomConverterUtil.CalculateDepthDisplayValue(2, null));
        assertEquals(32.0, UomConverterUtil.CalculateTemperatureDisplayValue(1, 273.15), 1e-9);
    }

    @Test
    public void growingDegreeUnitsAreDifferencesWithoutTheKelvinOffset() {
        // With code 1, 180 scales by 5/9 to 100 and gets no 273.15 added; code 2 leaves it at 180.
        assertEquals(100.0, UomConverterUtil.CalculateGDUtoBaseValue(1, 180.0), 1e-9);
        assertEquals(180.0, UomConverterUtil.CalculateGDUtoBaseValue(2, 180.0), 1e-9);
    }
}
