// Stand-in for Google Play services maps' SupportMapFragment (not served): its view is a
// FrameLayout holding a MapView stand-in, so hosts can add their own views over the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        mapView = new MapView(inflater.getContext());
        layout.addView(mapView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (OnMapReadyCallback callback : pendingCallbacks) {
            mapView.getMapAsync(callback);
        }
        pendingCallbacks.clear();
        return layout;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            pendingCallbacks.add(callback);
        } else {
            mapView.getMapAsync(callback);
        }
    }
}
