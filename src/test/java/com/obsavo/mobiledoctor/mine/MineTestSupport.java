package com.obsavo.mobiledoctor.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.obsavo.mobiledoctor.Waits;

import java.time.Duration;

import stubserver.StubServer;

/** Shared steps of the Me-area tests: the stand-in server, a signed-in user, waiting for replies. */
abstract class MineTestSupport {

    final Application app = RuntimeEnvironment.getApplication();
    final StubServer server = StubServer.start();

    /** Signs the seeded user 10001 in as the app does after sign-in: token and flag in prefs. */
    JSONObject signIn() {
        JSONObject user = null;
        for (Object u : server.data().getJSONArray("users")) {
            if ("10001".equals(((JSONObject) u).getString("Id"))) user = (JSONObject) u;
        }
        server.data().getJSONObject("tokens").put("token-u1", "10001");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
        PreferenceUtils.saveString(app, "phone", user.getString("Phone"));
        return user;
    }

    /** Clicks, then lets the main thread settle (ButterKnife's click debouncing re-arms there). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    static void await(BooleanSupplier condition) {
        Waits.await(condition, Duration.ZERO, () -> "");
    }
}
