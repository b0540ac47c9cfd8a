// Stand-in for Google Play services maps' GoogleMap (not served). It draws no tiles: each marker is
// a tappable ImageView in the MapView, placed by projecting its position around the camera (its
// bottom centre on the point); the info window is the adapter's view, or the marker's title, shown
// above its marker, and a tap on it calls the info-window-click listener.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers and at most one info window as child views of the MapView, and each marker
 * add, camera move or info-window change re-runs layoutOverlays, which places them all from a
 * fresh Projection of the current target, zoom and view size.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final List<MapMarker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MapMarker infoWindowMarker;
    private View infoWindow;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        MapMarker marker = new MapMarker(options);
        markers.add(marker);
        mapView.addView(marker.view, wrapContent());
        if (infoWindow != null) {
            infoWindow.bringToFront();
        }
        layoutOverlays();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        layoutOverlays();
    }

    public Projection getProjection() {
        return new Projection(target, zoom, mapView.getResources().getDisplayMetrics().density,
                mapView.getWidth(), mapView.getHeight());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Places the marker views and the info window for the camera and the view's size. */
    void layoutOverlays() {
        Projection projection = getProjection();
        for (MapMarker marker : markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            marker.view.setTranslationX(point.x - marker.width() / 2f);
            marker.view.setTranslationY(point.y - marker.height());
        }
        if (infoWindow != null) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            infoWindow.measure(unspecified, unspecified);
            Point point = projection.toScreenLocation(infoWindowMarker.getPosition());
            infoWindow.setTranslationX(point.x - infoWindow.getMeasuredWidth() / 2f);
            infoWindow.setTranslationY(point.y - infoWindowMarker.height() - infoWindow.getMeasuredHeight());
        }
    }

    /**
     * Unlike the real map, the default here does not also move the camera to centre the clicked
     * marker.
     */
    private void onMarkerClick(MapMarker marker) {
        // As on the real map, the default is to open the info window unless the listener handled it.
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    private void showInfoWindow(final MapMarker marker) {
        hideInfoWindow();
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                // The view from getInfoContents is used here as the whole window, whereas the real
                // map puts it inside its default info-window frame.
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            if (marker.getTitle() == null) {
                return;
            }
            TextView title = new TextView(mapView.getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(0xffffffff);
            int padding = (int) (8 * mapView.getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            view = title;
        }
        view.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow = view;
        infoWindowMarker = marker;
        mapView.addView(view, wrapContent());
        layoutOverlays();
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    private static FrameLayout.LayoutParams wrapContent() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private final class MapMarker extends Marker {
        final ImageView view;

        MapMarker(MarkerOptions options) {
            super(options);
            view = new ImageView(mapView.getContext());
            if (options.getIcon() != null) {
                view.setImageDrawable(options.getIcon().toDrawable(mapView.getContext()));
            }
            view.setContentDescription(options.getTitle());
            view.setOnClickListener(v -> onMarkerClick(this));
        }

        int width() {
            return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
        }

        int height() {
            return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicHeight();
        }

        @Override
        public void remove() {
            if (infoWindowMarker == this) {
                hideInfoWindow();
            }
            markers.remove(this);
            mapView.removeView(view);
        }

        @Override
        public void showInfoWindow() {
            if (markers.contains(this)) {
                GoogleMap.this.showInfoWindow(this);
            }
        }
    }
}
