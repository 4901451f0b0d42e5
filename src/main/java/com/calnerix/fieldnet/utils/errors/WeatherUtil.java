/*
 * Weather display helpers: compass labels from wind bearings, theme-resolved icon resources from
 * condition strings with day and night variants, and formatted readings. The readings pass through
 * UomConverterUtil conversion and the precision-driven decimal formats.
 */
package com.calnerix.fieldnet.utils.errors;

import android.content.Context;
import android.util.TypedValue;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.calnerix.fieldnet.utils.UomPrecisionUtil;

import java.text.DecimalFormat;

public class WeatherUtil {
    
    /**
     * Splits the circle into 16 sectors of 22.5 degrees, each centered on a compass point, so 200
     * falls in 191.25 to 213.75 and gives SSW. degrees is unboxed and must not be null; only NaN
     * fails every test and reaches the final null.
     */
    public static String getCardinalDirection(Float degrees) {
        // North needs an OR because its sector wraps past 360. This test also catches any negative
        // bearing and any bearing of 360 or above.
        if(degrees >= 348.75 || degrees < 11.25)
            return "N";

        else if (degrees >= 11.25 && degrees < 33.75)
            return "NNE";

        else if (degrees >= 33.75 && degrees < 56.25)
            return "NE";

        else if (degrees >= 56.25 && degrees < 78.75)
            return "ENE";

        else if (degrees >= 78.75 && degrees < 101.25)
            return "E";

        else if (degrees >= 101.25 && degrees < 123.75)
            return "ESE";

        else if (degrees >= 123.75 && degrees < 146.25)
            return "SE";

        else if (degrees >= 146.25 && degrees < 168.75)
            return "SSE";

        else if (degrees >= 168.75 && degrees < 191.25)
            return "S";

        else if (degrees >= 191.25 && degrees < 213.75)
            return "SSW";

        else if (degrees >= 213.75 && degrees < 236.25)
            return "SW";

        else if (degrees >= 236.25 && degrees < 258.75)
            return "WSW";

        else if (degrees >= 258.75 && degrees < 281.25)
            return "W";

        else if (degrees >= 281.25 && degrees < 303.75)
            return "WNW";

        else if (degrees >= 303.75 && degrees < 326.25)
            return "NW";

        else if (degrees >= 326.25 && degrees < 348.75)
            return "NNW";

        else
            return null;
    }

