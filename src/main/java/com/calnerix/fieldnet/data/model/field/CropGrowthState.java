/*
 * Holds one crop growth snapshot in nullable boxed fields. endTime is kept as an unparsed String.
 */
package com.calnerix.fieldnet.data.model.field;

public class CropGrowthState {

    public Double growingDegreeUnits;
    public Double cropEvapotranspiration;
    public Double yieldResponse;
    public Double yieldLoss;
    public Double criticalDepletion;
    public Double cropCoefficient;
    public Integer cuttingNumber;
    public String endTime;

}
