package com.dorvobex.very.trueJeju;

import android.os.Looper;

import com.dorvobex.very.trueJeju.base.MainApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.servers.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as it joins itself: stand-in servers on loopback, then MainActivity, as the start command does. */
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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
