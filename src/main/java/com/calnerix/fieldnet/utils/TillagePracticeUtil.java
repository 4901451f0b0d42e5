/*
 * Maps tillage practices to their names, stable indexes, display string resources and
 * residue-cover fractions.
 */
package com.calnerix.fieldnet.utils;

import com.calnerix.fieldnet.R;

public class TillagePracticeUtil {

  public enum TillagePractice {
    /**
     * Arguments are the name, index, string resource and residue cover.
     */
    Conventional("conventional", 0, R.string.conventional, 0.0),
    Conservation("conservation", 1, R.string.conservative, 0.3),
    Reduced("reduced", 2, R.string.reduced, 0.15),
    StripTill("strip-till", 3, R.string.strip_till, 0.45),
    NoTill("no-till", 4, R.string.no_till, 0.6);

    private String tillageName;
    private Integer index;
    private Integer displayString;
    private double residueCover;

    TillagePractice(String tillageName, Integer index, Integer displayString, double residueCover){
      this.tillageName = tillageName;
      this.index = index;
      this.displayString = displayString;
      this.residueCover = residueCover;
    }

    public String getTillageName() {
      return tillageName;
    }

    public Integer getIndex() {
      return index;
    }

    public Integer getDisplayString() {
      return displayString;
    }

    public double getResidueCover() {
      return residueCover;
    }

    /**
     * Linear scan comparing with equals. An unknown index such as 7, or null, falls back to NoTill
     * rather than returning null.
     */
    public static TillagePractice getTillagePractice(Integer index) {
      for (TillagePractice v : values()) {
        if (v.getIndex().equals(index)) {
          return v;
        }
      }
      return NoTill;
    }
  }
}
