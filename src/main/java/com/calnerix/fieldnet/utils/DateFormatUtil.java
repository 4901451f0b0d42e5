/*
 * Converts server date strings into locale-aware display text and back, and computes a few
 * calendar values. Most display methods follow one path. localizeDate moves an offset-bearing
 * timestamp into the device's zone as offset-free text, dateParserTimeZone reads that text back as
 * a Date in the same zone, and a pattern from DateFormat.getBestDateTimePattern renders it for the
 * current locale. Most output formatters are built on each call, while the parsers are shared
 * statics. Every method that parses prints the stack trace and returns null when parsing fails.
 */
package com.calnerix.fieldnet.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class DateFormatUtil {

    /**
     * Reads "yyyy-MM-dd'T'HH:mm:ss" in the default zone, and is used by the poll-view and
     * crop-model methods. It has the same pattern and locale as dateParserTimeZone, so it gives
     * the same result.
     */
    private static SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Parses the offset-free text from localizeDate(String) in the default time zone, so the Date
     * it returns is the same instant as the original offset timestamp. parse(String) stops after
     * the seconds, so any fraction that localizeDate emits after them is ignored.
     */
    private static SimpleDateFormat dateParserTimeZone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat notificationDateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());
    /**
     * Resolved once, when the class loads, from the locale current at that moment; en_US keeps
     * "MM/dd/yy", while other locales get their own order and separators.
     */
    private static SimpleDateFormat monthDayYearFormatter = new SimpleDateFormat(DateFormat.getBestDateTimePattern(
            Locale.getDefault(), "MM/dd/yy"), Locale.getDefault());
    /**
     * The same offset-free ISO pattern the parsers here use, exposed as a public string.
     */
    public static String weatherDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Parses input with the caller's literal pattern in the device zone, with no offset
     * conversion, and renders it through a locale-best form of desiredOutputFormat. For example,
     * format "yyyy-MM-dd", output "MM/dd" and input "2021-03-04" give "03/04" in en_US.
     */
    public static String formatDate(String format, String desiredOutputFormat, String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                desiredOutputFormat), Locale.getDefault());
        SimpleDateFormat localDateParser = new SimpleDateFormat(format, Locale.getDefault());
        Date date;
        try {
            date = localDateParser.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the instant of an offset timestamp. On a UTC-6 device, "2021-03-04T10:00:00Z"
     * becomes "2021-03-04T04:00:00" in localizeDate, and reading that back as local time yields
     * 10:00 UTC. A string without an offset fails in OffsetDateTime.parse and gives null.
     */
    public static Date getDate(String input) {
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips localizeDate, so the wall-clock fields are taken as device-local time and a trailing
     * offset is ignored: "2021-03-04T10:00:00Z" means 10:00 local. It also accepts offset-free
     * strings that getDate rejects.
     */
    public static Date getUnlocalizedDate(String input) {
        Date date;
        try {
            date = dateParserTimeZone.parse(input);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the shared monthDayYearFormatter, so the output follows the locale that held when the
     * class loaded.
     */
    public static String formatSimpleMonthDayYear(String input) {
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return monthDayYearFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same conversion as formatSimpleMonthDayYear, but the pattern is resolved from the current
     * locale on every call.
     */
    public static String formatNextIrrigationDate(String irrigationDate) {
        SimpleDateFormat simpleDateParser = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM/dd/yy"),
                Locale.getDefault());
        Date date;
        try {
            irrigationDate = localizeDate(irrigationDate);
            date = dateParserTimeZone.parse(irrigationDate);
            return simpleDateParser.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Local date plus 12-hour time. In en_US, a local time of 18:30 on 4 March 2021 shows as
     * something like "3/4/21, 6:30 PM".
     */
    public static String formatNotificationTimestamp(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy, h:mm a"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Identical path and skeleton to formatNotificationTimestamp.
     */
    public static String formatHistoryTimestamp(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy, h:mm a"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hour-only label after zone conversion, such as "6 PM" in en_US for 18:30 local; the minutes
     * are dropped, not rounded.
     */
    public static String formatHour(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "h a"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads through dateParser instead of dateParserTimeZone; the pattern and zone are the same,
     * so the output matches formatNotificationTimestamp.
     */
    public static String formatPollViewTimestamp(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy, h:mm a"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParser.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same path and skeleton as formatPollViewTimestamp.
     */
    public static String formatCropModelTimestamp(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy, h:mm a"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input); 
            date = dateParser.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Weekday abbreviation and day of the local date. The day can differ from the UTC day when the
     * offset shift crosses midnight.
     */
    public static String formatHourlyForecastDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "EEE, dd"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Time, weekday, month and day, in the order the locale prefers, after conversion to device
     * time.
     */
    public static String formatCurrentWeatherDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "h:mm a E, MMM dd"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDailyForecastDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "MM/dd"), Locale.getDefault());
        try {
            Date date;
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike formatDate, both patterns are used literally, without getBestDateTimePattern, and
     * both formatters take the default locale implicitly. For example, input "2021-03-04" with
     * "yyyy-MM-dd" and "dd.MM.yyyy" gives "04.03.2021".
     */
    public static String simpleDateTimeFormatter(String input, String format, String desiredOutputFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        SimpleDateFormat validDateFormat = new SimpleDateFormat(desiredOutputFormat);
        Date date;
        try {
            date = simpleDateFormat.parse(input);
            return validDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Four-digit year, e.g. "3/4/2021" in en_US.
     */
    public static String formatCropZoneDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yyyy"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatCropZoneHeaderDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M-d-yyyy"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatGrowthStageDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy"), Locale.getDefault());
        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * padDates picks the zero-padded skeleton: in en_US, 4 March 2021 shows as "3/4/21" when false
     * and "03/04/21" when true.
     */
    public static String formatRainfallDate(String input, boolean padDates) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy"), Locale.getDefault());

        if (padDates) {
            simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                    "MM/dd/yy"), Locale.getDefault());
        }

        Date date;
        try {
            input = localizeDate(input);
            date = dateParserTimeZone.parse(input);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same locale-best "M/d/yy" pattern as formatRainfallDateString, so text written
     * there parses back to local midnight of that day.
     */
    public static Date parseRainfallRangeDate(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy"), Locale.getDefault());
        Date date;
        try {
            date = simpleDateFormat.parse(input);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatRainfallDateString(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy"), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Fixed ISO day string, e.g. "2021-03-04"; the device zone decides which day the Date falls
     * on.
     */
    public static String formatRainfallDateForAPI(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Sends the Date as device-local wall time with no offset: an instant of 10:00 UTC on a UTC-6
     * device becomes "2021-03-04T04:00:00".
     */
    public static String formatGrowthStageDateForAPI(Date date) {
        return localizeDate(date);
    }

    /**
     * Moves to the locale's first weekday in the same week and keeps the time of day. With Sunday
     * first, Wednesday 3 March 2021 at 14:00 gives Sunday 28 February at 14:00.
     */
    public static Date getStartOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }

    /**
     * First weekday plus six days, so the example above gives Saturday 6 March 2021, still with
     * the time kept; add carries across month ends.
     */
    public static Date getEndOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return calendar.getTime();
    }

    /**
     * Parses the raw string with no offset conversion; the fields are taken as device-local time
     * and a trailing offset is ignored.
     */
    public static Date getIrrigationScheduleDate(String date) {
        Date returnDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            returnDate = dateFormat.parse(date);
            return returnDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the locale-best "M/d/yy" form that formatIrrigationScheduleButton writes, so text
     * round-trips to local midnight.
     */
    public static Date getIrrigationScheduleButtonDate(String date) {
        Date returnDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy"), Locale.getDefault());
        try {
            returnDate = dateFormat.parse(date);
            return returnDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Short month and day label with no year.
     */
    public static String formatIrrigationScheduleDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d"), Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatIrrigationScheduleButton(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(),
                "M/d/yy"), Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Returns null for null input; otherwise it tries the offset-conversion path first. If
     * localizeDate throws, timestamp is never reassigned, so the fallback parses the caller's
     * original text.
     */
    static Date parseRemoteStatusTimestamp(String timestamp) {

        SimpleDateFormat dateFormatOne = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        SimpleDateFormat dateFormatTwo = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());
        Date date;
        if (timestamp == null) {
            return null;
        }

        try {
            timestamp = localizeDate(timestamp);
            date = dateParserTimeZone.parse(timestamp);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            // Fallback for text that OffsetDateTime rejects, such as an offset written "+0000"
            // without a colon; this pattern expects six fraction digits before that numeric zone.
            try {
                return dateFormatTwo.parse(timestamp);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        // Reached only when both attempts fail.
        return null;
    }


    /**
     * Requires an ISO-8601 offset such as "Z" or "-05:00", and shifts the instant into the
     * device's zone. The result has no offset, always prints seconds, and adds a fraction only
     * when it is non-zero. Parse failures are rethrown as ParseException, so each caller's single
     * catch handles them.
     */
    private static String localizeDate(String date) throws ParseException {
        try {
            return OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        } catch (DateTimeParseException e) {
            // Carries the original text and the index where the threeten parse stopped.
            throw new ParseException(date, e.getErrorIndex());
        }
    }

    /**
     * Counterpart for Date values: it formats the instant as device-local wall time with a fixed
     * pattern, so the result never has a fraction or an offset.
     */
    private static String localizeDate(Date date) {
        return DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault())
                .toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
