/*
 * Stand-in for the banner view of the Adivery ad SDK (com.adivery:sdk), which can't be had here.
 * It can sit in a layout like the real one, shows no ad (it stays an empty FrameLayout) and
 * answers every loadAd with onError, so no banner is ever reported loaded.
 */
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdiveryBannerAdView extends FrameLayout {

    private AdiveryAdListener listener;

    public AdiveryBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdListener(AdiveryAdListener listener) {
        this.listener = listener;
    }

    /**
     * onError arrives inside loadAd, before it returns; the SDK reports only after a network
     * request.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError("No ad: Adivery stand-in");
        }
    }
}
