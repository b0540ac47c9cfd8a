/*
 * Shows lodging items (ContentTypeId.ROOM) on a Google map placed in an app bar above a list of
 * the same items. onCreateView inflates the binding. onViewCreated then requests the map, fills
 * the RecyclerView from MainApplication and preloads an interstitial ad, and onMapReady adds the
 * markers and wires the map listeners. A marker click loads a thumbnail with Glide into the shared
 * markerDrawable field, which the info window adapter reads. An info window click shows the
 * interstitial first if one is loaded, keeping the item in currentItem so the ad listener can open
 * its detail page. The my-location button runs through PermissionsDispatcher, a location settings
 * check and a callback that stops after its first fix, and each lifecycle call is forwarded to the
 * MapView.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.Manifest;
import android.app.Activity;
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.adapter.TourRecyclerViewAdapter;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.FragmentRoomBinding;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RoomFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener, SortFragment.DismissListener {

    private String TAG = getClass().toString();
    /**
     * Assigned in onAttach only when the host is MainActivity; later callbacks use it for context,
     * views and the MainApplication instance.
     */
    private MainActivity activity;
    private FragmentRoomBinding binding;
    /**
     * Replaced in onViewCreated by the application's list, and that same list instance is handed
     * to the adapter.
     */
    private List<TourItem> poiItems = new ArrayList<>();
    /**
     * Holds only the tour markers; addMarkers removes and clears them before adding new ones, and
     * the my-location marker is never put here, so it survives a refresh.
     */
    private List<Marker> markerList = new ArrayList<>();
    private GoogleMap googleMap;
    /**
     * Both are created in sendMyLocationRequest, so they stay null until a granted my-location
     * press; onActivityResult reuses them after the settings dialog.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Item whose info window was clicked while an interstitial was ready; the ad listener reads it
     * after the ad closes or fails.
     */
    private TourItem currentItem;
    /**
     * Request code passed to startResolutionForResult and matched again in onActivityResult.
     */
    private final int REQUEST_CHECK_SETTINGS = 10000;
    /**
     * Last thumbnail Glide delivered on a marker click; the info window adapter reads it, so a
     * window shows whichever image finished loading last.
     */
    private Drawable markerDrawable;

    /**
     * Map height in dp that becomes the restored app bar height once converted to pixels in
     * onClick.
     */
    private final int SIZE_HEIGHT_MAP_DP = 200;
    /**
     * Pixels the marker's screen point is moved up before the camera is recentered in the marker
     * click listener.
     */
    private int SIZE_HEIGHT_ADJUST_INFOWINDOW = 225;
    /**
     * isInit makes the screen measurement in onClick run once; resizeHeight is the expanded app
     * bar height and orginHeight the normal one, both in pixels.
     */
    boolean isInit = false;
    int resizeHeight = 0 ;
    int orginHeight = 0;

    public RoomFragment() {
        // Required empty public constructor
    }

    public static RoomFragment newInstance() {
        RoomFragment fragment = new RoomFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity)
            this.activity = (MainActivity) context;
    }

    /**
     * Measuring waits for the first click because views only have heights after layout. Example: a
     * 1920 px display, a 150 px bottom bar, a 150 px ad view and 48 dp at density 3 (144 px) give
     * resizeHeight 1920 - 150 - 150 - 144 = 1476.
     */
    @Override
    public void onClick(View view) {

        if (!isInit) {
            View amAdView = activity.findViewById(R.id.am_ad_view);
            View amMainView = activity.findViewById(R.id.am_bv_main);

            int adHeight = amAdView.getHeight();
            int bvHeight = amMainView.getHeight();
            int ctlHeight = binding.frgRoomLayCtrl.getHeight();
            int listHeight = binding.frgRoomRvMain.getHeight();
            // At density 3, 200 dp becomes 600 px, which is stored as orginHeight.
            int mapHeight = (int) AppUtil.convertDpToPixel(SIZE_HEIGHT_MAP_DP, activity);
            int padding = (int) AppUtil.convertDpToPixel(2, activity);
            int mainHeight = (int) AppUtil.convertDpToPixel(48, activity);
            Log.d(TAG, "resizeHeight : adHeight : " + adHeight);

            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            resizeHeight = size.y - amMainView.getHeight() - adHeight - mainHeight;
            orginHeight = mapHeight;
            isInit = true;
        }

        // The sort dialog lives in the child fragment manager and reports back through
        // onDismissDialog.
        if (view == binding.frgRoomBtnSort || view == binding.frgRoomTvSort) {
            SortFragment.newInstance(this)
                .show(getChildFragmentManager(), "SORT");
        } else if (view == binding.frgRoomBtnMyLoc) {
            // The generated call checks both location permissions, then runs
            // needsPermissionLocation or the rationale and denied paths.
            RoomFragmentPermissionsDispatcher.needsPermissionLocationWithPermissionCheck(this);
        } else if (view == binding.frgRoomBtnRzeMap) {

            // The tag holds the toggle state and is only ever set to a Boolean here. Null (never
            // pressed) and false both expand the app bar to resizeHeight and hide the list, while
            // true restores orginHeight and shows the list. The selected flag mirrors the expanded
            // state for the button's look.
            Object tag = view.getTag();

            if (tag == null) {
                android.view.ViewGroup.LayoutParams params = binding.frgRoomAbar.getLayoutParams();
                Log.d(TAG, "resizeHeight : " + resizeHeight);
                params.height = resizeHeight;
                binding.frgRoomAbar.setLayoutParams(params);
                binding.frgRoomRvMain.setVisibility(View.GONE);
                view.setTag(true);
                view.setSelected(true);
            } else if ((boolean) tag) {
                android.view.ViewGroup.LayoutParams params = binding.frgRoomAbar.getLayoutParams();
                params.height = orginHeight;
                binding.frgRoomAbar.setLayoutParams(params);
                binding.frgRoomRvMain.setVisibility(View.VISIBLE);
                view.setTag(!(boolean) tag);
                view.setSelected(false);
            } else {
                android.view.ViewGroup.LayoutParams params = binding.frgRoomAbar.getLayoutParams();
                Log.d(TAG, "resizeHeight : " + resizeHeight);
                params.height = resizeHeight;
                binding.frgRoomAbar.setLayoutParams(params);
                binding.frgRoomRvMain.setVisibility(View.GONE);
                view.setTag(!(boolean) tag);
                view.setSelected(true);
            }
        }
    }

    /**
     * The settings resolution started in sendMyLocationRequest returns here under
     * REQUEST_CHECK_SETTINGS. On RESULT_OK, updates start with the same request and callback; on a
     * cancel it only logs, and other request codes are passed to super only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.d(TAG, "onActivityResult: RESULT_OK");
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.d(TAG, "onActivityResult: RESULT_CANCELED");
                        break;
                }
                break;
        }
    }

    /**
     * The dispatcher calls this once both location permissions are granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needsPermissionLocation() {
        Log.d(TAG, "needsPermissionLocation: ");
        sendMyLocationRequest();
    }

    /**
     * proceed() asks for the permissions again; cancel() leads the dispatcher to
     * onPermissionDeniedLocation.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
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

    /**
     * Only a toast is shown, so the user can press the button again to be asked once more.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onPermissionDeniedLocation() {
        Log.d(TAG, "onPermissionDeniedLocation: ");
        Toast.makeText(activity, getString(R.string.cmm_perm_loc_req_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * The system won't show the permission prompt again, so the positive button opens this app's
     * details page in system settings, where location can be granted by hand.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onNeverAskAgainLocation() {
        Log.d(TAG, "onNeverAskAgainLocation: ");
        new android.app.AlertDialog.Builder(activity)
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
     * Forwards the grant results to the generated dispatcher, which picks the annotated method;
     * the granted path runs only through this call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RoomFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Builds a high-accuracy request every 2 s (at most every 1 s) and asks the settings client
     * whether the device settings allow it. On success, updates start at once. A resolvable
     * failure shows the system dialog, whose answer comes back to the activity's onActivityResult
     * under REQUEST_CHECK_SETTINGS. Other failures and a SendIntentException do nothing, and each
     * press makes a new client and request.
     */
    private void sendMyLocationRequest() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        // 지피에스 정보 요청 설정 객체.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(activity);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Listeners bound to the activity are dropped when it stops, so a late task result is not
        // delivered to a stopped screen.
        task.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // A null looper means callbacks come on the calling thread's looper, here the main
                // thread.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
            }
        });

        task.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                    }
                }
            }
        });
    }

    /**
     * The common_title_my_poi title marks this marker apart from tour markers, which carry a
     * TourItem tag; the click listeners and info window adapter branch on that title. The marker
     * isn't added to markerList, and the camera jumps to the fix at zoom 10.
     */
    private void addMyLocationMarker(Location location) {
        LatLng myPOI = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(getString(R.string.common_title_my_poi));
        markerOptions.position(myPOI);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_my_loc));

        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myPOI, 10.0f));
    }

    /**
     * Gets the ROOM items from the application, asked for in SortType.Date order, and passes them
     * to addMarkers.
     */
    private void addTourMarker() {
        MainApplication application = (MainApplication) activity.getApplication();
        List<TourItem> tList = application.getTargetItems(ContentTypeId.ROOM, SortFragment.SortType.Date);
        addMarkers(tList);
    }

    /**
     * Map centered on the constant point at zoom 10, then tour markers are added. The my-location
     * and resize buttons only get their listener here, so they do nothing until the map exists.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        Log.d(TAG, "onMapReady");

        this.googleMap = googleMap;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
            new LatLng(Constants.POI_CENTER_LATITUDE, Constants.POI_CENTER_LONGITUDE), 10.0f));
        addTourMarker();

        binding.frgRoomBtnMyLoc.setOnClickListener(this);
        binding.frgRoomBtnRzeMap.setOnClickListener(this);
        this.googleMap.setOnMarkerClickListener(new CustomMarkerClickListener());
        this.googleMap.setInfoWindowAdapter(new CustomInfowWindowAdapter());
        this.googleMap.setOnInfoWindowClickListener(new CustomOnInfoWindowClickListener());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map arrives later through onMapReady; markers need it, which is why they are added
        // there rather than here.
        binding.frgRoomMapView.getMapAsync(this);

        MainApplication application = (MainApplication) activity.getApplication();
        // The adapter keeps this list, and reOrderData in onDismissDialog redraws it after the
        // application re-sorts.
        this.poiItems = application.getTargetItems(ContentTypeId.ROOM, SortFragment.SortType.Date);

        //RecyclerView Setting
        TourRecyclerViewAdapter adapter = new TourRecyclerViewAdapter(activity, poiItems, ContentTypeId.ROOM);
        binding.frgRoomRvMain.setLayoutManager(new LinearLayoutManager(activity));
        binding.frgRoomRvMain.setHasFixedSize(true);
        binding.frgRoomRvMain.setItemViewCacheSize(20);
        binding.frgRoomRvMain.setDrawingCacheEnabled(true);
        binding.frgRoomRvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.frgRoomRvMain.setAdapter(adapter);

        binding.frgRoomBtnSort.setOnClickListener(this);
        binding.frgRoomTvSort.setOnClickListener(this);

        // A behavior whose drag callback returns false stops the user from dragging the app bar
        // (the map) by touch, so its height changes only through the resize button.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.frgRoomAbar.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);

        // One interstitial is created and loaded per view; each test device ID from resources is
        // added so those devices receive test ads.
        MobileAds.initialize(activity, Constants.GOOGLE_ADMOB_APP_ID);
        mInterstitialAd = new InterstitialAd(activity);

        String[] testDevice = getResources().getStringArray(R.array.test_devices);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();

        for (String device : testDevice) {
            builder.addTestDevice(device);
        }
        AdRequest adRequest = builder.build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached right after loadAd; onAdLoaded only logs, and navigation waits
        // for a click on an info window.
        mInterstitialAd.setAdListener(new AdListener() {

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
                Log.d(TAG, "mInterstitialAd onAdFailedToLoad: ");
                // Navigation happens when the ad cannot load only once currentItem, which is set
                // only on an info window click, is there.
                if (currentItem != null) AppUtil.moveToDetailIntent(activity, currentItem);
            }

            // Runs after the user dismisses an ad shown from an info window click and opens the
            // item stored in currentItem.
            @Override
            public void onAdClosed() {
                Log.d(TAG, "mInterstitialAd onAdClosed: ");
                AppUtil.moveToDetailIntent(activity, currentItem);
            }
        });
    }

    /**
     * Everything else reads views through this binding, so it must exist before onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_room, container, false);
        return binding.getRoot();
    }

    /**
     * MapView needs its own onCreate with the saved state before the other lifecycle calls
     * forwarded below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding.frgRoomMapView != null) {
            binding.frgRoomMapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.frgRoomMapView.onStart();
    }

    /**
     * The map is stopped before super, the reverse of onStart.
     */
    @Override
    public void onStop() {
        binding.frgRoomMapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.frgRoomMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.frgRoomMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.frgRoomMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.frgRoomMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.frgRoomMapView.onDestroy();
        // A request still waiting for its first fix stops with the page.
        if (mFusedLocationClient != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean addMarkers(List<TourItem> tourItems) {
        if (googleMap == null)
            return false;

        if (markerList != null && markerList.size() > 0) {
            for (Marker eachMarker : markerList) {
                eachMarker.remove();
            }
            markerList.clear();
        }

        for (TourItem item : tourItems) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(item.getTitle());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_room));

            double lantitude = NumberUtils.toDouble(item.getMapy());
            double longitude = NumberUtils.toDouble(item.getMapx());

            if (lantitude > 0 && longitude > 0) {
                markerOptions.position(new LatLng(lantitude, longitude));
                Marker marker = googleMap.addMarker(markerOptions);
                // The tag carries the item so the click listeners and info window adapter can get
                // it back from the marker.
                marker.setTag(item);
                markerList.add(marker);
            }
        }

        return true;
    }

    /**
     * The application sorts its stored items, then the adapter redraws and the label shows the
     * chosen name; the label changes only when the adapter is a TourRecyclerViewAdapter. Markers
     * are left as they are.
     */
    @Override
    public void onDismissDialog(SortFragment.SortType sortType, String sortName) {
        Log.d(TAG, "onDismissDialog : " + sortType);
        ((MainApplication) activity.getApplication()).sortTourItems(sortType);
        RecyclerView.Adapter adapter = binding.frgRoomRvMain.getAdapter();
        if (adapter instanceof TourRecyclerViewAdapter) {
            ((TourRecyclerViewAdapter) adapter).reOrderData();
            binding.frgRoomTvSort.setText(sortName);
        }
    }

    /**
     * Clicks on the my-location window are ignored. For a tour item, a loaded interstitial is
     * shown with the item kept in currentItem, so the detail page opens from the ad listener;
     * without a loaded ad, the detail opens at once.
     */
    class CustomOnInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            if (marker.getTitle().equals(getString(R.string.common_title_my_poi))) {
                return;
            } else {
                TourItem item = (TourItem) marker.getTag();

                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    currentItem = item;
                    mInterstitialAd.show();
                } else {
                    AppUtil.moveToDetailIntent(activity, item);
                }
            }
        }
    }

    /**
     * Created in onViewCreated; the null check on an info window click covers the time before
     * that.
     */
    private InterstitialAd mInterstitialAd;

    // locationCallback 선언.
    private LocationCallback locationCallback = new LocationCallback() {
        // Takes the first location in the batch, or getLastLocation if the list is empty. On the
        // first usable fix it adds the my-location marker, stores the fix in the application,
        // flushes and removes this same callback object, so each press yields one fix. Only the
        // first branch also passes the location to the adapter.
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location lastLocation = locationResult.getLastLocation();
            MainApplication application = (MainApplication) activity.getApplication();
            Location mLocation = null;

            if (locationResult.getLocations() != null && locationResult.getLocations().size() > 0) {
                mLocation = locationResult.getLocations().get(0);
            }

            if (mLocation != null) {
                addMyLocationMarker(mLocation);
                application.applyLocation(mLocation);
                mFusedLocationClient.flushLocations();
                mFusedLocationClient.removeLocationUpdates(this);

                RecyclerView.Adapter adapter = binding.frgRoomRvMain.getAdapter();
                if (adapter != null && adapter instanceof TourRecyclerViewAdapter) {
                    ((TourRecyclerViewAdapter) adapter).applyLocation(mLocation);
                }
            } else if (lastLocation != null) {

                addMyLocationMarker(lastLocation);
                application.applyLocation(lastLocation);
                mFusedLocationClient.flushLocations();
                mFusedLocationClient.removeLocationUpdates(this);
            }
        }

        // Only logs whether location is currently available.
        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            Log.d(TAG, "onLocationAvailability : " + locationAvailability.isLocationAvailable());
        }
    };

    /**
     * getInfoWindow builds the whole window for tour markers. It returns null for the my-location
     * marker or a marker without a title, and the map then uses getInfoContents and finally its
     * default window. Tour windows are opened by the Glide callback in the marker click listener,
     * so markerDrawable already holds that marker's image. The parent is passed only for layout
     * parameters; the view is not attached to it.
     */
    class CustomInfowWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            String markerTitle = marker.getTitle();
            View mWindow = null;

            if (markerTitle == null || markerTitle.equals(getString(R.string.common_title_my_poi))) {
                return null;
            } else {
                TourItem item = (TourItem) marker.getTag();
                mWindow = LayoutInflater.from(activity).inflate(R.layout.cmm_lay_iwin, (ViewGroup) binding.getRoot(), false);

                // An exception while filling the views is printed and the partly filled window is
                // still returned. The address is addr1, plus a space and addr2 when addr2 is not
                // null, e.g. "1 Main-ro" and "(East)" give "1 Main-ro (East)".
                try {
                    Log.d(TAG, "getInfoWindow url : " + item.getFirstimage());
                    ((ImageView) mWindow.findViewById(R.id.iwin_iv_thumb)).setImageDrawable(markerDrawable);
                    ((TextView) mWindow.findViewById(R.id.iwin_tv_title)).setText(item.getTitle());
                    ((TextView) mWindow.findViewById(R.id.iwin_tv_addr)).setText(item.getAddr1() + (item.getAddr2() != null ? " " + item.getAddr2() : ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mWindow;
        }

        /**
         * Returning null here too keeps the default content for markers whose getInfoWindow
         * returned null.
         */
        @Override
        public View getInfoContents(Marker marker) {

            return null;
        }
    }

    /**
     * Returning true stops the map's default centering and window; this listener does both itself.
     * The my-location marker shows its window at once, while a tour marker shows it only after its
     * image loads, so a marker with no image URL opens no window.
     */
    class CustomMarkerClickListener implements GoogleMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.getTitle().equals(getString(R.string.common_title_my_poi))) {
                marker.showInfoWindow();
            } else {
                Log.d(TAG, "onMarkerClick1");
                TourItem item = (TourItem) marker.getTag();
                String url = item.getFirstimage();
                if (url != null) {
                    // Glide loads in the background and calls back with the image. Storing it and
                    // then calling showInfoWindow makes the adapter build the window with that
                    // image.
                    Glide.with(activity).load(url).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            markerDrawable = resource;
                            marker.showInfoWindow();
                            Log.d(TAG, "markerDrawable : " + markerDrawable.getIntrinsicHeight() + " " + markerDrawable.getIntrinsicWidth());
                        }
                    });
                }
                // Shift the camera so the info window above the marker stays on screen
                if (googleMap != null) {
                    // Example: a marker at screen y 800 gives a point at y 575; centering the
                    // camera there leaves the marker 225 px below the screen center.
                    Point markerPoint = googleMap.getProjection().toScreenLocation(marker.getPosition());
                    markerPoint.y -= SIZE_HEIGHT_ADJUST_INFOWINDOW;
                    LatLng adjustLatLng = googleMap.getProjection().fromScreenLocation(markerPoint);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(adjustLatLng));
                }
            }
            return true;
        }
    }
}
