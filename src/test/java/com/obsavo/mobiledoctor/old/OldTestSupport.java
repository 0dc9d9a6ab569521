/*
 * Holds the steps shared by the older screens' tests. A JUnit class hook starts StubServer before
 * each test class and stops it afterwards, so every class begins from fresh server data. The
 * helpers read that server's "old" lists, seed the signed-in session, and move the main looper,
 * where Robolectric runs the UI and the server's replies land.
 */
package com.obsavo.mobiledoctor.old;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obsavo.frame.MyAPP;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import com.obsavo.mobiledoctor.Waits;

import java.time.Duration;

import stubserver.StubServer;

/** Shared steps of the older screens' tests: the stand-in server (fresh state per class), its "old" state, a signed-in session, waiting for replies. */
abstract class OldTestSupport {

    @BeforeClass
    public static void up() {
        StubServer.start();
    }

    @AfterClass
    public static void down() {
        StubServer.stop();
    }

    static JSONObject old() {
        // Reads the server's live "old" object, so every lookup sees the writes the screens have
        // made so far.
        return StubServer.start().data().getJSONObject("old");
    }

    /**
     * Returns the first row of the list whose key equals value, or null when no row matches. The
     * value must not be null.
     */
    static JSONObject row(String list, String key, String value) {
        for (Object o : old().getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONArray rows(String list) {
        return old().getJSONArray(list);
    }

    /** The seeded consultant's session, as sign-in leaves it (prefs "login" and MyAPP). */
    static void signedIn() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so a screen built right after this call already reads the
        // session.
        app.getSharedPreferences("login", 0).edit().putString("id", "c-1001").putString("cs", "cs-1001")
                .putString("avcsign", "sig").putString("username", "13800000001").commit();
        MyAPP.getInstance().setId("c-1001");
        MyAPP.getInstance().setCs("cs-1001");
        MyAPP.getInstance().setAvcsign("sig");
        MyAPP.getInstance().setUSER("13800000001");
    }

    /** Runs the main looper until the condition holds (the server answers on volley's threads). */
    static void await(BooleanSupplier condition) {
        Waits.await(condition, Duration.ZERO, () -> "");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        // Idling the main looper after the click runs the work the click posted, so the next
        // assertion sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(Activity a) {
        android.content.Intent i = shadowOf(a).peekNextStartedActivity();
        // Peeks without taking the intent, and gives null when nothing was started or the intent
        // names no component.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