    /**
     * Looks up the condition's icon as a theme attribute, so the returned drawable id follows the
     * active theme. daylightHours above zero picks the day art; zero or less picks the night art.
     */
    public static int getIconForStatus(String status, Double daylightHours, Context ctx) {
        // One TypedValue receives whichever attribute is resolved, and its resourceId is the
        // result.
        TypedValue theImage = new TypedValue();

        // Checked first because a switch on a null String throws NullPointerException.
        if (status == null)
        {
            ctx.getTheme().resolveAttribute(R.attr.ic_weather_missing, theImage, true);
            return theImage.resourceId;
        }

        // Strings are matched exactly and case-sensitively, so any spelling not listed goes to the
        // default icon.
        switch (status) {
            case "clear":
            case "mostly-sunny":
            case "sunny":
                // daylightHours is unboxed only in the day/night branches, so a null there throws,
                // while other conditions ignore it.
                if (daylightHours > 0) {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_sunny, theImage, true);
                    return theImage.resourceId;
                } else {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_clearnight, theImage, true);
                    return theImage.resourceId;
                }
            case "blizzard":
            case "blowing-snow":
            case "flurries":
            case "light-flurries":
            case "snow":
            case "light-snow":
            case "snow-showers":
            case "light-snow-showers":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_snow, theImage, true);
                return theImage.resourceId;
            // Light and heavier variants of a condition share one icon, so intensity is not shown.
            case "drizzle":
            case "light-drizzle":
            case "rain":
            case "light-rain":
            case "rain-showers":
            case "light-rain-showers":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_rain, theImage, true);
                return theImage.resourceId;
            // Any mix of frozen and liquid precipitation maps to the sleet icon, not to rain or
            // snow.
            case "freezing-drizzle":
            case "light-freezing-drizzle":
            case "freezing-rain":
            case "light-freezing-rain":
            case "rain-snow-mix":
            case "light-rain-snow-mix":
            case "sleet":
            case "light-sleet":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_sleet, theImage, true);
                return theImage.resourceId;
            case "thunderstorms":
            case "thundershowers":
            case "light-thundershowers":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_thunderstorm, theImage, true);
                return theImage.resourceId;
            // At night, cloudy and mostly or partly cloudy all resolve the same cloudy-night icon.
            case "cloudy":
                if (daylightHours > 0) {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_cloudy, theImage, true);
                    return theImage.resourceId;
                } else {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_cloudynight, theImage, true);
                    return theImage.resourceId;
                }
            case "mostly-cloudy":
            case "partly-cloudy":
                if (daylightHours > 0) {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_partlycloudy, theImage, true);
                    return theImage.resourceId;
                } else {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_cloudynight, theImage, true);
                    return theImage.resourceId;
                }
            case "dust":
            case "fog":
            case "haze":
            case "smoke":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_fog, theImage, true);
                return theImage.resourceId;
            case "windy":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_windy, theImage, true);
                return theImage.resourceId;
            // Unrecognised condition strings fall back to the missing icon rather than failing.
            default:
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_missing, theImage, true);
                return theImage.resourceId;
        }
    }

    /**
     * Large-size twin of getIconForStatus, with the same condition grouping and day/night rules,
     * resolving the _lg attributes. A new condition must be added to both switches to keep them
     * consistent.
     */
    public static int getLargeIconForStatus(String status, Double daylightHours, Context ctx) {
        TypedValue theImage = new TypedValue();

        // A null status would make the switch throw, so the large missing icon is returned first.
        if (status == null)
        {
            ctx.getTheme().resolveAttribute(R.attr.ic_weather_missing_lg, theImage, true);
            return theImage.resourceId;
        }

        switch (status) {
            case "clear":
            case "mostly-sunny":
            case "sunny":
                if (daylightHours > 0) {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_sunny_lg, theImage, true);
                    return theImage.resourceId;
                } else {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_clearnight_lg, theImage, true);
                    return theImage.resourceId;
                }
            case "blizzard":
            case "blowing-snow":
            case "flurries":
            case "light-flurries":
            case "snow":
            case "light-snow":
            case "snow-showers":
            case "light-snow-showers":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_snow_lg, theImage, true);
                return theImage.resourceId;
            case "drizzle":
            case "light-drizzle":
            case "rain":
            case "light-rain":
            case "rain-showers":
            case "light-rain-showers":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_rain_lg, theImage, true);
                return theImage.resourceId;
            case "freezing-drizzle":
            case "light-freezing-drizzle":
            case "freezing-rain":
            case "light-freezing-rain":
            case "rain-snow-mix":
            case "light-rain-snow-mix":
            case "sleet":
            case "light-sleet":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_sleet_lg, theImage, true);
                return theImage.resourceId;
            case "thunderstorms":
            case "thundershowers":
            case "light-thundershowers":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_thunderstorm_lg, theImage, true);
                return theImage.resourceId;
            case "cloudy":
                if (daylightHours > 0) {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_cloudy_lg, theImage, true);
                    return theImage.resourceId;
                } else {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_cloudynight_lg, theImage, true);
                    return theImage.resourceId;
                }
            case "mostly-cloudy":
            case "partly-cloudy":
                if (daylightHours > 0) {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_partlycloudy_lg, theImage, true);
                    return theImage.resourceId;
                } else {
                    ctx.getTheme().resolveAttribute(R.attr.ic_weather_cloudynight_lg, theImage, true);
                    return theImage.resourceId;
                }
            case "dust":
            case "fog":
            case "haze":
            case "smoke":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_fog_lg, theImage, true);
                return theImage.resourceId;
            case "windy":
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_windy_lg, theImage, true);
                return theImage.resourceId;
            default:
                ctx.getTheme().resolveAttribute(R.attr.ic_weather_missing_lg, theImage, true);
                return theImage.resourceId;
        }
    }

    /**
     * Converts value from starting to ending units when they differ, formats the number with the
     * decimal pattern for the given precision, then fills format with the number string and
     * suffix, in that order. For example, 10 Celsius to Fahrenheit goes to about 283.15 Kelvin and
     * comes back out as about 50.
     */
    public static String FormatWeatherText(Double value, UomConverterUtil.Uoms starting, UomConverterUtil.Uoms ending, UomPrecisionUtil.UomPrecision precision, String suffix, String format) {
        // A missing reading shows as three dashes instead of a number.
        if (value == null) { return "---"; }

        //default to return the given value
        Double convertedValue = value;

        //are we converting
        if (starting != ending) {
            // Enum identity means equal units skip the round trip through the base unit, avoiding
            // any floating-point drift it could add.
            convertedValue = UomConverterUtil.Convert(starting, ending, value);
        }

        //get the correct decimal formatter
        DecimalFormat df = DecimalFormatUtil.getFormatForPrecision(UomPrecisionUtil.DeterminePrecisionFromUom(precision));

        //create the string
        return String.format(format, df.format(convertedValue), suffix);
    }
}
