package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.obsavo.mobiledoctor.Waits;

import stubserver.StubServer;

/** Shared steps of the care tests: the stand-in server, the signed-in user 10001, waiting for answers. */
abstract class CareTestSupport {

    final Context app = ApplicationProvider.getApplicationContext();
    final StubServer server = StubServer.start();

    /** The next test, of any area, starts from the data file again. */
    @After
    public void restartServer() {
        StubServer.stop();
    }

    void signIn() {
        server.data().getJSONObject("tokens").put("token-u1", "10001");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
    }

    JSONArray rows(String key) {
        return server.data().getJSONArray(key);
    }

    int ofU1(String key) {
        int n = 0;
        for (Object row : rows(key)) n += "10001".equals(((JSONObject) row).getString("UserId")) ? 1 : 0;
        return n;
    }

    JSONObject last(String key) {
        return rows(key).getJSONObject(rows(key).size() - 1);
    }

    static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** What a page's script does: calls a method of a JS object that the app added to the web view. */
    static void callJs(WebView web, String object, String method, Object... args) throws ReflectiveOperationException {
        Object bridge = shadowOf(web).getJavascriptInterface(object);
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) until the condition holds (the server answers on another thread). */
    static void await(BooleanSupplier condition) {
        Waits.await(condition, Duration.ofMillis(10), () -> "");
    }
}
