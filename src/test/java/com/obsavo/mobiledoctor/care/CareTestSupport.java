package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the care tests: the stand-in server, the signed-in user u1, waiting for answers. */
abstract class CareTestSupport {

    final Context app = ApplicationProvider.getApplicationContext();
    final StubServer server = StubServer.start();

    static { org.robolectric.shadows.ShadowLog.stream = System.out; }

    void signIn() {
        server.data().getJSONObject("tokens").put("token-u1", "u1");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
    }

    JSONArray rows(String key) {
        return server.data().getJSONArray(key);
    }

    int ofU1(String key) {
        int n = 0;
        for (Object row : rows(key)) n += "u1".equals(((JSONObject) row).getString("UserId")) ? 1 : 0;
        return n;
    }

    JSONObject last(String key) {
        return rows(key).getJSONObject(rows(key).size() - 1);
    }

    static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    static void await(BooleanSupplier condition) {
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
