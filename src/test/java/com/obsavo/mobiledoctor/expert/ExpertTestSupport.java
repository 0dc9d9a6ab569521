package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.utils.PreferenceUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.obsavo.mobiledoctor.Waits;

import stubserver.StubServer;

/** Shared steps of the doctor/booking tests: the stand-in server, the signed-in user 10001, waiting. */
abstract class ExpertTestSupport {
    final Context app = RuntimeEnvironment.getApplication();
    final StubServer server = StubServer.start();

    /** The next test starts from the data file again. */
    @After
    public void restartServer() {
        StubServer.stop();
    }

    /** Signs 10001 in as the app keeps a sign-in: token and flag in the preferences. */
    void signIn() {
        server.data().getJSONObject("tokens").put("token-u1", "10001");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
    }

    JSONObject order(String number) {
        for (Object o : server.data().getJSONArray("orders")) {
            if (number.equals(((JSONObject) o).getString("OrderNumber"))) return (JSONObject) o;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    static void await(BooleanSupplier condition) {
        Waits.await(condition, Duration.ofMillis(50), () -> "");
    }
}
