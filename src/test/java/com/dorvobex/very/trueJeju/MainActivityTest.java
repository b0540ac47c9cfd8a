package com.dorvobex.very.trueJeju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorvobex.very.trueJeju.base.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServers();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void explore() {
        MainActivity a = AppTestSupport.launchMain().get();
        int[] ids = {R.id.btn_rett, R.id.btn_room, R.id.btn_favor, R.id.btn_setting, R.id.btn_tour};
        for (int id : ids) {
            a.binding.amBvMain.setSelectedItemId(id);
            AppTestSupport.settle();
            Drawable d = a.binding.actMainIcoTop.getDrawable();
            System.out.println("page " + a.binding.amVpMain.getCurrentItem() + " title " + a.binding.actMainTvTopTit.getText() + " d " + shadowOf(((android.graphics.drawable.BitmapDrawable) d).getBitmap()).getCreatedFromResId() + " / " + shadowOf(((android.graphics.drawable.BitmapDrawable) d).getBitmap()).getDescription());
        }
    }
}
