// Stand-in for Kakao AdFit's BannerAdView (AdFit is not served): an empty view that loads nothing.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kakao.adfit.ads.AdListener;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClientId(String clientId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
