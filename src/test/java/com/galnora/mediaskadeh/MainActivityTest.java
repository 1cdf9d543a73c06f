/*
 * Checks the splash MainActivity: the launcher opens it with its progress showing, and a retry
 * while still offline replaces the no-connection dialog with a new one.
 */
package com.galnora.mediaskadeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentOpensTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        TextView progress = splash.findViewById(R.id.tvProgress);
        assertTrue(progress.isShown());
        // The progress text starts with the percent sign.
        assertTrue(progress.getText().toString().startsWith("%"));
        assertTrue(splash.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void aRetryStillOfflineLeavesOnlyTheNewDialogShown() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the splash shows its offline dialog during setup.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        // Retry while the network is still missing.
        first.findViewById(R.id.btn_confirm).performClick();

        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        // The first dialog is dismissed, so only the new one stays on screen.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }
}
