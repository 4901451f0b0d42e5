/*
 * The crops a field can be set up with: the crop_type name the API uses, a stable index (the
 * position in the crop selection dialog), the display string resource, how the crop's maturity is
 * given (GDUs to maturity or an expected maturity date; neither for perennials), whether a tillage
 * practice applies, and the FAO-56 defaults preset on a new crop zone.
 */
package com.calnerix.fieldnet.utils;

import com.calnerix.fieldnet.R;
import com.google.gson.JsonObject;

public class CropTypeUtil {

  public enum CropType {
    /**
     * Arguments are the name, index, string resource, GDUs to maturity, expected maturity date,
     * tillage practice, then the minimum and maximum root depth (m) and the initial, mid-season
     * and end crop coefficients.
     */
    Corn("Corn", 0, R.string.crop_corn, true, false, true, 0.15, 1.2, 0.3, 1.2, 0.6),
    Soybeans("Soybeans", 1, R.string.crop_soybeans, true, false, true, 0.1, 0.9, 0.4, 1.15, 0.5),
    Wheat("Wheat", 2, R.string.crop_wheat, true, false, true, 0.15, 1.0, 0.3, 1.15, 0.3),
    Sorghum("Sorghum", 3, R.string.crop_sorghum, true, false, true, 0.15, 1.2, 0.3, 1.05, 0.55),
    Cotton("Cotton", 4, R.string.crop_cotton, true, false, true, 0.15, 1.2, 0.35, 1.18, 0.6),
    DryBeans("Dry Beans", 5, R.string.crop_dry_beans, false, true, true, 0.1, 0.8, 0.4, 1.15, 0.35),
    SugarBeets("Sugar Beets", 6, R.string.crop_sugar_beets, false, true, true, 0.15, 1.0, 0.35, 1.2, 0.7),
    Potatoes("Potatoes", 7, R.string.crop_potatoes, false, true, false, 0.1, 0.5, 0.5, 1.15, 0.75),
    Alfalfa("Alfalfa", 8, R.string.crop_alfalfa, false, false, false, 0.3, 1.5, 0.4, 0.95, 0.9);

    private String cropName;
    private Integer index;
    private Integer displayString;
    private boolean gdusToMaturity;
    private boolean expectedMaturity;
    private boolean tillagePractice;
    private double rootDepthMinimum;
    private double rootDepthMaximum;
    private double cropCoefficientInitial;
    private double cropCoefficientMid;
    private double cropCoefficientEnd;

    CropType(String cropName, Integer index, Integer displayString, boolean gdusToMaturity, boolean expectedMaturity,
             boolean tillagePractice, double rootDepthMinimum, double rootDepthMaximum,
             double cropCoefficientInitial, double cropCoefficientMid, double cropCoefficientEnd) {
      this.cropName = cropName;
      this.index = index;
      this.displayString = displayString;
      this.gdusToMaturity = gdusToMaturity;
      this.expectedMaturity = expectedMaturity;
      this.tillagePractice = tillagePractice;
      this.rootDepthMinimum = rootDepthMinimum;
      this.rootDepthMaximum = rootDepthMaximum;
      this.cropCoefficientInitial = cropCoefficientInitial;
      this.cropCoefficientMid = cropCoefficientMid;
      this.cropCoefficientEnd = cropCoefficientEnd;
    }

    public String getCropName() {
      return cropName;
    }

    public Integer getIndex() {
      return index;
    }

    public Integer getDisplayString() {
      return displayString;
    }

    public boolean hasGdusToMaturity() {
      return gdusToMaturity;
    }

    public boolean hasExpectedMaturity() {
      return expectedMaturity;
    }

    public boolean hasTillagePractice() {
      return tillagePractice;
    }

    /**
     * An unknown index, or null, falls back to Corn rather than returning null.
     */
    public static CropType getCropType(Integer index) {
      for (CropType v : values()) {
        if (v.getIndex().equals(index)) {
          return v;
        }
      }
      return Corn;
    }

    /**
     * Annual crops are planted; a perennial crop (no maturity at all) starts its season at green-up.
     */
    public static Integer getPlantingDateDialogTitle(CropType cropType) {
      return cropType.hasGdusToMaturity() || cropType.hasExpectedMaturity() ? R.string.set_planting_date : R.string.set_green_up_date;
    }

    public static Integer getGDUsToMaturityDialogTitle(CropType cropType) {
      return usesRelativeMaturityDays(cropType) ? R.string.set_relative_maturity : R.string.set_gdus_to_maturity;
    }

    /**
     * Corn hybrids are sold by relative maturity in days rather than by GDUs.
     */
    public static boolean usesRelativeMaturityDays(CropType cropType) {
      return cropType == Corn;
    }

    /**
     * A 100-day hybrid needs about 2550 Fahrenheit GDUs to black layer, and each day of relative
     * maturity about 25 more. Returns base (Celsius) GDUs, the unit the API stores.
     */
    public static Double convertRelativeMaturityToGdusToMaturity(CropType cropType, Double relativeMaturityDays) {
      double gdusFahrenheit = 2550.0 + (relativeMaturityDays - 100.0) * 25.0;
      return UomConverterUtil.ConvertToBase(UomConverterUtil.Uoms.GDUFahrenheit, gdusFahrenheit);
    }

    /**
     * Writes the crop type and its default root depths and crop coefficients into a crop zone's
     * GeoJSON properties.
     */
    public static void cropTypePresets(CropType cropType, JsonObject properties) {
      properties.addProperty("crop_type", cropType.cropName);
      properties.addProperty("root_depth_minimum", cropType.rootDepthMinimum);
      properties.addProperty("root_depth_maximum", cropType.rootDepthMaximum);
      properties.addProperty("crop_coefficient_initial", cropType.cropCoefficientInitial);
      properties.addProperty("crop_coefficient_mid", cropType.cropCoefficientMid);
      properties.addProperty("crop_coefficient_end", cropType.cropCoefficientEnd);
    }
  }
}
