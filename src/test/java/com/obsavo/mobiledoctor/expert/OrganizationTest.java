/*
 * Checks the organisation list and its detail screen. openRow builds the list, waits for its two
 * organisations, taps the given row and builds the detail from the started intent. The tests then
 * wait for the detail's loaded fields before asserting. Row 0 must list two doctors. Row 1, which
 * takes no registrations, must hide the registration button and show the booking button.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganizationTest extends ExpertTestSupport {

    /** Opens the organisation list and, from its row, that organisation's detail. */
    private PsychologistOrganizationDetailActivity openRow(int row) {
        PsychologistOrganizationActivity orgs = Robolectric.buildActivity(PsychologistOrganizationActivity.class).setup().get();
        ListView list = orgs.findViewById(R.id.rotate_header_list_view);
        await(() -> list.getAdapter().getCount() == 2);
        // The child at the row is passed as the clicked view, and the row position doubles as its
        // id.
        list.performItemClick(list.getChildAt(row), row, row);
        return Robolectric.buildActivity(PsychologistOrganizationDetailActivity.class, shadowOf(orgs).getNextStartedActivity()).setup().get();
    }

    /** Organisations are listed; a row opens the detail with the organisation's doctors. */
    @Test
    public void organisationListOpensDetailWithItsDoctors() {
        PsychologistOrganizationDetailActivity detail = openRow(0);
        ListView doctors = detail.findViewById(R.id.doctorListView);
        TextView name = detail.findViewById(R.id.organizationNameTv);
        // The wait covers both the doctor list and the name, so neither assertion runs on a
        // half-loaded screen.
        await(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() == 2 && name.length() > 0);
        assertEquals("杭州心理咨询中心", name.getText().toString());
    }

    /** An organisation that takes no registrations offers booking alone, without 挂号. */
    @Test
    public void organisationWithoutRegistrationOffersOnlyBooking() {
        PsychologistOrganizationDetailActivity detail = openRow(1);
        TextView name = detail.findViewById(R.id.organizationNameTv);
        // A non-empty name marks the detail as loaded before the visibility checks.
        await(() -> name.length() > 0);
        assertEquals("北京心理健康中心", name.getText().toString());
        // isShown also needs every parent to be visible, so hiding either the button or its
        // container makes this pass.
        assertFalse(detail.findViewById(R.id.guanhao).isShown());
        assertTrue(detail.findViewById(R.id.submitTv).isShown());
    }
}
