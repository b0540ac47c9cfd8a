/*
 * Drives the area picker from end to end. MainActivity is launched against the local servers and
 * opens LocationSelectActivity by itself. The test builds that activity from the captured intent,
 * picks a row, and hands the result back to MainActivity. It then checks the reloaded places, the
 * header and the rebuilt pages, and finally checks that the up button cancels. setUp saves each
 * static setting the flow can rewrite, and tearDown puts them back so later tests in the same JVM
 * start from the defaults.
 */
package com.dorvobex.very.trueJeju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LocationSelectActivityTest {

    private StandInServer server;
    /**
     * Values read before the test starts, so tearDown can write them back.
     */
    private String buildConfig;
    private String area;
    private String sigungu;
    private double latitude;
    private double longitude;
    private Map<String, Pair<Double, Double>> areaInfo;
    private Map<String, String> areaName;
    private String language;
    private String country;

    @Before
    public void setUp() throws Exception {
        buildConfig = Constants.BUILD_CONFIG_TOUR_ALL;
        area = Constants.CODE_MAIN_AREA;
        sigungu = Constants.CODE_MAIN_SIGUNGU;
        latitude = Constants.POI_CENTER_LATITUDE;
        longitude = Constants.POI_CENTER_LONGITUDE;
        // Copied into new maps because tearDown restores the Constants maps in place with clear
        // and putAll; keeping the same reference would empty the saved copy too.
        areaInfo = new HashMap<>(Constants.MAP_AREA_INFO);
        areaName = new HashMap<>(Constants.MAP_AREA_NAME);
        language = TourApiServiceImpl.CURRENT_LANG;
        country = TourApiServiceImpl.CURRENT_COUNTRY;
        server = AppTestSupport.startServers();
        // Set after the saved copy is taken and before launchMain runs, so MainActivity starts
        // under this build config.
        Constants.BUILD_CONFIG_TOUR_ALL = "com.dorvobex.very.cheonan";
    }

    @After
    public void tearDown() {
        server.stop();
        Constants.BUILD_CONFIG_TOUR_ALL = buildConfig;
        Constants.CODE_MAIN_AREA = area;
        Constants.CODE_MAIN_SIGUNGU = sigungu;
        Constants.POI_CENTER_LATITUDE = latitude;
        Constants.POI_CENTER_LONGITUDE = longitude;
        // Clearing first drops any entries added during the test, and filling the same map object
        // keeps every holder of Constants.MAP_AREA_INFO pointing at the restored contents.
        Constants.MAP_AREA_INFO.clear();
        Constants.MAP_AREA_INFO.putAll(areaInfo);
        Constants.MAP_AREA_NAME.clear();
        Constants.MAP_AREA_NAME.putAll(areaName);
        TourApiServiceImpl.CURRENT_LANG = language;
        TourApiServiceImpl.CURRENT_COUNTRY = country;
    }

    @Test
    public void pickedAreaIsReturnedAndReloadsItsPlaces() {
        MainActivity main = AppTestSupport.launchMain().get();
        // First launch: the picker opens by itself.
        Intent pickerIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LocationSelectActivity.class.getName(), pickerIntent.getComponent().getClassName());

        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class, pickerIntent).setup().get();
        TextView jejuName = picker.findViewById(R.id.act_loc_sel_tv_jeju);
        // The test runs in English: the names from area_code.json show beside the labels.
        assertEquals("(제주)", jejuName.getText().toString());
        assertEquals(View.VISIBLE, jejuName.getVisibility());

        ViewGroup jejuRow = (ViewGroup) jejuName.getParent();
        // Clicking the row's first child instead of the row must not pick anything.
        picker.onClick(jejuRow.getChildAt(0));
        assertFalse(picker.isFinishing());

        // Clicking the row itself finishes the picker with RESULT_OK and area code 39, and stores
        // the choice in shared preferences.
        jejuRow.performClick();
        ShadowActivity shadowPicker = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        assertEquals("39", shadowPicker.getResultIntent().getStringExtra(Constants.KEY_INTENT_AREA_CODE));
        assertTrue(AppUtil.checkSharedPreference(picker));

        // Delivers the picker's result intent to MainActivity's result handling, as the framework
        // would after the picker finishes.
        shadowOf(main).receiveResult(pickerIntent, Activity.RESULT_OK, shadowPicker.getResultIntent());
        MainApplication app = (MainApplication) main.getApplication();
        // The reload runs in the background; asserting at once could still see the previous area's
        // places, so the wait is for a place that only area 39 has.
        AppTestSupport.waitUntil(() -> app.getTourItems().stream().anyMatch(t -> "2001".equals(t.getContentid())));
        // area 39 of stubs/data/places.json
        assertEquals(new HashSet<>(Arrays.asList("2001", "2002", "2003", "2004")),
                app.getTourItems().stream().map(TourItem::getContentid).collect(Collectors.toSet()));
        assertEquals("제주", ((TextView) main.findViewById(R.id.act_main_tv_top_area)).getText().toString());
        // The rebuilt pages list the new area: its one sight is on the tour page.
        AppTestSupport.settle();
        List<String> shown = new ArrayList<>();
        // Walks every view under the window, so rows on each of the rebuilt pages are considered;
        // collectRows keeps only the shown ones.
        collectRows(main.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("2001"));

        // The header opens the picker again; its up button returns without a result.
        main.findViewById(R.id.act_main_lay_top_area).performClick();
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        LocationSelectActivity second = Robolectric.buildActivity(LocationSelectActivity.class, again).setup().get();
        // Simulates the toolbar's up arrow, which must finish without setting RESULT_OK.
        shadowOf(second).clickMenuItem(android.R.id.home);
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    /**
     * Depth-first walk that records a view's TourItem content id before visiting its children;
     * isShown is false when the view or any ancestor is not visible, so rows on hidden pages are
     * left out.
     */
    private static void collectRows(View view, List<String> ids) {
        if (view.getTag() instanceof TourItem && view.isShown()) {
            ids.add(((TourItem) view.getTag()).getContentid());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }
}
