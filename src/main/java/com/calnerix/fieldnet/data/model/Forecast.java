/*
 * Parceler data holder pairing a current Field with hourly and daily Weather lists; both lists
 * start empty, never null, when constructed.
 */
package com.calnerix.fieldnet.data.model;

import com.calnerix.fieldnet.data.model.field.Field;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Forecast {
    public Field currentCondition;
    public List<Weather> hourlyForecast = new ArrayList<>();
    public List<Weather> dailyForecast = new ArrayList<>();
}
