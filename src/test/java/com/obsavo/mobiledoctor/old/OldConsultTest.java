/*
 * Covers the consultation screens of the old package against the test server: current bookings, my
 * doctors and history tabs, cancelling a booking, finished consultations of one type, favourites,
 * about and feedback, and the agreement text. Tests sign in, set a booking's status where needed,
 * build the screen, and wait until its list adapter or the server's rows show the expected state.
 * Screens reached from another are checked through the intent they start.
 */
package com.obsavo.mobiledoctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obsavo.frame.MyAPP;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activity.YuYueDetilectivity;
import com.obsavo.mobiledoctor.main.PatientActivity;
import com.obsavo.mobiledoctor.mycenter.CommonActivity;
import com.obsavo.mobiledoctor.mycenter.FanKuictivity;
import com.obsavo.mobiledoctor.mycenter.XieyiActivity;
import com.obsavo.mobiledoctor.order.ZiXunHistoryctivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** My consultations (current, my doctors, history), booking detail and cancel, finished ones, favourites, about, feedback, agreement. */
@RunWith(RobolectricTestRunner.class)
public class OldConsultTest extends OldTestSupport {

    /**
     * Each list screen here uses the same content_view list, so one helper serves them all.
     */
    private static ListView list(android.app.Activity a) {
        return a.findViewById(R.id.content_view);
    }

    @Test
    public void consultationsListBookingsDoctorsAndHistory() {
        signedIn();
        // Status "2" puts booking b-3001 in the current tab, where it is the only row.
        row("bookings", "bespeak_guid", "b-3001").put("bespeak_status", "2");
        PatientActivity a = Robolectric.buildActivity(PatientActivity.class).setup().get();
        await(() -> list(a).getAdapter().getCount() == 1);
        JSONObject booking = (JSONObject) list(a).getAdapter().getItem(0);
        assertEquals("b-3001", booking.optString("bespeak_guid"));
        click(a, R.id.id_tab_second_ll);
        await(() -> list(a).getAdapter().getCount() == 2);
        click(a, R.id.id_tab_third_ll);
        // The third tab is checked without a wait, unlike the first two.
        assertEquals(3, list(a).getAdapter().getCount());
        list(a).performItemClick(null, 1, 1);
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(ZiXunHistoryctivity.class.getName(), history.getComponent().getClassName());
        // Tapping history row 1 opens that consultation type's history, with state 视频.
        assertEquals("视频", history.getStringExtra("state"));
    }

    @Test
    public void bookingDetailCancelsTheBooking() {
        signedIn();
        row("bookings", "bespeak_guid", "b-3001").put("bespeak_status", "2");
        // The detail screen gets the booking's fields as extras, along with the whole row as JSON
        // text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuYueDetilectivity.class)
                .putExtra("bespeak_guid", "b-3001").putExtra("server_type", "电话").putExtra("bespeak_status", "2")
                .putExtra("start_date", "2026-12-20 09:00").putExtra("end_date", "10:00").putExtra("cost_pee", "100")
                .putExtra("jsonObject", row("bookings", "bespeak_guid", "b-3001").toJSONString());
        YuYueDetilectivity a = Robolectric.buildActivity(YuYueDetilectivity.class, intent).setup().get();
        click(a, R.id.id_tv_cencel);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(a::isFinishing);
        // Confirming the cancel dialog sets the booking's status on the server to "41".
        assertEquals("41", row("bookings", "bespeak_guid", "b-3001").getString("bespeak_status"));
    }

    @Test
    public void finishedConsultationsOfOneTypeWithoutDuplicatesOnLoadMore() {
        signedIn();
        row("bookings", "bespeak_guid", "b-3001").put("bespeak_status", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZiXunHistoryctivity.class).putExtra("state", "电话");
        ZiXunHistoryctivity a = Robolectric.buildActivity(ZiXunHistoryctivity.class, intent).setup().get();
        await(() -> list(a).getAdapter().getCount() == 1);
        a.onLoadMore((PullToRefreshLayout) a.findViewById(R.id.refresh_view));
        // After load-more the list must still hold one row, and it must be b-3003. Appended
        // duplicates would raise the count above one.
        await(() -> list(a).getAdapter().getCount() == 1 && "b-3003".equals(((JSONObject) list(a).getAdapter().getItem(0)).optString("bespeak_guid")));
        assertEquals(1, list(a).getAdapter().getCount());
    }

    @Test
    public void favouritesListAndCancel() {
        signedIn();
        // EXTRA_INDEX 6 opens the favourites page, as this test uses it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra(CommonActivity.EXTRA_INDEX, 6);
        CommonActivity a = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        await(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == 1);
        // getView builds the row outside any layout pass, so its cancel icon can be clicked
        // directly.
        android.view.View rowView = list(a).getAdapter().getView(0, null, list(a));
        rowView.findViewById(R.id.id_iv_cancel_sc).performClick();
        // Cancelling removes the only favourite from the server.
        await(() -> rows("collects").isEmpty());
    }

    @Test
    public void aboutOpensFeedbackWhichIsSent() {
        signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra(CommonActivity.EXTRA_INDEX, 8);
        CommonActivity about = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        // About's feedback entry starts FanKuictivity, which is then built directly with an empty
        // patient record in MyAPP.
        click(about, R.id.feedback);
        assertEquals(FanKuictivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        MyAPP.PatientInfo = new org.json.JSONObject();
        FanKuictivity a = Robolectric.buildActivity(FanKuictivity.class).setup().get();
        type(a, R.id.id_et_jianyi, "很好用");
        click(a, R.id.id_tv_submit);
        await(a::isFinishing);
        // The text sent must be the first feedback row stored on the server.
        assertEquals("很好用", rows("feedbacks").getJSONObject(0).getString("content"));
    }

    @Test
    public void agreementShowsItsText() {
        // The agreement needs no sign-in; its title is fixed and its body holds more than ten
        // characters.
        XieyiActivity a = Robolectric.buildActivity(XieyiActivity.class).setup().get();
        assertEquals("用户注册协议", ((TextView) a.findViewById(R.id.id_tv)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.id_tv_content)).getText().length() > 10);
    }
}
