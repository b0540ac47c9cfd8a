// Stand-in for Google Play services maps' BitmapDescriptor (not served): a marker image, kept as a
// drawable resource until a map view draws it.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public Drawable toDrawable(Context context) {
        return context.getDrawable(resourceId);
    }
}
