/*
 * Checks the lodging page of MainActivity under Robolectric against the server started in setUp.
 * The tests cover its rows and markers, the sort dialog, the my-location flow after a granted or
 * refused prompt, and the button that resizes the map. setUp opens the page through the bottom
 * navigation and keeps the page, list and map views, and tearDown stops the server. The h800dp
 * qualifier fixes the screen height, which decides how many rows are laid out below the map.
 */
package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.servers.StandInServer;

/**
 * The room page, reached through the bottom navigation, on the four lodgings of area 34/12 in
 * places.json; a phone-sized screen leaves room for three rows below the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class RoomFragmentTest {

    private StandInServer server;
    private MainActivity activity;
    private View page;
    private RecyclerView list;
    /**
     * Map container holding marker views; the tests treat its last child as the window of the
     * latest tapped marker.
     */
    private ViewGroup map;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
        activity = AppTestSupport.launchMain().get();
        AppTestSupport.showPage(activity, R.id.btn_room);
        page = AppTestSupport.pageView(activity, RoomFragment.class);
        list = page.findViewById(R.id.frg_room_rv_main);
        map = page.findViewById(R.id.frg_room_map_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lodgingRowsAndMarkersOpenTheDetail() {
        // the interstitials that fail to load before any tap open nothing
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only three rows are laid out at this height while all four lodgings get markers, so 휴양지
        // 캠핑장 is reached through its marker.
        assertEquals(Arrays.asList("천안 게스트하우스 버들", "천안 호텔 삼거리", "광덕산 한옥스테이"), AppTestSupport.rowTitles(list));
        assertEquals(Arrays.asList("천안 게스트하우스 버들", "천안 호텔 삼거리", "광덕산 한옥스테이", "휴양지 캠핑장"), AppTestSupport.markerTitles(map));
        // The second row, 천안 호텔 삼거리, opens content id 1501.
        list.getChildAt(1).performClick();
        assertEquals("1501", AppTestSupport.openedPlace(activity).getContentid());

        AppTestSupport.marker(map, "휴양지 캠핑장").performClick();
        // The info window is added after the marker tap, so the test waits for its title view.
        AppTestSupport.waitUntil(() -> map.findViewById(R.id.iwin_tv_title) != null);
        assertEquals("휴양지 캠핑장", AppTestSupport.text(map, R.id.iwin_tv_title));
        // Tapping the map's last child, the info window, opens 1504.
        map.getChildAt(map.getChildCount() - 1).performClick();
        assertEquals("1504", AppTestSupport.openedPlace(activity).getContentid());
    }

    @Test
    public void sortDialogReordersTheRowsAndShowsItsLabel() {
        page.findViewById(R.id.frg_room_btn_sort).performClick();
        // settle lets the sort dialog show before getLatestDialog reads it.
        AppTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.frg_sort_tv_name).performClick();
        AppTestSupport.settle();

        assertFalse(dialog.isShowing());
        assertEquals("이름순", AppTestSupport.text(page, R.id.frg_room_tv_sort));
        // Name order puts 광덕산 한옥스테이 before the two titles that begin with 천안.
        assertEquals(Arrays.asList("광덕산 한옥스테이", "천안 게스트하우스 버들", "천안 호텔 삼거리"), AppTestSupport.rowTitles(list));
    }

    @Test
    public void myLocationGrantedAtThePromptMarksThePositionAndFillsTheDistances() {
        // The GPS position is set before the tap, so it is in place once the prompt is granted.
        AppTestSupport.setGpsFix(activity, 36.8100, 127.1430);

        // Unlike the restaurant page, the my-location button here is tapped without first
        // switching to a map mode.
        page.findViewById(R.id.frg_room_btn_my_loc).performClick();
        AppTestSupport.answerPermissionPrompt(activity, PackageManager.PERMISSION_GRANTED);

        assertTrue(AppTestSupport.markerTitles(map).contains("내 위치"));
        // The second row, 천안 호텔 삼거리, shows its distance icon and lies 0.89km from the GPS
        // position.
        View hotel = list.getChildAt(1);
        assertEquals(View.VISIBLE, hotel.findViewById(R.id.cell_tour_lay_ico).getVisibility());
        assertEquals("0.89km", AppTestSupport.text(hotel, R.id.cell_ac_tv_dist));
    }

    @Test
    public void mapButtonExpandsTheMapOverTheListAndRestoresIt() {
        View button = page.findViewById(R.id.frg_room_btn_rze_map);
        View appBar = page.findViewById(R.id.frg_room_abar);
        // 200dp in pixels, the app bar height expected while the map is collapsed; converted
        // because getHeight returns pixels.
        int collapsed = (int) AppUtil.convertDpToPixel(200, activity);

        button.performClick();
        AppTestSupport.settle();
        // Expanded, the app bar grows past 200dp, the list hides and the button turns selected,
        // which is how the button shows its state.
        assertTrue(appBar.getHeight() > collapsed);
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(button.isSelected());

        button.performClick();
        AppTestSupport.settle();
        // Collapsing restores exactly the 200dp height computed above.
        assertEquals(collapsed, appBar.getHeight());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(button.isSelected());
        // A third tap is checked without settle, so the list hides at once, before any layout
        // pass.
        button.performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void promptRefusedForGoodOffersTheAppSettings() {
        page.findViewById(R.id.frg_room_btn_my_loc).performClick();
        // A denial at the prompt leads to a dialog carrying frg_tour_perm_desc, the same text the
        // tour page uses.
        AppTestSupport.answerPermissionPrompt(activity, PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.frg_tour_perm_desc), shadowOf(dialog).getMessage().toString());
        // The positive button opens this app's details screen in the system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI is "package:" followed by the app's own package name, which points the
        // settings screen at this app.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
