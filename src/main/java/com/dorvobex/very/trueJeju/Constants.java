/*
 * Holds app-wide settings as static fields: service hosts, intent extra and preference keys, and
 * the default area. The area code, district code and map center are copied from the build's flavor
 * fields when the class initializes. Most fields are not final, so other code can reassign them at
 * run time. The two maps start empty.
 */
package com.dorvobex.very.trueJeju;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class Constants
{
    public static final boolean IS_SERVICE = true;

    public static  String GOOGLE_ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    public static String URL_SHARE_HOST = "http://share.example";

    /**
     * Hosts of the three API clients, read each time a client builds its Retrofit.
     */
    public static String URL_TOUR_API_HOST = "https://api.visitkorea.or.kr";
    public static String URL_DAUM_API_HOST = "https://dapi.kakao.com";
    public static String URL_NAVER_API_HOST = "https://openapi.naver.com";
    /**
     * Concatenated once, when the class initializes, so reassigning URL_SHARE_HOST later leaves
     * this value unchanged.
     */
    public static String URL_SHARE = URL_SHARE_HOST + "/admin/share/index";

    public static final int REQUEST_CODE_LOCATION_SETTING = 0x01;

    public static String BUILD_CONFIG_TOUR_ALL = "com.dorvobex.very.tourall";

    public static final String INTENT_EXTRA_IMAGE_TITLE = "INTENT_EXTRA_IMAGE_TITLE";
    public static final String INTENT_EXTRA_IMAGE_LIST = "INTENT_EXTRA_IMAGE_LIST";

    public static String KEY_INTENT_AREA_CODE = "KEY_INTENT_AREA_CODE";

    public static String KEY_SREF_KEY_FIRST_LOC_SEL_SHOW = "KEY_SREF_KEY_FIRST_LOC_SEL_SHOW";
    public static String KEY_SREF_KEY_SAVE_LANG = "KEY_SREF_KEY_SAVE_LANG";
    public static String KEY_SREF_KEY_SAVE_COUNTRY = "KEY_SREF_KEY_SAVE_COUNTRY";

    public static String CODE_AREA_DEFAULT = "1";

    /**
     * Copied from the flavor at class load; this build gives area "34" and district "12".
     */
    public static String CODE_MAIN_AREA = BuildConfig.AreaCode;
    public static String CODE_MAIN_SIGUNGU = BuildConfig.sigunguCode;

    public static double POI_CENTER_LATITUDE = BuildConfig.latitude;
    public static double POI_CENTER_LONGITUDE = BuildConfig.longitude;

    public static String FILE_AREA_CODE_JSON = "area_code.json";

    public static Map<String, Pair<Double, Double>> MAP_AREA_INFO = new HashMap<>();

    public static Map<String, String> MAP_AREA_NAME = new HashMap<>();
}
