/*
 * Drives the favourites page of MainActivity under Robolectric, with the app's servers started by
 * AppTestSupport.startServers. A tall screen qualifier lets many rows be laid out at once, which
 * matters because rows are read from child views. The first test saves favourites and opens the
 * page, then checks the visible rows through each row's TourItem tag. Along the way it switches
 * tabs, sorts through the SortFragment dialog, opens a place, deletes a row and recreates the
 * activity. The second test saves every loaded place, deletes one, pages to the end and checks
 * distance order. Favourites live in AppDatabase beyond the activity, so tables are cleared around
 * the tests.
 */
package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.db.AppDatabase;
import com.dorvobex.very.trueJeju.db.Favorite;
import com.dorvobex.very.trueJeju.db.FavoriteRepository;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FavorFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @Test
    public void favouritesAreFilteredSortedOpenedAndDeleted() {
        // Also cleared at the start, because rows saved by earlier test classes would otherwise
        // show on the page.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        FavoriteRepository repository = new FavoriteRepository(RuntimeEnvironment.getApplication());
        repository.insert(new Favorite("1003", "76", "2024-01-01 10:00:00"));
        repository.insert(new Favorite("1101", "78", "2024-01-02 10:00:00"));
        repository.insert(new Favorite("1002", "76", "2024-01-03 10:00:00"));
        // No loaded place has this id: it must not show up.
        repository.insert(new Favorite("9999", "76", "2024-01-04 10:00:00"));

        ActivityController<MainActivity> controller = AppTestSupport.launchMain();
        MainActivity activity = controller.get();
        // Opens the favourites page through the bottom button; the views below exist only once
        // that page is shown.
        AppTestSupport.showPage(activity, R.id.btn_favor);
        RecyclerView list = activity.findViewById(R.id.frg_favor_rv_main);
        TabLayout tabs = activity.findViewById(R.id.frg_favor_tab);

        // loaded in title order; the English service's type ids (76 sights, 78 culture facilities)
        assertEquals(Arrays.asList("1003", "1002", "1101"), ids(list));
        // Tab 2 shows only type 78, leaving 1101; tab 0 brings back all three rows before sorting.
        tabs.getTabAt(2).select();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("1101"), ids(list));
        tabs.getTabAt(0).select();
        AppTestSupport.settle();

        activity.findViewById(R.id.frg_favor_tv_sort).performClick();
        AppTestSupport.settle();
        FavorFragment page = (FavorFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavorFragment).findFirst().get();
        // The dialog is a child fragment of the page under the tag "SORT", which is how it is
        // found again, including after recreation.
        SortFragment sort = (SortFragment) page.getChildFragmentManager().findFragmentByTag("SORT");
        TextView byReadCount = sort.getDialog().findViewById(R.id.frg_sort_tv_read);
        byReadCount.performClick();
        AppTestSupport.settle();
        // read counts: 1002 9870, 1003 3310, 1101 1750
        assertEquals(Arrays.asList("1002", "1003", "1101"), ids(list));
        // The page's sort label takes the text of the chosen option.
        assertEquals(byReadCount.getText().toString(),
                ((TextView) activity.findViewById(R.id.frg_favor_tv_sort)).getText().toString());

        activity.findViewById(R.id.frg_favor_btn_sort).performClick();
        AppTestSupport.settle();
        // Fetched again after reopening, so the click reaches the dialog now showing.
        sort = (SortFragment) page.getChildFragmentManager().findFragmentByTag("SORT");
        sort.getDialog().findViewById(R.id.frg_sort_tv_date).performClick();
        AppTestSupport.settle();
        // modified: 1003 2019-08-30, 1002 2021-03-15, 1101 2021-09-10
        assertEquals(Arrays.asList("1003", "1002", "1101"), ids(list));

        // Row 0 is 1003 in date order; clicking it opens that place.
        list.getChildAt(0).performClick();
        assertEquals("1003", AppTestSupport.openedPlace(activity).getContentid());

        // Deletes the second row, 1002. The list drops it, and the database count for 1002 with
        // type 76 becomes 0.
        list.getChildAt(1).findViewById(R.id.cell_ac_btn_del).performClick();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("1003", "1101"), ids(list));
        assertEquals(Integer.valueOf(0), AppDatabase.getDatabase(activity).favoriteDao().get("1002", "76"));

        // a sort dialog that the system recreates reports to the recreated page
        activity.findViewById(R.id.frg_favor_btn_sort).performClick();
        AppTestSupport.settle();
        // Recreation rebuilds the activity and its fragments while the dialog is open, so the page
        // and dialog must be looked up again from the new activity.
        controller.recreate();
        AppTestSupport.settle();
        activity = controller.get();
        page = (FavorFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavorFragment).findFirst().get();
        sort = (SortFragment) page.getChildFragmentManager().findFragmentByTag("SORT");
        sort.getDialog().findViewById(R.id.frg_sort_tv_read).performClick();
        AppTestSupport.settle();
        // byReadCount belongs to the old dialog, but its label text matches the option in the
        // recreated one.
        assertEquals(byReadCount.getText().toString(), AppTestSupport.text(page.requireView(), R.id.frg_favor_tv_sort));
    }

    @Test
    public void afterADeleteTheListPagesToItsEndAndSortsNearestFirst() {
        // Uses the places the app loaded at launch from the started servers.
        MainActivity activity = AppTestSupport.launchMain().get();
        MainApplication app = (MainApplication) activity.getApplication();
        List<TourItem> places = app.getTourItems();
        FavoriteRepository repository = new FavoriteRepository(activity);
        for (TourItem place : places) {
            repository.insert(new Favorite(place.getContentid(), place.getContenttypeid(), "2024-01-01 10:00:00"));
        }
        AppTestSupport.settle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8100);
        fix.setLongitude(127.1430);
        // A fixed GPS location is applied, so each place gets an originDistance for the distance
        // sort.
        app.applyLocation(fix);
        AppTestSupport.showPage(activity, R.id.btn_favor);
        RecyclerView list = activity.findViewById(R.id.frg_favor_rv_main);

        list.getChildAt(0).findViewById(R.id.cell_ac_btn_del).performClick();
        AppTestSupport.settle();
        // Each scroll to the last row lets the next page load; size/10 + 1 scrolls, e.g. 4 for 35
        // places, reach the end when pages hold ten rows or more.
        for (int i = 0; i < places.size() / 10 + 1; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppTestSupport.settle();
        }
        // Once paged to the end, the adapter holds every favourite except the deleted one.
        assertEquals(places.size() - 1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.frg_favor_btn_sort).performClick();
        AppTestSupport.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.frg_sort_tv_dist).performClick();
        AppTestSupport.settle();
        // Scrolled back to the top, so the compared children are the first rows of the sorted
        // list.
        list.scrollToPosition(0);
        AppTestSupport.settle();
        // Only laid-out children are compared; each adjacent pair must be non-decreasing in
        // originDistance.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertTrue(((TourItem) list.getChildAt(i - 1).getTag()).originDistance <= ((TourItem) list.getChildAt(i).getTag()).originDistance);
        }
    }

    /**
     * Reads only rows currently laid out as child views, through the TourItem each row holds as
     * its tag; rows scrolled out of view are not included.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ids.add(((TourItem) row.getTag()).getContentid());
        }
        return ids;
    }
}
