/*
 * Covers booking a check-in from a doctor's page in two steps, and the doctor-city picker, under
 * Robolectric with StubServer. Each screen is reached by capturing the intent the previous screen
 * started and building the next activity from it. Picked values go back to the caller through
 * receiveResult or a looper idle. The booking test appends a report to the server's reports array
 * and removes it at the end, so the doctor's page reverts to its not-checked-in label.
 */
package com.obsavo.mobiledoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.mine.DiseaseKindMarkActivity;
import com.obsavo.mobiledoctor.activitys.mine.SelectDoctorCityActivity;
import com.obsavo.mobiledoctor.activitys.mine.SelectDoctorProvinceActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserReportSuccessActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserReportsActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserReportsTwoActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends MineTestSupport {

    /** Opens the doctor's page and waits for its check-in label. */
    private DoctorDetailsActivity doctorPage(int label) {
        // Opens doctor D1001 and polls until the check-in label equals the given string resource.
        // Callers can therefore wait for either the check_in or the checked_in state, which comes
        // from the server.
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class,
                new Intent(app, DoctorDetailsActivity.class).putExtra("userNumber", "D1001")).setup().get();
        TextView checkIn = details.findViewById(R.id.reportDcTv);
        await(() -> details.getString(label).equals(checkIn.getText().toString()));
        return details;
    }

    @Test
    public void twoStepBookingFromADoctorsPageChecksIn() {
        // Caches the signed-in user so that step one prefills the reporter's name from the
        // profile.
        DDXLApplication.getInstance().setUserInfo(JSON.parseObject(signIn().toJSONString(), UserInfoBean.class));
        DoctorDetailsActivity details = doctorPage(R.string.check_in);
        click(details.findViewById(R.id.reportDcTv));
        UserReportsActivity one = Robolectric.buildActivity(UserReportsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        EditText name = one.findViewById(R.id.user_name);
        assertEquals("小王", name.getText().toString());

        // A name containing a digit fails the name check: the test expects the
        // reporter_name_word_type toast and no next screen.
        name.setText("王1");
        click(one.findViewById(R.id.report_button));
        await(() -> one.getString(R.string.reporter_name_word_type).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(one).getNextStartedActivity());

        name.setText("王小明");
        click(one.findViewById(R.id.report_button));
        UserReportsTwoActivity two = Robolectric.buildActivity(UserReportsTwoActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        // The diagnosis row opens the label picker for a result. Row 1 is checked, and the
        // picker's result intent is handed back to step two. That row shows as 焦虑症 and is stored
        // on the server as id "2" in DiagnosisResult.
        click(two.findViewById(R.id.judgeResultRl));
        Intent pick = shadowOf(two).getNextStartedActivityForResult().intent;
        DiseaseKindMarkActivity marks = Robolectric.buildActivity(DiseaseKindMarkActivity.class, pick).setup().get();
        ListView labels = marks.findViewById(R.id.mark_list);
        await(() -> labels.getCount() == 3);
        labels.setItemChecked(1, true);
        click(marks.findViewById(R.id.submitTv));
        shadowOf(two).receiveResult(pick, Activity.RESULT_OK, shadowOf(marks).getResultIntent());
        assertEquals("焦虑症", ((TextView) two.findViewById(R.id.judgeResultTv)).getText().toString());

        click(two.findViewById(R.id.selectDatekRl));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        click(two.findViewById(R.id.selectImgThree));
        JSONArray reports = server.data().getJSONArray("reports");
        // Counts the reports before submitting, so the new report is expected at exactly this
        // index once one more entry appears.
        int before = reports.size();
        click(two.findViewById(R.id.report_button));
        await(() -> reports.size() == before + 1);
        JSONObject report = reports.getJSONObject(before);
        assertEquals("王小明", report.getString("Name"));
        // The report stores the doctor's numeric id 101, not the D1001 number used to open the
        // page.
        assertEquals(101, report.getIntValue("DoctorId"));
        assertEquals("2", report.getJSONArray("DiagnosisResult").getString(0));
        await(two::isFinishing);
        assertEquals(UserReportSuccessActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // Reopening the page and waiting for checked_in shows the server now counts this user as
        // checked in with the doctor.
        doctorPage(R.string.checked_in);
        reports.remove(report); // later tests find this doctor not checked in
    }

    @Test
    public void doctorCityPickerOffersTheLocatedCity() {
        signIn();
        // Grants coarse location so the province picker can fill its located-city row.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // another city whose name also starts with the located one; the located row picks only the first
        server.data().getJSONArray("provinces").getJSONObject(3).getJSONArray("Citys").add(new JSONObject().fluentPut("CityId", 3399).fluentPut("CityName", "杭州湾新区"));
        UserReportsActivity report = Robolectric.buildActivity(UserReportsActivity.class).setup().get();
        click(report.findViewById(R.id.selectCityRl));
        SelectDoctorProvinceActivity provinces = Robolectric.buildActivity(SelectDoctorProvinceActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        TextView located = provinces.findViewById(R.id.selectedDistrictTv);
        // The located row shows 杭州 without the 市 suffix. Tapping topRl matches cities by that
        // prefix and fills in 浙江 杭州市.
        await(() -> "杭州".equals(located.getText().toString()));
        // Waits for the province list to load before tapping the located row.
        await(() -> ((ListView) provinces.findViewById(R.id.rotate_header_list_view)).getCount() > 1);
        click(provinces.findViewById(R.id.topRl));
        assertEquals("浙江 杭州市", ((TextView) report.findViewById(R.id.patientCityTv)).getText().toString());

        click(report.findViewById(R.id.selectCityRl));
        SelectDoctorProvinceActivity again = Robolectric.buildActivity(SelectDoctorProvinceActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        ListView list = again.findViewById(R.id.rotate_header_list_view);
        await(() -> list.getCount() > 1);
        // Picks position 3 with id 2. The label asserted below shows this path ends at 广东 深圳市.
        list.performItemClick(null, 3, 2);
        SelectDoctorCityActivity cities = Robolectric.buildActivity(SelectDoctorCityActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ((ListView) cities.findViewById(R.id.rotate_header_list_view)).performItemClick(null, 1, 1);
        // Idles the main looper so the city chosen on the last screen reaches the report form's
        // label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东 深圳市", ((TextView) report.findViewById(R.id.patientCityTv)).getText().toString());
    }
}
