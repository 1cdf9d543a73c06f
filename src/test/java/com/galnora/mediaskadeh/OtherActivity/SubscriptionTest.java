/*
 * Checks the sale sheet, the payment page and the subscription state the app stores at start in
 * "saleapp" and "saleday" in Prefs. Each test signs a user up through Register and sets that
 * user's end date by posting to a test endpoint. It then relaunches through StartupTest.launch and
 * reads the preferences and the sale sheet. shamsi builds end dates in the Persian calendar from
 * today's date, so exact day counts, including 0 and past dates, can be checked.
 */
package com.galnora.mediaskadeh.OtherActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The sell icon, the payment page (always unpaid) and the status cheak_user gives at start. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Tests post a user name and an end date here before relaunching, so the next start reads that
     * end date.
     */
    private static final String TEST_SUBSCRIPTION = "https://app-backend.example/__test__/subscription";

    /** Signs a new user up through Register, as AccountTest does; Register then restarts the splash. */
    private static void register(String user) throws Exception {
        Register screen = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) screen.findViewById(R.id.edituser)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText("pass1234");
        ((EditText) screen.findViewById(R.id.repassword)).setText("pass1234");
        // Clearing toasts first lets the wait below see only the toast from this sign-up.
        ShadowToast.reset();
        screen.findViewById(R.id.buttonload).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A finished sign-up starts MainActivity, which is the splash restart.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Solar Hijri date some days from today (the device clock), from ICU's Persian calendar. */
    private static String shamsi(int days) {
        // The persian calendar keyword makes YEAR, MONTH and DAY_OF_MONTH Solar Hijri fields.
        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(new java.util.Date().getTime());
        // add rolls over month and year ends, so counts such as 150 days cross month boundaries
        // correctly.
        persian.add(Calendar.DAY_OF_MONTH, days);
        // ICU months are 0-based, so 1 is added; Locale.US keeps the digits ASCII, and the result
        // looks like yyyy/MM/dd with zero padding.
        return String.format(Locale.US, "%04d/%02d/%02d", persian.get(Calendar.YEAR),
                persian.get(Calendar.MONTH) + 1, persian.get(Calendar.DAY_OF_MONTH));
    }

    private static FragmentSalZarinpall openSale(MenuApp menu) {
        menu.findViewById(R.id.sellapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result is null when no fragment tagged "sale" was added, which is what a guest gets.
        return (FragmentSalZarinpall) menu.getSupportFragmentManager().findFragmentByTag("sale");
    }

    private static SharedPreferences prefs(MenuApp menu) {
        return menu.getSharedPreferences("Prefs", 0);
    }

    @Test
    public void aPlanOpensThePaymentPageWhichAnswersUnpaid() throws Exception {
        MenuApp guest = StartupTest.launch();
        // A guest gets a dialog instead of the sale sheet.
        assertNull(openSale(guest));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals("اکانت پیش فرض", title.getText().toString());

        register("pay_user");
        MenuApp menu = StartupTest.launch();
        openSale(menu).getView().findViewById(R.id.buysixMonthas).performClick();
        Intent pay = shadowOf(menu).getNextStartedActivity();
        assertEquals(ZarinPall.class.getName(), pay.getComponent().getClassName());
        // The payment page is built with the very intent the sheet started, so the URL it loads
        // carries mon=6 and the user name.
        ZarinPall page = Robolectric.buildActivity(ZarinPall.class, pay).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app-backend.example/Androids/sale/send_sale.php?mon=6&username=pay_user"));
        // Posting to that URL returns a page marked unpaid, and a pay action still reports not
        // paid.
        assertTrue(Backend.post(url).contains("data-status=unpaid"));
        assertTrue(Backend.post(url, "action", "pay").contains("وضعیت: پرداخت نشده"));

        // After relaunch, the unpaid user stays unsubscribed.
        assertEquals("0", prefs(StartupTest.launch()).getString("saleapp", ""));
    }

    @Test
    public void anEndDateAheadSubscribesAtTheNextStartAndOnePastDoesNot() throws Exception {
        register("sub_user");
        // An end date 30 days ahead sets "saleapp" to "1" and "saleday" to "30" at the next start,
        // and the month plan is then disabled.
        Backend.post(TEST_SUBSCRIPTION, "user", "sub_user", "end", shamsi(30));
        MenuApp menu = StartupTest.launch();
        assertEquals("1", prefs(menu).getString("saleapp", ""));
        assertEquals("30", prefs(menu).getString("saleday", ""));
        FragmentSalZarinpall sale = openSale(menu);
        assertFalse(sale.getView().findViewById(R.id.buyMonth).isEnabled());
        assertTrue(((TextView) sale.getView().findViewById(R.id.viewsale)).getText().toString().contains(" 30 "));

        // Once the end date is one day past, the next start sets "saleapp" back to "0" and the
        // plan is enabled again.
        Backend.post(TEST_SUBSCRIPTION, "user", "sub_user", "end", shamsi(-1));
        menu = StartupTest.launch();
        assertEquals("0", prefs(menu).getString("saleapp", ""));
        assertTrue(openSale(menu).getView().findViewById(R.id.buyMonth).isEnabled());
    }

    /** The end day itself still counts, with 0 days left; days are counted in the Shamsi calendar. */
    @Test
    public void theEndDayStillCountsAndDaysAreCountedInShamsi() throws Exception {
        register("edge_user");
        // An end date of today still subscribes, with "0" days left.
        Backend.post(TEST_SUBSCRIPTION, "user", "edge_user", "end", shamsi(0));
        MenuApp menu = StartupTest.launch();
        assertEquals("1", prefs(menu).getString("saleapp", ""));
        assertEquals("0", prefs(menu).getString("saleday", ""));

        // Shamsi and Gregorian month lengths differ, so on any day one of these two counts differs
        // if the dates are read as Gregorian ones.
        for (int days : new int[]{50, 150}) {
            Backend.post(TEST_SUBSCRIPTION, "user", "edge_user", "end", shamsi(days));
            // Each relaunch must report exactly 50, then 150, days left.
            assertEquals(String.valueOf(days), prefs(StartupTest.launch()).getString("saleday", ""));
        }
    }
}
