/*
 * Walks a famous-doctor booking through four screens: the list, a doctor's detail, the booking
 * form and checkout. Each screen is built from the intent the previous one started, so the extras
 * in that intent are the only hand-off between screens. After submitting, the test checks the
 * order's mode. It then returns RESULT_OK to the form as checkout would, and the form must open
 * the success screen.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousConsultantActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousDoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.ReservationFamousDoctorActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserReportSuccessActivity;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FamousDoctorTest extends ExpertTestSupport {

    /** List → detail → booking on an open agenda day → checkout; a paid booking shows the success screen. */
    @Test
    public void famousDoctorIsBookedOnAnAgendaDay() {
        signIn();
        FamousConsultantActivity famous = Robolectric.buildActivity(FamousConsultantActivity.class).setup().get();
        ListView list = famous.findViewById(R.id.rotate_header_list_view);
        // The list holds three doctors; row 1 is the doctor whose detail is checked next.
        await(() -> list.getAdapter().getCount() == 3);
        // A null view is passed because only the position and id matter to the click listener
        // here.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        FamousDoctorDetailsActivity detail = Robolectric.buildActivity(FamousDoctorDetailsActivity.class,
                shadowOf(famous).getNextStartedActivity()).setup().get();
        await(() -> "周教授".equals(((TextView) detail.findViewById(R.id.name_tv)).getText().toString()));

        detail.findViewById(R.id.reservationTv).performClick();
        ReservationFamousDoctorActivity booking = Robolectric.buildActivity(ReservationFamousDoctorActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView days = booking.findViewById(R.id.weekListView);
        // The agenda offers three days for this doctor in the data file.
        assertEquals(3, days.getAdapter().getCount());
        // The first day is picked and confirmed with sureOneTv before the patient fields are
        // filled.
        days.performItemClick(null, 0, 0);
        booking.findViewById(R.id.sureOneTv).performClick();
        ((EditText) booking.findViewById(R.id.patient_name_et)).setText("张三");
        ((EditText) booking.findViewById(R.id.patient_phone_et)).setText("13800000000");
        ((EditText) booking.findViewById(R.id.question_description)).setText("长期失眠，想请专家看看");
        // Clears the starts queued by earlier clicks, so the wait below only sees checkout being
        // started.
        shadowOf(booking).clearNextStartedActivities();
        booking.findViewById(R.id.order_submit).performClick();
        await(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(booking).getNextStartedActivityForResult();
        // The assertion checks that the famous-doctor form writes OrderMode 8.
        assertEquals(8, order(pay.intent.getStringExtra(PayActivity.EXTRA_ORDER_NUMBER)).getIntValue("OrderMode"));

        // Cleared again so the assertion reads the success screen and not a start left from
        // earlier.
        shadowOf(booking).clearNextStartedActivities();
        // Returns RESULT_OK with an empty data intent, as if checkout had paid.
        shadowOf(booking).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
        assertEquals(UserReportSuccessActivity.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
    }
}
