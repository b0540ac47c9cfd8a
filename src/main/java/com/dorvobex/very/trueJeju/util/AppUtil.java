package com.dorvobex.very.trueJeju.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.TourDetailActivity;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.Locale;

public class AppUtil {

    /**
     * Paints the status bar in the app's colour (R.string.str_color_primary).
     */
    public static void changeColor(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.parseColor(activity.getString(R.string.str_color_primary)));
    }

    /**
     * True once an area has been picked on LocationSelectActivity.
     */
    public static boolean checkSharedPreference(Context context) {
        return getPreferences(context).getBoolean(Constants.KEY_SREF_KEY_FIRST_LOC_SEL_SHOW, false);
    }

    public static void putBooleanSharedPreference(Context context) {
        getPreferences(context).edit().putBoolean(Constants.KEY_SREF_KEY_FIRST_LOC_SEL_SHOW, true).apply();
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The area's name from Constants.MAP_AREA_NAME (filled from assets/area_code.json); an unknown
     * code gives "".
     */
    public static String getAreaNameByCode(Context context, String areaCode) {
        String areaName = Constants.MAP_AREA_NAME.get(areaCode);
        return areaName != null ? areaName : "";
    }

    /**
     * The language of the context's current configuration, e.g. "ko".
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The country of the context's current configuration, e.g. "TW"; often "".
     */
    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * The context's current locale as text, e.g. "ko_KR", "en" or "zh_TW".
     */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    /**
     * The language chosen on the settings page, until removeLanguageCode; with no choice saved
     * both its language and its country are "".
     */
    public static Locale getLanguageCode(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return new Locale(preferences.getString(Constants.KEY_SREF_KEY_SAVE_LANG, ""),
                preferences.getString(Constants.KEY_SREF_KEY_SAVE_COUNTRY, ""));
    }

    public static void saveLanguageCode(Context context, Locale locale) {
        getPreferences(context).edit()
                .putString(Constants.KEY_SREF_KEY_SAVE_LANG, locale.getLanguage())
                .putString(Constants.KEY_SREF_KEY_SAVE_COUNTRY, locale.getCountry())
                .apply();
    }

    public static void removeLanguageCode(Context context) {
        getPreferences(context).edit()
                .remove(Constants.KEY_SREF_KEY_SAVE_LANG)
                .remove(Constants.KEY_SREF_KEY_SAVE_COUNTRY)
                .apply();
    }

    /**
     * Opens the detail screen of the place, handed over as the "TourItem" extra.
     */
    public static void moveToDetailIntent(Activity activity, TourItem item) {
        Intent intent = new Intent(activity, TourDetailActivity.class);
        intent.putExtra("TourItem", item);
        activity.startActivity(intent);
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
