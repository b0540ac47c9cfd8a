// Stand-in for Google Play services location's FusedLocationProviderClient (needs Play services on
// a device): a request is answered once, on the given looper (the caller's when null), with the
// newest last known fix of android.location.LocationManager's enabled providers.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, Handler> handlers = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.myLooper());
        handlers.put(callback, handler);
        handler.post(() -> {
            Location fix = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (fix == null || location.getTime() > fix.getTime())) {
                    fix = location;
                }
            }
            callback.onLocationAvailability(new LocationAvailability(fix != null));
            if (fix != null) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(fix)));
            }
        });
    }

    public void removeLocationUpdates(LocationCallback callback) {
        Handler handler = handlers.remove(callback);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void flushLocations() {
        // Fixes are handed over as they are read, so none are held back to flush.
    }
}
