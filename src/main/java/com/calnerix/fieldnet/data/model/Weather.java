/*
 * Weather readings held in public fields and made parcelable through Parceler. Numeric readings
 * are boxed, so an absent value stays null, while timeSpan, isExpanded and isHeader are primitives
 * that default to 0 or false.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class Weather {
    public Double maxTemperature;
    public Double averageWindSpeed;
    public Double precipitationProbability;
    public Double averageTemperatureFeelsLike;
    public String description;
    public String source;
    public String type;
    public Double precipitation;
    public Double maxCropEt;
    public Double totalSolarRadiation;
    public Double averageTemperature;
    public Double minTemperature;
    public Double averageRelativeHumidity;
    public String lastUpdatedTime;
    public int timeSpan;
    public Double minRelativeHumidity;
    public boolean isExpanded;
    public String precipitationDescription;
    public Double gustWindSpeed;
    public String condition;
    public String precipitationType;
    public Double referenceEvapotranspiration;
    public boolean isHeader;
    public String time;
    /**
     * Float rather than Double, so the parcel wrapper writes it with writeFloat and reads it with
     * readFloat.
     */
    public Float averageWindDirection;
    public Double maxRelativeHumidity;
    public Double growingDegreeUnits;
}
