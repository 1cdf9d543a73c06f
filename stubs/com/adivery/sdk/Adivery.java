/*
 * Stand-in for the Adivery ad SDK (com.adivery:sdk), which can't be had here: no registry serves
 * it. It shows no ad: nothing is ever loaded (isLoaded gives false), there is no VAST tag
 * (getVastUrl gives null, so PlayerActivity plays the film without a pre-roll) and no listener is
 * ever called back. Only the members the app calls are here.
 */
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;

public class Adivery {

    private Adivery() {
    }

    /**
     * This does nothing here, whereas the real configure initialises the SDK with the app id.
     */
    public static void configure(Application application, String appId) {
    }

    public static void setLoggingEnabled(boolean enabled) {
    }

    /** Kept nowhere: with no ad ever loaded there is nothing to report. */
    public static void addGlobalListener(AdiveryListener listener) {
    }

    public static void removeGlobalListener(AdiveryListener listener) {
    }

    public static void prepareRewardedAd(Context context, String placementId) {
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    public static void showAd(String placementId) {
    }

    public static String getVastUrl(String placementId) {
        return null;
    }
}
