package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.TourDetailActivity;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.servers.StandInServer;

/** The restaurant page, reached through the bottom navigation, on the five restaurants of area 34/12 in places.json. */
@RunWith(RobolectricTestRunner.class)
public class RettFragmentTest {

    private StandInServer server;
    private MainActivity activity;
    private View page;
    private RecyclerView list;
    private ViewGroup map;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
        activity = AppTestSupport.launchMain().get();
        BottomNavigationView nav = activity.findViewById(R.id.am_bv_main);
        nav.setSelectedItemId(R.id.btn_rett);
        AppTestSupport.settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RettFragment) {
                page = fragment.requireView();
            }
        }
        list = page.findViewById(R.id.frg_rett_rv_main);
        map = page.findViewById(R.id.frg_rett_map_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsShowTheRestaurantsNewestFirstAndOpenTheDetail() {
        assertEquals(Arrays.asList("병천순대 원조집", "불당동 돈가스", "호두나무 한정식", "삼거리 칼국수"), rowTitles());
        View first = list.getChildAt(0);
        assertEquals("충청남도 천안시 동남구 병천면 충절로 1758 ", text(first, R.id.cell_ac_tv_desc));
        assertEquals("조회 4800", text(first, R.id.cell_ac_tv_cnt));
        assertEquals("2023.02.01", text(first, R.id.cell_ac_tv_wdate));
        AppTestSupport.waitUntil(() -> ((ImageView) first.findViewById(R.id.cell_act_main_iv_thumb)).getDrawable() != null);

        list.getChildAt(1).performClick();

        assertEquals("1704", openedPlace().getContentid());
    }

    @Test
    public void modeButtonShowsTheMapWhoseMarkerOpensTheDetail() {
        View mode = page.findViewById(R.id.frg_rett_btn_mode_change);
        mode.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.frg_rett_lay_sort).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.frg_rett_btn_my_loc).getVisibility());
        assertEquals(Arrays.asList("병천순대 원조집", "불당동 돈가스", "호두나무 한정식", "삼거리 칼국수", "천안역 앞 냉면"), markerTitles());

        marker("호두나무 한정식").performClick();
        AppTestSupport.waitUntil(() -> map.findViewById(R.id.iwin_tv_title) != null);
        assertEquals("호두나무 한정식", text(map, R.id.iwin_tv_title));
        assertEquals("충청남도 천안시 동남구 광덕면", text(map, R.id.iwin_tv_addr));
        assertNotNull(((ImageView) map.findViewById(R.id.iwin_iv_thumb)).getDrawable());
        map.getChildAt(map.getChildCount() - 1).performClick();
        assertEquals("1702", openedPlace().getContentid());

        mode.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.frg_rett_lay_sort).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.frg_rett_btn_my_loc).getVisibility());
        mode.performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void sortDialogReordersTheRowsAndShowsItsLabel() {
        page.findViewById(R.id.frg_rett_lay_sort).performClick();
        AppTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.frg_sort_tv_read).performClick();
        AppTestSupport.settle();

        assertFalse(dialog.isShowing());
        assertEquals("조회순", text(page, R.id.frg_rett_tv_sort));
        assertEquals(Arrays.asList("병천순대 원조집", "삼거리 칼국수", "호두나무 한정식", "불당동 돈가스"), rowTitles());
    }

    @Test
    public void myLocationGrantedAtThePromptMarksThePositionAndFillsTheDistances() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.7620);
        fix.setLongitude(127.2900);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        View mode = page.findViewById(R.id.frg_rett_btn_mode_change);
        mode.performClick();
        page.findViewById(R.id.frg_rett_btn_my_loc).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AppTestSupport.settle();

        marker("내 위치").performClick();
        View window = map.getChildAt(map.getChildCount() - 1);
        assertEquals("내 위치", ((TextView) window).getText().toString());
        window.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        mode.performClick();
        AppTestSupport.settle();
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cell_ac_tv_dist).getVisibility());
        assertEquals("0.89km", text(first, R.id.cell_ac_tv_dist));
    }

    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.cell_ac_tv_title));
        }
        return titles;
    }

    private List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) {
                titles.add(map.getChildAt(i).getContentDescription().toString());
            }
        }
        return titles;
    }

    private View marker(String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (title.contentEquals(String.valueOf(map.getChildAt(i).getContentDescription()))) {
                return map.getChildAt(i);
            }
        }
        throw new AssertionError("no marker " + title);
    }

    private TourItem openedPlace() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TourDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("TourItem");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
