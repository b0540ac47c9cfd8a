// Stand-in for Google Mobile Ads' MobileAds (not served): there is no ad SDK to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
