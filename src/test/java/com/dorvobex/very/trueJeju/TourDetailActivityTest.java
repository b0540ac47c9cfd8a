/*
 * Opens TourDetailActivity for places from the local servers in a Korean locale, and checks what
 * it shows and which intents it starts. setUp starts the servers and launches MainActivity for
 * each test, so the application already holds the loaded places that open() looks up by content
 * id. open() starts the detail through AppUtil.moveToDetailIntent, then builds the activity from
 * the captured intent after a parcel round trip. It then waits for the nearby-places block to
 * appear before returning. The other helpers find content rows, the call button, text views and
 * marker views, and run toolbar menu actions.
 */
package com.dorvobex.very.trueJeju;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.ui.image.GalleryActivity;
import com.dorvobex.very.trueJeju.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.servers.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen (jobs 11, 12 and 13) as a list row opens it, against the stand-in servers, in Korean. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class TourDetailActivityTest {
    private StandInServer server;
    private MainApplication app;
    /**
     * The activity whose started intents open() reads back.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
        // launchMain waits until the places are loaded, so getTargetItem can find every id the
        // tests open.
        main = AppTestSupport.launchMain().get();
        app = (MainApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsImagesAddressRowsBlogsNearbyPlacesAndMap() {
        TourDetailActivity a = open("1001");
        TextView counter = a.findViewById(R.id.adet_tv_pager);
        // The counter shows the current page (one-based) over the image count, so this place has
        // three images.
        assertEquals("1/3", counter.getText().toString());
        ViewPager pager = a.findViewById(R.id.adet_vp_img);
        pager.setCurrentItem(2);
        // The counter follows setCurrentItem at once; the pager's children change only after
        // frames have run.
        assertEquals("3/3", counter.getText().toString());
        // the first page, two away, leaves the pager once it has scrolled there
        drawFrames(pager);
        // With the default offscreen limit of one page, pages 2 and 3 stay around the current
        // page.
        assertEquals(2, pager.getChildCount());
        // The expected text keeps the trailing space the address view shows.
        assertEquals("충청남도 천안시 동남구 삼룡동 300 ", text(a, R.id.act_det_tv_addrs));
        assertNotNull(row(a, a.getString(R.string.act_det_tit_usetime), "상시 개방"));
        // A multi-line value is shown with its line break intact.
        assertNotNull(row(a, "화장실", "공원 입구\n정자 옆"));

        // Kakao lists the two posts with a thumbnail, Naver all three, each with its title
        ViewGroup blogs = a.findViewById(R.id.act_det_lay_blog);
        List<String> titles = new ArrayList<>();
        View kakaoPost = null;
        // Starts at 1, skipping child 0. Each later child is read as a post cell whose second
        // child's first child holds the title, and whose tag holds its link.
        for (int i = 1; i < blogs.getChildCount(); i++) {
            View cell = blogs.getChildAt(i);
            titles.add(((TextView) ((ViewGroup) ((ViewGroup) cell).getChildAt(1)).getChildAt(0)).getText().toString());
            if ("https://blog.example/willow/101".equals(cell.getTag())) {
                kakaoPost = cell;
            }
        }
        // Five titles: two posts from the first blog search plus three from the second.
        assertEquals(5, titles.size());
        assertFalse(titles.contains(""));
        assertTrue(titles.contains("천안삼거리공원 야경"));
        kakaoPost.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://blog.example/willow/101", browser.getDataString());

        // nearest first, at most five; a tap opens that place
        assertEquals("천안흥타령춤축제", text(a, R.id.act_det_lay_near_title1));
        // Distances are formatted in km with two decimals; the nearest place is at the same
        // position, hence 0.00.
        assertEquals("0.00km", text(a, R.id.act_det_lay_near_dist1));
        assertEquals("1.70km", text(a, R.id.act_det_lay_near_dist3));
        // A visible fifth slot means at least five nearby places were found.
        assertEquals(View.VISIBLE, a.findViewById(R.id.act_det_lay_near5).getVisibility());
        a.findViewById(R.id.act_det_lay_near1).performClick();
        // Checks that the tap starts TourDetailActivity and that its TourItem extra is the tapped
        // place.
        assertEquals("1201", AppTestSupport.openedPlace(a).getContentid());

        // the place's marker, then my position through the location button
        ViewGroup map = (ViewGroup) a.getSupportFragmentManager().findFragmentById(R.id.act_det_map).getView();
        // Exactly one view in the map carries the place title as its content description.
        assertEquals(1, withDescription(map, "천안삼거리공원").size());
        // The permissions are granted first, so the location button can read the fix instead of
        // prompting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8);
        fix.setLongitude(127.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Relies on the location button being the map view's last child.
        AppCompatImageButton myLocation = (AppCompatImageButton) map.getChildAt(map.getChildCount() - 1);
        myLocation.performClick();
        AppTestSupport.settle();
        assertFalse(withDescription(map, a.getString(R.string.common_title_my_poi)).isEmpty());
        // The button's tag holds its on/off state: the first click sets it true, the second click
        // sets it back to false.
        assertEquals(true, myLocation.getTag());
        myLocation.performClick();
        assertEquals(false, myLocation.getTag());

        // from wherever the screen stands, each tab brings its section to the top: the blogs below
        // the address, the location at the address, the info at 0; the up button goes to the top
        View scroll = a.findViewById(R.id.act_det_main_sview);
        // The address view's Y position is the scroll offset expected for the location tab.
        int atAddress = (int) a.findViewById(R.id.act_det_tv_addr).getY();
        a.findViewById(R.id.act_det_tv_blog).performClick();
        // The tab starts a smooth scroll, which only moves once frames run.
        drawFrames(scroll);
        assertTrue(scroll.getScrollY() > atAddress);
        a.findViewById(R.id.act_det_tv_loc).performClick();
        drawFrames(scroll);
        assertEquals(atAddress, scroll.getScrollY());
        a.findViewById(R.id.act_det_tv_info).performClick();
        drawFrames(scroll);
        assertEquals(0, scroll.getScrollY());
        // Scrolls away from the top first, so the up button has somewhere to return from.
        a.findViewById(R.id.act_det_tv_blog).performClick();
        drawFrames(scroll);
        a.findViewById(R.id.act_det_btn_up).performClick();
        drawFrames(scroll);
        assertEquals(0, scroll.getScrollY());
    }

    /** Runs the frames a drawing pass would: each one advances the scroll view's smooth scroll. */
    private static void drawFrames(View v) {
        // 60 frames of 16 ms each, about one second of looper time; computeScroll is called by
        // hand each frame to apply the scroller's next position.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            v.computeScroll();
        }
    }

    @Test
    public void showsTheRowsOfEachContentTypeWithItsCallButton() {
        // One case per content type: content id, expected row title resource, row value, and phone
        // number.
        Object[][] cases = {
                {"1001", R.string.act_det_tit_usetime, "상시 개방", "041-521-5114"},
                {"1101", R.string.act_det_tit_usefee, "무료", "041-521-2891"},
                {"1201", R.string.act_det_tit_eventplace, "천안삼거리공원", "041-900-7393"},
                {"1301", R.string.act_det_tit_distance, "32km", "041-521-5114"},
                {"1401", R.string.act_det_tit_usefeeleports, "1회 20,000원", "041-555-0001"},
                {"1501", R.string.act_det_tit_checkintime, "15:00", "041-555-1001"},
                {"1601", R.string.act_det_tit_saleitem, "농산물, 먹거리", "041-555-2001"},
                {"1701", R.string.act_det_tit_firstmenu, "순대국밥", "041-555-3001"}};
        for (Object[] c : cases) {
            TourDetailActivity a = open((String) c[0]);
            // The content id is the failure message, so the failing case can be identified.
            assertNotNull((String) c[0], row(a, a.getString((Integer) c[1]), (String) c[2]));
            View call = callButton(a);
            // The number shown beside the call button is the one that gets dialled.
            assertEquals(c[3], AppTestSupport.text((View) call.getParent(), R.id.cell_act_det_cmm_txt));
            call.performClick();
            Intent dial = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The number is dialled as shown, with its dashes kept.
            assertEquals("tel:" + c[3], dial.getDataString());
        }
    }

    @Test
    public void showsNumberedCourseStopsAndRoomTypes() {
        TourDetailActivity course = open("1301");
        assertNotNull(textView(course, "코스 안내"));
        assertNotNull(textView(course, "1. 천안삼거리공원"));
        assertNotNull(textView(course, "3. 독립기념관"));
        ((View) textView(course, "2. 천안박물관").getParent().getParent()).performClick();
        assertEquals("1101", AppTestSupport.openedPlace(course).getContentid());

        TourDetailActivity room = open("1501");
        View standard = (View) textView(room, "스탠다드 더블").getParent();
        // Walks up from the room-type title until it reaches the cell that holds all of that
        // room's fields.
        while (standard.findViewById(R.id.cell_act_det_txt_roomcook) == null) {
            standard = (View) standard.getParent();
        }
        // Fees are shown with thousands separators and a WON suffix.
        assertEquals("89,000 WON", AppTestSupport.text(standard, R.id.cell_act_det_txt_roomoffseasonminfee1));
        assertEquals("119,000 WON", AppTestSupport.text(standard, R.id.cell_act_det_txt_roompeakseasonminfee2));
        assertEquals("가능", AppTestSupport.text(standard, R.id.cell_act_det_txt_roomtv));
        assertEquals("불가능", AppTestSupport.text(standard, R.id.cell_act_det_txt_roomcook));
        assertNotNull(textView(room, "패밀리 트윈"));
    }

    @Test
    public void placeWithoutPhoneNumberHasNoCallButton() {
        TourDetailActivity a = open("1006");
        assertNotNull(row(a, a.getString(R.string.act_det_tit_useseason), "사계절"));
        // callButton returns null when no phone button is visible.
        assertNull(callButton(a));
    }

    @Test
    public void favouriteIsSavedAndShownWhenThePlaceOpensAgain() {
        TourDetailActivity a = open("1002");
        assertFavouriteIcon(a, R.drawable.act_det_btn_favor_off);
        menu(a, R.id.act_det_menu_favor);
        assertFavouriteIcon(a, R.drawable.act_det_btn_favor_on);
        assertNotNull(textView(a, a.getString(R.string.act_det_msg_add_favor)));

        // A new activity instance shows the favourite as on, so the state outlives the screen.
        TourDetailActivity again = open("1002");
        assertFavouriteIcon(again, R.drawable.act_det_btn_favor_on);
        menu(again, R.id.act_det_menu_favor);
        assertFavouriteIcon(again, R.drawable.act_det_btn_favor_off);
        assertNotNull(textView(again, again.getString(R.string.act_det_msg_remove_favor)));
        // A third open confirms that the removal was stored too.
        assertFavouriteIcon(open("1002"), R.drawable.act_det_btn_favor_off);
    }

    @Test
    public void sharesThePlaceAndOffersTheMapApps() {
        TourDetailActivity a = open("1001");
        menu(a, R.id.act_det_btn_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("천안삼거리공원", share.getStringExtra(Intent.EXTRA_TITLE));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with "[title]address", then CRLF, then the share URL with area and
        // language; the content id and type are checked as a fragment of the query.
        assertTrue(text, text.startsWith("[천안삼거리공원]충청남도 천안시 동남구 삼룡동 300\r\n" + Constants.URL_SHARE + "?area=cheonan&lang=ko"));
        assertTrue(text, text.contains("&contentId=1001&contentTypeId=12&"));

        // Choice 0 opens a geo URI with the place's position and title in the first map app's
        // package.
        Intent google = navigateWith(a, 0);
        assertEquals("geo:36.7925,127.1583?q=천안삼거리공원", google.getDataString());
        assertEquals("com.google.android.apps.maps", google.getComponent().getPackageName());
        // no Naver map app: its store page; a Kakao map app: its scheme
        assertEquals("market://details?id=com.nhn.android.nmap", navigateWith(a, 1).getDataString());
        Intent kakao = new Intent(Intent.ACTION_VIEW, Uri.parse("daummaps://search?q=천안삼거리공원&p=36.7925,127.1583"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo kakaoApp = new ResolveInfo();
        kakaoApp.activityInfo = new ActivityInfo();
        kakaoApp.activityInfo.packageName = "net.daum.android.map";
        kakaoApp.activityInfo.name = "Map";
        // Makes the package manager report an app for this exact intent, so the third choice
        // starts the app's own scheme URI.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(kakao, kakaoApp);
        assertEquals(kakao.getDataString(), navigateWith(a, 2).getDataString());
    }

    @Test
    public void galleryShowsThePlacesImagesWithItsTitle() {
        TourDetailActivity a = open("1001");
        a.findViewById(R.id.act_det_tv_gly).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals("천안삼거리공원", text(gallery, R.id.act_gallery_tv_title));
        // The gallery gets the same three images as the detail pager.
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.act_gallery_vp)).getAdapter().getCount());
    }

    /** Opens the place's detail as a list row does; the intent crosses a parcel as between processes. */
    private TourDetailActivity open(String contentId) {
        // Starts the detail from main exactly as a list row does; the started intent is then taken
        // back from main's shadow.
        AppUtil.moveToDetailIntent(main, app.getTargetItem(contentId));
        TourDetailActivity a = Robolectric.buildActivity(TourDetailActivity.class,
                parcelled(shadowOf(main).getNextStartedActivity())).setup().get();
        // The nearby-places block becomes visible once the detail has finished loading; settle
        // then lets the remaining callbacks post.
        AppTestSupport.waitUntil(() -> a.findViewById(R.id.act_det_wrap_near).getVisibility() == View.VISIBLE);
        AppTestSupport.settle();
        return a;
    }

    /**
     * Writes the intent into a Parcel and reads it back as a new Intent, so its extras are rebuilt
     * from their parcelled form.
     */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this the read would start after the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static void menu(TourDetailActivity a, int id) {
        ((Toolbar) a.findViewById(R.id.adet_toolbar)).getMenu().performIdentifierAction(id, 0);
        AppTestSupport.settle();
    }

    private static void assertFavouriteIcon(TourDetailActivity a, int drawable) {
        // The shadow records the resource an icon was created from, so the icon is compared by
        // resource id.
        assertEquals(drawable, shadowOf(((Toolbar) a.findViewById(R.id.adet_toolbar)).getMenu()
                .findItem(R.id.act_det_menu_favor).getIcon()).getCreatedFromResId());
    }

    private static Intent navigateWith(TourDetailActivity a, int which) {
        menu(a, R.id.act_det_menu_map);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The row of the content list with this title and value, or null. */
    private static View row(Activity a, String title, String value) {
        // Returns the first cell whose title and value both match exactly.
        ViewGroup rows = a.findViewById(R.id.act_det_lay_cnt);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View cell = rows.getChildAt(i);
            // Cells without a title view are skipped before text() is called, because text() would
            // fail on a missing view.
            if (cell.findViewById(R.id.cell_act_det_cmm_tit) != null
                    && title.equals(AppTestSupport.text(cell, R.id.cell_act_det_cmm_tit)) && value.equals(AppTestSupport.text(cell, R.id.cell_act_det_cmm_txt))) {
                return cell;
            }
        }
        return null;
    }

    /** The one call button shown in the content list, or null. */
    private static View callButton(Activity a) {
        ViewGroup rows = a.findViewById(R.id.act_det_lay_cnt);
        View shown = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View call = rows.getChildAt(i).findViewById(R.id.cell_act_det_cmm_phone);
            if (call != null && call.getVisibility() == View.VISIBLE) {
                // Fails if a second visible call button appears, so the result is the only one.
                assertNull(shown);
                shown = call;
            }
        }
        return shown;
    }

    private static TextView textView(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the loop keeps only an exact
        // match and returns the first one.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                return (TextView) v;
            }
        }
        return null;
    }

    private static List<View> withDescription(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // The same substring match on content descriptions; callers check only the count or
        // whether the result is empty.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
