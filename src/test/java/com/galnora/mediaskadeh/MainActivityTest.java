/*
 * Checks that the manifest's launcher intent names MainActivity, and that the splash built from
 * that intent shows its progress bar and percent label.
 */
package com.galnora.mediaskadeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentOpensTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        TextView progress = splash.findViewById(R.id.tvProgress);
        assertTrue(progress.isShown());
        // The label starts with the percent sign, with the number after it.
        assertTrue(progress.getText().toString().startsWith("%"));
        assertTrue(splash.findViewById(R.id.progressBar).isShown());
    }
}
