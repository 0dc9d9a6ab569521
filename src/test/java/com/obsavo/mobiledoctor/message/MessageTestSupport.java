package com.obsavo.mobiledoctor.message;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the Messages and chat tests: the stand-in server, user u1 signed in to the app and the IM client. */
public abstract class MessageTestSupport {

    protected final Context app = RuntimeEnvironment.getApplication();
    protected final StubServer server = StubServer.start();

    protected JSONObject signIn() {
        JSONObject user = server.data().getJSONArray("users").getJSONObject(0);
        server.data().getJSONObject("tokens").put("token-u1", "u1");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
        PreferenceUtils.saveBoolean(app, "yunxin_login_tag", true);
        PreferenceUtils.saveString(app, "phone", user.getString("Phone"));
        PreferenceUtils.saveString(app, "yunxin_acctount", "p" + user.getString("Phone"));
        DatabaseManager.reset();
        NimCore.get().login(new LoginInfo("p" + user.getString("Phone"), "token")).setCallback(null);
        return user;
    }

    /** Runs the main looper until the condition holds (the server and the database answer on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
