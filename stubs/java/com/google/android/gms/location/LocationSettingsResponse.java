// Stand-in for Google Play services location's LocationSettingsResponse (needs Play services on a
// device): the settings were satisfied.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
