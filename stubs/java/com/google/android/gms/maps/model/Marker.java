// Stand-in for Google Play services maps' Marker (not served). The map stand-in (GoogleMap)
// subclasses it to remove the marker's view and to show its info window.
package com.google.android.gms.maps.model;

public abstract class Marker {
    private final LatLng position;
    private final String title;
    private Object tag;

    protected Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void remove();

    public abstract void showInfoWindow();
}
