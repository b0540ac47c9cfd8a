/*
 * Shows restaurant items from the application's shared store in two modes, a list and a map of
 * markers, switched by one toggle button. onViewCreated fills the list adapter, wires the click
 * listeners, asks for the map asynchronously and preloads an interstitial ad; onMapReady then
 * places the markers and installs the marker, info-window and info-window-click handlers. The
 * my-location button goes through the permission dispatcher to sendMyLocationRequest, whose
 * callback passes the first fix to the application and the adapter, then stops updates. Tapping a
 * place's info window opens its detail screen, showing the interstitial first when one is loaded,
 * in which case the ad listener finishes the navigation through currentItem. The embedded MapView
 * receives each lifecycle event from the matching fragment callback.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.adapter.RettRecyclerViewAdapter;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.FragmentRettBinding;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import permissions.dispatcher.PermissionRequest;

/**
 * The fragment acts as its own listener for button clicks, for the sort dialog's dismissal and for
 * map readiness.
 */
public class RettFragment extends Fragment implements View.OnClickListener, SortFragment.DismissListener,OnMapReadyCallback {

    private String TAG = getClass().toString();

    /**
     * Set in onAttach only when the host is a MainActivity; the other methods use it without a
     * null check, so they assume that host.
     */
    private MainActivity activity;

    /**
     * Null until onMapReady runs; addMarkers returns false while it is null.
     */
    private GoogleMap googleMap;

    private FragmentRettBinding binding;

    /**
     * Items handed to the list adapter in onViewCreated, fetched in Date order.
     */
    private List<TourItem> poiItems = new ArrayList<>();

    /**
     * Place markers created by addMarkers; each call removes and clears the previous ones so
     * repeated calls don't stack duplicates. The my-location marker is not kept here.
     */
    private List<Marker> markerList = new ArrayList<>();

    /**
     * Image most recently loaded by Glide for a clicked place marker; the info window adapter
     * reads it. The info window is opened only from the load callback, so a marker whose item has
     * no image never shows its window.
     */
    private Drawable markerDrawable;

    /**
     * Created anew on each my-location request and read by the location callback and onDestroy.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    private LocationRequest mLocationRequest;

    // Screen offset (px) used to shift the camera so the info window fits above the marker
    private int SIZE_HEIGHT_ADJUST_INFOWINDOW = 225;

    /**
     * Request code passed when the settings-resolution dialog is started.
     */
    private final int REQUEST_CHECK_SETTINGS = 10000;

    private InterstitialAd mInterstitialAd;

    /**
     * Item whose info window was tapped while an ad was loaded; the ad listener reads it to finish
     * the navigation after the ad.
     */
    private TourItem currentItem;

