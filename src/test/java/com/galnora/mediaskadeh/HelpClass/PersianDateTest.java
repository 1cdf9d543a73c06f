/*
 * Checks PersianDate against ICU's Persian calendar for today's date string, and checks its
 * dayNumber differences across Shamsi month and year boundaries.
 */
package com.galnora.mediaskadeh.HelpClass;

import static org.junit.Assert.assertEquals;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PersianDateTest {

    /** The Solar Hijri date the app sends and compares subscriptions with, checked against ICU's calendar. */
    @Test
    public void todayShamsiMatchesThePersianCalendar() {
        // The calendar keyword in the locale selects ICU's Persian calendar; MONTH is zero-based,
        // hence the +1 before formatting as yyyy/MM/dd with Locale.US digits.
        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(new java.util.Date().getTime());
        String expected = String.format(Locale.US, "%04d/%02d/%02d", persian.get(Calendar.YEAR),
                persian.get(Calendar.MONTH) + 1, persian.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, new PersianDate().todayShamsi());
    }

    /** Days between Shamsi dates across month and year ends (1403 is a leap year), as the subscription check counts them. */
    @Test
    public void dayNumberCountsAcrossShamsiMonthAndYearEnds() {
        PersianDate date = new PersianDate();
        // Each pair is a month's last day and the next day. Month 2 ends on 31, month 7 on 30,
        // Esfand on 29 in 1405 and on 30 in 1403, which gives the gap of 2 below.
        assertEquals(1, date.dayNumber("1405/03/01") - date.dayNumber("1405/02/31"));
        assertEquals(1, date.dayNumber("1405/08/01") - date.dayNumber("1405/07/30"));
        assertEquals(1, date.dayNumber("1406/01/01") - date.dayNumber("1405/12/29"));
        assertEquals(2, date.dayNumber("1404/01/01") - date.dayNumber("1403/12/29"));
        // 1405 is a common year, so its first days are 365 apart.
        assertEquals(365, date.dayNumber("1406/01/01") - date.dayNumber("1405/01/01"));
    }
}
