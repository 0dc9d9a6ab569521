/*
 * Tests the newer app's start path and tab bar under Robolectric. The launch helper opens the
 * welcome screen from the package's launcher intent, lets two seconds pass, and returns whatever
 * the welcome screen started: the guide on a first start, the main screen once the "key_guide"
 * preference is true. The guide test pages to the last page and follows its button. The tab test
 * checks that tabs 1 and 3 switch freely. It also checks that tab 2, while signed out, asks for
 * sign-in and falls back to tab 0 when that is cancelled.
 */
package com.obsavo.mobiledoctor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.GuideActivity;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.activitys.WelcomeActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private Intent launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The welcome screen swallows back (onKeyDown returns true), and nothing starts before its
        // delay runs out.
        assertTrue("back is swallowed", welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        // Two seconds of main-looper time run out the delay; the welcome screen then finishes,
        // having started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensMain() {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guideViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps straight to the third page, index 2, without animation; the idle afterwards lets
        // the pager settle.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page3 = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        page3.getView().findViewById(R.id.btnNext).performClick();
        // The last page's button records the guide as seen under "key_guide". That is the flag
        // laterStartGoesStraightToMain sets up front.
        assertTrue(PreferenceUtils.getBoolean2(app, "key_guide"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // With the flag already true, the welcome screen skips the guide.
        PreferenceUtils.saveBoolean(app, "key_guide", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** One layout pass at a phone's size, in which the pager scrolls to the chosen page. */
    private static void layOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Both measure specs are EXACTLY, so the layout does not depend on the Robolectric display
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    @Test
    public void tabsSwitchAndSignedOutMessagesAsksForSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        layOut(main);
        // currentTab follows the pager only after the layout pass, which is why layOut runs
        // between setCurrentItem and this check.
        assertEquals(1, main.currentTab);

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 2 asks for sign-in while signed out: it starts LoginActivity for a result.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in, with no data, sends the pager back to the first tab.
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(3, false);
        layOut(main);
        // Tab 3 opens without a session.
        assertEquals(3, main.currentTab);
    }
}
