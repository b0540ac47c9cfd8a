package com.dorvobex.very.trueJeju;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.servers.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as it joins itself: stand-in servers on loopback, then MainActivity, as the start command does; and the steps and look-ups the tests share. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the three API stand-ins and points the app's host settings at them. */
    public static StandInServer startServers() throws IOException {
        StandInServer server = new StandInServer();
        String base = server.start();
        Constants.URL_TOUR_API_HOST = base;
        Constants.URL_DAUM_API_HOST = base;
        Constants.URL_NAVER_API_HOST = base;
        return server;
    }

    /** Starts MainActivity, lets the 3 s intro pass and waits until the places are loaded and the pages built. */
    public static ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        waitUntil(() -> app.getTourItems() != null);
        settle();
        return controller;
    }

    /** Runs the main looper, giving background work (AsyncTask, HTTP calls) time to post back. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper until the condition holds, for 20 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Selects this bottom-navigation item and lets its page come up. */
    public static void showPage(Activity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.am_bv_main)).setSelectedItemId(item);
        settle();
    }

    /** The view of the activity's (last) fragment of this class, or null if it has none. */
    public static View pageView(FragmentActivity activity, Class<? extends Fragment> type) {
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                page = fragment.requireView();
            }
        }
        return page;
    }

    /** The text of the TextView with this id below the parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The titles of the list's shown rows, top to bottom. */
    public static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.cell_ac_tv_title));
        }
        return titles;
    }

    /** The titles (content descriptions) of the map stand-in's markers, in the order they were added. */
    public static List<String> markerTitles(ViewGroup map) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) {
                titles.add(map.getChildAt(i).getContentDescription().toString());
            }
        }
        return titles;
    }

    /** The map stand-in's marker with this title; fails if there is none. */
    public static View marker(ViewGroup map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (title.contentEquals(String.valueOf(map.getChildAt(i).getContentDescription()))) {
                return map.getChildAt(i);
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /** The place ("TourItem" extra) of the activity's next started one, which must be TourDetailActivity. */
    public static TourItem openedPlace(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TourDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("TourItem");
    }

    /** Gives LocationManager an enabled GPS provider whose last fix is this position. */
    public static void setGpsFix(Activity activity, double latitude, double longitude) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Answers the last permission prompt with this result for each permission (granting them when granted) and settles. */
    public static void answerPermissionPrompt(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(activity).clearNextStartedActivities();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Waits for a callback, letting the main looper run the AsyncTask's onPostExecute. */
    public static Object await(CompletableFuture<Object> future) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return future.get(0, TimeUnit.SECONDS);
    }

    /** A loopback HTTP server (base URL http://127.0.0.1:port) that answers every request with this status and body. */
    public static HttpServer answerEveryRequest(int status, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** A place with only its content id and type id, as the API's JSON gives them. */
    public static TourItem tourItem(String contentId, String typeId) {
        return new Gson().fromJson("{\"contentid\":\"" + contentId + "\",\"contenttypeid\":\"" + typeId + "\"}", TourItem.class);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
