/*
 * Stand-in for AdErrorEvent of the Google IMA SDK, which can't be had here. The stand-in
 * ImaAdsLoader never reports one; only the members the app calls are here.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
