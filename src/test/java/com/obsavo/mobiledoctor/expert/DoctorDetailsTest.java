/*
 * Checks that both doctor profile screens load a doctor from the server by user number and lead on
 * to booking. Each test signs in and builds the screen with the number extra, which the two
 * screens read under different keys. It then waits until the name view shows the loaded doctor.
 * The tests read the started intent right after the click with no wait, so the clicks must start
 * the booking screen directly.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.ExpertDetailActivity;
import com.obsavo.mobiledoctor.activitys.expert.ReservationOnlineActivity;
import com.obsavo.mobiledoctor.activitys.expert.ReservationVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorDetailsTest extends ExpertTestSupport {

    /** The profile loads by user number and its online sheet leads to the online booking. */
    @Test
    public void profileLoadsAndOpensOnlineBooking() {
        signIn();
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class,
                new Intent(app, DoctorDetailsActivity.class).putExtra("userNumber", "D1001")).setup().get();
        TextView name = details.findViewById(R.id.name_tv);
        // A filled name text is the sign that the profile answer has come back and the views are
        // bound.
        await(() -> "李明".equals(name.getText().toString()));
        // The online consultation row must be opened before its submit button is clicked.
        details.findViewById(R.id.ll_online_consultant).performClick();
        details.findViewById(R.id.online_submit).performClick();
        Intent booking = shadowOf(details).getNextStartedActivity();
        assertEquals(ReservationOnlineActivity.class.getName(), booking.getComponent().getClassName());
    }

    /** The expert page's open video row leads to the video booking. */
    @Test
    public void expertPageVideoRowOpensVideoBooking() {
        signIn();
        ExpertDetailActivity details = Robolectric.buildActivity(ExpertDetailActivity.class,
                new Intent(app, ExpertDetailActivity.class).putExtra("doctorUserNumber", "D1001")).setup().get();
        TextView name = details.findViewById(R.id.name_tv);
        // The expert page loads the same doctor by its doctorUserNumber key, so the same name
        // shows that loading has finished.
        await(() -> "李明".equals(name.getText().toString()));
        details.findViewById(R.id.rlVedioConsultant).performClick();
        assertEquals(ReservationVideoActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
