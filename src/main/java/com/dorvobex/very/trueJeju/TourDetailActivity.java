/*
 * Builds the detail screen for one place passed in the launching intent: an image pager, info
 * cells that depend on the content type, a map with the place's marker, up to five nearby places,
 * blog search results, and favorite, share and route actions in the menu. onCreate wires the views
 * and starts the async loads. The detail response picks one initXxxView method by content type;
 * most of these add cells to actDetLayCnt and then call addInfo and addintionalInfo, and
 * initNearList runs after that. Fields such as telNum, location, item.marker and POI_Y_FIRST_BLOG
 * are written by later callbacks, so what they hold depends on which loads and user actions have
 * already happened.
 */
package com.dorvobex.very.trueJeju;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.dorvobex.very.trueJeju.api.DaumApiServiceImpl;
import com.dorvobex.very.trueJeju.api.NaverApiServiceImpl;
import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.api.models.KakaoBlog;
import com.dorvobex.very.trueJeju.api.models.NaverBlog;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.custom.WorkaroundMapFragment;
import com.dorvobex.very.trueJeju.databinding.ActivityTourDetailBinding;
import com.dorvobex.very.trueJeju.databinding.CellTourDetBlogBinding;
import com.dorvobex.very.trueJeju.db.Favorite;
import com.dorvobex.very.trueJeju.db.FavoriteRepository;
import com.dorvobex.very.trueJeju.models.InfoAdd;
import com.dorvobex.very.trueJeju.models.InfoCourse;
import com.dorvobex.very.trueJeju.models.InfoRoom;
import com.dorvobex.very.trueJeju.models.TourDetailItem;
import com.dorvobex.very.trueJeju.models.TourImage;
import com.dorvobex.very.trueJeju.models.TourIntroFacility;
import com.dorvobex.very.trueJeju.models.TourIntroFestival;
import com.dorvobex.very.trueJeju.models.TourIntroLeisure;
import com.dorvobex.very.trueJeju.models.TourIntroRestaurant;
import com.dorvobex.very.trueJeju.models.TourIntroRooms;
import com.dorvobex.very.trueJeju.models.TourIntroShopping;
import com.dorvobex.very.trueJeju.models.TourIntroTour;
import com.dorvobex.very.trueJeju.models.TourIntroTourCourse;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.task.NearItemTask;
import com.dorvobex.very.trueJeju.ui.image.GalleryActivity;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import permissions.dispatcher.PermissionRequest;

/**
 * Implements both menu-item and view click listeners, so the activity is itself the handler for
 * its menu items (onMenuItemClick) and for the three section tabs (onClick).
 */
