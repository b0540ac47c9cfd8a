/*
 * Hosts the five-tab main screen: a view pager of tour, restaurant, room, favourites and settings
 * fragments driven by a bottom navigation bar, plus a top bar, a progress spinner and a banner ad.
 * onCreate starts TaskTourItem at once, and its loadComplete callback builds the pager. A separate
 * runnable, delayed by three seconds, removes the intro image and reveals the bars. In the
 * all-region build it also loads region coordinates and names from an asset into static maps in
 * Constants. Those maps feed LocationSelectActivity and onActivityResult, which on a picked region
 * updates the current area and centre point in Constants and runs TaskTourItem again for that
 * region. One handler carries both the delayed intro work and the progress-bar hides.
 */
package com.dorvobex.very.trueJeju;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.very.trueJeju.databinding.ActivityMainBinding;
import com.dorvobex.very.trueJeju.frgs.FavorFragment;
import com.dorvobex.very.trueJeju.frgs.RettFragment;
import com.dorvobex.very.trueJeju.frgs.RoomFragment;
import com.dorvobex.very.trueJeju.frgs.SettingFragment;
import com.dorvobex.very.trueJeju.frgs.TourFragment;
import com.dorvobex.very.trueJeju.task.TaskTourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements ItemSelectListener
                                                            , TaskTourItem.ApiDataListener
                                                            , View.OnClickListener
{

    /**
     * Page indexes serve both as titles indexes and as pager positions; with the private ones
     * below they run 0 to 4 in the same order as the titles array.
     */
    public static final int PAGE_INDEX_TOUR = 0;
    public static final int PAGE_INDEX_ROOM = 2;

    public ActivityMainBinding binding;

    private String TAG = getClass().toString();

    private final int PAGE_INDEX_RETT = 1;
    private final int PAGE_INDEX_FAVOR = 3;
    private final int PAGE_INDEX_SETTING = 4;

    private String[] titles = null;
    /**
     * A no-argument Handler binds to the current thread's looper, here the main thread that builds
     * the activity, so posted runnables touch views on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Kept as a single instance so every post from progressBarControl hides the same bar; it reads
     * binding, which onCreate sets before anything is posted.
     */
    private final Runnable pbarRun = new Runnable() {
        @Override
        public void run() {
            binding.amCmmPbar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lang = AppUtil.getLanguage(this);
        Log.d(TAG, "onCreate: lang : " + lang );

        // The order must match the PAGE_INDEX_* values: titles[PAGE_INDEX_X] picks the top bar
        // text, and titles.length gives the pager its count of five pages.
        titles = new String[]{
                getString(R.string.main_title_tour),
                getString(R.string.main_title_restaurent),
                getString(R.string.main_title_room),
                getString(R.string.main_title_favor),
                getString(R.string.main_title_setting)
        };
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.amToolbar);

        // Runs 3000 ms after onCreate. Only then is the intro image removed from the layout, and
        // the top bar and bottom navigation are made visible at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.changeColor(MainActivity.this);

                binding.amTopAbar.setVisibility(View.VISIBLE);
                binding.amBvMain.setVisibility(View.VISIBLE);
                binding.amLayMain.removeView(binding.amImgIntro);

                // Area selection exists only when BUILD_CONFIG_TOUR_ALL names this application id;
                // other builds skip everything below.
                if(BuildConfig.APPLICATION_ID.equals(Constants.BUILD_CONFIG_TOUR_ALL)){
                    Gson gson = new Gson();
                    AssetManager am = getAssets();
                    // try-with-resources closes the asset stream. On an IOException the maps keep
                    // whatever they held, and the rest of this block still runs.
                    try (InputStream is = am.open(Constants.FILE_AREA_CODE_JSON)) {

                        // The asset must be a JSON array of string-to-string objects; the
                        // TypeToken keeps that generic type available to Gson at runtime.
                        Type type = new TypeToken<List<Map<String, String>>>(){}.getType();
                        List<Map<String, String>> list_area_code = gson.fromJson(new InputStreamReader(is), type);

                        for (Map<String, String> response_item : list_area_code) {
                            String response_areaCode = response_item.get("areaCode");
                            String response_latitude = response_item.get("latitude");
                            String response_longitude = response_item.get("longitude");
                            String response_areaName = response_item.get("areaName");

                            // Entries missing any of the four keys are skipped. Coordinates are
                            // parsed as doubles, so "33.49" becomes 33.49. A repeated areaCode
                            // overwrites the earlier entry in both maps.
                            if(response_areaCode != null
                                    && response_latitude != null
                                    && response_longitude != null
                                    && response_areaName != null){
                                Constants.MAP_AREA_INFO.put(response_areaCode, Pair.create(Double.parseDouble(response_latitude), Double.parseDouble(response_longitude)));
                                Constants.MAP_AREA_NAME.put(response_areaCode, response_areaName);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The top bar starts on the name for Constants.CODE_AREA_DEFAULT and becomes a
                    // button that reopens the region list through onClick.
                    final String areaName = AppUtil.getAreaNameByCode(MainActivity.this, Constants.CODE_AREA_DEFAULT);
                    binding.actMainTvTopArea.setText(areaName);
                    binding.actMainLayTopArea.setVisibility(View.VISIBLE);
                    binding.actMainLayTopArea.setOnClickListener(MainActivity.this);

                    final String language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
                    // The logo text is shown only for Korean, Japanese or Chinese. All three
                    // Chinese locales report the language "zh", so any Chinese variant matches.
                    if (language.equals(Locale.KOREAN.getLanguage())
                            || language.equals(Locale.JAPANESE.getLanguage())
                            || language.equals(Locale.CHINESE.getLanguage())
                            || language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                            || language.equals(Locale.TRADITIONAL_CHINESE.getLanguage())) {
                        binding.actMainTvTopLogo.setVisibility(View.VISIBLE);
                    } else {
                        binding.actMainTvTopLogo.setVisibility(View.GONE);
                    }

                    // The region list opens by itself only while the stored flag is false, and
                    // LocationSelectActivity sets that flag on a pick. Request code 1 is the same
                    // code that onActivityResult checks and onClick uses.
                    if (!AppUtil.checkSharedPreference(MainActivity.this)) {
                        Intent intent_location_select = new Intent(MainActivity.this, LocationSelectActivity.class);
                        startActivityForResult(intent_location_select, 1);
                    }
                }
            }
        },3000);

        // Tints the spinner by parsing the primary colour string; Color.parseColor throws
        // IllegalArgumentException unless the string is a colour such as "#RRGGBB".
        binding.amCmmPbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(getString(R.string.str_color_primary)), PorterDuff.Mode.MULTIPLY);
        // This first load has no area code and starts before the intro delay ends; its
        // loadComplete callback builds the pager.
        new TaskTourItem(getApplication(), this).execute();

        // Every id in R.array.test_devices is registered as a test device before the request is
        // built.
        AdRequest.Builder builder = new AdRequest.Builder();
        String[] devices = getResources().getStringArray(R.array.test_devices);
        for (String device : devices) {
            builder.addTestDevice(device);
        }
         AdRequest adRequest = builder.build();
        binding.amAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The intro and the progress bar's pending hides go with the activity.
        handler.removeCallbacksAndMessages(null);
    }

    /* 지역 별 tour 호출을 위한 response 처리 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1 with RESULT_OK, and ignores a null or empty code. A code
        // missing from MAP_AREA_INFO still updates the top text and reloads tours, but it leaves
        // the stored area, sigungu and centre point unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: requestCode : " + requestCode);

        try {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                 final String areaCode = data.getStringExtra(Constants.KEY_INTENT_AREA_CODE);
                if (areaCode != null && !areaCode.equals("")) {
                    Pair<Double, Double> poi = Constants.MAP_AREA_INFO.get(areaCode);

                    if (poi != null) {
                        // A known code clears the sigungu and moves the centre to the region's
                        // coordinates, the pair read from the asset in onCreate's delayed
                        // runnable.
                        Constants.CODE_MAIN_AREA = areaCode;
                        Constants.CODE_MAIN_SIGUNGU = "";
                        Constants.POI_CENTER_LATITUDE = poi.first;
                        Constants.POI_CENTER_LONGITUDE = poi.second;
                    }

                    final String areaName = AppUtil.getAreaNameByCode(this, areaCode);
                    binding.actMainTvTopArea.setText(areaName);
                    new TaskTourItem(getApplication(), this, areaCode).execute();
                }
            }
            // Every attached fragment receives each result, whatever its request code. An
            // exception thrown earlier in the try skips this forwarding and is only printed.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the spinner and posts a hide 750 ms later, and each call posts its own hide. For calls
     * at 0 and 500 ms, the first hide at 750 ms removes the bar only 250 ms after the second call.
     */
    public void progressBarControl() {
        if (binding.amCmmPbar != null) {
            try {
                binding.amCmmPbar.setVisibility(View.VISIBLE);
                handler.postDelayed(pbarRun, 750L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 여행정보 API 데이터 로딩 완료 후 UI 설정
     */
    @Override
    public void loadComplete(){
        Log.d(TAG, " loadComplete " );
        initViews();
    }

    /**
     * Runs on every loadComplete, so each finished tour load replaces the pager adapter and the
     * navigation listener with new ones.
     */
    private void initViews() {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), titles.length);
        binding.amVpMain.setAdapter(adapter);
        binding.setLifecycleOwner(this);

        // Each tab moves the pager, sets the title from titles and loads the matching icon with
        // Glide. The default branch serves the tour button and any unlisted id. Returning true
        // shows the item as selected.
        binding.amBvMain.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                Log.d(TAG, "menuItem : " + menuItem.getItemId());
                switch (menuItem.getItemId()) {
                    case R.id.btn_favor: {
                        binding.amVpMain.setCurrentItem(PAGE_INDEX_FAVOR);
                        binding.actMainTvTopTit.setText(titles[PAGE_INDEX_FAVOR]);
                        Glide.with(getBaseContext()).load(R.drawable.ico_main_top_favor).into(binding.actMainIcoTop);
                        break;
                    }
                    case R.id.btn_rett: {
                        binding.amVpMain.setCurrentItem(PAGE_INDEX_RETT);
                        binding.actMainTvTopTit.setText(titles[PAGE_INDEX_RETT]);
                        Glide.with(getBaseContext()).load(R.drawable.ico_main_top_food).into(binding.actMainIcoTop);
                        break;
                    }
                    case R.id.btn_room: {
                        binding.amVpMain.setCurrentItem(PAGE_INDEX_ROOM);
                        binding.actMainTvTopTit.setText(titles[PAGE_INDEX_ROOM]);
                        Glide.with(getBaseContext()).load(R.drawable.ico_main_top_room).into(binding.actMainIcoTop);
                        break;
                    }
                    case R.id.btn_setting: {
                        binding.amVpMain.setCurrentItem(PAGE_INDEX_SETTING);
                        binding.actMainTvTopTit.setText(titles[PAGE_INDEX_SETTING]);
                        Glide.with(getBaseContext()).load(R.drawable.ico_main_top_setting).into(binding.actMainIcoTop);
                        break;
                    }
                    default: {
                        binding.amVpMain.setCurrentItem(PAGE_INDEX_TOUR);
                        binding.actMainTvTopTit.setText(titles[PAGE_INDEX_TOUR]);
                        Glide.with(getBaseContext()).load(R.drawable.ico_main_top_tour).into(binding.actMainIcoTop);
                    }
                }
                return true;
            }
        });
    }

    /* ItemSelectListener 이벤트 리스너 */
    @Override
    public void onItemSelect(View view) {
        Log.d(TAG, "view id : "+view.getId());
    }

    @Override
    public void onClick(View view) {
        // Only the top area layout is handled; it opens the same region list as the first-run
        // check, with request code 1.
        switch (view.getId()){
            case R.id.act_main_lay_top_area:{
                Intent intent_location_select = new Intent(this, LocationSelectActivity.class);
                startActivityForResult(intent_location_select, 1);
                break;
            }
        }
    }

    /**
     * FragmentPagerAdapter
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        private int tabCount;

        MainPagerAdapter(FragmentManager fm, int tabCount) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the
            // other pages stay at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment;

            switch (position) {
                case PAGE_INDEX_RETT: {
                    fragment = RettFragment.newInstance();
                    break;
                }
                case PAGE_INDEX_TOUR: {
                    fragment = TourFragment.newInstance();
                    break;
                }
                case PAGE_INDEX_ROOM: {
                    fragment = RoomFragment.newInstance();
                    break;
                }
                case PAGE_INDEX_FAVOR: {
                    fragment = FavorFragment.newInstance();
                    break;
                }
                case PAGE_INDEX_SETTING: {
                    fragment = SettingFragment.newInstance();
                    break;
                }
                default: {
                    fragment = TourFragment.newInstance();
                    break;
                }
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