    public static RettFragment newInstance() {
        RettFragment fragment = new RettFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if ((context instanceof MainActivity)) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainApplication application = ((MainApplication) activity.getApplication());
        poiItems = application.getTargetItems(ContentTypeId.RESTAURANT, SortFragment.SortType.Date);
        RettRecyclerViewAdapter adapter = new RettRecyclerViewAdapter(activity, poiItems, ContentTypeId.RESTAURANT);
        binding.frgRettRvMain.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.frgRettRvMain.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        binding.frgRettRvMain.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views cached, so scrolling back rebinds fewer rows.
        binding.frgRettRvMain.setItemViewCacheSize(20);
        binding.frgRettRvMain.setDrawingCacheEnabled(true);
        binding.frgRettRvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        binding.frgRettRvMain.setAdapter(adapter);
        binding.frgRettLaySort.setOnClickListener(this);
        binding.frgRettBtnMyLoc.setOnClickListener(this);
        binding.frgRettBtnModeChange.setOnClickListener(this);
        // onMapReady is called later, once the map is ready, and places the markers there.
        binding.frgRettMapView.getMapAsync(this);

        MobileAds.initialize(activity, Constants.GOOGLE_ADMOB_APP_ID);
        mInterstitialAd = new InterstitialAd(activity);
        String[] testDevices = activity.getResources().getStringArray(R.array.test_devices);
        AdRequest.Builder builder = new AdRequest.Builder();
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Each device id from the test_devices array resource is registered, so those devices are
        // served test ads.
        for (String testDevice : testDevices) {
            builder.addTestDevice(testDevice);
        }
        AdRequest request = builder.build();
        mInterstitialAd.loadAd(request);

        // A closed interstitial ends by opening the detail screen for currentItem; a failed load
        // does so only once an item was chosen.
        mInterstitialAd.setAdListener(new AdListener() {
            // Only logs; the ad is shown later, from the info-window click listener.
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    Log.d(TAG, "mInterstitialAd onAdLoaded: ");
                } else {
                    Log.d("asd", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load continues to the detail screen only when an item was chosen.
                Log.d(TAG, "mInterstitialAd onAdFailedToLoad: ");
                if (currentItem != null) AppUtil.moveToDetailIntent(activity, currentItem);
            }

            // Reached only after show(), which is called only after currentItem has been set.
            @Override
            public void onAdClosed() {
                Log.d(TAG, "mInterstitialAd onAdClosed: ");
                AppUtil.moveToDetailIntent(activity, currentItem);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_rett, container, false);
        return binding.getRoot();
    }


    /**
     * Routes clicks by view id. The mode button's tag holds whether the map is showing; a null tag
     * (first press) counts as list mode. Example: press 1 shows the map and sets the tag to true,
     * press 2 shows the list and sets it to false, press 3 shows the map again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frg_rett_btn_my_loc) {
            RettFragmentPermissionsDispatcher.needsPermissionLocationWithPermissionCheck(this);
        } else if (id == R.id.frg_rett_lay_sort) {
            SortFragment.newInstance(this).show(getChildFragmentManager(), "SORT");
        } else if (id == R.id.frg_rett_btn_mode_change) {
            Object tag = v.getTag();
            if (tag == null) {
                binding.frgRettLaySort.setVisibility(View.GONE);
                binding.frgRettBtnMyLoc.setVisibility(View.VISIBLE);
                binding.frgRettRvMain.setVisibility(View.GONE);
                binding.frgRettBtnModeChange.setSelected(true);
                v.setTag(true);
            } else {
                boolean isMapShown = (boolean) tag;
                if (isMapShown) {
                    binding.frgRettLaySort.setVisibility(View.VISIBLE);
                    binding.frgRettBtnMyLoc.setVisibility(View.GONE);
                    binding.frgRettRvMain.setVisibility(View.VISIBLE);
                    binding.frgRettBtnModeChange.setSelected(false);
                } else {
                    binding.frgRettLaySort.setVisibility(View.GONE);
                    binding.frgRettBtnMyLoc.setVisibility(View.VISIBLE);
                    binding.frgRettRvMain.setVisibility(View.GONE);
                    binding.frgRettBtnModeChange.setSelected(true);
                }
                v.setTag(!isMapShown);
            }
        }
    }

    /**
     * Re-sorts the shared store first, then asks the adapter to reorder from it; the sort label
     * changes only when the adapter is a RettRecyclerViewAdapter.
     */
    @Override
    public void onDismissDialog(SortFragment.SortType sortType, String typeTitle) {
        Log.d(TAG, "onDismissDialog : " + sortType);
        MainApplication application = ((MainApplication) activity.getApplication());
        application.sortTourItems(sortType);
        RecyclerView.Adapter rvAdapter = binding.frgRettRvMain.getAdapter();
        if (rvAdapter instanceof RettRecyclerViewAdapter) {
            RettRecyclerViewAdapter adapter = (RettRecyclerViewAdapter) rvAdapter;
            adapter.reOrderData();
            binding.frgRettTvSort.setText(typeTitle);
        }

    }

    /**
     * Reached only through needsPermissionLocation, which the dispatcher calls once location
     * permission is granted, hence the suppressed lint check.
     */
    @SuppressLint("MissingPermission")
    private void sendMyLocationRequest() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mLocationRequest = LocationRequest.create();
        // Asks for a fix every 2000 ms, accepting them as often as every 1000 ms, at high
        // accuracy.
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(activity);
        // Location settings are checked first; updates start only if the device settings already
        // satisfy the request.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // A null Looper delivers callbacks on the calling thread's looper, here the main
                // thread where this success listener runs.
                mFusedLocationClient.requestLocationUpdates(
                        mLocationRequest, locationCallback,
                        null /* Looper */);
            }
        });
        task.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only resolvable failures open the system dialog to change settings; any other
                // failure ends the request with nothing shown.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Handles the first delivered batch and removes itself from updates, so each my-location press
     * yields one fix.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location lastLocation = locationResult.getLastLocation();
            MainApplication application = ((MainApplication) activity.getApplication());
            // Uses the first location in the batch, or null when the batch is empty.
            Location currentLocation = locationResult.getLocations() != null && locationResult.getLocations().size() > 0 ? locationResult.getLocations().get(0) : null;
            if (currentLocation != null) {
                application.applyLocation(currentLocation);
                mFusedLocationClient.flushLocations();
                mFusedLocationClient.removeLocationUpdates(this);
                RecyclerView.Adapter adapter = binding.frgRettRvMain.getAdapter();
                if (adapter != null && adapter instanceof RettRecyclerViewAdapter)
                    ((RettRecyclerViewAdapter) adapter).applyLocation(currentLocation);
            }
            if (lastLocation != null) {
                // The my-location marker goes straight onto the map and is not added to
                // markerList, so addMarkers leaves it in place.
                addMyLocationMarker(lastLocation);
                application.applyLocation(currentLocation);
                mFusedLocationClient.flushLocations();
                mFusedLocationClient.removeLocationUpdates(this);
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };

    /**
     * Called by the dispatcher once both location permissions are granted.
     */
    void needsPermissionLocation() {
        Log.d(TAG, "needsPermissionLocation: ");
        sendMyLocationRequest();
    }

    /**
     * Yes calls request.proceed(), which requests the permissions; No calls request.cancel(),
     * which leads to onPermissionDeniedLocation.
     */
    void onShowRationaleLocation(final PermissionRequest request) {
        Log.d(TAG, "onShowRationaleLocation: ");
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.frg_tour_perm_title))
                .setMessage(getString(R.string.cmm_perm_loc_req))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    void onPermissionDeniedLocation() {
        Log.d(TAG, "onPermissionDeniedLocation: ");
        Toast.makeText(activity, getString(R.string.cmm_perm_loc_req_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Yes opens this app's system settings page, where the user can grant location by hand.
     */
    void onNeverAskAgainLocation() {
        Log.d(TAG, "onNeverAskAgainLocation: ");
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.frg_tour_perm_title))
                .setMessage(getString(R.string.frg_tour_perm_desc))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, getString(R.string.cmm_perm_loc_setting), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, Constants.REQUEST_CODE_LOCATION_SETTING);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Passes the result to the dispatcher, which picks the granted, denied or never-ask-again
     * handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RettFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Starts centred on the fixed POI centre at zoom 10.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Constants.POI_CENTER_LATITUDE, Constants.POI_CENTER_LONGITUDE), 10.0f));
        addTourMarker();
        binding.frgRettBtnMyLoc.setOnClickListener(this);
        this.googleMap.setOnMarkerClickListener(new CustomMarkerClickListener());
        this.googleMap.setInfoWindowAdapter(new CustomInfowWindowAdapter());
        this.googleMap.setOnInfoWindowClickListener(new CustomOnInfoWindowClickListener());
    }

    /**
     * Fetches a fresh Date-sorted list from the application rather than reusing poiItems.
     */
    private void addTourMarker() {
        MainApplication application = ((MainApplication) activity.getApplication());
        addMarkers(application.getTargetItems(ContentTypeId.RESTAURANT, SortFragment.SortType.Date));
    }

    private void addMyLocationMarker(Location location) {
        LatLng myLoc = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(getString(R.string.common_title_my_poi));
        markerOptions.position(myLoc);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_my_loc));
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLoc, 10.0f));
    }

    public boolean addMarkers(List<TourItem> poiItems) {
        if (googleMap == null) return false;
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }
        for (TourItem poiItem : poiItems) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(poiItem.getTitle());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_rett));
            double latitude = NumberUtils.toDouble(poiItem.getMapy());
            double longitude = NumberUtils.toDouble(poiItem.getMapx());
            if (!(latitude > 0 && longitude > 0)) continue;
            markerOptions.position(new LatLng(latitude, longitude));
            Marker marker = googleMap.addMarker(markerOptions);
            // The tag carries the TourItem that the click, info-window and info-window-click
            // handlers read back.
            marker.setTag(poiItem);
            markerList.add(marker);
        }
        return true;
    }

    /**
     * MapView.onCreate is passed the saved state here, before the onStart and onResume forwarding
     * below.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding.frgRettMapView != null) {
            binding.frgRettMapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.frgRettMapView.onStart();
    }

    @Override
    public void onStop() {
        binding.frgRettMapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.frgRettMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.frgRettMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.frgRettMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.frgRettMapView.onLowMemory();
    }

    /**
     * Destroys the MapView as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.frgRettMapView.onDestroy();
        // A request still waiting for its first fix stops with the page.
        if (mFusedLocationClient != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Tells place markers from the my-location marker by comparing the title with the my-location
     * string.
     */
    class CustomMarkerClickListener implements GoogleMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Place marker: load its image, then show its window from the load callback, and shift
            // the camera at once.
            if (!marker.getTitle().equals(getString(R.string.common_title_my_poi))) {
                Log.d(TAG, "onMarkerClick1");
                TourItem item = (TourItem) marker.getTag();
                String firstimage = item.getFirstimage();
                if (firstimage != null) {
                    Glide.with(RettFragment.this.activity).load(firstimage).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            markerDrawable = resource;
                            marker.showInfoWindow();
                            Log.d(TAG, "markerDrawable : " + markerDrawable.getIntrinsicHeight() + " " + markerDrawable.getIntrinsicWidth());
                        }
                    });
                }
                if (googleMap != null) {
                    Projection proj = googleMap.getProjection();
                    Point markerPoint = proj.toScreenLocation(marker.getPosition());
                    // Recentres on a point 225 px above the marker. Example: a marker at screen y
                    // 800 makes y 575 the new centre, leaving the marker 225 px below centre with
                    // room for the window above it.
                    markerPoint.y -= SIZE_HEIGHT_ADJUST_INFOWINDOW;
                    LatLng targetLatLng = proj.fromScreenLocation(markerPoint);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(targetLatLng));
                }
            } else {
                marker.showInfoWindow();
            }
            // Returning true consumes the click, so the map's default behaviour of centring on the
            // marker and opening its own window does not run.
            return true;
        }
    }

    /**
     * Builds the info window for place markers; for the my-location marker both methods return
     * null, so the map draws its default window with the title.
     */
    class CustomInfowWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            String markerTitle = marker.getTitle();
            if (markerTitle != null && !markerTitle.equals(getString(R.string.common_title_my_poi))) {
                TourItem item = (TourItem) marker.getTag();
                // The root is passed only for layout parameters; with attachToRoot false the view
                // is not added to it.
                View infoView = LayoutInflater.from(activity).inflate(R.layout.cmm_lay_iwin, (ViewGroup) binding.getRoot(), false);
                // Any exception while filling the view is logged, and the partly filled view is
                // still returned.
                try {
                    Log.d(TAG, "getInfoWindow url : " + item.getFirstimage());

                    ImageView thumb = infoView.findViewById(R.id.iwin_iv_thumb);
                    thumb.setImageDrawable(markerDrawable);
                    TextView titleView = infoView.findViewById(R.id.iwin_tv_title);
                    titleView.setText(item.getTitle());
                    TextView addrView = infoView.findViewById(R.id.iwin_tv_addr);
                    // The second address line is appended with a leading space only when present;
                    // for example addr1 "A" and addr2 "B" give "A B", and a null addr2 gives "A".
                    String subAddr = item.getAddr2() != null ? " " + item.getAddr2() : "";
                    String addr = item.getAddr1() + subAddr;
                    addrView.setText(addr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return infoView;
            } else {
                return null;
            }

        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Taps on the my-location window are ignored; a place opens at once, or after the interstitial
     * when one is loaded.
     */
    class CustomOnInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            if (!marker.getTitle().equals(getString(R.string.common_title_my_poi))) {
                TourItem item = (TourItem) marker.getTag();
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    // Stored before show() so onAdClosed knows which item to open.
                    currentItem = item;
                    mInterstitialAd.show();
                } else {
                    AppUtil.moveToDetailIntent(activity, item);
                }
            }
        }
    }
}
