// Stand-in for the ad SDK (com.facebook.ads): no ad network is reached.
package com.facebook.ads;

/**
 * Why an ad failed, passed to InterstitialAdListener.onError.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
