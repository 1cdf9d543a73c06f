/*
 * Stand-in for com.adivery.sdk.AdiveryListener of the Adivery ad SDK, which can't be had here.
 * The stand-in Adivery never calls it (no ad is ever loaded). Every method has an empty body, so
 * callers override only what they need, as with the SDK.
 */
package com.adivery.sdk;

public abstract class AdiveryListener {

    public void onAppOpenAdLoaded(String placementId) {
    }

    public void onInterstitialAdLoaded(String placementId) {
    }

    public void onRewardedAdLoaded(String placementId) {
    }

    public void onRewardedAdClosed(String placementId, boolean isRewarded) {
    }

    public void log(String tag, String message) {
    }
}
