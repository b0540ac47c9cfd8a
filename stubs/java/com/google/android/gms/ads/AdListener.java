// Stand-in for Google Mobile Ads' AdListener (not served). The banner stand-in never calls it; the
// interstitial stand-in calls onAdFailedToLoad for each load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
