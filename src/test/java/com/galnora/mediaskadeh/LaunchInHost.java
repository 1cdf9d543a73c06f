/*
 * Runs as a program through main, which runs the launch test with JUnitCore and exits with 1 on
 * failure. launch starts from the launcher intent and builds each activity with Robolectric. It
 * lets two seconds of main-looper time pass, saves a PNG of the screen, then takes the activity's
 * next started intent. This repeats until a MenuApp is shown.
 */
package com.galnora.mediaskadeh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the host's part only. Launches the app from the launcher intent its manifest
 * declares, with the backend stand-in running, follows the activities it starts until MenuApp
 * shows, saves a PNG of each screen under target/screens and prints where it ended.
 * Run by ./start (README); not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchInHost {

    @ClassRule
    public static final Backend backend = new Backend();

    public static void main(String[] args) {
        // Exits on the first failure after printing its trace, so a failing run returns status 1
        // and prints at most one trace.
        for (Failure failure : JUnitCore.runClasses(LaunchInHost.class).getFailures()) {
            System.out.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity current;
        // The only exit is reaching a MenuApp; a screen that is not one must start another
        // activity for the loop to go on.
        for (int screen = 1; ; screen++) {
            // The class is loaded by the name in the intent's component; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing the main looper's clock two seconds lets delayed posts run before the
            // screenshot is taken.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            save(current, screen);
            if (current instanceof MenuApp) {
                break;
            }
            Activity shown = current;
            // A one-element array lets the lambda hand out the intent it found, since a captured
            // local must be effectively final.
            Intent[] next = new Intent[1];
            Backend.waitFor(() -> (next[0] = shadowOf(shown).getNextStartedActivity()) != null);
            intent = next[0];
        }
        System.out.println("Ended on " + current.getClass().getName());
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        String name = "target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + name);
    }
}
