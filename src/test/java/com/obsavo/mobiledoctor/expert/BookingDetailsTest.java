/*
 * Robolectric tests of the order details screen. Each test first edits an order in the fake
 * server's data through order() and opens the screen for that order number. It then taps a bottom
 * button by its label and checks the confirmation dialog, the server-side order or the started
 * intent. Tests that change the order do so before open, so the screen loads the edited state.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.JobMeetingActivity;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.DoctorEvaluateActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousDoctorDetailsActivity;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingDetailsTest extends ExpertTestSupport {

    /**
     * Opens the details screen for one order number. It then waits until the bottom bar holds at
     * least one button, so tap never runs against an empty bar.
     */
    private BookingDetailsActivity open(String number) {
        BookingDetailsActivity details = Robolectric.buildActivity(BookingDetailsActivity.class,
                new Intent(app, BookingDetailsActivity.class).putExtra("orderNumber", number)).setup().get();
        await(() -> ((LinearLayout) details.findViewById(R.id.bottom_container)).getChildCount() > 0);
        return details;
    }

    /**
     * Clicks each bottom child whose text equals the label. If no button matches, nothing is
     * clicked, and the test fails later at its await.
     */
    private void tap(BookingDetailsActivity details, String button) {
        LinearLayout bottom = details.findViewById(R.id.bottom_container);
        for (int i = 0; i < bottom.getChildCount(); i++) {
            if (button.equals(((TextView) bottom.getChildAt(i)).getText().toString())) bottom.getChildAt(i).performClick();
        }
    }

    /** An unpaid order shows and is cancelled after the confirmation. */
    @Test
    public void unpaidOrderIsShownAndCancelled() {
        signIn();
        BookingDetailsActivity details = open("FF20261210001");
        assertEquals("待支付", ((TextView) details.findViewById(R.id.stateTv)).getText().toString());
        assertEquals("280.0", ((TextView) details.findViewById(R.id.realPayMoneyTv)).getText().toString());
        tap(details, "取消订单");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> order("FF20261210001").getIntValue("Status") == 50);
        await(() -> "已取消".equals(((TextView) details.findViewById(R.id.stateTv)).getText().toString()));
    }

    /** A paid video consultation enters its meeting once the server hands the meeting out. */
    @Test
    public void paidVideoOrderEntersTheMeeting() {
        signIn();
        // Setting OrderMode 3 and Status 20 before opening makes the screen offer the video
        // button. Tapping it is expected to start JobMeetingActivity once the meeting arrives.
        order("FF20261210001").fluentPut("OrderMode", 3).fluentPut("Status", 20);
        BookingDetailsActivity details = open("FF20261210001");
        tap(details, "视频咨询");
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(JobMeetingActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid order opens the chat with its doctor's IM account, for this order. */
    @Test
    public void paidOrderOpensTheChatWithItsDoctor() {
        signIn();
        order("FF20261210001").put("Status", 20);
        BookingDetailsActivity details = open("FF20261210001");
        tap(details, "联系医生");
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("accD1001", chat.getStringExtra("account"));
        // The chat intent carries the doctor's IM account and this order's number, so messages are
        // tied to the order.
        assertEquals("FF20261210001", chat.getStringExtra("order"));
    }

    /** The user finishes an online consultation after confirming; the server finishes it and Evaluate shows. */
    @Test
    public void consultationIsFinishedAfterTheConfirmation() {
        signIn();
        // An online order (OrderMode 5) in Status 30 offers the finish button. After confirming,
        // the server order is expected at Status 40 and the first bottom button becomes the
        // evaluate button.
        order("FF20261210001").fluentPut("OrderMode", 5).fluentPut("Status", 30);
        BookingDetailsActivity details = open("FF20261210001");
        tap(details, "结束咨询");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> order("FF20261210001").getIntValue("Status") == 40);
        await(() -> "评价".equals(((TextView) ((LinearLayout) details.findViewById(R.id.bottom_container)).getChildAt(0)).getText().toString()));
    }

    /** A finished order is evaluated from its details; the review reaches the server. */
    @Test
    public void finishedOrderIsEvaluated() {
        signIn();
        BookingDetailsActivity details = open("OL20261205001");
        tap(details, "评价");
        Intent evaluate = shadowOf(details).getNextStartedActivityForResult().intent;
        DoctorEvaluateActivity evaluation = Robolectric.buildActivity(DoctorEvaluateActivity.class, evaluate).setup().get();
        // The good rating is expected to reach the server as a review with Star 3.
        evaluation.findViewById(R.id.goodTv).performClick();
        ((EditText) evaluation.findViewById(R.id.evaluateContentEt)).setText("很有帮助");
        shadowOf(evaluation).clickMenuItem(R.id.action_save);
        await(evaluation::isFinishing);
        assertEquals(3, order("OL20261205001").getJSONObject("Review").getIntValue("Star"));
    }

    /** Contacting customer service dials the service line once CALL_PHONE is granted, not the doctor. */
    @Test
    public void contactingServiceDialsTheServiceLine() {
        signIn();
        // The doctor's phone is set here so that the dialled tel:4000000000 shows the service line
        // was used instead of the seller's number.
        order("FF20261210001").getJSONObject("SellerBuyer").put("SellerPhone", "13900010001");
        BookingDetailsActivity details = open("FF20261210001");
        details.findViewById(R.id.contactPhoneLl).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver permission results by itself, so the grant is passed
        // straight to the screen under request code 101.
        details.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    /** A famous doctor's order opens that doctor's page by the id the famous list uses. */
    @Test
    public void famousDoctorOrderOpensTheDoctorsPage() {
        signIn();
        // OrderMode 8 marks a famous doctor's order, with seller F4001 and SellerId 401. The
        // doctor page must receive "401" as its userid extra.
        order("FF20261210001").fluentPut("OrderMode", 8).getJSONObject("SellerBuyer").fluentPut("SellerNumber", "F4001").put("SellerId", "401");
        BookingDetailsActivity details = open("FF20261210001");
        details.findViewById(R.id.imgDoctor).performClick();
        Intent famous = shadowOf(details).getNextStartedActivity();
        assertEquals(FamousDoctorDetailsActivity.class.getName(), famous.getComponent().getClassName());
        assertEquals("401", famous.getStringExtra("userid"));
    }
}
