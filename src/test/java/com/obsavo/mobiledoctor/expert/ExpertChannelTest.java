/*
 * Checks the psychologist channel list and its district filter. The test opens the district picker
 * from the list screen and grants coarse location so the picker can locate the device. It builds
 * the picker from the captured request intent and waits until the located city and the province
 * list both show. Tapping the picker's top row must narrow the list screen to one doctor before
 * any result is handed back. Passing the picker's result back must then set the district label.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.ExpertActivity;
import com.obsavo.mobiledoctor.activitys.expert.SelectDistrictActivity;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExpertChannelTest extends ExpertTestSupport {

    /** The psychologist page lists kind-0 doctors; the located district (Baidu stand-in) narrows it. */
    @Test
    public void psychologistsAreListedAndFilteredByTheLocatedDistrict() {
        ExpertActivity expert = Robolectric.buildActivity(ExpertActivity.class).setup().get();
        ListView list = expert.findViewById(R.id.rotate_header_list_view);
        // Unfiltered, the list holds the two kind-0 doctors of the data file.
        await(() -> list.getAdapter().getCount() == 2);

        expert.findViewById(R.id.districtTv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(expert).getNextStartedActivityForResult();
        // Granted before the picker is built, so the permission is already held when the picker's
        // setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SelectDistrictActivity district = Robolectric.buildActivity(SelectDistrictActivity.class, pick.intent).setup().get();
        ListView provinces = district.findViewById(R.id.listViewOne);
        await(() -> "杭州".equals(((TextView) district.findViewById(R.id.positionImgTextTv)).getText().toString())
                && provinces.getAdapter().getCount() > 0);
        district.findViewById(R.id.topRl).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("D1001", ((DoctorListDataBean.ItemsBean) list.getAdapter().getItem(0)).getUserNumber());

        // The two activities are built separately, so the picker's result is handed to the list
        // screen by hand; the label then shows the city with its suffix.
        shadowOf(expert).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(district).getResultIntent());
        assertEquals("杭州市", ((TextView) expert.findViewById(R.id.districtTv)).getText().toString());
    }
}
