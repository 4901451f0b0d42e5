/*
 * Pins the date helpers with fixed dates under the host's en-US locale. It covers week bounds and
 * their API and label forms, reading server timestamps into the local day, and the gap between two
 * remote-status times.
 */
package com.calnerix.fieldnet.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** The date rules the rainfall, growth-stage and schedule screens rest on (the host's locale, en-US). */
@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilTest {

    @Test
    public void aRainfallWeekRunsFromTheLocalesFirstDayAndItsLabelReadsBack() {
        // The Wednesday given lies in a week that, with Sunday as the locale's first day, runs
        // Sunday to Saturday, as the two expected API strings show.
        Date wednesday = new GregorianCalendar(2026, Calendar.MARCH, 4, 9, 30).getTime();
        Date start = DateFormatUtil.getStartOfWeek(wednesday), end = DateFormatUtil.getEndOfWeek(wednesday);
        assertEquals("2026-03-01", DateFormatUtil.formatRainfallDateForAPI(start));
        assertEquals("2026-03-07", DateFormatUtil.formatRainfallDateForAPI(end));
        String label = DateFormatUtil.formatRainfallDateString(start);
        assertEquals("3/1/26", label);
        // Parsing the short label and formatting it for the API gives back the same day, so label
        // and API form convert both ways.
        assertEquals("2026-03-01", DateFormatUtil.formatRainfallDateForAPI(DateFormatUtil.parseRainfallRangeDate(label)));
    }

    @Test
    public void serverTimesAreShownInTheLocalDayPaddedOnlyWhenAsked() {
        // The flag switches between unpadded and two-digit month and day, for the same instant
        // read into the local day.
        assertEquals("3/5/26", DateFormatUtil.formatRainfallDate("2026-03-05T12:00:00+00:00", false));
        assertEquals("03/05/26", DateFormatUtil.formatRainfallDate("2026-03-05T12:00:00+00:00", true));
        assertEquals("7/4/26", DateFormatUtil.simpleDateTimeFormatter("2026-07-04T12:00:00", "yyyy-MM-dd'T'HH:mm:ss", "M/d/yy"));
        // Text that does not match the pattern gives null instead of throwing.
        assertEquals(null, DateFormatUtil.simpleDateTimeFormatter("not a date", "yyyy-MM-dd'T'HH:mm:ss", "M/d/yy"));
    }

    @Test
    public void remoteStatusTimesParseSoTheLaterSuccessIsKept() {
        Date early = DateFormatUtil.parseRemoteStatusTimestamp("2026-03-05T12:00:00+00:00");
        Date late = DateFormatUtil.parseRemoteStatusTimestamp("2026-03-05T12:00:05+00:00");
        // The second time is five seconds later, so the parsed times differ by exactly 5000 ms and
        // keep whole-second precision.
        assertEquals(5000, late.getTime() - early.getTime());
    }
}
