/*
 * Exercises the networked jobs of the main screen's tabs and of the sign-in screen against
 * StubServer, which is started once for the class and stopped after it. Tests sign in by writing
 * prefs directly, build MainActivity on a chosen tab, then poll with await until views or prefs
 * reflect the server's replies. StubServer.start() is also called to reach the running server's
 * data, which tests read and change. One test stops the server and restarts it in finally so later
 * tests still have it.
 */
package com.obsavo.mobiledoctor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.fragments.MainPagePopupFragment;
import com.obsavo.mobiledoctor.view.UpdateDialog;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.obsavo.mobiledoctor.Waits;

import java.time.Duration;

import stubserver.StubServer;

/** Issue 3's jobs against the stand-in server: home tab, me tab, the main screen's background jobs, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Before each test, every media source is reported with a 100 ms duration and no preparation
     * delay.
     */
    @Before
    public void knowTheSignInSound() {
        // The sign-in screen loops a sound: Robolectric's media player has to know it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Maps token-u1 to user 10001 on the server and saves the same token, user id and signed-in
     * flag the way the app does. The server then accepts requests as that user.
     */
    private void signIn() {
        StubServer.start().data().getJSONObject("tokens").put("token-u1", "10001");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveString(app, "user_id", "10001");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
    }

    /**
     * Opens MainActivity on the tab given by the codeKey extra; these tests use 0 for home and 3
     * for me.
     */
    private static MainActivity main(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.codeKey, tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    private static void await(BooleanSupplier condition) {
        Waits.await(condition, Duration.ZERO, () -> "");
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. Views that are
     * neither TextView nor ViewGroup end the branch with false.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void homeTabLoadsRefreshesAndSendsTheMood() {
        signIn();
        MainActivity activity = main(0);
        RecyclerView list = activity.findViewById(R.id.home_content);
        // Waits for each seeded section and for the mood button's listener. The listener shows
        // that row has been bound.
        await(() -> shows(list, "如何识别抑郁情绪") && shows(list, "最近总是失眠怎么办？") && shows(list, "用药依从性量表")
                && shows(list, "抑郁症") && shows(list, "舍曲林")
                && list.findViewById(R.id.goodTv).hasOnClickListeners());

        JSONObject article = new JSONObject();
        article.put("Title", "新的文章");
        article.put("ImageUrl", "");
        // Puts a new article first, then triggers pull-to-refresh. The new title can only appear
        // if the list reloads from the server.
        StubServer.start().data().getJSONArray("articles").add(0, article);
        ((PtrFrameLayout) activity.findViewById(R.id.rotate_header_list_view_frame)).autoRefresh();
        await(() -> shows(list, "新的文章"));

        list.findViewById(R.id.goodTv).performClick();
        // The mood tap must create a feeling for user 10001 with Kind 3, dated today in the local
        // yyyy-MM-dd form.
        await(() -> StubServer.start().data().getJSONArray("feelings").stream()
                .anyMatch(f -> "10001".equals(((JSONObject) f).getString("UserId")) && ((JSONObject) f).getIntValue("Kind") == 3
                        && ((JSONObject) f).getString("Date").startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))));
    }

    @Test
    public void meTabShowsTheProfileOrTheSignInPrompt() {
        MainActivity signedOut = main(3);
        // Signed out, the me tab shows the click_to_login prompt without contacting the server.
        assertEquals(app.getString(R.string.click_to_login), ((TextView) signedOut.findViewById(R.id.tvNickname)).getText().toString());

        signIn();
        MainActivity signedIn = main(3);
        await(() -> "小王".equals(((TextView) signedIn.findViewById(R.id.tvNickname)).getText().toString()));
    }

    @Test
    public void mainScreenChecksTheVersionShowsTheAdvertAndSignsOutOn401() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The saved token is one the server rejects with 401. The test expects the app to clear
        // both the signed-in flag and the token.
        PreferenceUtils.saveString(app, "token", "expired");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
        MainActivity activity = main(0);
        // The update dialog, the adv fragment and sign-out arrive in no fixed order, so one await
        // checks all three together.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog)
                && activity.getSupportFragmentManager().findFragmentByTag("adv") instanceof MainPagePopupFragment
                && !PreferenceUtils.getBoolean2(app, "login_tag"));
        assertEquals("", PreferenceUtils.getString2(app, "token"));
    }

    @Test
    public void signInSavesTheTokenAndRefusesWrongOrEmptyInput() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        EditText phone = login.findViewById(R.id.edUsername), password = login.findViewById(R.id.edPassword);

        // A blank phone number is refused on the device itself, so idling the looper is enough to
        // see the please_enter_name toast.
        phone.setText(" ");
        password.setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());

        phone.setText("13800000000");
        password.setText("654321");
        login.findViewById(R.id.btnLogin).performClick();
        // A wrong password brings the server's error message as a toast and leaves the user signed
        // out.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferenceUtils.getBoolean2(app, "login_tag"));

        password.setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        // The token saved after a good sign-in must map to user 10001 in the server's token table.
        assertEquals("10001", StubServer.start().data().getJSONObject("tokens").get(PreferenceUtils.getString2(app, "token")));
        assertEquals("10001", PreferenceUtils.getString2(app, "user_id"));
        assertTrue(PreferenceUtils.getBoolean2(app, "login_tag"));
    }

    @Test
    public void serverDownLeavesTheUserSignedOutWithoutACrash() {
        // With the server stopped, the progress dialog must appear on the tap and close when the
        // request fails. The screen stays open and no token is saved. The finally block restarts
        // the server for later tests.
        StubServer.stop();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.edUsername)).setText("13800000000");
            ((EditText) login.findViewById(R.id.edPassword)).setText("123456");
            login.findViewById(R.id.btnLogin).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            await(() -> !progress.isShowing());
            assertFalse(login.isFinishing());
            assertEquals("", PreferenceUtils.getString2(app, "token"));
        } finally {
            StubServer.start();
        }
    }
}
