/*
 * Exercises the tour page, the first fragment MainActivity holds, under Robolectric against the
 * server started in setUp. The tests cover its paged list, the category tabs with their markers,
 * the marker info window, the sort dialog, the location permission flows and the map resize
 * button. Each tab is a child fragment whose list is found by its tag suffix, and each row is read
 * through the TourItem its view carries as a tag. setUp keeps the activity and the TourFragment
 * for the helpers below, and tearDown stops the server. Location is granted or denied through the
 * application shadow before the my-location button is tapped.
 */
package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.models.TourItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.servers.StandInServer;

/** The tour page as MainActivity shows it, on the stand-in's places of area 34 (stubs/data/places.json). */
@RunWith(RobolectricTestRunner.class)
public class TourFragmentTest {

    /**
     * Fine and coarse location, which the tests grant, deny and flag for rationale together.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private StandInServer server;
    private MainActivity activity;
    /**
     * Taken as fragment 0 of the activity's fragment manager, the page shown at launch.
     */
    private TourFragment tour;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
        activity = AppTestSupport.launchMain().get();
        tour = (TourFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tourTabShowsTenNewestFirstThenTenMoreAtTheBottomAndARowOpensItsDetail() {
        // the interstitials that fail to load before any tap open nothing
        assertNull(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = list(0);
        // The first page of the list holds ten items before any scrolling.
        assertEquals(10, list.getAdapter().getItemCount());

        List<String> ids = new ArrayList<>();
        // Reading each row scrolls it into view, and reaching the last of the ten brings the next
        // page.
        for (int position = 0; position < 10; position++) {
            ids.add(row(list, position).getContentid());
        }
        // The bottom row brings the next page (the 2 left of 12) and the progress bar.
        assertEquals(12, list.getAdapter().getItemCount());
        // The progress bar still shows right after the next page arrives and hides once the looper
        // settles below.
        assertEquals(View.VISIBLE, activity.binding.amCmmPbar.getVisibility());
        ids.add(row(list, 10).getContentid());
        ids.add(row(list, 11).getContentid());
        // Twelve ids, newest first: ten from the first page, then 1011 and 1009 from the second,
        // since 12 − 10 = 2.
        assertEquals(Arrays.asList("1008", "1007", "1012", "1002", "1001", "1005",
                "1003", "1010", "1004", "1006", "1011", "1009"), ids);
        AppTestSupport.settle();
        assertEquals(View.GONE, activity.binding.amCmmPbar.getVisibility());

        // Scrolled back to the top so the first row has a view holder before it is tapped.
        list.scrollToPosition(0);
        AppTestSupport.settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1008", AppTestSupport.openedPlace(activity).getContentid());
    }

    @Test
    public void eachTabListsItsCategoryNewestFirstAndDrawsItsMarkers() {
        // Tab 0 puts markers on all twelve places; markerTitles sorts them, so this order is by
        // title, not by date.
        assertEquals(Arrays.asList("각원사", "광덕산", "독립기념관", "봉서산", "성성호수공원", "신부문화공원",
                "유관순열사사적지", "천안삼거리공원", "천안종합휴양관광지", "천호지", "태조산공원", "흑성산"), markerTitles());

        // Expected ids for tabs 1 to 5, newest first; tabs[tab - 1] is the row for each tab.
        String[][] tabs = {
                {"1101", "1102", "1103"},
                {"1202", "1201", "1203"},
                {"1302", "1301"},
                {"1401", "1403", "1402"},
                {"1601", "1602", "1603"}};
        // Each tab lists only its category, and its markers must match its row titles once both
        // are sorted; for example, tab 3 has two rows and so two markers.
        for (int tab = 1; tab <= 5; tab++) {
            tour.binding.tfrgTlTop.getTabAt(tab).select();
            AppTestSupport.settle();
            RecyclerView list = list(tab);
            List<String> ids = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                TourItem item = row(list, position);
                ids.add(item.getContentid());
                titles.add(item.getTitle());
            }
            assertEquals(Arrays.asList(tabs[tab - 1]), ids);
            // Sorted in place so it compares with markerTitles, which also sorts.
            Collections.sort(titles);
            assertEquals(titles, markerTitles());
        }
    }

    @Test
    public void markerTapShowsItsInfoWindowWhichOpensTheDetail() {
        ViewGroup map = tour.binding.frgTourMapView;
        // Each marker is an ImageView whose content description is the place title.
        marker("독립기념관").performClick();
        AppTestSupport.waitUntil(() -> map.findViewById(R.id.iwin_tv_title) != null);

        assertEquals("독립기념관", AppTestSupport.text(map, R.id.iwin_tv_title));
        // 독립기념관 is content id 1002, which the window opens below.
        assertEquals("충청남도 천안시 동남구 목천읍 독립기념관로 1", AppTestSupport.text(map, R.id.iwin_tv_addr));
        assertNotNull(((ImageView) map.findViewById(R.id.iwin_iv_thumb)).getDrawable());

        ((View) map.findViewById(R.id.iwin_tv_title).getParent().getParent()).performClick();
        assertEquals("1002", AppTestSupport.openedPlace(activity).getContentid());
    }

    @Test
    public void sortChoicesReorderTheListAndShowTheirLabel() {
        // A fix beside 천호지 (1007), so the distance order has a known first place.
        locate(36.8325, 127.1715);

        // Each pair holds the label shown after a choice and the content id expected on row 0;
        // date order gives 1008, the same first row as the unsorted list.
        String[][] choices = {
                {"이름순", "1003"}, {"조회순", "1002"}, {"거리순", "1007"}, {"등록일순", "1008"}};
        // In the same order as choices, so views[i] pairs with choices[i].
        int[] views = {R.id.frg_sort_tv_name, R.id.frg_sort_tv_read, R.id.frg_sort_tv_dist, R.id.frg_sort_tv_date};
        for (int i = 0; i < views.length; i++) {
            // The dialog is opened again for each choice, because picking one closes it.
            tour.binding.tfrgTvSort.performClick();
            AppTestSupport.settle();
            ShadowDialog.getLatestDialog().findViewById(views[i]).performClick();
            AppTestSupport.settle();

            assertEquals(choices[i][0], tour.binding.tfrgTvSort.getText().toString());
            // list(0) is looked up again each round, so the rows are read after the reorder.
            assertEquals(choices[i][1], row(list(0), 0).getContentid());
        }
    }

    @Test
    public void grantedLocationAddsMyMarkerAndTheRowsDistances() {
        locate(36.8151, 127.1139);

        // The own position gets a marker titled 내 위치 among the place markers.
        assertNotNull(marker("내 위치"));
        View first = list(0).findViewHolderForAdapterPosition(0).itemView;
        // With a GPS position known, the first row shows its distance icon and text.
        assertEquals(View.VISIBLE, first.findViewById(R.id.cell_tour_lay_ico).getVisibility());
        // 성성호수공원 (36.8420, 127.1230) lies 3.09 km from the fix.
        assertEquals("3.09km", AppTestSupport.text(first, R.id.cell_ac_tv_dist));
    }

    @Test
    public void refusedLocationShowsTheRationaleTheDenialAndTheSettingsDialog() {
        ShadowActivity shadow = shadowOf(activity);
        // Both permissions start denied, so the button has to ask for them.
        shadowOf(activity.getApplication()).denyPermissions(LOCATION);

        // Refused before: the rationale first, then the system request; a refusal there is told.
        for (String permission : LOCATION) {
            // With the rationale flag set, the page first shows its own explanation,
            // cmm_perm_loc_req.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        tour.binding.frgBtnMyLoc.performClick();
        AppTestSupport.settle();
        assertEquals(activity.getString(R.string.cmm_perm_loc_req), message(latestDialog()));
        // Accepting the explanation starts the system request, which refuseRequest then answers
        // with a refusal.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        refuseRequest(shadow);
        assertEquals(activity.getString(R.string.cmm_perm_loc_req_fail), ShadowToast.getTextOfLatestToast());

        // Refused for good: the dialog that leads to the app's settings.
        for (String permission : LOCATION) {
            // With the rationale flag off and the permissions still denied, the tap goes without
            // explanation to the request, and a refusal there brings the settings dialog.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        tour.binding.frgBtnMyLoc.performClick();
        // The tap itself made the request, so it is refused without a settle first.
        refuseRequest(shadow);
        assertEquals(activity.getString(R.string.frg_tour_perm_desc), message(latestDialog()));
        // The positive button opens the app details settings and shows cmm_perm_loc_setting as a
        // toast.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertEquals(activity.getString(R.string.cmm_perm_loc_setting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resizeButtonExpandsTheMapOverTheListAndRestoresIt() {
        View button = tour.binding.frgBtnRzeMap;
        // Height before any tap, compared with the height after collapsing.
        int height = tour.binding.frgTourAbar.getHeight();

        button.performClick();
        AppTestSupport.settle();
        // Expanded, the app bar is taller and both the tab pager and tfrgLayCtrl are hidden.
        assertTrue(tour.binding.frgTourAbar.getHeight() > height);
        assertEquals(View.GONE, tour.binding.tfrgVpMain.getVisibility());
        assertEquals(View.GONE, tour.binding.tfrgLayCtrl.getVisibility());
        // the button that shrinks the map back stays within the page, above the bottom navigation
        int[] at = new int[2];
        // at[1] gets the button's top in the window; the same array is reused for the page below.
        button.getLocationInWindow(at);
        int buttonBottom = at[1] + button.getHeight();
        tour.getView().getLocationInWindow(at);
        // For example, a 48 px button whose top is at 1000 ends at 1048, which must not pass the
        // page's own bottom.
        assertTrue(buttonBottom <= at[1] + tour.getView().getHeight());

        button.performClick();
        AppTestSupport.settle();
        // Collapsing restores the exact starting height.
        assertEquals(height, tour.binding.frgTourAbar.getHeight());
        assertEquals(View.VISIBLE, tour.binding.tfrgVpMain.getVisibility());
        assertEquals(View.VISIBLE, tour.binding.tfrgLayCtrl.getVisibility());
    }

    /** Grants location, gives LocationManager a GPS fix and taps the my-location button. */
    private void locate(double latitude, double longitude) {
        // Permissions are granted before the GPS position is set and the button is tapped, so the
        // location is read without any prompt.
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        AppTestSupport.setGpsFix(activity, latitude, longitude);
        tour.binding.frgBtnMyLoc.performClick();
        // settle runs the posted work, so the marker and distances are in place when the caller
        // checks them.
        AppTestSupport.settle();
    }

    /**
     * Answers the latest permission request as a refusal: every result is -1, the value of
     * PackageManager.PERMISSION_DENIED.
     */
    private void refuseRequest(ShadowActivity shadow) {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, -1);
        // Delivered to the activity's callback with the request's own code and permissions, as the
        // system would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppTestSupport.settle();
    }

    /**
     * Finds a tab's list through the child fragment whose tag ends in ":" and the tab index;
     * throws AssertionError when no child fragment's tag ends that way.
     */
    private RecyclerView list(int tab) {
        for (Fragment child : tour.getChildFragmentManager().getFragments()) {
            if (child.getTag().endsWith(":" + tab)) {
                return child.getView().findViewById(R.id.frg_tour_rv_main);
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** Scrolls the row into view and gives the place it shows. */
    private static TourItem row(RecyclerView list, int position) {
        // Scrolling lays the row out and, at the bottom, lets the list ask for its next page; 50
        // ms of looper time lets that happen before the view holder is read.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The row's item view carries its TourItem as its tag.
        return (TourItem) list.findViewHolderForAdapterPosition(position).itemView.getTag();
    }

    /**
     * Titles of the marker ImageViews on the map, with other children skipped and the result
     * sorted, so callers do not depend on child order.
     */
    private List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        ViewGroup map = tour.binding.frgTourMapView;
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof ImageView) {
                titles.add(map.getChildAt(i).getContentDescription().toString());
            }
        }
        Collections.sort(titles);
        return titles;
    }

    /**
     * Returns the first marker ImageView whose content description equals the title, or null when
     * none does.
     */
    private View marker(String title) {
        ViewGroup map = tour.binding.frgTourMapView;
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof ImageView && title.contentEquals(map.getChildAt(i).getContentDescription())) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The latest dialog, asserted to be showing and cast to the AppCompat AlertDialog.
     */
    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Reads the dialog's message through the framework id android.R.id.message.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
