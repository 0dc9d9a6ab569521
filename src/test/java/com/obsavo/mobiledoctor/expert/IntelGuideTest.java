/*
 * Checks two doctor lists built from server data. One is the guide, filtered by the expertise
 * labels in its screen bean; the other is the signed-in user's psychologists, taken from report
 * records. The second test adds a report that links user 10001 to one doctor before building its
 * screen, and the list must then show exactly one entry.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.IntelGuideActivity;
import com.obsavo.mobiledoctor.activitys.expert.MyPsychologistDoctorActivity;
import com.obsavo.mobiledoctor.response.IntelGuideBean;
import com.obsavo.mobiledoctor.response.IntelScreenBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntelGuideTest extends ExpertTestSupport {

    /** The guide lists the doctors of the H5 page's expertise labels. */
    @Test
    public void guideListsDoctorsOfTheGivenExpertise() {
        // Label 3 must match just one doctor in the data file; the guide runs without signing in.
        IntelScreenBean screen = new Gson().fromJson("{\"Title\":\"亲子\",\"Labels\":[3]}", IntelScreenBean.class);
        IntelGuideActivity guide = Robolectric.buildActivity(IntelGuideActivity.class,
                new Intent(app, IntelGuideActivity.class).putExtra("bean", screen)).setup().get();
        ListView list = guide.findViewById(R.id.rotate_header_list_view);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("D1003", ((IntelGuideBean.ItemsBean) list.getAdapter().getItem(0)).getUserNumber());
    }

    /** My psychologists are the doctors the user checked in with. */
    @Test
    public void myPsychologistsAreTheCheckedInDoctors() {
        signIn();
        JSONObject report = new JSONObject();
        report.put("UserId", "10001");
        report.put("DoctorId", "D1002");
        // Added before the screen is built, so the screen's first request already sees it.
        server.data().getJSONArray("reports").add(report);
        MyPsychologistDoctorActivity mine = Robolectric.buildActivity(MyPsychologistDoctorActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.rotate_header_list_view);
        // One row is expected only while the data file holds no other report for this user.
        await(() -> list.getAdapter().getCount() == 1);
    }
}
