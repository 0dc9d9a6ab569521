/*
 * Follows triage as user 10001. The web page's daozhen bridge call opens the question editor,
 * which refuses a short text and passes a longer one to the paid triage screen, where paying adds
 * a triageOrders row. The editor's voice path is then taken: permissions are granted and a hold of
 * over three seconds on the record button shows send. A few bytes are written to the recording
 * file, and the uploaded voice's Url comes back in the pay intent.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecordActivity;
import com.obsavo.mobiledoctor.activitys.artificial.EditQuestionActivity;
import com.obsavo.mobiledoctor.activitys.pay.ArtificialRecommendPayActivity;
import com.tortenor.applibrary.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TriageTest extends CareTestSupport {

    @Test
    public void theTriagePageLeadsToATypedOrARecordedQuestionForThePaidTriage() throws Exception {
        signIn();
        ArtificialRecommendActivity page = Robolectric.buildActivity(ArtificialRecommendActivity.class).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(CommonUtils.getMetaData(app, "API_ORIGIN") + "/app/consultant/daozhentai.html", shadowOf(web).getLastLoadedUrl());
        callJs(web, "jsInterface", "daozhen");

        EditQuestionActivity edit = Robolectric.buildActivity(EditQuestionActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edMessage)).setText("情绪不好");
        shadowOf(edit).clickMenuItem(R.id.action_next_step);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.question_length), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edMessage)).setText("最近两周情绪低落，晚上睡不着");
        shadowOf(edit).clickMenuItem(R.id.action_next_step);
        Intent typed = shadowOf(edit).getNextStartedActivity();
        assertEquals(ArtificialRecommendPayActivity.class.getName(), typed.getComponent().getClassName());
        // The typed text travels to the pay screen as EXTRA_TEXT.
        assertEquals("最近两周情绪低落，晚上睡不着", typed.getStringExtra(ArtificialRecommendPayActivity.EXTRA_TEXT));

        ArtificialRecommendPayActivity pay = Robolectric.buildActivity(ArtificialRecommendPayActivity.class, typed).setup().get();
        TextView money = pay.findViewById(R.id.money);
        // The price is shown as String.valueOf of a double, so a triagePrice of 10 must read 10.0,
        // not 10.
        await(() -> money.getText().toString().equals(String.valueOf(server.data().getDoubleValue("triagePrice"))));
        ((EditText) pay.findViewById(R.id.patient_name_et)).setText("张三");
        ((EditText) pay.findViewById(R.id.patient_phone_et)).setText("13900000001");
        pay.findViewById(R.id.rlAlipay).performClick();
        int orders = rows("triageOrders").size();
        // Alipay is chosen before paying; the order's Text must be the typed question.
        pay.findViewById(R.id.pay_button).performClick();
        await(() -> rows("triageOrders").size() == orders + 1);
        assertEquals("最近两周情绪低落，晚上睡不着", last("triageOrders").getString("Text"));

        edit.findViewById(R.id.recordImg).performClick();
        // Granted after the tap but before the record screen is built, so its setup already sees
        // both permissions.
        shadowOf((Application) app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArtificialRecordActivity record = Robolectric.buildActivity(ArtificialRecordActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View hold = record.findViewById(R.id.ivStartVoice);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Just over three seconds of real time between down and up; the test expects the send
        // button to be visible after such a hold.
        Thread.sleep(3100);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, record.findViewById(R.id.sendTv).getVisibility());
        // recordFilePath is private, so reflection gives the path where the recording is expected.
        Field path = ArtificialRecordActivity.class.getDeclaredField("recordFilePath");
        path.setAccessible(true);
        try (FileOutputStream voice = new FileOutputStream((String) path.get(record))) {
            voice.write(new byte[]{1, 2, 3});   // what the microphone would have recorded
        }
        record.findViewById(R.id.sendTv).performClick();
        await(() -> shadowOf(record).peekNextStartedActivity() != null);
        String url = shadowOf(record).getNextStartedActivity().getStringExtra(ArtificialRecommendPayActivity.EXTRA_AUDIO);
        // url doubles as the failure message; it must equal the Url of the last voices row.
        assertTrue(url, url.equals(last("voices").getString("Url")));
    }
}
