/*
 * Drives each booking form in Robolectric against the test server and checks the order it creates.
 * doctor() signs the user in and turns the first doctor record of the server data into the bean
 * each form receives as an extra. submit() builds the form, fills the given fields and clicks
 * submit. It then waits for checkout to be started for result and looks up the order by the number
 * in that intent. Each test checks the OrderMode its form writes, and every form must leave the
 * new order at status 10.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.ReservationFaceConsultantActivity;
import com.obsavo.mobiledoctor.activitys.expert.ReservationPhoneActivity;
import com.obsavo.mobiledoctor.activitys.expert.ReservationVideoActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.ReservationPrivateActivity;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each booking form creates its order on the server and opens checkout with it. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest extends ExpertTestSupport {

    /**
     * Signing in happens here, so every form is built with a signed-in user; the doctors array
     * must hold at least one record.
     */
    private DoctorListDataBean.ItemsBean doctor() {
        signIn();
        // Goes through JSON text because the server data is held as fastjson objects while the
        // bean is read with Gson.
        return new Gson().fromJson(server.data().getJSONArray("doctors").getJSONObject(0).toJSONString(), DoctorListDataBean.ItemsBean.class);
    }

    /** Fills each view id with the text after it, submits and returns the created order, checking that checkout opened with it. */
    private JSONObject submit(Class<? extends Activity> screen, Intent intent, int submitId, Object... idsAndTexts) {
        // setClass points the caller's extras-only intent at the screen, and setup() runs the
        // create, start and resume steps so the views exist before the loop fills them.
        Activity booking = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        // idsAndTexts alternates a view id and its text, so it needs an even count; an empty list
        // fills nothing, as the private package test relies on.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) booking.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        booking.findViewById(submitId).performClick();
        // The order is created on another thread, so the main looper runs until checkout is
        // started; peek leaves that start queued for the get on the next line.
        await(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(booking).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = order(pay.getStringExtra(PayActivity.EXTRA_ORDER_NUMBER));
        // Status 10 is the unpaid state that CheckoutTest later sees become 20 once paid.
        assertEquals(10, order.getIntValue("Status"));
        return order;
    }

    @Test
    public void faceToFaceBookingGoesToCheckout() {
        // This form takes its doctor under its own extra constant, and its time goes into
        // reservation_tv with the patient fields.
        JSONObject order = submit(ReservationFaceConsultantActivity.class, new Intent().putExtra(ReservationFaceConsultantActivity.EXTRA_DOCTOR_INFO, doctor()), R.id.submit_tv,
                R.id.reservation_tv, "2026-12-20 09:00", R.id.patient_name_et, "张三", R.id.patient_phone_et, "13800138000", R.id.question_description_et, "最近总是失眠，想咨询");
        assertEquals(1, order.getIntValue("OrderMode"));
    }

    @Test
    public void phoneBookingGoesToCheckout() {
        // The phone form receives the doctor under the plain info key and is filled here without a
        // time field.
        JSONObject order = submit(ReservationPhoneActivity.class, new Intent().putExtra("info", doctor()), R.id.order_submit,
                R.id.patient_name_et, "张三", R.id.patient_phone_et, "13800138000", R.id.question_description, "最近总是失眠，想咨询");
        assertEquals(2, order.getIntValue("OrderMode"));
    }

    @Test
    public void videoBookingGoesToCheckout() {
        // The video form keeps the picked time in its first field.
        JSONObject order = submit(ReservationVideoActivity.class, new Intent().putExtra("info", doctor()), R.id.order_submit,
                R.id.patient_name_et, "2026-12-20 09:00", R.id.question_description, "最近总是失眠，想咨询");
        // The assertion checks that the video form writes OrderMode 3.
        assertEquals(3, order.getIntValue("OrderMode"));
    }

    @Test
    public void privateDoctorPackageGoesToCheckout() {
        DoctorListDataBean.ItemsBean doctor = doctor();
        // Service index 3 and child index 1 in the data file select the package held in
        // threeMonths; both indexes must exist in the data.
        DoctorListDataBean.ItemsBean.DoctorChildServiceBean threeMonths = doctor.getDoctorService().get(3).getDoctorChildServices().get(1);
        JSONObject order = submit(ReservationPrivateActivity.class, new Intent().putExtra("info", doctor).putExtra("childBean", threeMonths), R.id.order_submit);
        assertEquals(9, order.getIntValue("OrderMode"));
        // The amount comes from the chosen child service, so 1200 holds only while the data file
        // gives that package this price.
        assertEquals(1200, order.getIntValue("Amount"));
    }
}
