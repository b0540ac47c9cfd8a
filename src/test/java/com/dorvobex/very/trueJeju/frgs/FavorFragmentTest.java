package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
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
import org.robolectric.annotation.Config;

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
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        FavoriteRepository repository = new FavoriteRepository(RuntimeEnvironment.getApplication());
        repository.insert(new Favorite("1003", "76", "2024-01-01 10:00:00"));
        repository.insert(new Favorite("1101", "78", "2024-01-02 10:00:00"));
        repository.insert(new Favorite("1002", "76", "2024-01-03 10:00:00"));
        // No loaded place has this id: it must not show up.
        repository.insert(new Favorite("9999", "76", "2024-01-04 10:00:00"));

        MainActivity activity = AppTestSupport.launchMain().get();
        AppTestSupport.showPage(activity, R.id.btn_favor);
        RecyclerView list = activity.findViewById(R.id.frg_favor_rv_main);
        TabLayout tabs = activity.findViewById(R.id.frg_favor_tab);

        // loaded in title order; the English service's type ids (76 sights, 78 culture facilities)
        assertEquals(Arrays.asList("1003", "1002", "1101"), ids(list));
        tabs.getTabAt(2).select();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("1101"), ids(list));
        tabs.getTabAt(0).select();
        AppTestSupport.settle();

        activity.findViewById(R.id.frg_favor_tv_sort).performClick();
        AppTestSupport.settle();
        FavorFragment page = (FavorFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavorFragment).findFirst().get();
        SortFragment sort = (SortFragment) page.getChildFragmentManager().findFragmentByTag("SORT");
        TextView byReadCount = sort.getDialog().findViewById(R.id.frg_sort_tv_read);
        byReadCount.performClick();
        AppTestSupport.settle();
        // read counts: 1002 9870, 1003 3310, 1101 1750
        assertEquals(Arrays.asList("1002", "1003", "1101"), ids(list));
        assertEquals(byReadCount.getText().toString(),
                ((TextView) activity.findViewById(R.id.frg_favor_tv_sort)).getText().toString());

        activity.findViewById(R.id.frg_favor_btn_sort).performClick();
        AppTestSupport.settle();
        sort = (SortFragment) page.getChildFragmentManager().findFragmentByTag("SORT");
        sort.getDialog().findViewById(R.id.frg_sort_tv_date).performClick();
        AppTestSupport.settle();
        // modified: 1003 2019-08-30, 1002 2021-03-15, 1101 2021-09-10
        assertEquals(Arrays.asList("1003", "1002", "1101"), ids(list));

        list.getChildAt(0).performClick();
        assertEquals("1003", AppTestSupport.openedPlace(activity).getContentid());

        list.getChildAt(1).findViewById(R.id.cell_ac_btn_del).performClick();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("1003", "1101"), ids(list));
        assertEquals(Integer.valueOf(0), AppDatabase.getDatabase(activity).favoriteDao().get("1002", "76"));
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ids.add(((TourItem) row.getTag()).getContentid());
        }
        return ids;
    }
}
