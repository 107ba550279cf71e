// Stand-in for the ad SDK's InterstitialAd (an ad service is not rebuilt here): there is no ad
// service to load from, so no ad is ever loaded and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /** No ad is ever shown, so the listener is never called. */
    public void setAdListener(InterstitialAdListener listener) {
    }
}
