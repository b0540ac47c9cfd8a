// Stand-in for Google Mobile Ads' AdListener (not served). The ad stand-ins never load, so they
// never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
