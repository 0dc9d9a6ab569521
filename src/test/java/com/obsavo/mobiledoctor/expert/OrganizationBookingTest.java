/*
 * Books an organisation consultation by filling the form through its two pickers. The doctor
 * picker is started for result and built from the captured intent. Its second doctor is tapped and
 * its result intent handed back to the form by hand. The time dialog is opened inside a wait, then
 * confirmed with its positive button. Once the patient fields are set, submitting must create an
 * order with the chosen doctor as seller and start checkout.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.OrganizationDoctorSelectActivity;
import com.obsavo.mobiledoctor.activitys.expert.ReservationOrganizationConsultantActivity;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrganizationBookingTest extends ExpertTestSupport {

    /** The doctor picker (4128) and the time wheel fill the form; submitting creates the order and opens checkout. */
    @Test
    public void pickedDoctorAndTimeAreBookedAndGoToCheckout() {
        signIn();
        ReservationOrganizationConsultantActivity booking = Robolectric.buildActivity(ReservationOrganizationConsultantActivity.class,
                new Intent(app, ReservationOrganizationConsultantActivity.class).putExtra("organization_id", "201")).setup().get();
        booking.findViewById(R.id.psychologistDoctorRl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(booking).getNextStartedActivityForResult();
        // receiveResult below finds this request by its intent, so the form gets the doctor under
        // this request code.
        assertEquals(4128, pick.requestCode);
        OrganizationDoctorSelectActivity select = Robolectric.buildActivity(OrganizationDoctorSelectActivity.class, pick.intent).setup().get();
        ListView doctors = select.findViewById(R.id.rotate_header_list_view);
        await(() -> doctors.getAdapter().getCount() == 2);
        // Row 1 is the doctor expected as SellerName at the end.
        doctors.performItemClick(null, 1, 1);
        shadowOf(booking).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // The click is repeated on each poll until the latest dialog is the titled time dialog, so
        // a click made before the form is ready is simply tried again.
        await(() -> {
            booking.findViewById(R.id.timeSelectRl).performClick();
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && "时间选择".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ((EditText) booking.findViewById(R.id.patient_name_et)).setText("张三");
        ((EditText) booking.findViewById(R.id.contactPhoneEt)).setText("13800000000");
        // Clears earlier starts so the wait below only sees checkout being started.
        shadowOf(booking).clearNextStartedActivities();
        booking.findViewById(R.id.submitTv).performClick();
        // This form's checkout start is read with peekNextStartedActivity, not the for-result
        // variant the other forms use.
        await(() -> shadowOf(booking).peekNextStartedActivity() != null);
        JSONObject order = order(shadowOf(booking).getNextStartedActivity().getStringExtra(PayActivity.EXTRA_ORDER_NUMBER));
        // The assertion checks that the organisation form writes OrderMode 6.
        assertEquals(6, order.getIntValue("OrderMode"));
        assertEquals("刘老师", order.getJSONObject("SellerBuyer").getString("SellerName"));
    }
}
