package com.obsavo.mobiledoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command (README): runs the program in its host, Robolectric. The backend stand-in is
 * started, the app is launched from the manifest's launcher intent, the start path is followed as a
 * person would, and a PNG of each screen reached is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        StubServer.start();
        // The host's media player: every sound and video the app opens plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity welcome = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shot(welcome, "1-welcome");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity guide = follow(welcome);
            shot(guide, "2-guide");
            ViewPager pages = guide.findViewById(R.id.guideViewPager);
            pages.setCurrentItem(2, false);
            settle();
            ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.btnNext).performClick();
            Activity main = follow(guide);
            settle();
            shot(main, "3-main-home");
            ViewPager tabs = main.findViewById(R.id.viewpager);
            tabs.setCurrentItem(1, false);
            settle();
            shot(main, "4-main-find");
            tabs.setCurrentItem(3, false);
            settle();
            shot(main, "5-main-me-signed-out");
            // Sign in as the stand-in's registered user from the Me tab's prompt, then back to Me.
            main.findViewById(R.id.tvUserInfo).performClick();
            Activity login = follow(main);
            ((EditText) login.findViewById(R.id.edUsername)).setText("13800000000");
            ((EditText) login.findViewById(R.id.edPassword)).setText("123456");
            shot(login, "6-login");
            login.findViewById(R.id.btnLogin).performClick();
            settle();
            shot(main, "7-main-me");
        } finally {
            StubServer.stop();
        }
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Lets the app's background requests answer and their results reach the main thread: the
     * screen's clock runs with real time, so its frames (and what waits behind them) go on.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At the picture's size the screen shows more rows: lay it out, let their pictures load, lay out again.
        for (int pass = 0; pass < 2; pass++) {
            if (pass > 0) {
                settle();
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Pictures fade in from their first frame: draw once, let the fade's time pass, draw again.
        root.draw(new Canvas(bitmap));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> target/screens/" + name + ".png");
    }
}
