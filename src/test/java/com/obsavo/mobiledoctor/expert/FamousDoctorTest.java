package com.obsavo.mobiledoctor.expert;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousConsultantActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousDoctorDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamousDoctorTest extends ExpertTestSupport {

    /** Famous doctors are listed under the banner header; a row opens the doctor's detail. */
    @Test
    public void famousDoctorListOpensDetail() {
        FamousConsultantActivity famous = Robolectric.buildActivity(FamousConsultantActivity.class).setup().get();
        ListView list = famous.findViewById(R.id.rotate_header_list_view);
        await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        Intent open = shadowOf(famous).getNextStartedActivity();

        FamousDoctorDetailsActivity detail = Robolectric.buildActivity(FamousDoctorDetailsActivity.class, open).setup().get();
        await(() -> "周教授".equals(((TextView) detail.findViewById(R.id.name_tv)).getText().toString()));
    }
}
