/*
 * Drives a paged topic list on MyQuestionActivity against the stub server with synthetic touch
 * drags and checks its row count after each drag. The test signs user 10001 in by pairing a token
 * in the server's data with the same token and the login flag in preferences, seeds topics, then
 * pulls up twice and down once. pull feeds a down, ten moves and an up to the list's frame. await
 * polls a condition every 10 ms against a 10 s wall-clock limit. settle sleeps so the server
 * thread can answer, then runs the main looper so the reply reaches the views.
 */
package com.obsavo.mobiledoctor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.MyQuestionActivity;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    /** A paged list (BasePtrActivity): pulled up at its end it adds the next page until the last; pulled down it starts over. */
    @Test
    public void pullUpAddsPagesUntilTheLastAndPullDownStartsOver() {
        StubServer server = StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        server.data().getJSONObject("tokens").put("token-u1", "10001");
        PreferenceUtils.saveString(app, "token", "token-u1");
        PreferenceUtils.saveBoolean(app, "login_tag", true);
        JSONArray topics = server.data().getJSONArray("topics");
        // Eleven rows with ids 100 to 110, so the first expected count of 10 still leaves more to
        // load.
        for (int i = 0; i < 11; i++) {
            topics.add(new JSONObject().fluentPut("UserId", "10001").fluentPut("Id", 100 + i).fluentPut("Content", "问题" + i));
        }
        MyQuestionActivity screen = Robolectric.buildActivity(MyQuestionActivity.class).setup().visible().get();
        ListView list = screen.findViewById(R.id.rotate_header_list_view);
        View frame = screen.findViewById(R.id.rotate_header_list_view_frame);
        await(() -> list.getCount() == 10);

        // A negative dy drags upward from the list's end, the pull meant to load the next page;
        // the test expects 12 rows after it.
        pull(frame, list, -400);
        await(() -> list.getCount() == 12);
        // A second pull up has nothing more to load, so there is no change to await; settle waits
        // a fixed 500 ms instead, and the count must still be 12.
        pull(frame, list, -400);
        settle(500);
        assertEquals(12, list.getCount());
        // A positive dy drags down from the top, which starts over from the first page and brings
        // the count back to 10.
        pull(frame, list, 400);
        await(() -> list.getCount() == 10);
    }

    /** Drags the list's frame by dy pixels, up from the list's end when dy is negative, else down from its top. */
    private static void pull(View frame, ListView list, int dy) {
        // Scrolls to the last or first row before dragging, so the drag starts where the pull
        // applies; the idle lets that layout run before the touches.
        list.setSelection(dy < 0 ? list.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px inside the frame's bottom or top edge.
        int y = dy < 0 ? frame.getHeight() - 10 : 10;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Ten moves, 10 ms apart, each a tenth further along; for dy = -400 and frame height H
        // they go to H-50, H-90 and so on to H-410, where the up lands at t+200.
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10f, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y + dy, 0));
        // Runs what the gesture posted to the main looper before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the condition every 10 ms through settle and fails after 10 s of wall-clock time; the
     * real sleep in settle is what lets the server thread's answer arrive.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            settle(10);
        }
    }

    /** Gives the server's answer, if one is on its way, time to arrive and be shown. */
    private static void settle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrows an interrupt unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
