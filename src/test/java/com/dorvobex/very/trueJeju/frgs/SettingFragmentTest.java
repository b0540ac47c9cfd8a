/*
 * Checks the settings page and its info sheet under Robolectric with native graphics, so the
 * language flag's bitmap pixels can be read. setUp saves the default Locale and the static
 * language and country fields of TourApiServiceImpl, then starts the server. tearDown stops it and
 * restores those values along with the application's configuration locale, since a language choice
 * changes them and static state outlives one test. The language test relaunches MainActivity to
 * check that the choice persists; the sheet test recreates it to check that a shown sheet keeps
 * its own menu.
 */
package com.dorvobex.very.trueJeju.frgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.BuildConfig;
import com.dorvobex.very.trueJeju.LicenseActivity;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {

    /**
     * The store page's web address, which the test registers a browser for, so that intent is the
     * only one that can start.
     */
    private static final String WEB_LINK = "https://play.google.com/store/apps/details?id=com.dorvobex.very.cheonan";

    private StandInServer server;
    /**
     * Saved in setUp so tearDown can undo a language change made by a test.
     */
    private Locale defaultLocale;
    /**
     * Static fields read before each test, because static state outlives a single test.
     */
    private String language;
    private String country;

    @Before
    public void setUp() throws Exception {
        defaultLocale = Locale.getDefault();
        language = TourApiServiceImpl.CURRENT_LANG;
        country = TourApiServiceImpl.CURRENT_COUNTRY;
        server = AppTestSupport.startServers();
    }

    @After
    public void tearDown() {
        server.stop();
        // The resources' configuration locale is reset alongside Locale.getDefault, because the
        // app's resources keep a locale of their own.
        Application app = RuntimeEnvironment.getApplication();
        Configuration conf = app.getResources().getConfiguration();
        conf.setLocale(defaultLocale);
        app.getResources().updateConfiguration(conf, app.getResources().getDisplayMetrics());
        Locale.setDefault(defaultLocale);
        TourApiServiceImpl.CURRENT_LANG = language;
        TourApiServiceImpl.CURRENT_COUNTRY = country;
    }

    @Test
    public void licenceStoreAndLanguageRowsWork() {
        MainActivity activity = openSettings(AppTestSupport.launchMain().get());
        // Reads the flag's centre pixel before any language choice; the same check after choosing
        // ko expects a different colour.
        assertEquals(0xFF012169, flagColour(activity));

        activity.findViewById(R.id.frg_set_lay_lic).performClick();
        assertEquals(LicenseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No store app takes market://, only a browser takes the web link.
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market intent fails and only the web intent registered
        // below can start.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_LINK)), browser);
        activity.findViewById(R.id.frg_set_tv_mkt).performClick();
        assertEquals(WEB_LINK, shadowOf(activity).getNextStartedActivity().getDataString());
        // Turned back off so the later restart of MainActivity is not checked against resolvable
        // activities.
        shadowOf(app).checkActivities(false);

        activity.findViewById(R.id.frg_set_iv_lang).performClick();
        // Choosing Korean saves ko, starts MainActivity again and finishes the current one.
        ShadowDialog.getLatestDialog().findViewById(R.id.sel_natn_ko).performClick();
        assertEquals("ko", AppUtil.getLanguageCode(activity).getLanguage());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new launch reads the saved choice back: the language is ko and the flag's centre pixel
        // has changed colour.
        MainActivity restarted = openSettings(AppTestSupport.launchMain().get());
        assertEquals("ko", AppUtil.getLanguage(restarted));
        assertEquals(0xFFC60C30, flagColour(restarted));
    }

    @Test
    public void infoSheetShowsTheTextOfItsType() {
        ActivityController<MainActivity> controller = AppTestSupport.launchMain();
        MainActivity activity = controller.get();
        assertSheet(activity, SetBotFragment.TypeSettingMenu.APP_INFO, R.string.frg_set_bot_info_title, R.string.frg_set_bot_info_desc);
        assertSheet(activity, SetBotFragment.TypeSettingMenu.VERSION_INFO, R.string.frg_set_bot_version_title, R.string.frg_set_bot_version_desc);
        // The version text must contain the build's version name, which keeps it in step with
        // BuildConfig.
        assertTrue(activity.getString(R.string.frg_set_bot_version_desc).contains(BuildConfig.VERSION_NAME));
        assertSheet(activity, SetBotFragment.TypeSettingMenu.DEV_REQUEST, R.string.frg_set_bot_dev_title, R.string.frg_set_bot_dev_desc);

        // a shown sheet that the system recreates keeps its own menu, whatever was asked for since
        SetBotFragment.newInstance(SetBotFragment.TypeSettingMenu.APP_INFO).show(activity.getSupportFragmentManager(), "SET_BOT");
        AppTestSupport.settle();
        // Another instance for a different menu is made but never shown; the restored sheet must
        // still show APP_INFO.
        SetBotFragment.newInstance(SetBotFragment.TypeSettingMenu.DEV_REQUEST);
        // Recreating the activity restores the shown sheet, which is then found again under its
        // tag SET_BOT.
        controller.recreate();
        AppTestSupport.settle();
        SetBotFragment restored = (SetBotFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SET_BOT");
        assertEquals(activity.getString(R.string.frg_set_bot_info_title),
                ((TextView) restored.getDialog().findViewById(R.id.frg_set_bot_tv_title)).getText().toString());
    }

    /**
     * Shows a sheet for the given menu, compares its title and description with the given strings,
     * and dismisses it before the next sheet reuses the tag.
     */
    private static void assertSheet(MainActivity activity, SetBotFragment.TypeSettingMenu type, int title, int desc) {
        SetBotFragment sheet = SetBotFragment.newInstance(type);
        sheet.show(activity.getSupportFragmentManager(), "SET_BOT");
        AppTestSupport.settle();
        assertEquals(activity.getString(title), ((TextView) sheet.getDialog().findViewById(R.id.frg_set_bot_tv_title)).getText().toString());
        assertEquals(activity.getString(desc), ((TextView) sheet.getDialog().findViewById(R.id.frg_set_bot_tv_desc)).getText().toString());
        sheet.dismiss();
        AppTestSupport.settle();
    }

    /**
     * Switches to the settings tab through the bottom navigation and hands the activity back, so
     * it can wrap launchMain().get().
     */
    private static MainActivity openSettings(MainActivity activity) {
        AppTestSupport.showPage(activity, R.id.btn_setting);
        return activity;
    }

    /**
     * Returns the ARGB colour of the flag's centre pixel after waiting for the image; real pixel
     * values depend on the native graphics mode set on the class.
     */
    private static int flagColour(MainActivity activity) {
        ImageView flag = activity.findViewById(R.id.frg_set_iv_lang);
        AppTestSupport.waitUntil(() -> flag.getDrawable() != null);
        BitmapDrawable drawable = (BitmapDrawable) flag.getDrawable();
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }
}
