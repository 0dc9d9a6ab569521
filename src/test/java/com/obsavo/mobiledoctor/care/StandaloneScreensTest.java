/*
 * Checks screens that need no sign-in. A web test page is closed by its script through the
 * jsInterface bridge, and the meeting screen logs its record start and stop. The evaluation screen
 * marks a single rating and the tapped tags.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.JobMeetingActivity;
import com.obsavo.mobiledoctor.activitys.TestWebActivity;
import com.obsavo.mobiledoctor.activitys.club.EvaluateActivity;
import com.tortenor.applibrary.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
public class StandaloneScreensTest extends CareTestSupport {

    @Test
    public void theTestPageClosesFromItsBridgeAndTheMeetingRecordsWhileOpen() throws Exception {
        TestWebActivity test = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        WebView web = test.findViewById(R.id.web_view);
        assertEquals(CommonUtils.getMetaData(app, "API_ORIGIN") + "/client.html", shadowOf(web).getLastLoadedUrl());
        // Plays the page's script: callJs calls close_window on the object registered as
        // jsInterface.
        callJs(web, "jsInterface", "close_window");
        assertTrue(test.isFinishing());

        ActivityController<JobMeetingActivity> meeting = Robolectric.buildActivity(JobMeetingActivity.class).setup();
        // Destroying after setup leaves the start entry first and the stop entry second in the
        // log.
        meeting.destroy();
        assertEquals("cloud record started", ShadowLog.getLogsForTag("MeetingActivity").get(0).msg);
        assertEquals("cloud record stopped", ShadowLog.getLogsForTag("MeetingActivity").get(1).msg);
    }

    @Test
    public void theEvaluationMarksOneRatingAndTheTappedTags() {
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        TextView bad = evaluate.findViewById(R.id.badTv);
        bad.performClick();
        // Index 2 of getCompoundDrawables is the right-hand drawable; after the tap it comes from
        // icon_jc_s.
        assertEquals(R.mipmap.icon_jc_s, shadowOf(bad.getCompoundDrawables()[2]).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        evaluate.findViewById(R.id.goodTv).performClick();
        // Choosing good sets bad's icon back to icon_jc_n, so only one rating is marked at a time.
        assertEquals(R.mipmap.icon_jc_n, shadowOf(bad.getCompoundDrawables()[2]).getCreatedFromResId());
        View tag = evaluate.findViewById(R.id.state_two);
        shadowOf(Looper.getMainLooper()).idle();
        tag.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's click debounce re-arms on the looper
        assertEquals(R.drawable.common_green_text_bg, shadowOf(tag.getBackground()).getCreatedFromResId());
    }
}
