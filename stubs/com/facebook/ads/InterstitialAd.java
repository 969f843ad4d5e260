// Stand-in for the ad SDK (com.facebook.ads): no ad network is reached.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. Loading always succeeds, and showing it only writes to the log.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    //answers asynchronously on the main thread, as MainActivity expects
    public void loadAd() {
        handler.post(() -> adListener.onAdLoaded(this));
    }

    //forgets the listener and an answer that has not arrived yet
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adListener = null;
    }

    public void show() {
        Log.i("InterstitialAd", "Interstitial shown: " + placementId);
    }
}
