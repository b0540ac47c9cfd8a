package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TourFragmentTest {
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
        ActivityController<MainActivity> c = AppTestSupport.launchMain();
        MainActivity a = c.get();
        TourFragment tour = (TourFragment) a.getSupportFragmentManager().getFragments().get(0);
        System.out.println("frags " + a.getSupportFragmentManager().getFragments());
        System.out.println("children " + tour.getChildFragmentManager().getFragments());
        RecyclerView rv = tour.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.frg_tour_rv_main);
        System.out.println("rv count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            System.out.println(" row " + ((TextView) row.findViewById(R.id.cell_ac_tv_title)).getText() + " tag " + ((TourItem) row.getTag()).getModifiedtime());
        }
        ViewGroup map = tour.binding.frgTourMapView;
        System.out.println("map children " + map.getChildCount());
        for (int i = 0; i < map.getChildCount(); i++) {
            System.out.println(" m " + map.getChildAt(i).getContentDescription());
        }
        map.getChildAt(0).performClick();
        AppTestSupport.settle();
        System.out.println("map children after click " + map.getChildCount());
        View iw = map.getChildAt(map.getChildCount() - 1);
        System.out.println("iw " + iw + " " + (iw.findViewById(R.id.iwin_tv_title) != null ? ((TextView) iw.findViewById(R.id.iwin_tv_title)).getText() : ""));
        iw.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + next);
        rv.getChildAt(0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + next);
        com.dorvobex.very.trueJeju.base.MainApplication app = (com.dorvobex.very.trueJeju.base.MainApplication) a.getApplication();
        for (TourItem t : app.getTourItems()) System.out.print(t.getContentid() + " ");
        System.out.println();
        for (int tab = 0; tab < 6; tab++) {
            tour.binding.tfrgTlTop.getTabAt(tab).select();
            AppTestSupport.settle();
            androidx.fragment.app.Fragment f = null;
            for (androidx.fragment.app.Fragment x : tour.getChildFragmentManager().getFragments()) if (x.getTag().endsWith(":" + tab)) f = x;
            RecyclerView r = f.getView().findViewById(R.id.frg_tour_rv_main);
            System.out.println("tab " + tab + " " + f + " count " + r.getAdapter().getItemCount() + " markers " + map.getChildCount() + " first " + ((TourItem) r.getChildAt(0).getTag()).getTitle());
        }
        tour.binding.tfrgTlTop.getTabAt(0).select();
        AppTestSupport.settle();
        tour.binding.tfrgBtnSort.performClick();
        AppTestSupport.settle();
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.frg_sort_tv_name).performClick();
        AppTestSupport.settle();
        rv = tour.getChildFragmentManager().findFragmentByTag(tour.getChildFragmentManager().getFragments().get(0).getTag()).getView().findViewById(R.id.frg_tour_rv_main);
        for (androidx.fragment.app.Fragment x : tour.getChildFragmentManager().getFragments()) if (x.getTag().endsWith(":0")) rv = x.getView().findViewById(R.id.frg_tour_rv_main);
        System.out.println("rv attached " + rv.isAttachedToWindow() + " tag " + ((TourItem) rv.getChildAt(0).getTag()).getTitle());
        System.out.println("sort label " + tour.binding.tfrgTvSort.getText() + " first " + ((TextView) rv.getChildAt(0).findViewById(R.id.cell_ac_tv_title)).getText() + " showing " + d.isShowing());
        tour.binding.frgBtnRzeMap.performClick();
        AppTestSupport.settle();
        System.out.println("resize h " + tour.binding.frgTourAbar.getLayoutParams().height + " vp " + tour.binding.tfrgVpMain.getVisibility());
        tour.binding.frgBtnRzeMap.performClick();
        AppTestSupport.settle();
        System.out.println("resize h " + tour.binding.frgTourAbar.getLayoutParams().height + " vp " + tour.binding.tfrgVpMain.getVisibility());
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location loc = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        loc.setLatitude(36.8151); loc.setLongitude(127.1139); loc.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, loc);
        tour.binding.frgBtnMyLoc.performClick();
        AppTestSupport.settle();
        System.out.println("map children " + map.getChildCount());
        for (int i = 0; i < map.getChildCount(); i++) System.out.println(" m " + map.getChildAt(i).getContentDescription() + " " + map.getChildAt(i));
        View row0 = rv.getChildAt(0);
        System.out.println("dist " + ((TextView) row0.findViewById(R.id.cell_ac_tv_dist)).getText() + " vis " + row0.findViewById(R.id.cell_tour_lay_ico).getVisibility());
    }
}
