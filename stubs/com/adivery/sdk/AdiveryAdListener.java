/*
 * Stand-in for com.adivery.sdk.AdiveryAdListener of the Adivery ad SDK, which can't be had here.
 * The stand-in banner reports every load through onError (no ad).
 */
package com.adivery.sdk;

public abstract class AdiveryAdListener {

    public void onAdLoaded() {
    }

    public void onError(String reason) {
    }

    public void onAdClicked() {
    }
}
