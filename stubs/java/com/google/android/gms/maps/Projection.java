// Stand-in for Google Play services maps' Projection (not served): Web Mercator with a world
// 256 dp wide at zoom 0, doubling per zoom level, and the camera target at the view's centre.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, float density, int width, int height) {
        this.target = target;
        this.worldSize = 256 * density * Math.pow(2, zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point(
                (int) Math.round(x(latLng.longitude) - x(target.longitude) + width / 2.0),
                (int) Math.round(y(latLng.latitude) - y(target.latitude) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double worldX = point.x - width / 2.0 + x(target.longitude);
        double worldY = point.y - height / 2.0 + y(target.latitude);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize))));
        return new LatLng(latitude, worldX / worldSize * 360 - 180);
    }

    private double x(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
