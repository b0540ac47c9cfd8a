/*
 * Two Robolectric tests of MainActivity, each with a fresh local server. The first reads the
 * looper clock around the intro to check the three-second switch, then checks the loaded place ids
 * and the five pager pages. The second clicks each bottom-navigation item in turn and checks the
 * pager index, the top title and the top icon. Native graphics mode gives the decoded icons real
 * pixels, which the icon check compares.
 */
package com.dorvobex.very.trueJeju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.frgs.FavorFragment;
import com.dorvobex.very.trueJeju.frgs.RettFragment;
import com.dorvobex.very.trueJeju.frgs.RoomFragment;
import com.dorvobex.very.trueJeju.frgs.SettingFragment;
import com.dorvobex.very.trueJeju.frgs.TourFragment;
import com.dorvobex.very.trueJeju.models.TourItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stubs.servers.StandInServer;

/** MainActivity's start and its bottom navigation, on the stand-in's places (stubs/data/places.json). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so the app's host settings already point at this
        // server.
        server = AppTestSupport.startServers();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void introShowsForThreeSecondsThenTheBarsOverFivePagesOfTheMainAreasPlaces() {
        // Starting takes some looper time: the 3 s count from between these two clock readings.
        long starting = SystemClock.uptimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long started = SystemClock.uptimeMillis();
        // Idles to 100 ms before the three seconds are up. For example, if setup used 40 ms of
        // looper time, this idles 2900 - 40 = 2860 ms.
        ShadowLooper.idleMainLooper(starting + 2900 - started, TimeUnit.MILLISECONDS);
        // A non-null parent means the intro image is still in the view hierarchy.
        assertNotNull(activity.binding.amImgIntro.getParent());
        assertFalse(activity.binding.amBvMain.isShown());

        // Advances to exactly 3000 ms after started, whatever the previous idle used, so the
        // intro's removal is checked at its deadline.
        ShadowLooper.idleMainLooper(started + 3000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(activity.binding.amImgIntro.getParent());
        assertTrue(activity.binding.amTopAbar.isShown());
        assertTrue(activity.binding.amBvMain.isShown());

        MainApplication application = (MainApplication) activity.getApplication();
        // The places load in the background and are only set once done, so null means not loaded
        // yet.
        AppTestSupport.waitUntil(() -> application.getTourItems() != null);
        AppTestSupport.settle();
        // Area 34, sigungu 12: its 37 places less the one without an image and the one without a position.
        Set<String> ids = new HashSet<>();
        for (TourItem item : application.getTourItems()) {
            ids.add(item.getContentid());
        }
        // Counted as a set of ids, so a place returned twice would still count once.
        assertEquals(35, ids.size());
        assertTrue(ids.contains("1001"));
        // 2001 belongs to area 39, so its absence shows that only the main area was loaded.
        assertFalse(ids.contains("2001"));

        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.binding.amVpMain.getAdapter();
        Class<?>[] expected = {TourFragment.class, RettFragment.class, RoomFragment.class,
                FavorFragment.class, SettingFragment.class};
        // Checks the number of pages, then the fragment class at each position in navigation
        // order.
        assertEquals(expected.length, pages.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], pages.getItem(i).getClass());
        }
        // The tour page is the first fragment attached after start.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TourFragment);
    }

    @Test
    public void bottomNavigationSwitchesThePageTheTitleAndItsIcon() {
        MainActivity activity = AppTestSupport.launchMain().get();
        // Each row holds the navigation item, its pager index, its title string and its icon; the
        // last row returns to tour, so the switch back to index 0 is checked as well.
        int[][] items = {
                {R.id.btn_rett, 1, R.string.main_title_restaurent, R.drawable.ico_main_top_food},
                {R.id.btn_room, 2, R.string.main_title_room, R.drawable.ico_main_top_room},
                {R.id.btn_favor, 3, R.string.main_title_favor, R.drawable.ico_main_top_favor},
                {R.id.btn_setting, 4, R.string.main_title_setting, R.drawable.ico_main_top_setting},
                {R.id.btn_tour, 0, R.string.main_title_tour, R.drawable.ico_main_top_tour}};
        for (int[] item : items) {
            activity.findViewById(item[0]).performClick();
            AppTestSupport.settle();

            assertEquals(item[1], activity.binding.amVpMain.getCurrentItem());
            assertEquals(activity.getString(item[2]), activity.binding.actMainTvTopTit.getText().toString());
            // Each icon is one flat colour of its own: the shown one's centre has the expected colour.
            Bitmap shown = ((BitmapDrawable) activity.binding.actMainIcoTop.getDrawable()).getBitmap();
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), item[3]);
            assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2),
                    shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }
}
