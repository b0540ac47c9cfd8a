/*
 * Drives the restaurant page of MainActivity under Robolectric against the server that setUp
 * starts, checking its list, its map mode, its sort dialog and the my-location flow. For each
 * test, setUp makes a new server and activity, opens the page through the bottom navigation and
 * looks up the page, list and map views once. tearDown stops that server. Rows and markers are
 * matched by the titles and content ids served for area 34/12.
 */
package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.servers.StandInServer;

/** The restaurant page, reached through the bottom navigation, on the five restaurants of area 34/12 in places.json. */
@RunWith(RobolectricTestRunner.class)
public class RettFragmentTest {

    /**
     * Started in setUp and stopped in tearDown, once for each test.
     */
    private StandInServer server;
    private MainActivity activity;
    /**
     * The page's root view, from which every page-level view id in these tests is resolved.
     */
    private View page;
    private RecyclerView list;
    /**
     * Map container holding the marker views; the tests treat its last child as the window opened
     * by the latest marker tap.
     */
    private ViewGroup map;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
        activity = AppTestSupport.launchMain().get();
        // Shows the restaurant page first, so that the lookups below find its views.
        AppTestSupport.showPage(activity, R.id.btn_rett);
        page = AppTestSupport.pageView(activity, RettFragment.class);
        list = page.findViewById(R.id.frg_rett_rv_main);
        map = page.findViewById(R.id.frg_rett_map_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsShowTheRestaurantsNewestFirstAndOpenTheDetail() {
        // the interstitials that fail to load before any tap open nothing
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The list shows four titles while the map later shows five markers: 천안역 앞 냉면 appears only
        // as a marker.
        assertEquals(Arrays.asList("병천순대 원조집", "불당동 돈가스", "호두나무 한정식", "삼거리 칼국수"), AppTestSupport.rowTitles(list));
        View first = list.getChildAt(0);
        // The address keeps its trailing space, so the expected text includes it.
        assertEquals("충청남도 천안시 동남구 병천면 충절로 1758 ", AppTestSupport.text(first, R.id.cell_ac_tv_desc));
        assertEquals("조회 4800", AppTestSupport.text(first, R.id.cell_ac_tv_cnt));
        assertEquals("2023.02.01", AppTestSupport.text(first, R.id.cell_ac_tv_wdate));
        // The thumbnail arrives later, so the test polls until the drawable is set rather than
        // asserting at once.
        AppTestSupport.waitUntil(() -> ((ImageView) first.findViewById(R.id.cell_act_main_iv_thumb)).getDrawable() != null);

        // The second row, 불당동 돈가스, opens the detail for content id 1704.
        list.getChildAt(1).performClick();

        assertEquals("1704", AppTestSupport.openedPlace(activity).getContentid());
    }

    @Test
    public void modeButtonShowsTheMapWhoseMarkerOpensTheDetail() {
        View mode = page.findViewById(R.id.frg_rett_btn_mode_change);
        // One tap switches from list to map: the list and the sort bar hide and the my-location
        // button appears.
        mode.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.frg_rett_lay_sort).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.frg_rett_btn_my_loc).getVisibility());
        assertEquals(Arrays.asList("병천순대 원조집", "불당동 돈가스", "호두나무 한정식", "삼거리 칼국수", "천안역 앞 냉면"), AppTestSupport.markerTitles(map));

        AppTestSupport.marker(map, "호두나무 한정식").performClick();
        // The info window is built after the tap, so the test waits for its title view before
        // reading it.
        AppTestSupport.waitUntil(() -> map.findViewById(R.id.iwin_tv_title) != null);
        assertEquals("호두나무 한정식", AppTestSupport.text(map, R.id.iwin_tv_title));
        assertEquals("충청남도 천안시 동남구 광덕면", AppTestSupport.text(map, R.id.iwin_tv_addr));
        assertNotNull(((ImageView) map.findViewById(R.id.iwin_iv_thumb)).getDrawable());
        // Tapping the map's last child, the info window, opens the detail of the tapped marker's
        // place, 1702.
        map.getChildAt(map.getChildCount() - 1).performClick();
        assertEquals("1702", AppTestSupport.openedPlace(activity).getContentid());

        // A second tap returns to list mode and a third goes back to the map, so the button
        // toggles rather than switching one way.
        mode.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.frg_rett_lay_sort).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.frg_rett_btn_my_loc).getVisibility());
        mode.performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void sortDialogReordersTheRowsAndShowsItsLabel() {
        // settle lets the sort dialog show before getLatestDialog picks it up.
        page.findViewById(R.id.frg_rett_lay_sort).performClick();
        AppTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.frg_sort_tv_read).performClick();
        AppTestSupport.settle();

        assertFalse(dialog.isShowing());
        assertEquals("조회순", AppTestSupport.text(page, R.id.frg_rett_tv_sort));
        // By views, 병천순대 원조집 (4800 views, seen on the first row above) stays first, while 불당동 돈가스
        // moves from second in date order to last.
        assertEquals(Arrays.asList("병천순대 원조집", "삼거리 칼국수", "호두나무 한정식", "불당동 돈가스"), AppTestSupport.rowTitles(list));
    }

    @Test
    public void myLocationGrantedAtThePromptMarksThePositionAndFillsTheDistances() {
        // The GPS position is set before any tap, so it is in place once the granted permission
        // lets the page read the location.
        AppTestSupport.setGpsFix(activity, 36.7620, 127.2900);

        View mode = page.findViewById(R.id.frg_rett_btn_mode_change);
        mode.performClick();
        // The my-location button is visible only in map mode, as the mode test shows, so the mode
        // button is tapped first.
        page.findViewById(R.id.frg_rett_btn_my_loc).performClick();
        AppTestSupport.answerPermissionPrompt(activity, PackageManager.PERMISSION_GRANTED);

        // The own-position marker opens a plain TextView reading 내 위치, and tapping it starts no
        // activity.
        AppTestSupport.marker(map, "내 위치").performClick();
        View window = map.getChildAt(map.getChildCount() - 1);
        assertEquals("내 위치", ((TextView) window).getText().toString());
        window.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Back in list mode, the first row's distance field becomes visible and reads 0.89km from
        // the GPS position.
        mode.performClick();
        AppTestSupport.settle();
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cell_ac_tv_dist).getVisibility());
        assertEquals("0.89km", AppTestSupport.text(first, R.id.cell_ac_tv_dist));
    }
}
