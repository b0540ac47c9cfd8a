/*
 * Shows tourist places on a Google map above a six-tab pager of category lists, and keeps the map
 * markers, the tab titles and the lists in step. The view is inflated in onCreateView, and
 * onViewCreated then asks for the map asynchronously. Once onMapReady runs, setChildFragment
 * builds the pager, wires the tabs and buttons, and draws the first category's markers through
 * addTourMarker and addMarkers. Location works in three stages: the button's permission check,
 * then sendMyLocationRequest's settings check, then a location callback that stops after one fix,
 * shares the fix with the application and the child list adapters, and adds a marker. Marker taps,
 * the info window's image and the interstitial ad pass the tapped item through the shared fields
 * markerDrawable and currentItem.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.adapter.TourRecyclerViewAdapter;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.FragmentTourBinding;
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

/**
 * PermissionsDispatcher generates TourFragmentPermissionsDispatcher from this annotation, and that
 * class calls the annotated location methods below depending on how the user answers the
 * permission request.
 */
@RuntimePermissions
public class TourFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener, SortFragment.DismissListener {

    /**
     * The runtime class name serves as the log tag, so subclasses log under their own name.
     */
    private String TAG = getClass().toString();

    /**
     * These indices are tab positions, and getItem and addTourMarker both turn them into a
     * ContentTypeId, so they must keep the same order as tabTitles in onCreateView.
     */
    public final static int PAGE_INDEX_TOUR = 0;
    public final static int PAGE_INDEX_CLT = 1;
    public final static int PAGE_INDEX_FESTIVAL = 2;
    public final static int PAGE_INDEX_COURSE = 3;
    public final static int PAGE_INDEX_LEISURE = 4;
    public final static int PAGE_INDEX_SHOP = 5;

    /**
     * setChildFragment uses this index to choose which category's markers are drawn first; with 0
     * that is the tour category.
     */
    public static int INDEX_FRAGMENT_CHILD_SHOW = 0;

    /**
     * Passed to TourPagerAdapter as its page count; six matches the six page indices and the six
     * tab titles.
     */
    private static int PAGE_COUNT = 6;
    /**
     * Static and filled in onCreateView, then read by getPageTitle; the adapter is only created
     * after the map is ready, which is later than onCreateView, so the array is in place by then.
     */
    private static String[] tabTitles;

    private Activity activity;

    /**
     * Holds only the category markers, so that addMarkers can remove them on a tab change; the
     * my-location marker is never added here and stays on the map.
     */
    private List<Marker> markerList = new ArrayList<Marker>();

    private GoogleMap googleMap;

    /**
     * getItem records each page fragment it creates under that page's index.
     */
    private SparseArray<MainBaseFragment> childMap = new SparseArray<>();

    private InterstitialAd mInterstitialAd;

    /**
     * Set just before the interstitial is shown, and read by the ad listener to open that item's
     * detail screen once the ad finishes.
     */
    private TourItem currentItem;
    /**
     * Holds the image Glide loaded most recently for a tapped marker; getInfoWindow puts it into
     * every info window it builds.
     */
    private Drawable markerDrawable;

    public FragmentTourBinding binding;

    // Google Play Service Location API
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult compares against
     * it to resume the location request.
     */
    private static final int REQUEST_CHECK_SETTINGS = 10000;
    /**
     * Created while the fragment object is built, and used by onMapReady to retry after a delay
     * until the fragment is attached.
     */
    private Handler handler = new Handler();

