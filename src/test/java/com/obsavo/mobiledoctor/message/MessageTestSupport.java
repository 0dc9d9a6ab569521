package com.obsavo.mobiledoctor.message;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.obsavo.mobiledoctor.Waits;

import java.time.Duration;

import stubserver.StubServer;

/** Shared steps of the Messages and chat tests: the stand-in server, user 10001 signed in to the app and the IM client. */
public abstract class MessageTestSupport {

    protected final Context app = RuntimeEnvironment.getApplication();
    protected final StubServer server = StubServer.start();

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts an activity as the system does; it is destroyed after the test, so it leaves no subscriber behind. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected JSONObject signIn() {
        JSONObject user = server.data().getJSONArray("users").getJSONObject(0);
        server.data().getJSONObject("tokens").put("token-u1", "10001");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
        PreferenceUtils.saveBoolean(app, "yunxin_login_tag", true);
        PreferenceUtils.saveString(app, "phone", user.getString("Phone"));
        PreferenceUtils.saveString(app, "yunxin_acctount", "p" + user.getString("Phone"));
        DatabaseManager.reset();
        new File(app.getApplicationInfo().dataDir, user.getString("Phone") + "/doctor.db").delete();
        app.deleteDatabase("nim_msg.db");
        NimCore.register("p" + user.getString("Phone"), "im-token-u1");
        NimCore.get().login(new LoginInfo("p" + user.getString("Phone"), "im-token-u1")).setCallback(null);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /** One layout pass at a phone's size, so lists make their rows. */
    protected static void layOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Runs the main looper until the condition holds (the server and the database answer on other threads). */
    protected static void await(BooleanSupplier condition) {
        await(condition, () -> "");
    }

    protected static void await(BooleanSupplier condition, java.util.function.Supplier<String> state) {
        Waits.await(condition, Duration.ZERO, state);
    }
}
