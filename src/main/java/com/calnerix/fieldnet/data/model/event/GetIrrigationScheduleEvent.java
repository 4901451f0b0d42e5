/*
 * Turns the first feature of a ManagementZoneGeoJson into one IrrigationInfo row per entry of its
 * irrigated fragment state log. Row i pairs the irrigated entry at i with the non-irrigated entry
 * at i. Water depths arrive in meters and are stored in millimeters, or in inches when the
 * measurement system id is 1. measurementSysId records which of these unit sets the list uses.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.IrrigationInfo;
import com.calnerix.fieldnet.data.model.field.FragmentState;
import com.calnerix.fieldnet.data.model.field.ManagementZoneGeoJson;
import com.calnerix.fieldnet.utils.DateFormatUtil;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetIrrigationScheduleEvent extends ErrorEvent {

    public List<IrrigationInfo> irrigationInfo;
    /**
     * Copy of UomConverterUtil.measurementSysId taken at construction; 1 means the depth fields
     * are inches, any other value means millimeters.
     */
    public int measurementSysId;

    public GetIrrigationScheduleEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetIrrigationScheduleEvent(ValidationError error) {
        super(false, error);
    }

    /**
     * Needs at least one feature, and a non-irrigated log at least as long as the irrigated one,
     * because both logs are read with get(i); a shorter list throws IndexOutOfBoundsException.
     */
    public GetIrrigationScheduleEvent(
            ManagementZoneGeoJson soilSensorDataResponse) {
        super(true);

        // Read once, so every row and measurementSysId reflect the same value.
        int mid = UomConverterUtil.measurementSysId;
        // Cut-off for actual depletion: rows ending on or before this date get depletion as well
        // as the projected values, and later rows get only the projections. With an end date of
        // day 10, the day 8 row gets depletion and the day 12 row does not.
        Date endDate = DateFormatUtil.getUnlocalizedDate(
                soilSensorDataResponse.features.get(0).properties.cropGrowthState.endTime);


        List<IrrigationInfo> irrigationInfo = new ArrayList<IrrigationInfo>();
        IrrigationInfo newIrrigationInfo;

        for (int i = 0; i < soilSensorDataResponse.features.get(0).properties.irrigatedFragmentStateLog.size(); i++) {
            FragmentState irrigatedSoilWaterState = soilSensorDataResponse.features.get(0).properties.irrigatedFragmentStateLog.get(i);
            FragmentState nonIrrigatedSoilWaterState = soilSensorDataResponse.features.get(0).properties.nonIrrigatedFragmentStateLog.get(i);

            newIrrigationInfo = new IrrigationInfo();
            newIrrigationInfo.created = irrigatedSoilWaterState.cropGrowthState.endTime;

            // Parsed the same way as endDate, so compareTo compares values of the same form.
            Date createdDate = DateFormatUtil.getUnlocalizedDate(newIrrigationInfo.created);

            // Always convert from Meter so create new placeholder var
            double val;

            // Rainfall and irrigation are always 0.0 in these rows, since the source feature
            // supplies neither.
            newIrrigationInfo.rainfall = 0.0;

            val = irrigatedSoilWaterState.soilWaterState.refillLevel;
            newIrrigationInfo.refillLine = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);

            val = irrigatedSoilWaterState.soilWaterState.totalAvailableWater;
            newIrrigationInfo.totalAvailableWater = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);

            val = irrigatedSoilWaterState.soilWaterState.depletion;
            // The with-irrigation projection comes from the irrigated log; the without-irrigation
            // projection comes from the non-irrigated log below.
            newIrrigationInfo.depletionProjectedIrrigation = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);
            if (createdDate.compareTo(endDate) <= 0) {
                newIrrigationInfo.depletion = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);
            }

            val = nonIrrigatedSoilWaterState.soilWaterState.depletion;
            newIrrigationInfo.depletionProjected = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);

            newIrrigationInfo.irrigation = 0.0;

            val = irrigatedSoilWaterState.soilWaterState.safetyLevel;
            newIrrigationInfo.safetyLine = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);

            val = irrigatedSoilWaterState.soilWaterState.readilyAvailableWater;
            newIrrigationInfo.readilyAvailableWater = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, val);

            // IN (inches)
            if (mid == 1) {
                newIrrigationInfo.rainfall = 0.0;

                val = irrigatedSoilWaterState.soilWaterState.refillLevel;
                newIrrigationInfo.refillLine = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);

                val = irrigatedSoilWaterState.soilWaterState.totalAvailableWater;
                newIrrigationInfo.totalAvailableWater = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);

                val = irrigatedSoilWaterState.soilWaterState.depletion;
                newIrrigationInfo.depletionProjectedIrrigation = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);

                if (createdDate.compareTo(endDate) <= 0) {
                    newIrrigationInfo.depletion = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);
                }

                val = nonIrrigatedSoilWaterState.soilWaterState.depletion;
                newIrrigationInfo.depletionProjected = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);

                newIrrigationInfo.irrigation = 0.0;

                val = irrigatedSoilWaterState.soilWaterState.safetyLevel;
                newIrrigationInfo.safetyLine = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);

                val = irrigatedSoilWaterState.soilWaterState.readilyAvailableWater;
                newIrrigationInfo.readilyAvailableWater = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, val);
            }
            // Rows are appended in log order, so list index i matches log index i.
            irrigationInfo.add(newIrrigationInfo);
        }
        this.irrigationInfo = irrigationInfo;
        this.measurementSysId = mid;
    }
}