    /**
     * Works as a one-shot receiver: the first result that carries a location removes this
     * callback, so the 2-second request in sendMyLocationRequest delivers a single fix.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            Location location = locationResult.getLastLocation();

            MainApplication application = (MainApplication) activity.getApplication();

            // The first location in the batch wins, and getLastLocation is only the fallback; only
            // this first path also pushes the fix to the child list adapters.
            Location myLocation = null;
            if (locationResult.getLocations() != null && locationResult.getLocations().size() > 0) {
                myLocation = locationResult.getLocations().get(0);
            }

            if (myLocation != null) {
                addMyLocationMarker(myLocation);
                application.applyLocation(myLocation);

                // Flushing and then removing the updates stops further fixes, so the marker and
                // the application location are set only once per button press.
                mFusedLocationClient.flushLocations();
                mFusedLocationClient.removeLocationUpdates(this);

                // Notify Fragment for applying location to adapter
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    View fragView = fragment.getView();
                    if (fragView != null) {
                        RecyclerView rv = fragView.findViewById(R.id.frg_tour_rv_main);
                        if (rv != null) {
                            RecyclerView.Adapter adapter = rv.getAdapter();
                            if (adapter != null && adapter instanceof TourRecyclerViewAdapter) {
                                ((TourRecyclerViewAdapter) adapter).applyLocation(myLocation);
                            }
                        }
                    }
                }
            } else if (location != null) {
                addMyLocationMarker(location);
                application.applyLocation(location);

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
     * Collapsed map height in dp; onClick converts it to pixels and restores it when the expanded
     * map is toggled back.
     */
    private final int SIZE_HEIGHT_MAP_DP = 200;
    /**
     * Pixel offset used by onMarkerClick: the camera centers this far above the tapped marker,
     * which leaves room above the marker for the info window.
     */
    private int SIZE_HEIGHT_ADJUST_INFOWINDOW = 225;

    /**
     * Supplies one category list fragment per tab and takes its titles from the static tabTitles
     * array.
     */
    class TourPagerAdapter extends FragmentPagerAdapter {

        private int tabCount;

