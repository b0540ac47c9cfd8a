/*
 * Drives the real app under Robolectric with native graphics so its screens can be rendered and
 * saved. The host settings are changed before the launcher activity is built, so anything the app
 * reads from them at startup already sees the local base URL. After setup the test advances the
 * main looper's clock and polls until MainApplication holds tour items. Then, for each page, it
 * selects a navigation item, lets queued work run in settle, and copies the window into a PNG with
 * screenshot.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.PixelCopy;

import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.servers.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -Pstart test): Robolectric hosts the app. The three API stand-ins run on
 * loopback and the Constants host settings point at them; the app starts as the manifest declares
 * it, the intro passes, the places load, and each bottom-navigation page is written to
 * target/screens/ as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // start returns the base URL that the three hosts are set to.
        String base = server.start();
        Constants.URL_TOUR_API_HOST = base;
        Constants.URL_DAUM_API_HOST = base;
        Constants.URL_NAVER_API_HOST = base;

        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Resolves the launcher declared in the manifest rather than naming an activity class;
        // with no launcher the intent is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Advances the main looper's clock by 3 s and runs the tasks that fall due, so timed steps
        // at startup get their turn.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        for (int i = 0; i < 400 && app.getTourItems() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("places loaded: " + app.getTourItems().size());

        File dir = new File("target/screens");
        dir.mkdirs();
        BottomNavigationView nav = activity.findViewById(R.id.am_bv_main);
        // pages and names are parallel arrays, so index i names the PNG of page i.
        int[] pages = {R.id.btn_tour, R.id.btn_rett, R.id.btn_room, R.id.btn_favor, R.id.btn_setting};
        String[] names = {"1-tour", "2-restaurant", "3-room", "4-favourites", "5-settings"};
        for (int i = 0; i < pages.length; i++) {
            nav.setSelectedItemId(pages[i]);
            settle();
            File file = new File(dir, names[i] + ".png");
            screenshot(activity, file);
            System.out.println("wrote " + file);
        }
        server.stop();
    }

    /**
     * Each of the 20 rounds sleeps 50 ms for background threads and advances the looper by 100 ms,
     * about 1 s real and 2 s looper time in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        android.view.View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size; a view not yet laid out would have size 0 and
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The result code is ignored; the idle that follows runs what PixelCopy posted to the
        // main-thread handler before the bitmap is written.
        PixelCopy.request(activity.getWindow(), bitmap, result -> { },
                new android.os.Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
