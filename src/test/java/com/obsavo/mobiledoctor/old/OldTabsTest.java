/*
 * Tests the older app's tab shell, MainActivity, and the screens behind its tabs, against the
 * StubServer data. The shell test checks that the session is restored from the saved preferences
 * and that the chosen tab survives a state save. The home test covers the banner pager, a QR scan
 * that opens a doctor, and a chat entry. The college test checks the web page's URL. The "me" test
 * covers the greeting, signing out, and staying signed in when the network is down.
 */
package com.obsavo.mobiledoctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.frame.MyAPP;
import com.obsavo.frame.util.Constant;
import com.obsavo.mobiledoctor.MainActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.main.HomePageActivity;
import com.obsavo.mobiledoctor.main.SettingsActivity;
import com.obsavo.mobiledoctor.main.WebviewActvityTab;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.obsavo.mobiledoctor.scan.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import tencent.activity.ChatNewActivity;

/** The older version's tab shell and its four tabs: home, consultations aside, health college, me. */
@RunWith(RobolectricTestRunner.class)
public class OldTabsTest extends OldTestSupport {

    @Test
    public void shellRestoresTheSessionAndTheTab() {
        signedIn();
        // The id and PatientInfo are cleared after signedIn, so anything the shell shows must come
        // from the "login" preferences it reads back.
        MyAPP.getInstance().setId("");
        MyAPP.PatientInfo = null;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The id is restored during setup itself, while the patient info arrives later with a
        // server reply, hence the await.
        assertEquals("c-1001", MyAPP.getInstance().getId());
        await(() -> MyAPP.PatientInfo != null);
        assertEquals("王小明", MyAPP.PatientInfo.optString("real_name"));
        click(c.get(), R.id.layout_4);
        // layout_4 is the fourth tab, index 3.
        assertEquals(3, c.get().getTabHost().getCurrentTab());
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        // A new shell built from the saved bundle opens on tab 3 again, not on the first tab.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertEquals(3, again.getTabHost().getCurrentTab());
    }

    @Test
    public void homeShowsBannersAndDoctorsScansAndChats() {
        signedIn();
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        await(() -> "李医生".equals(((TextView) a.findViewById(R.id.id_tv_name1)).getText().toString()));
        ViewPager pager = a.findViewById(R.id.vp_image);
        await(() -> pager.getAdapter() != null);
        // Two page dots means the banner reply held two images.
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.ll_points)).getChildCount());
        // Two 5-second steps of main-looper time, 10 seconds in all, leave the auto-scrolling
        // pager at item 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, pager.getCurrentItem());

        click(a, R.id.id_iv_home_scan);
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's "result" text is taken as a doctor guid: "d-2001" opens that doctor's page
        // with the same guid.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "d-2001"));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d-2001", detail.getStringExtra("doctor_guid"));

        click(a, R.id.id_ll_mf);
        // The chat screen starts only after a reply. next only peeks, so the intent is still there
        // for getNextStartedActivity to take on the following line.
        await(() -> ChatNewActivity.class.getName().equals(next(a)));
        assertEquals("4000000000", shadowOf(a).getNextStartedActivity().getStringExtra("userName"));
    }

    @Test
    public void collegeTabLoadsThePageOfTheServerOrigin() {
        WebviewActvityTab a = Robolectric.buildActivity(WebviewActvityTab.class).setup().get();
        // The college tab loads HOST plus "/college", and HOST points at the loopback address
        // where the test server listens.
        assertEquals(Constant.HOST + "/college", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(Constant.HOST.startsWith("http://127.0.0.1"));
    }

    @Test
    public void meTabGreetsAndSignsOut() {
        signedIn();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView name = a.findViewById(R.id.acc_name);
        await(() -> "欢迎来到个人中心".equals(name.getText().toString()));
        click(a, R.id.id_bt_out);
        // The default "x" tells a missing key apart from the "" that sign-out writes.
        assertEquals("", a.getSharedPreferences("login", 0).getString("id", "x"));
        assertEquals("", MyAPP.getInstance().getId());
        // Signing out also resets the greeting text on the same screen.
        assertEquals("您还没有登陆", name.getText().toString());

        // offline, the profile request fails on the network and the user stays signed in
        signedIn();
        // With no active network the profile request fails before it reaches the server, and the
        // session set by signedIn must survive that failure.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c-1001", MyAPP.getInstance().getId());
    }
}
