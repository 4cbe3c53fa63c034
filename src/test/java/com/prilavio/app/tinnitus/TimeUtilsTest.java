/*
 * Checks the timestamp utilities for formatting, parsing, day counts, weekday names, strict date
 * checks and relative labels. Before each test the JVM default time zone is set to UTC+8, and
 * every expected string depends on that zone.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilavio.app.tinnitus.utils.TimeUtils;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
    /**
     * The value is exactly 16843 days of milliseconds since the epoch, which is midnight UTC.
     */
    private static final long FEB_12_2016 = 1455235200000L; // 2016-02-12 08:00 in Shanghai

    @Before
    public void setUp() {
        // The default zone is JVM-wide and the last test changes it, so it is reset before every
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Test
    public void secondsAndMillisecondsFormatInTheTimeZone() {
        // timet and timettwo take seconds as a string, which is FEB_12_2016 divided by 1000.
        assertEquals("2016-02-12 08:00", TimeUtils.timet("1455235200"));
        assertEquals("2016-02-12", TimeUtils.timettwo("1455235200"));
        // A null pattern gives date, hours, minutes and seconds; an empty one in getTimetwo gives
        // the date only.
        assertEquals("2016-02-12 08:00:00", TimeUtils.getTime(FEB_12_2016, null));
        assertEquals("02-12 08:00", TimeUtils.getTime(FEB_12_2016, TimeUtils.DATE_TEMPLATE_1));
        assertEquals("2016-02-12", TimeUtils.getTimetwo(FEB_12_2016, ""));
    }

    @Test
    public void datesParseBackToTimestamps() {
        assertArrayEquals(new int[] {2016, 2, 12}, TimeUtils.getDateArray("2016-02-12"));
        assertEquals(FEB_12_2016, TimeUtils.getTimestamp("2016-02-12 08:00", null));
        // A string in an unexpected format parses to 0 rather than throwing.
        assertEquals(0L, TimeUtils.getTimestamp("12/02/2016", null));
        assertEquals("1455235200", TimeUtils.getDecadeTimestamp("2016-02-12 08:00", TimeUtils.DATE_TEMPLATE_2));
        // Empty input stays empty, unparseable input gives "0", and a date-only string is read as
        // local midnight: 1990-01-01 00:00 UTC is 631152000, minus 28800 seconds is 631123200.
        assertEquals("", TimeUtils.getDecadeTimestamp("", null));
        assertEquals("0", TimeUtils.getDecadeTimestamp("12/02/2016", null));
        assertEquals("631123200", TimeUtils.getDecadeTimestamp("1990-01-01", null));
        assertNull(TimeUtils.getChangeStringToDate("2016/02/12"));
        // A date-only string becomes local midnight, 8 hours before FEB_12_2016.
        assertEquals(FEB_12_2016 - 8 * TimeUtils.ONE_HOUR, TimeUtils.getChangeStringToDate("2016-02-12").getTime());
    }

    @Test
    public void daysWeekdaysAndStrictDates() {
        // 2016 is a leap year, so 17 days remain in February after the 12th, plus one to 1 March,
        // giving 18. The count is negative when the order is reversed and -1 when a date cannot be
        // parsed.
        assertEquals(18, TimeUtils.getDaysBetweenNumber("2016-02-12", "2016-03-01"));
        assertEquals(-18, TimeUtils.getDaysBetweenNumber("2016-03-01", "2016-02-12"));
        assertEquals(-1, TimeUtils.getDaysBetweenNumber("2016-02-12", "soon"));
        assertEquals("星期五", TimeUtils.getWeek("2016-02-12"));
        assertEquals("星期天", TimeUtils.getWeek("2016-02-14"));
        assertNull(TimeUtils.getWeek("Friday"));
        assertTrue(TimeUtils.isDate("2016-02-29", "yyyy-MM-dd"));
        // 29 February is rejected in the non-leap year 2015, so parsing is strict.
        assertFalse(TimeUtils.isDate("2015-02-29", "yyyy-MM-dd"));
        assertFalse(TimeUtils.isDate(null, "yyyy-MM-dd"));
    }

    @Test
    public void relativeLabelsCountBackFromNow() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.getShowTime2(now - 1000, null));
        // 90 seconds rounds down to one minute, and a future time gives an empty label.
        assertEquals("1分钟前", TimeUtils.getShowTime2(now - 90 * 1000, null));
        assertEquals("3天前", TimeUtils.getShowTime2(now - 3 * TimeUtils.ONE_DAY - 1000, null));
        assertEquals("", TimeUtils.getShowTime2(now + TimeUtils.ONE_HOUR, null));
        // An old timestamp falls back to the DATE_TEMPLATE_DATE format.
        assertEquals(TimeUtils.getTime(FEB_12_2016, TimeUtils.DATE_TEMPLATE_DATE), TimeUtils.getShowTime2(FEB_12_2016, null));
        assertEquals("", TimeUtils.getDialogueTime(now + TimeUtils.ONE_HOUR, null));
    }

    @Test
    public void dayLabelsFollowMidnightToTheMinute() {
        long now = System.currentTimeMillis();
        // A zone in which it is now 00:30, so 40 minutes ago was 23:50 yesterday.
        int offset = (int) ((30 - now / TimeUtils.ONE_MINUTE % 1440 + 1440) % 1440);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
        long today = now - 10 * TimeUtils.ONE_MINUTE;
        long yesterday = now - 40 * TimeUtils.ONE_MINUTE;
        long twoDaysAgo = yesterday - TimeUtils.ONE_DAY;
        // Earlier today shows only the time, yesterday gets a prefix, and older days get the full
        // date and time.
        assertEquals(TimeUtils.getTime(today, "HH:mm:ss"), TimeUtils.getDialogueTime(today, null));
        assertEquals("昨天 " + TimeUtils.getTime(yesterday, "HH:mm:ss"), TimeUtils.getDialogueTime(yesterday, null));
        assertEquals(TimeUtils.getTime(twoDaysAgo, null), TimeUtils.getDialogueTime(twoDaysAgo, null));
        assertEquals(TimeUtils.getTime(yesterday, TimeUtils.DATE_TEMPLATE_2), TimeUtils.getShowTime(yesterday, null));
    }
}
