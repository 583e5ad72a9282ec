// Stand-in for the ad SDK, which is not rebuilt here: it serves no ad. See the README.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; loading finds none, so it is never loaded and never shown. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    /** Drops the listener, so no callback reaches its screen any more. */
    public void destroy() {
        listener = null;
    }
}
