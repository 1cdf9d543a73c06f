/*
 * Stand-in for AdEvent of the Google IMA SDK (com.google.ads.interactivemedia.v3), which can't be
 * had here. The stand-in ImaAdsLoader plays no ad, so no AdEvent is ever delivered; only the
 * members the app names are here.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        CONTENT_PAUSE_REQUESTED,
        LOADED,
        STARTED
    }
}
