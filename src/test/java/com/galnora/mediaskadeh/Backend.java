/*
 * Backend is a JUnit class rule that starts an external Python server process before a test class
 * and destroys it afterwards; it also holds static helpers the tests share. before blocks until
 * the process prints a READY line, then hands the output to a daemon thread that keeps draining
 * it. waitFor pumps Robolectric's main looper against a real-time deadline so replies from
 * background network threads can post back to the UI. post lets a test seed server data directly,
 * and clearAnimationClock resets an animation timer that outlives a test.
 */
package com.galnora.mediaskadeh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.AnimationUtils;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the backend stand-in (stubs/backend/server.py) on 127.0.0.1:80 and :443 for a test class,
 * with a fresh state. The JVM reaches it under the app's own host names through the hosts file and
 * truststore that surefire's argLine names (stubs/backend/setup.sh makes them).
 */
public class Backend extends ExternalResource {
    /**
     * The running server process: set in before, destroyed in after, one per rule instance.
     */
    private Process server;

    @Override
    protected void before() throws Throwable {
        // A new temporary data directory on every start means each test class begins with empty
        // server state.
        File data = Files.createTempDirectory("mediakadeh-backend").toFile();
        server = new ProcessBuilder("python3", "stubs/backend/server.py", "--quiet", "--data-dir", data.getPath(),
                "--bind", System.getProperty("backend.bind", "127.0.0.1"))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder said = new StringBuilder();
        // Reads startup output line by line and keeps it, so a failed start can report everything
        // the process printed.
        for (String line = out.readLine(); ; line = out.readLine()) {
            // End of stream before READY means the process exited, and its collected output goes
            // into the exception.
            if (line == null) {
                throw new IllegalStateException("backend stand-in did not start: " + said);
            }
            said.append(line).append('\n');
            if (line.startsWith("READY")) {
                break;
            }
        }
        // After READY the output is read and thrown away; leaving it unread could fill the pipe
        // buffer and block the server's writes.
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) { }
        });
        // Daemon, so this thread never keeps the JVM running after the tests finish.
        drain.setDaemon(true);
        drain.start();
    }

    @Override
    protected void after() {
        // waitFor after destroy makes sure the process has exited before the next class starts a
        // server on the same ports.
        server.destroy();
        try {
            server.waitFor();
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** A form POST to the stand-in, as the test's own call (never the app's). */
    public static String post(String url, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Arguments are read as key/value pairs, and only the values are URL-encoded.
        // ("id","2","name","sara_p") becomes id=2&name=sara_p; an odd count throws at keyValues[i
        // + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream os = connection.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request, and a non-2xx status surfaces here as an
        // IOException.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper (and the clock) until the condition holds, as the app's replies arrive. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20-second wall-clock limit, independent of Robolectric's fake clock.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // The real sleep gives background threads time for network work; idleFor then advances
            // the fake clock 100 ms and runs whatever was posted, delayed tasks included.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * For tests that run the fake clock far (the older dashboard's icons shake for 21 s):
     * AnimationUtils keeps the main thread's last frame time in a thread-local Robolectric doesn't
     * reset, so a later test's first animation would run frames until its clock caught up.
     */
    public static void clearAnimationClock() throws Exception {
        // Reflection on a private static field of the framework class; if the field were absent,
        // getDeclaredField would throw NoSuchFieldException.
        Field state = AnimationUtils.class.getDeclaredField("sAnimationState");
        state.setAccessible(true);
        ((ThreadLocal<?>) state.get(null)).remove();
    }
}