public class TourDetailActivity extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    /**
     * Holds the runtime class's toString() value, which starts with "class " followed by the full
     * class name, and is used only as the log tag.
     */
    private final String TAG = getClass().toString();
    /**
     * Top margin in dp between blog cells; each blog callback converts it to pixels with
     * AppUtil.convertDpToPixel before building the shared layout params.
     */
    private final int PADDING_DIVIDE_HEIGHT = 7;
    /**
     * Written by the map fragment's onMeasured callback and read only for logging in onClick.
     * Being static, the value is shared by every instance of this screen and keeps the last
     * measurement made by any of them.
     */
    private static int HEIGHT_MAP;
    private static int POI_Y_MAP;
    /**
     * Scroll offset of the blog container, captured after the first Kakao blog cell is added. It
     * stays 0 until then, so the blog tab scrolls to the top if it is pressed before any blog has
     * loaded.
     */
    private int POI_Y_FIRST_BLOG = 0;
    private TourItem item;
    /**
     * Number handed to the dialer by callPhone. It starts empty, takes the item's tel in onCreate
     * when that is non-null, and may be replaced by the info-center number from the type-specific
     * intro.
     */
    private String telNum = "";
    private GoogleMap googleMap;
    private BannerAdView adView;
    private ActivityTourDetailBinding binding;
    private Menu topMenu;
    private MenuItem favorItem;
    private MenuItem shareItem;

    /**
     * Created in setLocationButton. Its Boolean tag records the camera state: false means the
     * camera is on the item and the next press asks for the device location; true means the device
     * location is shown and the next press returns to the item.
     */
    private AppCompatImageButton btnLocation;
    private View.OnClickListener locationButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d(TAG, "GoogleMap My Location click!!!");
            // The instanceof check also fails for null, so a press before setLocationButton has
            // set the tag does nothing.
            Object tag = btnLocation.getTag();
            if (tag != null && tag instanceof Boolean) {
                if (!(Boolean) tag) {
                    // Goes through the PermissionsDispatcher helper. It calls
                    // needsPermissionLocation when permission is held or granted, and otherwise
                    // one of the rationale, denied or never-ask-again handlers below.
                    TourDetailActivityPermissionsDispatcher.needsPermissionLocationWithPermissionCheck(TourDetailActivity.this);
                } else {
                    // Already showing my location: go back to the item's marker
                    LatLng position = item.marker.getPosition();
                    // Uses the same zoom level 10 as the initial camera in onMapReady, so
                    // returning to the item restores the first view.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10.0F));
                    // Resetting the tag makes the next press ask for the device location again and
                    // add a fresh marker.
                    btnLocation.setTag(false);
                    item.marker.showInfoWindow();
                }
            }
        }
    };

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Receives fixes from the request started in sendMyLocationRequest or onActivityResult. It
     * handles only the first usable result, then unregisters itself, so each press of the location
     * button yields at most one update.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Read up front as the fallback for when the locations list is null or empty.
            Location lastLocation = locationResult.getLastLocation();

            MainApplication application = (MainApplication) getApplication();

            Location resultLocation = null;

            // Prefers the oldest fix in the batch (index 0) over getLastLocation; the last one is
            // used only when the list gives nothing.
            if (locationResult.getLocations() != null && locationResult.getLocations().size() > 0) {
                resultLocation = locationResult.getLocations().get(0);
            }


            // Both branches draw the marker, pass the fix to MainApplication.applyLocation and
            // stop updates. They differ only in how they write the location field.
            if (resultLocation != null) {
                addMyLocationMarker(resultLocation);
                application.applyLocation(resultLocation);
                mFusedLocationClient.flushLocations();
                // Removing this callback makes the request a one-shot. Without it, updates would
                // keep arriving every one to two seconds and each would add another marker and
                // move the camera.
                mFusedLocationClient.removeLocationUpdates(this);
                // The first-in-list fix always replaces the stored location, while the fallback
                // below fills it only when nothing was stored before. The route links in
                // showLoadToAlert read this field.
                location = resultLocation;
            } else if (lastLocation != null) {
                addMyLocationMarker(lastLocation);
                application.applyLocation(lastLocation);
                mFusedLocationClient.flushLocations();
                mFusedLocationClient.removeLocationUpdates(this);

                if (location == null) {
                    location = lastLocation;
                }

            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };
    /**
     * Device position used to build route links. It stays null until a location update arrives,
     * and showLoadToAlert then falls back to place or search links without a start point.
     */
    private Location location;

    /**
     * Request code for the location-settings resolution dialog started in sendMyLocationRequest;
     * onActivityResult matches on it to start updates after the user accepts.
     */
    private final int REQUEST_CHECK_SETTINGS = 10000;
    /**
     * Distance in dp that onClick converts to pixels at the start of each tab press.
     */
    private final int DP_BOTTOM_MAP = 200;

    /**
     * Opens the gallery for the images of this place. The view's tag must hold the List<String> of
     * image URLs stored in the getPoiDetails success callback.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> urlList = (List<String>) view.getTag();

            // The copy is an ArrayList, so the cast below is valid whatever list type the tag
            // holds; putStringArrayListExtra accepts only ArrayList.
            List<String> newList = new ArrayList<>(urlList);

            startActivity(new Intent(TourDetailActivity.this, GalleryActivity.class)
                    .putExtra(Constants.INTENT_EXTRA_IMAGE_TITLE, item.getTitle())
                    .putStringArrayListExtra(Constants.INTENT_EXTRA_IMAGE_LIST, (ArrayList<String>) newList));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any other use of binding; every later view access in this class goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tour_detail);

        // The caller must put a TourItem parcelable under the key "TourItem". The rest of onCreate
        // dereferences item without a null check.
        item = getIntent().getParcelableExtra("TourItem");
        // A null tel leaves telNum as the empty string set at declaration.
        if (item.getTel() != null) {
            this.telNum = item.getTel();
        }
        Log.d(TAG, "onCreate: item : " + item);
        // Asks the database whether the place is saved; the menu is rebuilt with the matching icon.
        new FavoriteRepository(getBaseContext()).check(new Favorite(item.getContentid(), item.getContenttypeid(), null), new FavoriteRepository.CheckCallback() {
            @Override
            public void checkResult(final boolean flag) {
                // The check result may arrive off the main thread, so the menu state is changed on
                // the UI thread. invalidateOptionsMenu makes the system call onCreateOptionsMenu
                // again, which runs checkFavorite with the new flag.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        item.setFavorite(flag);
                        invalidateOptionsMenu();
                    }
                });
            }
        });

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // Every ID in the test_devices array resource is registered on the builder, so those
        // devices get test ads from the request built below.
        String[] testDeviceIds = getResources().getStringArray(R.array.test_devices);

        for (String device : testDeviceIds) {
            adBuilder.addTestDevice(device);
        }

        AdRequest adRequest = adBuilder.build();
        // This loads the first of the two banners; the second, adView, is a different ad view set
        // up just below.
        binding.cmmAdView.loadAd(adRequest);

        binding.actDetBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "actDetBtnUp onClick: ");
                // Posting the scroll defers it to a later message on the main thread instead of
                // starting it from inside the click dispatch.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        binding.actDetMainSview.smoothScrollTo(0, 0);
                    }
                });

            }
        });

        adView = findViewById(R.id.act_det_view_adfit);
        adView.setClientId("YOUR_ADFIT_CLIENT_ID");
        // The listener only logs. A failed banner leaves the rest of the screen unaffected.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: Banner is loaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.d(TAG, "onAdFailed: Failed to load banner :: errorCode =  "+errorCode);
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked: Banner is clicked");
            }
        });
        // Called after setAdListener so the load callbacks reach the listener.
        adView.loadAd();

        binding.adetToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.act_det_btn_back_on));
        // The toolbar becomes the action bar here, which is what makes onCreateOptionsMenu place
        // the favorite, share and map items in it.
        setSupportActionBar(binding.adetToolbar);
        AppUtil.changeColor(this);

        binding.toolbarLayout.setTitle(item.getTitle());

        // Hides the image counter and gallery label while the app bar is fully collapsed and shows
        // them again once it expands.
        binding.adetAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached in scrollRange
                // for every later callback.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset is 0 when expanded and goes down to minus the range when
                // collapsed. With a range of 600 px, an offset of -600 gives 0 here and hides the
                // labels; -300 gives 300 and shows them only if they were hidden before.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    // Collapsed
                    binding.adetTvPager.setVisibility(View.GONE);
                    binding.actDetTvGly.setVisibility(View.GONE);
                } else if (isShow) {
                    // Not collapsed
                    isShow = false;
                    binding.adetTvPager.setVisibility(View.VISIBLE);
                    binding.actDetTvGly.setVisibility(View.VISIBLE);
                }
            }
        });

        // The three section tabs share one handler, onClick(View), which tells them apart by
        // identity.
        binding.actDetTvInfo.setOnClickListener(this);
        binding.actDetTvLoc.setOnClickListener(this);
        binding.actDetTvBlog.setOnClickListener(this);

        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.act_det_map);
        // The map loads asynchronously. Until this callback runs, googleMap and item.marker are
        // null, which addMyLocationMarker and the location button depend on.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Restaurants and rooms get their own marker icon; every other type uses the tour
                // icon (see getMarkerDrawableId).
                int resId = getMarkerDrawableId(ContentTypeId.parse(item.getContenttypeid()));

                TourDetailActivity.this.googleMap = googleMap;

                double lat = NumberUtils.toDouble(item.getMapy());
                double lng = NumberUtils.toDouble(item.getMapx());

                LatLng latLng = new LatLng(lat, lng);
                // The title defaults to "" when the item has none, because MarkerOptions shows it
                // in the info window.
                Marker marker = TourDetailActivity.this.googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(StringUtils.defaultString(item.getTitle()))
                        .icon(BitmapDescriptorFactory.fromResource(resId))
                );

                TourDetailActivity.this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0F));
                marker.showInfoWindow();
                // Stored on the item so the location button can move the camera back to it and
                // reopen its info window.
                item.marker = marker;
            }
        });

        // Each touch on the map tells the outer scroll view not to intercept the gesture, so drags
        // pan the map instead of scrolling the page.
        mapFragment.setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                binding.actDetMainSview.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onMeasured(int y, int height) {
                // Saves the map's measured position and height into the static fields, which
                // onClick logs.
                POI_Y_MAP = y;
                HEIGHT_MAP = height;
            }
        });

        // The button is added to the map fragment's root view, so its margins place it over the
        // map.
        setLocationButton((ViewGroup) mapFragment.getView());

        Log.d(TAG, " getPoiDetails item : " + item);
        TourApiServiceImpl tourService = TourApiServiceImpl.getInstance(this);
        // Fetches the detail record; the success callback fills the image pager, address and
        // type-specific cells, and then starts the nearby search.
        tourService.getPoiDetails(item, new TourApiServiceImpl.ProcessListener() {
            @Override
            public void onSuccess(Object result) {
                Log.d(TAG, " getPoiDetails result item : " + item);
                Log.d(TAG, " getPoiDetails result : " + result);
                TourDetailItem tourDetailItem = (TourDetailItem) result;
                // Attaches the intent's item to the detail result.
                tourDetailItem.setItem(item);

                List<TourImage> images = tourDetailItem.getImages();

                if (images == null || images.size() == 0) {
                    images = tourDetailItem.getImages();
                }

                List<String> urlList = new ArrayList<>();

                // Collects the original-size URL of every image, in pager order, for the gallery.
                for (TourImage image : images) {
                    urlList.add(image.getOriginimgurl());
                }

                // The URL list goes on the gallery label's tag, which is where onClickListener
                // reads it.
                binding.actDetTvGly.setTag(urlList);
                binding.actDetTvGly.setOnClickListener(onClickListener);
                binding.actDetTvGly.setVisibility(View.VISIBLE);

                ImageViewPager imagePagerAdapter = new ImageViewPager(TourDetailActivity.this, images);
                // Joining two possibly null parts yields text such as "Jeju-si null"; removing
                // "null" turns it into "Jeju-si ", though any "null" inside a real address is
                // removed too.
                String addres = (item.getAddr1() + " " + item.getAddr2()).replace("null", "");
                binding.actDetTvAddrs.setText(addres);
                binding.adetVpImg.setAdapter(imagePagerAdapter);

                // final so the page listener below can build the counter text with the total.
                final int imageSize = images.size();

                String theme = getString(R.string.str_color_primary);
                // The counter starts at page 1. The current page uses the primary color string as
                // an HTML font color and the total is white, e.g. "1/5".
                binding.adetTvPager.setText(
                        Html.fromHtml("<font color='"+theme+"'>1</font>/<font color='#ffffff'>" + imageSize + "</font>")
                );

                binding.adetVpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int page) {
                        // page is zero-based, so the third page (page 2) of five shows "3/5".
                        Log.d(TAG, "onPageSelected page : " + page);
                        String theme = getString(R.string.str_color_primary);
                        binding.adetTvPager.setText(
                                Html.fromHtml("<font color='"+theme+"'>" + (page + 1) + "</font>/<font color='#ffffff'>" + imageSize + "</font>")
                        );
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // Each domestic type shares a view builder with its foreign counterpart, and
                // COURSE is paired with TRANSPORT_FOREIGN. For a type matched by none of these, no
                // intro cells are added and addInfo and addintionalInfo are not called.
                ContentTypeId contentTypeId = tourDetailItem.getContentTypeId();

                if (contentTypeId.equals(ContentTypeId.TOUR) || contentTypeId.equals(ContentTypeId.TOUR_FOREIGN)) {
                    initTourView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.FACILITY) || contentTypeId.equals(ContentTypeId.FACILITY_FOREIGN)) {
                    initFacilityView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.FESTIVAL) || contentTypeId.equals(ContentTypeId.FESTIVAL_FOREIGN)) {
                    initFestivalView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.COURSE) || contentTypeId.equals(ContentTypeId.TRANSPORT_FOREIGN)) {
                    initCourseView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.LEISURE) || contentTypeId.equals(ContentTypeId.LEISURE_FOREIGN)) {
                    initLeisureView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.ROOM) || contentTypeId.equals(ContentTypeId.ROOM_FOREIGN)) {
                    initRoomView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.SHOPPING) || contentTypeId.equals(ContentTypeId.SHOPPING_FOREIGN)) {
                    initShopingView(tourDetailItem);
                } else if (contentTypeId.equals(ContentTypeId.RESTAURANT) || contentTypeId.equals(ContentTypeId.RESTAURANT_FOREIGN)) {
                    initRestaurantView(tourDetailItem);
                }
                Log.d(TAG, " result : " + result);
                Log.d(TAG, " common : " + tourDetailItem.getCommon());

                // The nearby search runs after the type branch whatever the type is, including
                // types with no builder.
                initNearList();
            }

            // Failures are only logged: the pager, address, intro cells and nearby list stay
            // empty, while the map, ads and favorite state still load on their own.
            @Override
            public void onFail(String errorMessage) {
                Log.d(TAG, " onFail");
            }

            @Override
            public void onException(Throwable throwable) {
                Log.d(TAG, " onException");
            }
        }, item.getContentid(), item.getContenttypeid());
    }

    /**
     * Loads places near the item in the background and fills at most five fixed slots in the
     * layout. Each filled slot opens another detail screen for its place.
     */
    private void initNearList() {

        NearItemTask task = new NearItemTask(item, new NearItemTask.NearDataListener() {
            @Override
            public void loadComplete(List<TourItem> tourItemList) {
                // Null or empty results return before the section is made visible, so the nearby
                // block stays hidden.
                if (tourItemList == null || tourItemList.size() <= 0) {
                    return;
                }

                findViewById(R.id.act_det_lay_near).setVisibility(View.VISIBLE);
                findViewById(R.id.act_det_wrap_near).setVisibility(View.VISIBLE);

                int len = tourItemList.size();

                // The layout has exactly five slot rows (viewIdArr), so the count is capped at
                // five to avoid indexing past the array.
                if (len > 5) {
                    len = 5;
                }

                //array[][] ,{layout,image,title,dist}
                int[][] viewIdArr = {
                        {R.id.act_det_lay_near1, R.id.act_det_lay_near_thumb1, R.id.act_det_lay_near_title1, R.id.act_det_lay_near_dist1},
                        {R.id.act_det_lay_near2, R.id.act_det_lay_near_thumb2, R.id.act_det_lay_near_title2, R.id.act_det_lay_near_dist2},
                        {R.id.act_det_lay_near3, R.id.act_det_lay_near_thumb3, R.id.act_det_lay_near_title3, R.id.act_det_lay_near_dist3},
                        {R.id.act_det_lay_near4, R.id.act_det_lay_near_thumb4, R.id.act_det_lay_near_title4, R.id.act_det_lay_near_dist4},
                        {R.id.act_det_lay_near5, R.id.act_det_lay_near_thumb5, R.id.act_det_lay_near_title5, R.id.act_det_lay_near_dist5}
                };

                for (int i = 0; i < len; i++) {
                    int[] nearViewId = viewIdArr[i];
                    TourItem nearItem = tourItemList.get(i);

                    View nearLayItem = findViewById(nearViewId[0]);
                    ImageView nearIvImg = findViewById(nearViewId[1]);
                    TextView nearTvTitle = findViewById(nearViewId[2]);
                    TextView nearTvDist = findViewById(nearViewId[3]);

                    // Only filled slots become visible; slots beyond len keep the visibility the
                    // layout gives them.
                    nearLayItem.setVisibility(View.VISIBLE);

                    Glide.with(getBaseContext())
                            .load(nearItem.getFirstimage())
                            .into(nearIvImg);

                    // The distance is in meters as text. "1234" becomes 1.234 km and shows as
                    // "1.23km"; unparsable text becomes 0 and shows as "0.00km". The decimal
                    // separator follows the device locale.
                    double distMeters = NumberUtils.toDouble(nearItem.getDistance());
                    String distText = String.format(Locale.getDefault(), "%.2fkm", distMeters * 0.001);

                    nearTvTitle.setText(nearItem.getTitle());
                    nearTvDist.setText(distText);

                    // The tag carries the nearby item so the shared click handler can open it
                    // without capturing the loop variable.
                    nearLayItem.setTag(nearItem);

                    nearLayItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TourItem item = (TourItem) v.getTag();
                            // The local item shadows the activity field, so the screen that opens
                            // is for the nearby place, not the current one.
                            AppUtil.moveToDetailIntent(TourDetailActivity.this, item);
                        }
                    });

                }

            }
        });

        // Runs the task with this activity as its argument; results come back through loadComplete
        // above.
        task.execute(TourDetailActivity.this);

    }

    /**
     * Creates the "my position" button and adds it on top of the map view. The tag set at the end
     * gives locationButtonListener its initial "camera on item" state.
     */
    private void setLocationButton(ViewGroup parentLayout) {
        btnLocation = new AppCompatImageButton(TourDetailActivity.this);

        RelativeLayout.LayoutParams btnLocationParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels so the offset is the same across screen
        // densities.
        btnLocationParam.leftMargin = (int) AppUtil.convertDpToPixel(10f, this);
        btnLocationParam.topMargin = (int) AppUtil.convertDpToPixel(0f, this);
        btnLocation.setImageResource(R.drawable.btn_frg_tour_my_pos);
        // The null background is replaced right after by the theme's selectableItemBackground, so
        // the button keeps the icon with only a touch ripple behind it.
        btnLocation.setBackgroundDrawable(null);
        btnLocation.setLayoutParams(btnLocationParam);
        TypedValue outValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        btnLocation.setBackgroundResource(outValue.resourceId);
        btnLocation.setOnClickListener(locationButtonListener);
        // false means the next press requests the device location.
        btnLocation.setTag(false);

        parentLayout.addView(btnLocation);
    }

    /**
     * Called by the permission dispatcher once location permission is available; it starts the
     * settings check and the location request.
     */
    void needsPermissionLocation() {
        Log.d(TAG, "needsPermissionLocation: ");
        sendMyLocationRequest();
    }

    /**
     * Shown when the system says a rationale is due. proceed asks for the permission again; cancel
     * ends the request, which leads to the denied handler.
     */
    void onShowRationaleLocation(final PermissionRequest request) {
        Log.d(TAG, "onShowRationaleLocation: ");
        new AlertDialog.Builder(this)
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
                }).show();
    }

    /**
     * The request is dropped after the toast; the button tag stays false, so a later press asks
     * again.
     */
    void onPermissionDeniedLocation() {
        Log.d(TAG, "onPermissionDeniedLocation: ");
        Toast.makeText(this, getString(R.string.cmm_perm_loc_req_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Once the user has chosen never to be asked again, only the system settings screen can grant
     * the permission. REQUEST_CODE_LOCATION_SETTING is only logged in onActivityResult, so
     * location is not requested automatically on return.
     */
    void onNeverAskAgainLocation() {
        Log.d(TAG, "onNeverAskAgainLocation: ");
        new AlertDialog.Builder(this).setTitle(getString(R.string.frg_tour_perm_title)).setMessage(getString(R.string.frg_tour_perm_desc))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(TourDetailActivity.this, getString(R.string.cmm_perm_loc_setting), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        // The package URI opens this app's own details page in system settings,
                        // where the user can grant location permission by hand.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivityForResult(intent, Constants.REQUEST_CODE_LOCATION_SETTING);

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    /**
     * REQUEST_CODE_LOCATION_SETTING comes from the app-settings screen and is only logged. For
     * REQUEST_CHECK_SETTINGS, RESULT_OK means the user enabled location in the resolution dialog,
     * so updates start now. Cancelling leaves the button showing the item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case Constants.REQUEST_CODE_LOCATION_SETTING:
                Log.d(TAG, "onActivityResult: REQUEST_CODE_LOCATION_SETTING");
                break;
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.d(TAG, "onActivityResult: RESULT_OK");
                        // mFusedLocationClient and mLocationRequest were set in
                        // sendMyLocationRequest before the resolution dialog opened, so they are
                        // non-null here. Results arrive in locationCallback.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null /* Looper */);
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.d(TAG, "onActivityResult: RESULT_CANCELED");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks that the device location settings allow a high-accuracy request, then starts updates.
     * If settings need changing, the system dialog's result arrives in onActivityResult under
     * REQUEST_CHECK_SETTINGS.
     */
    private void sendMyLocationRequest() {
        // A new client and request are made on each call; the callback object is shared, so
        // unregistering it in onDestroy covers the latest request.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(TourDetailActivity.this);

        mLocationRequest = LocationRequest.create();
        // Two-second interval with one-second fastest rate. Only the first result matters, because
        // locationCallback unregisters after it.
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(mLocationRequest);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(TourDetailActivity.this)
                        .checkLocationSettings(builder.build());

        // Passing the activity scopes the listener to its lifecycle, so it is removed when the
        // activity stops.
        task.addOnSuccessListener(TourDetailActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.d(TAG, "LocationSettingsResponse onSuccess");
                // A null Looper delivers callbacks on the calling thread's looper; this listener
                // runs on the main thread, so locationCallback also runs there and may touch the
                // map.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null /* Looper */);
            }
        });

        task.addOnFailureListener(TourDetailActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d(TAG, "LocationSettingsResponse onFailure");
                // Only resolvable failures open the system dialog. Other failures, and a failed
                // dialog launch in the catch below, end the flow with nothing shown and the button
                // tag still false.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(TourDetailActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                    }
                }
            }
        });

    }

    /**
     * Adds a separate marker for the device position and centers the camera on it. Markers from
     * earlier presses stay on the map, since none is removed.
     */
    private void addMyLocationMarker(Location loc) {
        // If the map is not ready yet, nothing is drawn and the tag stays false, so the button
        // keeps asking for location on later presses.
        if (googleMap != null) {
            double latitude = loc.getLatitude();
            double longitude = loc.getLongitude();
            LatLng coordinate = new LatLng(latitude, longitude);

            MarkerOptions poiMarker = new MarkerOptions();
            poiMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_my_loc));
            poiMarker.position(coordinate);
            poiMarker.title(getString(R.string.common_title_my_poi));
            googleMap.addMarker(poiMarker).showInfoWindow();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 10.0F));

            // true makes the next press of the button return to the item's marker.
            btnLocation.setTag(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard covers a lifecycle callback that runs before adView is assigned in onCreate.
        if (adView == null) {
            return;
        }
        adView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView == null) {
            return;
        }
        adView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still waiting for its first fix stops with the screen.
        if (mFusedLocationClient != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
        // Returning here still leaves the location cleanup above done, because it runs first.
        if (adView == null) {
            return;
        }
        adView.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ");
        // The dispatcher maps the grant results to needsPermissionLocation,
        // onPermissionDeniedLocation or onNeverAskAgainLocation.
        TourDetailActivityPermissionsDispatcher.onRequestPermissionsResult(TourDetailActivity.this, requestCode, grantResults);
    }

    /**
     * Handles the three section tabs. Each scrolls to its section's position in the scrolled
     * content, from wherever the screen is scrolled now.
     */
    @Override
    public void onClick(View view) {

        int markingY = (int) AppUtil.convertDpToPixel(DP_BOTTOM_MAP, this);

        Log.d(TAG, "POI_Y_MAP : " + POI_Y_MAP);
        Log.d(TAG, "HEIGHT_MAP : " + HEIGHT_MAP);

        if (view == binding.actDetTvInfo) {
            binding.actDetMainSview.smoothScrollTo(0, 0);
        } else if (view == binding.actDetTvLoc) {
            // Posting defers reading actDetTvAddr's Y position until the queued message runs,
            // after any pending layout pass.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    int y = (int) binding.actDetTvAddr.getY();

                    Log.d(TAG, "addrY : " + y);

                    binding.actDetMainSview.smoothScrollTo(0, y);
                }
            });

        } else if (view == binding.actDetTvBlog) {
            // Scrolls to the blog container's Y captured in addintionalInfo; before any blog
            // loads, it is 0 and the page goes to the top.
            binding.actDetMainSview.smoothScrollTo(0, POI_Y_FIRST_BLOG);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. An empty telNum opens the dialer with no number; only a null one shows the toast.
     */
    private void callPhone() {
        Log.d(TAG, "callPhone telNum : " + telNum);
        if (this.telNum != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNum));
            this.startActivity(intent);
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.act_det_msg_no_phone_number), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the favorite state from the item's current flag: inserts a Favorite stamped with the
     * current time as "yyyy-MM-dd HH:mm:ss", or deletes the matching one, then updates the flag
     * and menu icon at once without waiting for the database.
     */
    private void setFavorite(View v) {
        String title = getString(R.string.main_title_favor);

        if (!item.isFavorite()) {
            String datetime = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
            Favorite favorite = new Favorite(item.getContentid(), item.getContenttypeid(), datetime);

            FavoriteRepository repository = new FavoriteRepository(getBaseContext());
            repository.insert(favorite);

            Snackbar.make(v, getString(R.string.act_det_msg_add_favor), Snackbar.LENGTH_LONG)
                    .setAction(title, null).show();

            item.setFavorite(true);
        } else {
            Favorite favorite = new Favorite(item.getContentid(), item.getContenttypeid(),
                    DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            FavoriteRepository repository = new FavoriteRepository(getBaseContext());
            repository.delete(favorite);
            Snackbar.make(v, getString(R.string.act_det_msg_remove_favor), Snackbar.LENGTH_LONG)
                    .setAction(title, null).show();
            item.setFavorite(false);
        }
        // favorItem must already exist; that holds here because this method is reached only from
        // the menu item itself.
        checkFavorite();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        topMenu = menu;
        // This runs again after each invalidateOptionsMenu call from the favorite check in
        // onCreate, so the fields below always point at the current menu's items.
        getMenuInflater().inflate(R.menu.menu_tour_detail, topMenu);

        favorItem = this.topMenu.findItem(R.id.act_det_menu_favor);
        shareItem = this.topMenu.findItem(R.id.act_det_btn_share);
        MenuItem mapItem = topMenu.findItem(R.id.act_det_menu_map);

        favorItem.setOnMenuItemClickListener(this);
        shareItem.setOnMenuItemClickListener(this);
        mapItem.setOnMenuItemClickListener(this);

        // Sets the favorite icon from item's flag, which may still be false if the database check
        // has not returned.
        checkFavorite();

        return true;
    }

    /**
     * Selects the filled or empty favorite icon from item's current flag.
     */
    private void checkFavorite() {
        if (item.isFavorite()) {
            favorItem.setIcon(R.drawable.act_det_btn_favor_on);
        } else {
            favorItem.setIcon(R.drawable.act_det_btn_favor_off);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Items are compared by identity with the stored references, so the comparison depends on
        // the fields having been refreshed in onCreateOptionsMenu.
        if (menuItem == this.favorItem) {
            Log.d(TAG, "act_det_menu_favor");
            this.setFavorite(binding.getRoot());
            return true;
        } else if (menuItem == shareItem) {
            Log.d(TAG, "act_det_share_item");
            shareItem();
            return true;
        } else {
            // Every item other than favorite and share, which in this menu is the map item, opens
            // the route app chooser.
            showLoadToAlert();
            return true;
        }

    }

    /**
     * Builds a two-line dialog entry: the app name, then a smaller gray hint line. For first "Map
     * A" the text is "Map A\r\n* " plus the guide string, and both spans start at the first "* ".
     */
    private SpannableStringBuilder getNaviSelectString(String first) {
        String second = String.format("%s\r\n* %s", first, getString(R.string.act_det_title_map_guide));

        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.GRAY);
        SpannableStringBuilder spanText = new SpannableStringBuilder(second);
        // indexOf finds the first "* ", so if an app name ever contains "* " the gray span starts
        // inside the name instead of on the hint line.
        spanText.setSpan(foregroundColor, second.indexOf("* "), second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new RelativeSizeSpan(0.7f), second.indexOf("*"), second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * Shares a text message holding the item title, first address line and a link built from
     * Constants.URL_SHARE with the item's ids, language, color and app identity as query
     * parameters.
     */
    private void shareItem() {

        String area = "cheonan";
        String lang = AppUtil.getLocale(TourDetailActivity.this);
        String pclr = getString(R.string.str_color_primary);
        // The primary color loses its leading "#", so "#1E88E5" is sent as "1E88E5".
        pclr = pclr.replace("#", "");

        String contentid = item.getContentid();
        String contenttypeid = item.getContenttypeid();
        String packageName = BuildConfig.APPLICATION_ID;
        String os = "A";

        String appName = getString(R.string.app_name);

        try {
            // Only the app name is URL-encoded; the other parameters go into the URL as they are.
            // If encoding fails, the raw name is used.
            appName = URLEncoder.encode(appName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = String.format(Locale.getDefault(),
                "%s?area=%s&lang=%s&pclr=%s&contentId=%s&contentTypeId=%s&pkg=%s&os=%s&appName=%s",
                Constants.URL_SHARE, area, lang, pclr, contentid, contenttypeid, packageName, os, appName);

        Log.d(TAG, "shareItem: " + url);

        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.addCategory(Intent.CATEGORY_DEFAULT);
        msg.putExtra(Intent.EXTRA_SUBJECT, appName);
        msg.putExtra(Intent.EXTRA_TITLE, item.getTitle());
        msg.setType("text/plain");
        msg.putExtra(Intent.EXTRA_TEXT, "[" + item.getTitle() + "]" + item.getAddr1() + "\r\n" + url);
        // The send intent is started directly, so the system's own chooser for ACTION_SEND decides
        // which app handles it.
        startActivity(msg);
    }

    /**
     * Offers three map apps for the item's location. The clicked index selects the app: 0 Google
     * Maps, 1 Naver map, 2 Kakao map. Route links start from the stored device location when there
     * is one.
     */
    private void showLoadToAlert() {
        String titleText = getString(R.string.act_det_title_load_to);
        ForegroundColorSpan colorPrimary = new ForegroundColorSpan(getResources().getColor(R.color.point));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(titleText);
        spannableStringBuilder.setSpan(colorPrimary, 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(spannableStringBuilder);

        builder.setItems(new CharSequence[]{
                                getNaviSelectString(getString(R.string.act_det_title_map_google)),
                                getNaviSelectString(getString(R.string.act_det_title_map_naver)),
                                getNaviSelectString(getString(R.string.act_det_title_map_kakao))},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) { //구글
                            // geo:lat,lng?q=title centers on the coordinates with the title as the
                            // search label; the explicit component sends the intent to the Google
                            // Maps app only.
                            String googleUrl = String.format(Locale.getDefault(), "geo:%s,%s?q=%s", item.getMapy(), item.getMapx(), item.getTitle());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(googleUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(intent);

                        } else if (which == 1) { //네이버

                            try {
                                String naverUrl = null;

                                String sNaviMapName = URLEncoder.encode(getString(R.string.common_title_my_poi), "UTF-8");
                                String dNaviMapName = URLEncoder.encode(item.getTitle(), "UTF-8");

                                // With a known device position, this builds a car route from it to
                                // the item with both names URL-encoded; without one, it opens the
                                // place view for the item alone.
                                if (location != null) {
                                    naverUrl = "nmap://route/car?option=11&slat=" + location.getLatitude() + "&slng=" +
                                            location.getLongitude() + "&sname=" + sNaviMapName + "&dlat=" +
                                            item.getMapy() + "&dlng=" + item.getMapx() + "&dname=" +
                                            dNaviMapName + "&appname=" + BuildConfig.APPLICATION_ID;
                                } else {
                                    naverUrl = "nmap://place?lat=" + item.getMapy() + "&lng=" + item.getMapx() + "&name=" + dNaviMapName + "&appname=" + BuildConfig.APPLICATION_ID;
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(naverUrl));
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                // An empty match list means no installed app handles the nmap
                                // scheme, so the store page for the app is opened instead.
                                List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                                if (list != null && !list.isEmpty()) {
                                    startActivity(intent);
                                } else {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nhn.android.nmap")));
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        } else { //카카오맵

                            String daumUrl = null;
                            // Same pattern as the Naver branch: a car route when the device
                            // position is known, otherwise a search at the item's coordinates. The
                            // title here is put into the URL as it is.
                            if (location != null) {
                                daumUrl = "daummaps://route?sp=" + location.getLatitude() + "," + location.getLongitude() + "&ep=" + item.getMapy() + "," + item.getMapx() + "&by=CAR";
                            } else {
                                daumUrl = "daummaps://search?q=" + item.getTitle() + "&p=" + item.getMapy() + "," + item.getMapx();
                            }

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(daumUrl));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            // If no activity resolves the scheme, the store page for the map app
                            // opens instead.
                            if (list != null && !list.isEmpty()) {
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.daum.android.map")));
                            }
                        }
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Order matters here. Closing p tags and br tags become newlines first, and any other tag
     * becomes a space after that. If the generic pattern ran first, those breaks would turn into
     * spaces too. Example: "a<br/>b</p><b>c</b>" becomes "a\nb\n c ". Entities such as &amp; are
     * not decoded. Callers check for null before calling.
     */
    public static String removeTag(String html) throws Exception {
        return html.replaceAll("</[pP]>", "\n")
                .replaceAll("<(/)?[bB][rR](\\s)*(/)?>", "\n")
                .replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", " ")
                ;
    }

    /**
     * Adds one title/value cell to actDetLayCnt when the value is worth showing. Cells appear in
     * call order, so each init method's sequence of calls sets the on-screen order. The
     * StringBuilder is passed through but this method writes nothing to it.
     */
    private void checkAndBindParam(StringBuilder stringBuilder, String title, String pParam) {
        if (pParam == null) {
            return;
        }

        String param = pParam;

        try {
            // If tag stripping throws, param keeps the raw text, so the cell may still show
            // markup.
            param = removeTag(pParam);
            Log.d(TAG, "pParam : " + pParam);
            Log.d(TAG, "param : " + param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Values equal to "", the literal "없음" or "0" are skipped. Whitespace is not trimmed
        // first, so a value that strips to " " or "\n" (for example "<br>") still gets a cell.
        if (param.equals("") || param.equals("없음") || param.equals("0") || param.length() <= 0) {
            Log.d(TAG, "param : " + param);
            return;
        }

        // Passing the root with attachToRoot false lets the inflater build the cell's layout
        // params while the cell is added explicitly to actDetLayCnt below.
        View cell = LayoutInflater.from(this).inflate(R.layout.cell_act_det_item, (ViewGroup) binding.getRoot(), false);
        TextView titView = cell.findViewById(R.id.cell_act_det_cmm_tit);
        TextView txtView = cell.findViewById(R.id.cell_act_det_cmm_txt);

        titView.setText(title);
        txtView.setText(param);

        binding.actDetLayCnt.addView(cell);

    }

    /**
     * Same filtering and cell as checkAndBindParam, plus a visible phone button. The button calls
     * callPhone, which dials telNum rather than this cell's text; each init method sets telNum
     * from the same value just before calling this.
     */
    private void checkAndBindPhone(String title, String pParam) {
        if (pParam == null) {
            return;
        }

        String param = pParam;

        try {
            param = removeTag(pParam);
            Log.d(TAG, "pParam : " + pParam);
            Log.d(TAG, "param : " + param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (param.equals("") || param.equals("없음") || param.equals("0") || param.length() <= 0) {
            Log.d(TAG, "param : " + param);
            return;
        }

        View cell = LayoutInflater.from(this).inflate(R.layout.cell_act_det_item, (ViewGroup) binding.getRoot(), false);
        TextView titView = cell.findViewById(R.id.cell_act_det_cmm_tit);
        TextView txtView = cell.findViewById(R.id.cell_act_det_cmm_txt);

        titView.setText(title);
        txtView.setText(param);

        FloatingActionButton telBtn = cell.findViewById(R.id.cell_act_det_cmm_phone);

        telBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
            }
        });

        // The phone button is made visible with show(), so only phone cells display it.
        telBtn.show();

        binding.actDetLayCnt.addView(cell);

    }

    /**
     * Builds the tour-type cells from the TourIntroTour intro, then starts the async extra-info
     * and blog loads. The cast assumes the detail service returned this intro type for TOUR items.
     */
    private void initTourView(TourDetailItem tourDetailItem) {
        TourIntroTour intro = (TourIntroTour) tourDetailItem.getIntro();
        Log.d(TAG, "initTourView intro : " + intro);

        String accomcount = intro.getAccomcount();
        String chkbabycarriage = intro.getChkbabycarriage();
        String chkcreditcard = intro.getChkcreditcard();
        String chkpet = intro.getChkpet();
        String expagerange = intro.getExpagerange();
        String expguide = intro.getExpguide();
        String heritage1 = intro.getHeritage1();
        String heritage2 = intro.getHeritage2();
        String heritage3 = intro.getHeritage3();
        String infocenter = intro.getInfocenter();
        // Any value other than exactly "" replaces telNum, including null, so a missing info
        // center yields the "no phone number" toast in callPhone.
        this.telNum = (!"".equals(infocenter)) ? infocenter : this.telNum;
        String opendate = intro.getOpendate();
        String parking = intro.getParking();
        String restdate = intro.getRestdate();
        String useseason = intro.getUseseason();
        String usetime = intro.getUsetime();

        StringBuilder cnts = new StringBuilder();

        checkAndBindParam(cnts, getString(R.string.act_det_tit_accomcount), accomcount);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkbabycarriage), chkbabycarriage);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkcreditcard), chkcreditcard);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkpet), chkpet);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_expagerange), expagerange);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_expguide), expguide);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_heritage1), heritage1);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_heritage2), heritage2);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_heritage3), heritage3);
        // The info center is the one field bound with a phone button; all others are plain cells.
        checkAndBindPhone(getString(R.string.act_det_tit_infocenter), infocenter);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_opendate), opendate);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parking), parking);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_restdate), restdate);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_useseason), useseason);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_usetime), usetime);

        Log.d(TAG, "initTourView cnts : " + cnts.toString());

        // The overview is added last, after all intro fields, so it is the final cell from this
        // method; cells from addInfo and the blogs come in later as their responses arrive.
        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        // Both loads are async, so their cells are appended to the layout only when their
        // responses return.
        addInfo();
        addintionalInfo();
    }

    /**
     * Builds the facility-type cells from a TourIntroFacility intro, in the same pattern as
     * initTourView, with the info center as the phone field.
     */
    private void initFacilityView(TourDetailItem tourDetailItem) {
        TourIntroFacility intro = (TourIntroFacility) tourDetailItem.getIntro();

        String accomcountculture = intro.getAccomcountculture();
        String chkbabycarriageculture = intro.getChkbabycarriageculture();
        String chkcreditcardculture = intro.getChkcreditcardculture();
        String chkpetculture = intro.getChkpetculture();
        String discountinfo = intro.getDiscountinfo();

        String infocenterculture = intro.getInfocenterculture();
        // Same rule as in initTourView: a null info center also replaces telNum.
        this.telNum = (!"".equals(infocenterculture)) ? infocenterculture : this.telNum;

        String parkingculture = intro.getParkingculture();
        String parkingfee = intro.getParkingfee();
        String restdateculture = intro.getRestdateculture();
        String usefee = intro.getUsefee();
        String usetimeculture = intro.getUsetimeculture();
        String scale = intro.getScale();
        String spendtime = intro.getSpendtime();

        StringBuilder cnts = new StringBuilder();

        checkAndBindParam(cnts, getString(R.string.act_det_tit_accomcountculture), accomcountculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkbabycarriageculture), chkbabycarriageculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkcreditcardculture), chkcreditcardculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkpetculture), chkpetculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_discountinfo), discountinfo);
        checkAndBindPhone(getString(R.string.act_det_tit_infocenterculture), infocenterculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkingculture), parkingculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkingfee), parkingfee);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_restdateculture), restdateculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_usefee), usefee);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_usetimeculture), usetimeculture);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_scale), scale);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_spendtime), spendtime);

        Log.d(TAG, "initFacilityView cnts : " + cnts.toString());

        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        addInfo();
        addintionalInfo();
        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Builds the festival cells from a TourIntroFestival intro. Here the first sponsor's number is
     * the phone field.
     */
    private void initFestivalView(TourDetailItem tourDetailItem) {
        TourIntroFestival intro = (TourIntroFestival) tourDetailItem.getIntro();

        String agelimit = intro.getAgelimit();
        String bookingplace = intro.getBookingplace();
        String discountinfofestival = intro.getDiscountinfofestival();
        String eventenddate = intro.getEventenddate();
        String eventhomepage = intro.getEventhomepage();
        String eventplace = intro.getEventplace();
        String eventstartdate = intro.getEventstartdate();
        String festivalgrade = intro.getFestivalgrade();
        String placeinfo = intro.getPlaceinfo();
        String playtime = intro.getPlaytime();
        String program = intro.getProgram();
        String spendtimefestival = intro.getSpendtimefestival();

        String sponsor1 = intro.getSponsor1();
        String sponsor1tel = intro.getSponsor1tel();

        // Unlike the other types, the sponsor number replaces telNum unconditionally, so an empty
        // value leaves the dialer blank and a null one leads to the toast.
        this.telNum = sponsor1tel;

        String sponsor2 = intro.getSponsor2();
        String sponsor2tel = intro.getSponsor2tel();
        String subevent = intro.getSubevent();
        String usetimefestival = intro.getUsetimefestival();

        StringBuilder cnts = new StringBuilder();
        checkAndBindParam(cnts, getString(R.string.act_det_tit_agelimit), agelimit);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_bookingplace), bookingplace);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_discountinfofestival), discountinfofestival);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_eventenddate), eventenddate);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_eventhomepage), eventhomepage);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_eventplace), eventplace);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_eventstartdate), eventstartdate);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_festivalgrade), festivalgrade);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_placeinfo), placeinfo);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_playtime), playtime);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_program), program);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_spendtimefestival), spendtimefestival);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_sponsor1), sponsor1);
        checkAndBindPhone(getString(R.string.act_det_tit_sponsor1tel), sponsor1tel);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_sponsor2), sponsor2);
        // The second sponsor's number gets a plain cell with no phone button.
        checkAndBindParam(cnts, getString(R.string.act_det_tit_sponsor2tel), sponsor2tel);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_subevent), subevent);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_usetimefestival), usetimefestival);

        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        Log.d(TAG, "initFestivalView cnts : " + cnts.toString());


        addInfo();
        addintionalInfo();
        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Builds the course cells from a TourIntroTourCourse intro. No overview cell is added for this
     * type; the course stops come from addInfo instead.
     */
    private void initCourseView(TourDetailItem tourDetailItem) {
        TourIntroTourCourse intro = (TourIntroTourCourse) tourDetailItem.getIntro();

        String distance = intro.getDistance();

        String infocentertourcourse = intro.getInfocentertourcourse();
        this.telNum = (!"".equals(infocentertourcourse)) ? infocentertourcourse : this.telNum;

        String schedule = intro.getSchedule();
        String taketime = intro.getTaketime();
        String theme = intro.getTheme();

        StringBuilder cnts = new StringBuilder();
        checkAndBindParam(cnts, getString(R.string.act_det_tit_distance), distance);
        checkAndBindPhone(getString(R.string.act_det_tit_infocentertourcourse), infocentertourcourse);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_schedule), schedule);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_taketime), taketime);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_theme), theme);

        addInfo();
        addintionalInfo();
        Log.d(TAG, "initCourseView cnts : " + cnts.toString());

        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Builds the leisure cells from a TourIntroLeisure intro, in the same pattern, with the
     * leisure info center as the phone field.
     */
    private void initLeisureView(TourDetailItem tourDetailItem) {
        TourIntroLeisure intro = (TourIntroLeisure) tourDetailItem.getIntro();

        String accomcountleports = intro.getAccomcountleports();
        String chkbabycarriageleports = intro.getChkbabycarriageleports();
        String chkcreditcardleports = intro.getChkcreditcardleports();
        String chkpetleports = intro.getChkpetleports();
        String expagerangeleports = intro.getExpagerangeleports();

        String infocenterleports = intro.getInfocenterleports();
        this.telNum = (!"".equals(infocenterleports)) ? infocenterleports : this.telNum;

        String openperiod = intro.getOpenperiod();
        String parkingfeeleports = intro.getParkingfeeleports();
        String parkingleports = intro.getParkingleports();
        String reservation = intro.getReservation();
        String restdateleports = intro.getRestdateleports();
        String scaleleports = intro.getScaleleports();
        String usefeeleports = intro.getUsefeeleports();
        String usetimeleports = intro.getUsetimeleports();

        StringBuilder cnts = new StringBuilder();
        checkAndBindParam(cnts, getString(R.string.act_det_tit_accomcountleports), accomcountleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkbabycarriageleports), chkbabycarriageleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkcreditcardleports), chkcreditcardleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkpetleports), chkpetleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_expagerangeleports), expagerangeleports);
        checkAndBindPhone(getString(R.string.act_det_tit_infocenterleports), infocenterleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_openperiod), openperiod);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkingfeeleports), parkingfeeleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkingleports), parkingleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_reservation), reservation);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_restdateleports), restdateleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_scaleleports), scaleleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_usefeeleports), usefeeleports);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_usetimeleports), usetimeleports);

        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        addInfo();
        addintionalInfo();
        Log.d(TAG, "initLeisureView cnts : " + cnts.toString());
        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Builds the lodging cells from a TourIntroRooms intro: lodging details first, then each
     * facility field, then the overview. Per-room rates and amenities come later from addInfo.
     */
    private void initRoomView(TourDetailItem tourDetailItem) {
        TourIntroRooms intro = (TourIntroRooms) tourDetailItem.getIntro();

        String accomcountlodging = intro.getAccomcountlodging();
        String benikia = intro.getBenikia();
        String checkintime = intro.getCheckintime();
        String checkouttime = intro.getCheckouttime();
        String chkcooking = intro.getChkcooking();
        String foodplace = intro.getFoodplace();
        String goodstay = intro.getGoodstay();
        String hanok = intro.getHanok();

        String infocenterlodging = intro.getInfocenterlodging();
        this.telNum = (!"".equals(infocenterlodging)) ? infocenterlodging : this.telNum;

        String parkinglodging = intro.getParkinglodging();
        String pickup = intro.getPickup();
        String roomcount = intro.getRoomcount();
        String reservationlodging = intro.getReservationlodging();
        String reservationurl = intro.getReservationurl();
        String roomtype = intro.getRoomtype();
        String scalelodging = intro.getScalelodging();
        String subfacility = intro.getSubfacility();

        String barbecue = intro.getBarbecue();
        String beauty = intro.getBeauty();
        String beverage = intro.getBeverage();
        String bicycle = intro.getBicycle();
        String campfire = intro.getCampfire();
        String fitness = intro.getFitness();
        String karaoke = intro.getKaraoke();
        String publicbath = intro.getPublicbath();
        String publicpc = intro.getPublicpc();
        String sauna = intro.getSauna();
        String seminar = intro.getSeminar();
        String sports = intro.getSports();


        StringBuilder cnts = new StringBuilder();
        checkAndBindParam(cnts, getString(R.string.act_det_tit_accomcountlodging), accomcountlodging);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_benikia), benikia);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_checkintime), checkintime);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_checkouttime), checkouttime);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkcooking), chkcooking);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_foodplace), foodplace);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_goodstay), goodstay);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_hanok), hanok);
        checkAndBindPhone(getString(R.string.act_det_tit_infocenterlodging), infocenterlodging);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkinglodging), parkinglodging);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_pickup), pickup);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_roomcount), roomcount);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_reservationlodging), reservationlodging);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_reservationurl), reservationurl);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_roomtype), roomtype);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_scalelodging), scalelodging);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_subfacility), subfacility);

        checkAndBindParam(cnts, getString(R.string.act_det_tit_barbecue), barbecue);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_beauty), beauty);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_beverage), beverage);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_bicycle), bicycle);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_campfire), campfire);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_fitness), fitness);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_karaoke), karaoke);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_publicbath), publicbath);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_publicpc), publicpc);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_sauna), sauna);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_seminar), seminar);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_sports), sports);

        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        addInfo();
        addintionalInfo();
        Log.d(TAG, "initRoomView cnts : " + cnts.toString());
        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Builds the shopping cells from a TourIntroShopping intro, with the shopping info center as
     * the phone field.
     */
    private void initShopingView(TourDetailItem tourDetailItem) {
        TourIntroShopping intro = (TourIntroShopping) tourDetailItem.getIntro();

        String chkbabycarriageshopping = intro.getChkbabycarriageshopping();
        String chkcreditcardshopping = intro.getChkcreditcardshopping();
        String chkpetshopping = intro.getChkpetshopping();
        String culturecenter = intro.getCulturecenter();
        String fairday = intro.getFairday();

        String infocentershopping = intro.getInfocentershopping();
        this.telNum = (!"".equals(infocentershopping)) ? infocentershopping : this.telNum;

        String opendateshopping = intro.getOpendateshopping();
        String opentime = intro.getOpentime();
        String parkingshopping = intro.getParkingshopping();

        String restdateshopping = intro.getRestdateshopping();
        String restroom = intro.getRestroom();
        String saleitem = intro.getSaleitem();
        String saleitemcost = intro.getSaleitemcost();
        String scaleshopping = intro.getScaleshopping();
        String shopguide = intro.getShopguide();

        StringBuilder cnts = new StringBuilder();

        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkbabycarriageshopping), chkbabycarriageshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkcreditcardshopping), chkcreditcardshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkpetshopping), chkpetshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_culturecenter), culturecenter);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_fairday), fairday);
        checkAndBindPhone(getString(R.string.act_det_tit_infocentershopping), infocentershopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_opendateshopping), opendateshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_opentime), opentime);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkingshopping), parkingshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_restdateshopping), restdateshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_restroom), restroom);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_saleitem), saleitem);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_saleitemcost), saleitemcost);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_scaleshopping), scaleshopping);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_shopguide), shopguide);

        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        addInfo();
        addintionalInfo();
        Log.d(TAG, "initShopingView cnts : " + cnts.toString());
        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Builds the restaurant cells from a TourIntroRestaurant intro, with the restaurant info
     * center as the phone field.
     */
    private void initRestaurantView(TourDetailItem tourDetailItem) {
        TourIntroRestaurant intro = (TourIntroRestaurant) tourDetailItem.getIntro();

        String chkcreditcardfood = intro.getChkcreditcardfood();
        String discountinfofood = intro.getDiscountinfofood();
        String firstmenu = intro.getFirstmenu();

        String infocenterfood = intro.getInfocenterfood();
        this.telNum = (!"".equals(infocenterfood)) ? infocenterfood : this.telNum;

        String kidsfacility = intro.getKidsfacility();
        String opendatefood = intro.getOpendatefood();
        String opentimefood = intro.getOpentimefood();
        String packing = intro.getPacking();
        String parkingfood = intro.getParkingfood();

        String reservationfood = intro.getReservationfood();
        String restdatefood = intro.getRestdatefood();
        String scalefood = intro.getScalefood();
        String seat = intro.getSeat();
        String smoking = intro.getSmoking();
        String treatmenu = intro.getTreatmenu();

        StringBuilder cnts = new StringBuilder();

        checkAndBindParam(cnts, getString(R.string.act_det_tit_chkcreditcardfood), chkcreditcardfood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_discountinfofood), discountinfofood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_firstmenu), firstmenu);
        checkAndBindPhone(getString(R.string.act_det_tit_infocenterfood), infocenterfood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_kidsfacility), kidsfacility);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_opendatefood), opendatefood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_opentimefood), opentimefood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_packing), packing);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_parkingfood), parkingfood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_reservationfood), reservationfood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_restdatefood), restdatefood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_scalefood), scalefood);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_seat), seat);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_smoking), smoking);
        checkAndBindParam(cnts, getString(R.string.act_det_tit_treatmenu), treatmenu);

        if (tourDetailItem.getCommon() != null) {
            String overview = tourDetailItem.getCommon().getOverview();
            checkAndBindParam(cnts, getString(R.string.act_det_tit_overview), overview);
        }

        addInfo();
        addintionalInfo();
        Log.d(TAG, " intro : " + intro);
    }

    /**
     * Fetches the extra info list for the item and appends it to actDetLayCnt. The result's
     * element type depends on the item's type id: InfoCourse for COURSE, InfoRoom for ROOM, and
     * InfoAdd for everything else.
     */
    private void addInfo() {
        TourApiServiceImpl tourService = TourApiServiceImpl.getInstance(this);
        tourService.getTourInfo(new TourApiServiceImpl.ProcessListener() {
            @Override
            public void onSuccess(Object result) {

                String contentTypeId = item.getContenttypeid();

                // The comparison uses the id string from the intent item against the enum's value,
                // so only the exact COURSE id takes this branch.
                if (contentTypeId.equals(ContentTypeId.COURSE.value())) {
                    int cnt = 1;
                    List<InfoCourse> tourInfoList = (List<InfoCourse>) result;

                    // A label is added only when there is at least one stop, so an empty course
                    // adds nothing.
                    if (tourInfoList != null && tourInfoList.size() > 0) {
                        View label = LayoutInflater.from(getBaseContext()).inflate(R.layout.cell_act_det_label, (ViewGroup) binding.getRoot(), false);
                        TextView labTxt = label.findViewById(R.id.cell_act_det_lab_tit);

                        labTxt.setText(R.string.rdet_crs_lab);
                        binding.actDetLayCnt.addView(label);

                        List<String> urlList = new ArrayList<>();

                        for (InfoCourse info : tourInfoList) {
                            try {
                                // Stops are numbered from 1 in list order, e.g. "1. " plus the
                                // first stop's name. cnt goes up only after a cell is built, so a
                                // stop that throws does not use up a number.
                                String subName = cnt + ". " + info.subname;
                                String overview = info.subdetailoverview;

                                View cell = LayoutInflater.from(getBaseContext()).inflate(R.layout.cell_act_det_crse_item, (ViewGroup) binding.getRoot(), false);
                                TextView titView = cell.findViewById(R.id.cell_act_det_crs_tit);
                                TextView txtView = cell.findViewById(R.id.cell_act_det_crs_txt);
                                ImageView imgView = cell.findViewById(R.id.cell_act_det_iv_crs);

                                titView.setText(subName);
                                txtView.setText(overview);

                                Glide.with(getBaseContext())
                                        .load(info.subdetailimg)
                                        .into(imgView);

                                binding.actDetLayCnt.addView(cell);

                                MainApplication application = (MainApplication) getApplication();
                                // The stop is looked up in MainApplication by its sub content id;
                                // the cell becomes clickable only when both ids are real values
                                // and not the literal text "null".
                                final TourItem stopItem = application.getTargetItem(info.subcontentid);

                                if (!stopItem.getContentid().equals("null") && !stopItem.getContenttypeid().equals("null")) {
                                    cell.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AppUtil.moveToDetailIntent(TourDetailActivity.this, stopItem);
                                        }
                                    });
                                    urlList.add(info.subdetailimg);

                                }
                                cnt++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (contentTypeId.equals(ContentTypeId.ROOM.value())) {
                    List<InfoRoom> infoList = (List<InfoRoom>) result;

                    // The room label is added before the loop, so it appears even when the room
                    // list is empty.
                    View label = LayoutInflater.from(getBaseContext()).inflate(R.layout.cell_act_det_room_label, (ViewGroup) binding.getRoot(), false);
                    TextView labTxt = label.findViewById(R.id.cell_act_det_lab_desc);
                    labTxt.setTextColor(Color.parseColor(getString(R.string.str_color_primary)));
                    binding.actDetLayCnt.addView(label);

                    for (InfoRoom info : infoList) {

                        View cell = LayoutInflater.from(getBaseContext()).inflate(R.layout.cell_act_det_room_item, (ViewGroup) binding.getRoot(), false);

                        TextView roomtitle = cell.findViewById(R.id.cell_act_det_txt_roomtitle);
                        TextView roomoffseasonminfee1 = cell.findViewById(R.id.cell_act_det_txt_roomoffseasonminfee1);
                        TextView roomoffseasonminfee2 = cell.findViewById(R.id.cell_act_det_txt_roomoffseasonminfee2);
                        TextView roompeakseasonminfee1 = cell.findViewById(R.id.cell_act_det_txt_roompeakseasonminfee1);
                        TextView roompeakseasonminfee2 = cell.findViewById(R.id.cell_act_det_txt_roompeakseasonminfee2);
                        TextView roommaxcount = cell.findViewById(R.id.cell_act_det_txt_roommaxcount);
                        TextView roomcount = cell.findViewById(R.id.cell_act_det_txt_roomcount);
                        TextView roombasecount = cell.findViewById(R.id.cell_act_det_txt_roombasecount);
                        TextView roomsize1 = cell.findViewById(R.id.cell_act_det_txt_roomsize1);
                        TextView roomsize2 = cell.findViewById(R.id.cell_act_det_txt_roomsize2);
                        TextView roomtv = cell.findViewById(R.id.cell_act_det_txt_roomtv);
                        TextView roomtoiletries = cell.findViewById(R.id.cell_act_det_txt_roomtoiletries);
                        TextView roomaircondition = cell.findViewById(R.id.cell_act_det_txt_roomaircondition);
                        TextView roomcook = cell.findViewById(R.id.cell_act_det_txt_roomcook);
                        TextView roomrefrigerator = cell.findViewById(R.id.cell_act_det_txt_roomrefrigerator);

                        // Fees that are missing or not numeric become 0. With grouping, "120000"
                        // shows as "120,000 WON" in locales that use commas.
                        int roomoffseasonminfee1Val = NumberUtils.toInt(info.roomoffseasonminfee1, 0);
                        int roomoffseasonminfee2Val = NumberUtils.toInt(info.roomoffseasonminfee2, 0);
                        int roompeakseasonminfee1Val = NumberUtils.toInt(info.roompeakseasonminfee1, 0);
                        int roompeakseasonminfee2Val = NumberUtils.toInt(info.roompeakseasonminfee2, 0);

                        roomtitle.setText(info.roomtitle);

                        roomoffseasonminfee1.setText(String.format(Locale.getDefault(), "%,d WON", roomoffseasonminfee1Val));
                        roomoffseasonminfee2.setText(String.format(Locale.getDefault(), "%,d WON", roomoffseasonminfee2Val));
                        roompeakseasonminfee1.setText(String.format(Locale.getDefault(), "%,d WON", roompeakseasonminfee1Val));
                        roompeakseasonminfee2.setText(String.format(Locale.getDefault(), "%,d WON", roompeakseasonminfee2Val));

                        roommaxcount.setText(info.roommaxcount);
                        roomcount.setText(info.roomcount);
                        roombasecount.setText(info.roombasecount);
                        roomsize1.setText(info.roomsize1);
                        roomsize2.setText(info.roomsize2);
                        // Only the exact value "Y" counts as available; null, "N" or any other
                        // text shows the "impossible" word.
                        roomtv.setText((info.roomtv != null && info.roomtv.equals("Y")) ? getString(R.string.cmm_wrd_possible) : getString(R.string.cmm_wrd_impossible));
                        roomtoiletries.setText((info.roomtoiletries != null && info.roomtoiletries.equals("Y")) ? getString(R.string.cmm_wrd_possible) : getString(R.string.cmm_wrd_impossible));
                        roomaircondition.setText((info.roomaircondition != null && info.roomaircondition.equals("Y")) ? getString(R.string.cmm_wrd_possible) : getString(R.string.cmm_wrd_impossible));
                        roomcook.setText((info.roomcook != null && info.roomcook.equals("Y")) ? getString(R.string.cmm_wrd_possible) : getString(R.string.cmm_wrd_impossible));
                        roomrefrigerator.setText((info.roomrefrigerator != null && info.roomrefrigerator.equals("Y")) ? getString(R.string.cmm_wrd_possible) : getString(R.string.cmm_wrd_impossible));

                        binding.actDetLayCnt.addView(cell);
                    }
                } else {
                    List<InfoAdd> tourInfoList = (List<InfoAdd>) result;

                    // An empty or null result adds nothing for this branch.
                    if (tourInfoList != null && tourInfoList.size() > 0) {
                        for (InfoAdd info : tourInfoList) {
                            try {
                                String title = info.infoname;
                                String description = info.infotext;

                                // Only br tags are turned into newlines here; other markup in the
                                // name or text stays as it is.
                                title = title.replaceAll("<(/)?[bB][rR](\\s)*(/)?>", "\n");
                                description = description.replaceAll("<(/)?[bB][rR](\\s)*(/)?>", "\n");

                                View cell = LayoutInflater.from(getBaseContext()).inflate(R.layout.cell_act_det_item, (ViewGroup) binding.getRoot(), false);
                                TextView titView = cell.findViewById(R.id.cell_act_det_cmm_tit);
                                TextView txtView = cell.findViewById(R.id.cell_act_det_cmm_txt);

                                titView.setText(title);
                                txtView.setText(description);

                                Log.d(TAG, "onSuccess title : " + title + " desc : " + description);

                                binding.actDetLayCnt.addView(cell);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(String errorMessage) {
                Log.d(TAG, " onFail");
            }

            @Override
            public void onException(Throwable throwable) {
                Log.d(TAG, " onException");
            }
        }, item.getContentid(), item.getContenttypeid());

    }

    /**
     * Searches two blog services for the item title plus the app name and appends the results to
     * actDetLayBlog. The two searches run independently, so the order of Kakao and Naver cells
     * depends on which response arrives first.
     */
    private void addintionalInfo() {

        // Shared by every blog cell: it asks for confirmation, then opens the URL stored in the
        // clicked cell's tag with ACTION_VIEW.
        View.OnClickListener blogClickLister = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(TourDetailActivity.this);
                alertBuilder.setTitle(getString(R.string.act_det_title_blog));
                alertBuilder.setMessage(getString(R.string.act_det_title_move_blog));
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String uri = (String) v.getTag();
                        Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(implicitIntent);
                    }
                })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertBuilder.create().show();
            }
        };

        String appName = getString(R.string.app_name);

        if (null != appName && !"".equals(appName)) {
            // Every "TRUE" is removed from the app name before it becomes the query suffix.
            appName = appName.replace("TRUE", "");
        }

        String query = item.getTitle() + appName;

        DaumApiServiceImpl daumApiService = DaumApiServiceImpl.getInstance();
        daumApiService.getSearchList(DaumApiServiceImpl.Operation.BLOG, query, new DaumApiServiceImpl.ProcessListener() {
            @Override
            public void onSuccess(List result) {
                Log.d(TAG, "onSuccess result : " + result);

                List<KakaoBlog> newList = new ArrayList<>();

                // Entries with a null or empty thumbnail are dropped, so every Kakao cell has an
                // image to show.
                for (KakaoBlog blog : (List<KakaoBlog>) result) {
                    String thumbnail = blog.getThumbnail();
                    if (thumbnail == null || "".equals(thumbnail)) {
                        continue;
                    }

                    newList.add(blog);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = (int) AppUtil.convertDpToPixel(PADDING_DIVIDE_HEIGHT, TourDetailActivity.this);

                boolean isFirst = true;

                for (KakaoBlog blog : newList) {
                    String title = "";
                    String contents = "";

                    // Html.fromHtml turns the title and contents, which may carry markup or
                    // entities, into plain text; the mode flag exists only from API 24, so older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        title = (blog.getTitle() != null) ? Html.fromHtml(blog.getTitle(), Html.FROM_HTML_MODE_LEGACY).toString() : "";
                        contents = (blog.getContents() != null) ? Html.fromHtml(blog.getContents(), Html.FROM_HTML_MODE_LEGACY).toString() : "";
                    } else {
                        title = (blog.getTitle() != null) ? Html.fromHtml(blog.getTitle()).toString() : "";
                        contents = (blog.getContents() != null) ? Html.fromHtml(blog.getContents()).toString() : "";
                    }

                    blog.setTitle(title);
                    blog.setContents(contents);

                    Log.d(TAG, "onSuccess: blog : " + blog);

                    LayoutInflater inflater = LayoutInflater.from(getBaseContext());

                    // No parent is passed, so the cell gets the LinearLayout params built above
                    // before it is added.
                    CellTourDetBlogBinding cellBinding = DataBindingUtil.inflate(
                            inflater, R.layout.cell_tour_det_blog, null, false);
                    cellBinding.setItem(blog);

                    Glide.with(getBaseContext())
                            .load(blog.getThumbnail())
                            .apply(RequestOptions.circleCropTransform())
                            .into(cellBinding.cellTourDetThumb);

                    cellBinding.getRoot().setLayoutParams(layoutParams);
                    binding.actDetLayBlog.addView(cellBinding.getRoot());

                    // Only the first cell schedules the capture. The posted runnable reads
                    // actDetLayBlog's Y, which onClick uses for the blog tab.
                    if (isFirst) {
                        // Remember where the blog list starts once it has been laid out
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                POI_Y_FIRST_BLOG = (int) binding.actDetLayBlog.getY();
                                Log.d(TAG, "POI_Y_FIRST_BLOG : " + POI_Y_FIRST_BLOG);
                            }
                        });
                        isFirst = false;
                    }

                    // The tag holds the post URL that blogClickLister opens.
                    cellBinding.getRoot().setTag(blog.getUrl());
                    cellBinding.getRoot().setOnClickListener(blogClickLister);
                }
            }

            @Override
            public void onFail(String errorMessage) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });

        NaverApiServiceImpl naverApiService = NaverApiServiceImpl.getInstance();
        naverApiService.getBlogList(item.getTitle() + appName, new NaverApiServiceImpl.ProcessListener() {

            @Override
            public void onSuccess(List<NaverBlog> blogList) {
                Log.d(TAG, "blogList : " + blogList);
                Log.d(TAG, "blogList size : " + blogList.size());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = (int) AppUtil.convertDpToPixel(PADDING_DIVIDE_HEIGHT, TourDetailActivity.this);

                // Each Naver result is copied into a KakaoBlog so it can bind to the same cell
                // layout and data binding as the Kakao results.
                for (NaverBlog naverBlog : blogList) {

                    KakaoBlog blog = new KakaoBlog();

                    Log.d(TAG, "naver blog : " + blog);

                    String title = "";
                    String contents = "";

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        title = (naverBlog.getTitle() != null) ? Html.fromHtml(naverBlog.getTitle(), Html.FROM_HTML_MODE_LEGACY).toString() : "";
                        contents = (naverBlog.getDescription() != null) ? Html.fromHtml(naverBlog.getDescription(), Html.FROM_HTML_MODE_LEGACY).toString() : "";
                    } else {
                        title = (blog.getTitle() != null) ? Html.fromHtml(blog.getTitle()).toString() : "";
                        contents = (naverBlog.getDescription() != null) ? Html.fromHtml(naverBlog.getDescription()).toString() : "";
                    }

                    blog.setTitle(title);
                    blog.setContents(contents);
                    // Post date and blogger name fill the date and name fields that the shared
                    // cell layout shows for Kakao results.
                    blog.setDatetime(naverBlog.getPostdate());
                    blog.setBlogname(naverBlog.getBloggername());

                    LayoutInflater inflater = LayoutInflater.from(getBaseContext());

                    CellTourDetBlogBinding cellBinding = DataBindingUtil.inflate(
                            inflater, R.layout.cell_tour_det_blog, null, false);
                    // Naver cells show one fixed drawable scaled to fit inside the view, instead
                    // of a cropped per-post thumbnail.
                    cellBinding.cellTourDetThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    cellBinding.setItem(blog);

                    Glide.with(getBaseContext())
                            .load(R.drawable.img_naver_api)
                            .into(cellBinding.cellTourDetThumb);

                    cellBinding.getRoot().setLayoutParams(layoutParams);
                    binding.actDetLayBlog.addView(cellBinding.getRoot());

                    // The tag here is the blogger's link, so a click opens that address and not a
                    // single post.
                    cellBinding.getRoot().setTag(naverBlog.getBloggerlink());
                    cellBinding.getRoot().setOnClickListener(blogClickLister);
                }


            }

            // Failures from either search add nothing and leave the blog area as it is.
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's back arrow closes this screen; other items go to the default handling.
        if (id == android.R.id.home) {
            Log.d(TAG, "android  .R.id.home click");
            finish();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a content type to its marker icon. Only RESTAURANT and ROOM have their own icons; every
     * other type, including the foreign variants, gets the tour marker.
     */
    private int getMarkerDrawableId(ContentTypeId typeId) {

        switch (typeId) {
            case RESTAURANT:
                return R.drawable.marker_rett;
            case ROOM:
                return R.drawable.marker_room;
            default:
                return R.drawable.marker_tour;
        }
    }

    /**
     * Pager adapter over the detail images. The page count is fixed when it is created, and each
     * page is a full-size center-cropped image loaded from the original URL.
     */
    class ImageViewPager extends PagerAdapter {
        private Context context;
        private int count = 0;
        private List<TourImage> imageList;

        public ImageViewPager(Context context, List<TourImage> imageList) {
            this.context = context;
            this.imageList = imageList;
            // The count is read once, so later changes to the list are not seen by the pager; an
            // empty list gives zero pages.
            this.count = imageList.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each image is wrapped in a LinearLayout; the wrapper is what gets added to the
            // container and returned as the page key.
            LinearLayout linearLayout = new LinearLayout(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(params);

            ImageView imageView = new AppCompatImageView(context);
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            TourImage image = imageList.get(position);
            Glide.with(context)
                    .load(image.getOriginimgurl())
                    .into(imageView);

            Log.d(TAG, "url : " + image.getOriginimgurl());

            linearLayout.addView(imageView);
            // The page must be added to the container here; ViewPager only tracks the returned
            // key.
            container.addView(linearLayout);

            return linearLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The returned wrapper view is its own key, so an identity check matches a page to its
            // view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the wrapper added in instantiateItem, so off-screen pages do not pile up in
            // the container.
            container.removeView((View) object);

        }
    }


}
