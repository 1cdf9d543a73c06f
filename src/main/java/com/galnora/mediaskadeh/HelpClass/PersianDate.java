/*
 * todayShamsi converts the device's Gregorian date to a day number with g2d, then to Jalali with
 * d2j. dayNumber goes from a Jalali text to the same kind of day number through jalCal and g2d.
 * jalCal is the shared core: it finds where 1 Farvardin falls for a year and whether that year is
 * leap. All arithmetic is int, with div and mod truncating toward zero.
 */
package com.galnora.mediaskadeh.HelpClass;

import java.util.Calendar;
import java.util.Locale;

/**
 * Today's date in the Solar Hijri (Jalali) calendar. The conversion is the Borkowski algorithm
 * used by jalaali-js: the leap years come from the table of 33-year cycle breaks, so it matches
 * the official Iranian calendar (valid for Jalali years -61 to 3177).
 */
public class PersianDate {

    // سال هایی که چرخه 33 ساله کبیسه در آنها می شکند
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /**
     * Today (device clock and time zone) as yyyy/MM/dd with zero-padded month and day, e.g.
     * 2025-03-21 gives "1404/01/01". MainActivity compares it with dayNumber.
     */
    public String todayShamsi() {
        Calendar calendar = Calendar.getInstance();
        int gy = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, hence the +1: March is 2 from Calendar and 3 after the
        // addition.
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        int[] jalali = d2j(g2d(gy, gm, gd));
        // Locale.US keeps the digits ASCII, so the text splits and parses back in dayNumber.
        return String.format(Locale.US, "%04d/%02d/%02d", jalali[0], jalali[1], jalali[2]);
    }

    /**
     * A Solar Hijri yyyy/MM/dd date as a day number (Julian Day Number), so that two such dates
     * can be subtracted in days. A text that is not such a date throws.
     */
    public int dayNumber(String shamsi) {
        String[] parts = shamsi.split("/");
        int jy = Integer.parseInt(parts[0]);
        int jm = Integer.parseInt(parts[1]);
        int jd = Integer.parseInt(parts[2]);
        int[] r = jalCal(jy);
        // Months 1 to 6 have 31 days and later months 30, so the offset for jm = 8 is 7*31 - 1*1 =
        // 216, that is 6*31 + 30.
        return g2d(r[1], 3, r[2]) + (jm - 1) * 31 - div(jm, 7) * (jm - 7) + jd - 1;
    }

    /**
     * For a Jalali year: {leap, gy, march}. leap is 0 for a leap year (its Esfand has 30 days),
     * gy the Gregorian year in which it starts and march the March day of its 1 Farvardin.
     */
    private static int[] jalCal(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        // The last break is an exclusive bound, so years from it onward throw as well.
        if (jy < jp || jy >= BREAKS[BREAKS.length - 1]) {
            throw new IllegalArgumentException("Invalid Jalali year " + jy);
        }
        // تعداد سال های کبیسه تا ابتدای سال مورد نظر
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            // Each full 33-year span adds 8 leap years, and the leftover years add one for every
            // 4.
            leapJ = leapJ + div(jump, 33) * 8 + div(mod(jump, 33), 4);
            jp = jm;
        }
        int n = jy - jp;
        leapJ = leapJ + div(n, 33) * 8 + div(mod(n, 33) + 3, 4);
        if (mod(jump, 33) == 4 && jump - n == 4) {
            leapJ += 1;
        }
        // تعداد سال های کبیسه میلادی تا همان سال
        int leapG = div(gy, 4) - div((div(gy, 100) + 1) * 3, 4) - 150;
        // 1 Farvardin starts from March 20 and shifts by the difference between the Jalali and
        // Gregorian leap counts.
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + div(jump + 4, 33) * 33;
        }
        int leap = mod(mod(n + 1, 33) - 1, 4);
        // mod keeps the sign of its left side: when n + 1 is a multiple of 33, mod(-1, 4) is -1,
        // which is mapped to 4.
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, gy, march};
    }

    // Julian Day Number -> Jalali {jy, jm, jd}
    private static int[] d2j(int jdn) {
        int gy = d2g(jdn)[0];
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int jdn1f = g2d(gy, 3, r[2]);
        int k = jdn - jdn1f;
        int jm;
        int jd;
        if (k >= 0) {
            // k is the day index from 1 Farvardin: k = 0 gives 1/1, k = 185 gives 6/31, and k =
            // 186 moves on to 7/1.
            if (k <= 185) {
                // شش ماه اول 31 روزه
                jm = 1 + div(k, 31);
                jd = mod(k, 31) + 1;
                return new int[]{jy, jm, jd};
            } else {
                k -= 186;
            }
        } else {
            // روزهای پایانی سال قبل
            jy -= 1;
            k += 179;
            if (r[0] == 1) {
                // Before 1 Farvardin the day belongs to the previous year. k = -1 becomes 178,
                // giving 12/29, or 179 and 12/30 when r[0] is 1.
                k += 1;
            }
        }
        jm = 7 + div(k, 30);
        jd = mod(k, 30) + 1;
        return new int[]{jy, jm, jd};
    }

    // Gregorian -> Julian Day Number
    private static int g2d(int gy, int gm, int gd) {
        int d = div((gy + div(gm - 8, 6) + 100100) * 1461, 4)
                + div(153 * mod(gm + 9, 12) + 2, 5)
                + gd - 34840408;
        d = d - div(div(gy + 100100 + div(gm - 8, 6), 100) * 3, 4) + 752;
        return d;
    }

    // Julian Day Number -> Gregorian {gy, gm, gd}
    private static int[] d2g(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + div(div(4 * jdn + 183187720, 146097) * 3, 4) * 4 - 3908;
        int i = div(mod(j, 1461), 4) * 5 + 308;
        int gd = div(mod(i, 153), 5) + 1;
        int gm = mod(div(i, 153), 12) + 1;
        int gy = div(j, 1461) - 100100 + div(8 - gm, 6);
        return new int[]{gy, gm, gd};
    }

    // تقسیم و باقیمانده با برش به سمت صفر (مثل ~~ در جاوااسکریپت)
    private static int div(int a, int b) {
        return a / b;
    }

    private static int mod(int a, int b) {
        return a - (a / b) * b;
    }
}