        TourPagerAdapter(FragmentManager fm, int tabCount) {
            // With this behavior only the visible page is moved to resumed; the pages beside it
            // are created but stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabCount = tabCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * The fragment manager calls this only for pages it has not yet created; each case builds
         * the category fragment and records it in childMap, and any unknown position falls back to
         * the tour page.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment frg;

            switch (position) {
                case PAGE_INDEX_TOUR:
                    frg = TourTourFragment.newInstance(ContentTypeId.TOUR);
                    childMap.put(PAGE_INDEX_TOUR, (MainBaseFragment) frg);
                    break;
                case PAGE_INDEX_CLT:
                    frg = TourCultureFragment.newInstance(ContentTypeId.FACILITY);
                    childMap.put(PAGE_INDEX_CLT, (MainBaseFragment) frg);
                    break;
                case PAGE_INDEX_FESTIVAL:
                    frg = TourFestivalFragment.newInstance(ContentTypeId.FESTIVAL);
                    childMap.put(PAGE_INDEX_FESTIVAL, (MainBaseFragment) frg);
                    break;
                case PAGE_INDEX_COURSE:
                    frg = TourCourseFragment.newInstance(ContentTypeId.COURSE);
                    childMap.put(PAGE_INDEX_COURSE, (MainBaseFragment) frg);
                    break;
                case PAGE_INDEX_LEISURE:
                    frg = TourLeisureFragment.newInstance(ContentTypeId.LEISURE);
                    childMap.put(PAGE_INDEX_LEISURE, (MainBaseFragment) frg);
                    break;
                case PAGE_INDEX_SHOP:
                    frg = TourShopFragment.newInstance(ContentTypeId.SHOPPING);
                    childMap.put(PAGE_INDEX_SHOP, (MainBaseFragment) frg);
                    break;
                default:
                    frg = TourTourFragment.newInstance(ContentTypeId.TOUR);
                    childMap.put(PAGE_INDEX_TOUR, (MainBaseFragment) frg);
            }
            return frg;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    public TourFragment() {
        // Required empty public constructor
    }

    public static TourFragment newInstance() {
        TourFragment fragment = new TourFragment();
        return fragment;
    }

    /**
     * Turns a tab position into a content type, fetches that type's items from the application and
     * redraws the markers; unknown positions fall back to the tour category, the same way getItem
     * does.
     */
    private void addTourMarker(int position) {
        List<TourItem> list;
        ContentTypeId id;
        MainApplication application = (MainApplication) activity.getApplication();
        switch (position) {
            case PAGE_INDEX_CLT:
                list = application.getTargetItems(ContentTypeId.FACILITY);
                id = ContentTypeId.FACILITY;
                break;
            case PAGE_INDEX_FESTIVAL:
                list = application.getTargetItems(ContentTypeId.FESTIVAL);
                id = ContentTypeId.FESTIVAL;
                break;
            case PAGE_INDEX_COURSE:
                list = application.getTargetItems(ContentTypeId.COURSE);
                id = ContentTypeId.COURSE;
                break;
            case PAGE_INDEX_LEISURE:
                list = application.getTargetItems(ContentTypeId.LEISURE);
                id = ContentTypeId.LEISURE;
                break;
            case PAGE_INDEX_SHOP:
                list = application.getTargetItems(ContentTypeId.SHOPPING);
                id = ContentTypeId.SHOPPING;
                break;
            case PAGE_INDEX_TOUR:
            default:
                list = application.getTargetItems(ContentTypeId.TOUR);
                id = ContentTypeId.TOUR;
                break;
        }
        addMarkers(list, id);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        Log.d(TAG, "onMapReady");
        googleMap = map;

        LatLng center = new LatLng(Constants.POI_CENTER_LATITUDE, Constants.POI_CENTER_LONGITUDE);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 10f));
        if (activity == null || !isAdded()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity == null || !isAdded()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activity != null && isAdded()) {
                                    setChildFragment(map);
                                }
                            }
                        }, 100);
                    } else {
                        setChildFragment(map);
                    }
                }
            }, 100);
        } else {
            setChildFragment(map);
        }
    }

    /**
     * Must run after the map exists, because it draws markers and installs the map's marker and
     * info-window listeners at its end; it is reached only from onMapReady.
     */
    private void setChildFragment(final GoogleMap map) {
        final TourPagerAdapter adapter = new TourPagerAdapter(getChildFragmentManager(), PAGE_COUNT);

        binding.tfrgBtnSort.setOnClickListener(this);
        binding.tfrgTvSort.setOnClickListener(this);
        binding.frgBtnMyLoc.setOnClickListener(this);
        binding.frgBtnRzeMap.setOnClickListener(this);

        // The adapter has to be set before setupWithViewPager, because the tabs are built from the
        // adapter's page titles.
        binding.tfrgVpMain.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        binding.tfrgVpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tfrgTlTop));

        // Setup ViewPager with TabLayout
        binding.tfrgTlTop.setupWithViewPager(binding.tfrgVpMain);

        // Selecting a tab moves the pager, replaces the markers with the new category's items and
        // switches the bold title, so the map always matches the visible list.
        binding.tfrgTlTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                binding.tfrgVpMain.setCurrentItem(position);
                addTourMarker(position);
                switchTextStyle((TextView[]) tab.getTag(), position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The tab count comes from the adapter through setupWithViewPager, so it is six here.
        final int tabCount = binding.tfrgTlTop.getTabCount();
        Log.d(TAG, "tabCount : " + tabCount);

        // A single array of tab title views is shared by every tab through its tag, so
        // switchTextStyle can bold one title and reset all the others.
        final TextView[] tvList = new TextView[6];
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tfrgTlTop.getTabAt(i);
            if (tab == null) {
                continue;
            }
            ViewGroup vg = (ViewGroup) tab.view;
            int tabChildCount = vg.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View tabViewChild = vg.getChildAt(j);
                if (tabViewChild instanceof AppCompatTextView) {
                    // The first tab starts bold because it is the page shown at first, and
                    // onTabSelected has not yet run for it.
                    if (i == 0) {
                        ((AppCompatTextView) tabViewChild).setTypeface(((AppCompatTextView) tabViewChild).getTypeface(), Typeface.BOLD);
                    }
                    tvList[i] = (AppCompatTextView) tabViewChild;
                }
            }
        }
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tfrgTlTop.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setTag(tvList);
        }

        // Draws the starting category's markers, since no tab-selected event fires for the page
        // shown at first.
        addTourMarker(INDEX_FRAGMENT_CHILD_SHOW);

        // Marker taps, info window rendering and info window taps all skip the my-location marker
        // by comparing titles against common_title_my_poi.
        map.setOnMarkerClickListener(new CustomMarkerClickListener());
        map.setInfoWindowAdapter(new CustomInfowWindowAdapter());

        // Setting a click event handler for the map
        map.setOnInfoWindowClickListener(new CustomOnInfoWindowClickListener());
    }

    /**
     * Walks the shared title array and bolds only the entry at position. For example, position 2
     * bolds the third title and sets titles 0, 1, 3, 4 and 5 to normal.
     */
    private void switchTextStyle(TextView[] tvList, int position) {
        for (int j = 0; j < tvList.length; j++) {
            if (position == j) {
                tvList[j].setTypeface(null, Typeface.BOLD);
            } else {
                tvList[j].setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public void onDismissDialog(SortFragment.SortType sortType, String text) {
        Log.d(TAG, "onDismissDialog : " + sortType);
        ((MainApplication) activity.getApplication()).sortTourItems(sortType);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            View fragView = fragment.getView();
            if (fragView != null) {
                RecyclerView rv = fragView.findViewById(R.id.frg_tour_rv_main);
                if (rv != null) {
                    RecyclerView.Adapter adapter = rv.getAdapter();
                    if (adapter != null && adapter instanceof TourRecyclerViewAdapter) {
                        ((TourRecyclerViewAdapter) adapter).reOrderData();
                        binding.tfrgTvSort.setText(text);
                    }
                }
            }
        }
    }

    /**
     * Runs only once the dispatcher sees location permission granted, and then starts the settings
     * check and location request.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needsPermissionLocation() {
        Log.d(TAG, "needsPermissionLocation: ");
        sendMyLocationRequest();
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onShowRationaleLocation(final PermissionRequest request) {
        Log.d(TAG, "onShowRationaleLocation: ");
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.frg_tour_perm_title))
                .setMessage(getString(R.string.cmm_perm_loc_req))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onPermissionDeniedLocation() {
        Log.d(TAG, "onPermissionDeniedLocation: ");
        Toast.makeText(activity, getString(R.string.cmm_perm_loc_req_fail), Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onNeverAskAgainLocation() {
        Log.d(TAG, "onNeverAskAgainLocation: ");
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.frg_tour_perm_title))
                .setMessage(getString(R.string.frg_tour_perm_desc))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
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
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * These values are filled on the first click of any button, when the layout has been measured
     * and the heights are real; orginHeight is the collapsed map height in pixels.
     */
    private int orginHeight = 0;
    int resizeHeight = 0;
    boolean isInit = false;
    @Override
    public void onClick(View view) {
        if (!isInit) {
            // These views belong to the host activity's layout and not to this fragment's binding.
            View adView = activity.findViewById(R.id.am_ad_view);
            View bv = activity.findViewById(R.id.am_bv_main);
            int adViewHeight = adView.getHeight();
            int bvHeight = bv.getHeight();
            int layCtrlHeight = binding.tfrgLayCtrl.getHeight();
            int vpMainHeight = binding.tfrgVpMain.getHeight();
            int tlHeight = binding.tfrgTlTop.getHeight();

            // The collapsed height is SIZE_HEIGHT_MAP_DP converted to pixels; at density 3 that is
            // 600 px.
            int mapViewHeight = (int) AppUtil.convertDpToPixel(SIZE_HEIGHT_MAP_DP, activity);
            int dividerHeight = (int) AppUtil.convertDpToPixel(2, activity);
            int actionBarHeight = (int) AppUtil.convertDpToPixel(48, activity);

            Log.d(TAG, "resizeHeight : adHeight : " + adViewHeight);

            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The expanded map fills the screen minus the bottom view, the ad, a 48dp bar and the
            // category tab bar. Example: a 1920 px screen, a 168 px bottom view, a 150 px ad, 48dp
            // at density 3 (144 px) and a 144 px tab bar give 1920 - 168 - 150 - 144 - 144 = 1314 px.
            resizeHeight = size.y - bvHeight - adViewHeight - actionBarHeight - tlHeight;
            orginHeight = mapViewHeight;
            isInit = true;
        }
        if (view == binding.tfrgBtnSort || view == binding.tfrgTvSort) {
            // The sort dialog reports back through onDismissDialog, since this fragment is its
            // DismissListener.
            SortFragment sortFragment = SortFragment.newInstance(this);
            sortFragment.show(getChildFragmentManager(), "SORT");
        } else if (view == binding.frgBtnMyLoc) {
            // The generated check requests permission when it is missing and calls
            // needsPermissionLocation once it is granted.
            TourFragmentPermissionsDispatcher.needsPermissionLocationWithPermissionCheck(this);
        } else if (view == binding.frgBtnRzeMap) {
            // The button's tag records the map state: null means it has never been toggled, true
            // means expanded and false means collapsed. The first press therefore always expands
            // the map.
            Object tag = view.getTag();
            if (tag == null) {
                // When expanded, the app bar that holds the map takes resizeHeight, and the
                // control row and the list pager are hidden so the map has the space.
                ViewGroup.LayoutParams params = binding.frgTourAbar.getLayoutParams();
                Log.d(TAG, "resizeHeight : " + resizeHeight);
                params.height = resizeHeight;
                binding.frgTourAbar.setLayoutParams(params);
                binding.tfrgLayCtrl.setVisibility(View.GONE);
                binding.tfrgVpMain.setVisibility(View.GONE);
                view.setTag(true); // 크기조정중임
                view.setSelected(true);
            } else {
                // Each later press flips between the two heights and shows or hides the control
                // row and pager to match, and the selected state drives the button's look.
                boolean isExpanded = (boolean) tag;
                if (isExpanded) {// 조정 풀기
                    ViewGroup.LayoutParams params = binding.frgTourAbar.getLayoutParams();
                    params.height = orginHeight;
                    binding.frgTourAbar.setLayoutParams(params);
                    binding.tfrgLayCtrl.setVisibility(View.VISIBLE);
                    binding.tfrgVpMain.setVisibility(View.VISIBLE);
                    view.setSelected(false);
                } else {
                    ViewGroup.LayoutParams params = binding.frgTourAbar.getLayoutParams();
                    Log.d(TAG, "resizeHeight : " + resizeHeight);
                    params.height = resizeHeight;
                    binding.frgTourAbar.setLayoutParams(params);
                    binding.tfrgLayCtrl.setVisibility(View.GONE);
                    binding.tfrgVpMain.setVisibility(View.GONE);
                    view.setSelected(true);
                }
                // Storing the inverted state makes the next press take the opposite branch.
                view.setTag(!isExpanded);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // locatin request
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        Log.d(TAG, "onActivityResult: RESULT_OK");
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        Log.d(TAG, "onActivityResult: RESULT_CANCELED");
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ");
        TourFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("MissingPermission")
    private void sendMyLocationRequest() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(2000); // two second interval
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // The listeners are bound to the activity, so the task drops them when the activity stops.
        task.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse response) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null /* Looper */);
            }
        });

        task.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Adds a separate marker whose title is common_title_my_poi, which the click and info-window
     * handlers use to tell it apart, and moves the camera to it at zoom 10. The marker is not
     * added to markerList, so changing tabs keeps it, and each new fix adds one more.
     */
    private void addMyLocationMarker(Location location) {

        LatLng myLoc = new LatLng(location.getLatitude(), location.getLongitude());

        MarkerOptions options = new MarkerOptions();
        options.title(getString(R.string.common_title_my_poi));
        options.position(myLoc);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_my_loc));
        Marker marker = googleMap.addMarker(options);
        marker.showInfoWindow();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLoc, 10f));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding.frgTourMapView != null) {
            binding.frgTourMapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.frgTourMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.frgTourMapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.frgTourMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.frgTourMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.frgTourMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.frgTourMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.frgTourMapView.onDestroy();
        // A request still waiting for its first fix stops with the page.
        if (mFusedLocationClient != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Returns false and draws nothing when the map is not ready yet. Otherwise it removes every
     * previous category marker, then adds one marker per item tagged with that item, so the click
     * and info-window handlers can read it back.
     */
    public boolean addMarkers(List<TourItem> items, ContentTypeId contentTypeId) {
        if (googleMap != null) {
            if (markerList != null && markerList.size() > 0) {
                for (Marker marker : markerList) {
                    marker.remove();
                }
                markerList.clear();
            }
            for (TourItem item : items) {
                // The icon depends only on the content type, so every marker drawn in one call has
                // the same icon.
                int drawableId = getMarkerDrawableId(contentTypeId);
                MarkerOptions options = new MarkerOptions();
                options.title(item.getTitle());
                options.icon(BitmapDescriptorFactory.fromResource(drawableId));
                // mapy is read as latitude and mapx as longitude. A missing or unparsable value
                // becomes 0.0, and the positive-only check then skips that item; for example "abc"
                // gives 0.0 and adds no marker.
                double lat = NumberUtils.toDouble(item.getMapy());
                double lng = NumberUtils.toDouble(item.getMapx());
                if (lat > 0 && lng > 0) {
                    options.position(new LatLng(lat, lng));
                    Marker marker = googleMap.addMarker(options);
                    marker.setTag(item);
                    markerList.add(marker);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * ROOM gets the room icon, and every other content type, the six tab categories included, gets
     * the tour icon.
     */
    private int getMarkerDrawableId(ContentTypeId contentTypeId) {
        switch (contentTypeId) {
            case ROOM:
                return R.drawable.marker_room;
            case TOUR:
            default:
                return R.drawable.marker_tour;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.frgTourMapView.getMapAsync(this);

        // App Bar Layout 고정
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.frgTourAbar.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // Refusing every drag keeps the map's app bar at the height onClick sets, so touches on
        // the map go to the map and do not collapse the bar.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);

        MobileAds.initialize(activity, Constants.GOOGLE_ADMOB_APP_ID);
        mInterstitialAd = new InterstitialAd(activity);
        String[] testDevices = getResources().getStringArray(R.array.test_devices);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // Each ID in the test_devices array resource is registered as a test device in the ad
        // request.
        for (String deviceId : testDevices) {
            adBuilder.addTestDevice(deviceId);
        }
        AdRequest adRequest = adBuilder.build();
        mInterstitialAd.loadAd(adRequest);
        // The ad listener is where navigation continues after an interstitial: closing the ad
        // opens the detail screen for currentItem.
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
                // Both load failure and closing the ad lead to the detail screen for currentItem.
                // currentItem is set only just before show(), so a failure before that opens none.
                if (currentItem != null) AppUtil.moveToDetailIntent(activity, currentItem);
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "mInterstitialAd onAdClosed: ");
                AppUtil.moveToDetailIntent(activity, currentItem);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tabTitles = new String[]{
                getString(R.string.main_category_tour),
                getString(R.string.main_category_facility),
                getString(R.string.main_category_festival),
                getString(R.string.main_category_course),
                getString(R.string.main_category_leisure),
                getString(R.string.main_category_shopping),
        };

        LayoutInflater inflr = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflr, R.layout.fragment_tour, container, false);
        return binding.getRoot();
    }

    /**
     * Taps on the my-location window are ignored. For a place, a loaded ad is shown first and the
     * detail screen opens from onAdClosed; without a loaded ad the detail screen opens directly.
     */
    class CustomOnInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            String title = marker.getTitle();
            if (!title.equals(getString(R.string.common_title_my_poi))) {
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
     * Builds the complete info window for place markers. The my-location marker gets null here,
     * which leaves it to the map's default window.
     */
    class CustomInfowWindowAdapter implements GoogleMap.InfoWindowAdapter {

        // This class provides custom info window for markers

        public CustomInfowWindowAdapter() {
        }

        @Override
        public View getInfoWindow(final Marker marker) {
            String title = marker.getTitle();
            if (title != null && !title.equals(getString(R.string.common_title_my_poi))) {
                TourItem item = (TourItem) marker.getTag();
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.cmm_lay_iwin,
                        (ViewGroup) binding.getRoot(),
                        false);
                try {
                    Log.d(TAG, "getInfoWindow url : " + item.getFirstimage());
                    ((ImageView) view.findViewById(R.id.iwin_iv_thumb)).setImageDrawable(markerDrawable);
                    ((TextView) view.findViewById(R.id.iwin_tv_title)).setText(item.getTitle());
                    ((TextView) view.findViewById(R.id.iwin_tv_addr)).setText(item.getAddr1() + (item.getAddr2() != null ? " " + item.getAddr2() : ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            } else {
                return null;
            }
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    class CustomMarkerClickListener implements GoogleMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(final Marker marker) {
            if (!marker.getTitle().equals(getString(R.string.common_title_my_poi))) {
                Log.d(TAG, "onMarkerClick1");
                TourItem item = (TourItem) marker.getTag();
                String url = item.getFirstimage();
                if (url != null) {
                    Glide.with(activity)
                            .load(url)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    markerDrawable = resource;
                                    marker.showInfoWindow();
                                    Log.d(TAG, "markerDrawable : " + markerDrawable.getIntrinsicHeight() + " " + markerDrawable.getIntrinsicWidth());
                                }
                            });
                }
                if (googleMap != null) {
                    Projection projection = googleMap.getProjection();
                    Point markerPoint = projection.toScreenLocation(marker.getPosition());
                    // Centers the camera on a point above the marker. For example, a marker at
                    // screen y 800 gives a target at y 575, so after the move the marker sits 225
                    // px below the center, with the info window above it.
                    Point targetPoint = new Point(markerPoint.x, markerPoint.y - SIZE_HEIGHT_ADJUST_INFOWINDOW);
                    LatLng targetLatLng = projection.fromScreenLocation(targetPoint);//here you can take the new center for the camera
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(targetLatLng));
                }
            } else {
                marker.showInfoWindow();
            }
            return true;
        }
    }

    /**
     * A listener with a single no-argument onMapReady callback.
     */
    public interface MapReadyListener {
        void onMapReady();
    }
}
