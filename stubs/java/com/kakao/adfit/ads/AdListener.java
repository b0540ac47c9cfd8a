// Stand-in for Kakao AdFit's AdListener (AdFit is not served). BannerAdView's stand-in loads
// nothing, so it never calls it.
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
