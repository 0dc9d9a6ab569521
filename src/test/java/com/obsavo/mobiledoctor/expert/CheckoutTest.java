/*
 * Follows one online booking from the form through checkout. The test submits the form and builds
 * PayActivity from the intent it started. It tries WeChat with the payment library answering
 * unpaid, then tries Alipay with PayTask switched to paid. The order object is the live record in
 * the server data, so its Status is read again after each step without looking it up again.
 * PayTask.setPaid is a static switch and is turned back off once checkout finishes.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.ReservationOnlineActivity;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ExpertTestSupport {

    /** Online booking creates an unpaid order; WeChat answers unpaid; Alipay, set paid by the test, pays it. */
    @Test
    public void bookingGoesToCheckoutAndOnlyAPaidAnswerPaysTheOrder() {
        signIn();
        DoctorListDataBean.ItemsBean doctor = new Gson().fromJson(server.data().getJSONArray("doctors").getJSONObject(0).toJSONString(), DoctorListDataBean.ItemsBean.class);
        ReservationOnlineActivity booking = Robolectric.buildActivity(ReservationOnlineActivity.class,
                new Intent(app, ReservationOnlineActivity.class).putExtra("info", doctor)).setup().get();
        ((EditText) booking.findViewById(R.id.question_description)).setText("最近总是失眠，想咨询");
        booking.findViewById(R.id.order_submit).performClick();
        await(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);
        // Only the for-result start is taken, because the booking form opens checkout with
        // startActivityForResult.
        Intent payIntent = shadowOf(booking).getNextStartedActivityForResult().intent;
        JSONObject order = order(payIntent.getStringExtra(PayActivity.EXTRA_ORDER_NUMBER));
        assertEquals(10, order.getIntValue("Status"));
        // The amount travels as a string extra, so it is compared in its formatted text with one
        // decimal.
        assertEquals("30.0", payIntent.getStringExtra(PayActivity.EXTRA_PAY_MONEY));

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // Checkout's countdown text must contain the expiry time the server stored in the order's
        // PayInfo.
        assertTrue(((TextView) pay.findViewById(R.id.order_time_pay)).getText().toString()
                .contains(order.getJSONObject("PayInfo").getString("ExpireTime")));
        pay.findViewById(R.id.pay_button).performClick();
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // WeChat's answer is delivered by building WXPayEntryActivity from the intent checkout
        // started. Idling the main looper lets its callbacks run before the test checks that
        // checkout stayed open and the order is unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertEquals(10, order.getIntValue("Status"));

        PayTask.setPaid(true);
        // Selecting the Alipay row and then calling requestPay starts the Alipay path; a paid
        // answer finishes checkout with RESULT_OK.
        pay.findViewById(R.id.rlAlipay).performClick();
        pay.requestPay();
        await(pay::isFinishing);
        // Switched off right after the wait so that later tests start with unpaid answers.
        PayTask.setPaid(false);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(20, order.getIntValue("Status"));
    }
}
