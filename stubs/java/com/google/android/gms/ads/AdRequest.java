// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served). The ad stand-ins
// load nothing, so a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
