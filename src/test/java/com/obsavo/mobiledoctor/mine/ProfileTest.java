/*
 * Runs the Me-area profile, archive and question screens under Robolectric against StubServer, and
 * checks that each edit reaches the server's user record, the on-screen label and the user cached
 * in DDXLApplication. Each test builds an activity, acts on it the way a user would, then uses
 * await to pump the main looper until the server's reply shows up. The server answers on another
 * thread, so results never appear right after a click. Tests that edit the seeded user save the
 * old value first and put it back in finally, so later tests start from the seeded record.
 */
package com.obsavo.mobiledoctor.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.CoreSymptomChartActivity;
import com.obsavo.mobiledoctor.activitys.mine.GaugeChartListActivity;
import com.obsavo.mobiledoctor.activitys.mine.MyArchivesActivity;
import com.obsavo.mobiledoctor.activitys.mine.MyQuestionActivity;
import com.obsavo.mobiledoctor.activitys.mine.SelectProvinceActivity;
import com.obsavo.mobiledoctor.activitys.mine.SelectmineCityActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserInfoActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.response.MineQuestionListBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.tortenor.applibrary.album.MultiImageSelectorActivity;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MineTestSupport {

    /**
     * Signs in and also caches a UserInfoBean in DDXLApplication. The bean is parsed from the
     * record's JSON text, so it is a separate copy: later changes to the server record do not
     * reach it, and the assertions on getUserInfo2 really test that the app updated its own cache.
     */
    private JSONObject signInWithProfile() {
        JSONObject user = signIn();
        UserInfoBean cached = JSON.parseObject(user.toJSONString(), UserInfoBean.class);
        DDXLApplication.getInstance().setUserInfo(cached);
        return user;
    }

    @Test
    public void nicknameEditIsSavedOnTheServer() {
        JSONObject user = signInWithProfile();
        String old = user.getString("NickName");
        // The finally block restores the nickname even when an assertion or an await fails partway
        // through.
        try {
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            assertEquals(old, ((TextView) info.findViewById(R.id.btnNickname)).getText().toString());
            info.findViewById(R.id.rlNickname).performClick();
            // Tapping the row opens a MaterialDialog whose custom view is the EditText;
            // getLatestDialog picks up that dialog.
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.getCustomView()).setText("大王");
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            // This waits first for the server record and then for the label. The first await shows
            // the request arrived; the second shows the reply was applied on screen.
            await(() -> "大王".equals(user.getString("NickName")));
            await(() -> "大王".equals(((TextView) info.findViewById(R.id.btnNickname)).getText().toString()));
            assertEquals("大王", DDXLApplication.getInstance().getUserInfo2().getNickName());
        } finally {
            user.put("NickName", old);
        }
    }

    @Test
    public void birthdayIsTheDateTheWheelsShow() {
        JSONObject user = signInWithProfile();
        String old = user.getString("BirthDate");
        try {
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            info.findViewById(R.id.rlDateBirth).performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            WheelView years = dialog.getCustomView().findViewById(R.id.yearSelect);
            // The expected year is today's year minus 21, which holds only if the year wheel opens
            // at today's year minus 20; this line steps it back one. The month and day indexes are
            // zero-based, so 6 and 14 give July and the 15th. For a current year Y the expected
            // text is (Y-21)-07-15.
            years.setCurrentItem(years.getCurrentItem() - 1);
            ((WheelView) dialog.getCustomView().findViewById(R.id.monthSelect)).setCurrentItem(6);
            ((WheelView) dialog.getCustomView().findViewById(R.id.daySelect)).setCurrentItem(14);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            String date = (DateUtils.getYear(DateUtils.getToday()) - 21) + "-07-15";
            await(() -> date.equals(user.getString("BirthDate")));
            await(() -> date.equals(((TextView) info.findViewById(R.id.btnDateBirth)).getText().toString()));
        } finally {
            user.put("BirthDate", old);
        }
    }

    @Test
    public void avatarUploadShowsTheNewPicture() throws Exception {
        JSONObject user = signInWithProfile();
        String old = user.getString("Avatar");
        try {
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            info.findViewById(R.id.rlUserHead).performClick();
            // Tapping the head starts the album picker for a result. The captured intent is needed
            // to answer it with receiveResult as though the picker had returned.
            Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
            File photo = new File(app.getCacheDir(), "me.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Writes a real 60x60 PNG so the upload carries bytes that can be compared after
                // download.
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(info).receiveResult(album, Activity.RESULT_OK,
                    new Intent().putExtra(MultiImageSelectorActivity.EXTRA_PATH_RESULT, photo.getPath()));
            // Waits until the server has stored an avatar address for the user.
            await(() -> !user.getString("Avatar").isEmpty());
            // Downloads from the stored address and compares it byte for byte with the file
            // picked, which proves the upload kept the content.
            try (InputStream in = new URL(user.getString("Avatar")).openStream()) {
                assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
            }
            // The profile's picture now loads from that address.
            SimpleDraweeView head = info.findViewById(R.id.userHead);
            // Checks that the view's image controller, in its string form, mentions the new
            // address.
            await(() -> String.valueOf(head.getController()).contains(user.getString("Avatar")));
        } finally {
            user.put("Avatar", old);
        }
    }

    @Test
    public void archivesOpenTheChartsAndTheGaugeTables() {
        signIn();
        MyArchivesActivity archives = Robolectric.buildActivity(MyArchivesActivity.class).setup().get();
        archives.findViewById(R.id.tvCoreSymptom).performClick();
        // The core-symptom entry starts the chart activity directly, with no server round trip, so
        // no wait is needed here.
        assertEquals(CoreSymptomChartActivity.class.getName(), shadowOf(archives).getNextStartedActivity().getComponent().getClassName());
        ListView gauges = archives.findViewById(R.id.gauge_list);
        // The gauge list fills from the server; the seeded data gives one row. Tapping it starts
        // GaugeChartListActivity, and building that activity from the captured intent passes on
        // the selection, which yields two rows.
        await(() -> gauges.getCount() == 1);
        gauges.performItemClick(null, 0, 0);
        Intent table = shadowOf(archives).getNextStartedActivity();
        assertEquals(GaugeChartListActivity.class.getName(), table.getComponent().getClassName());
        GaugeChartListActivity list = Robolectric.buildActivity(GaugeChartListActivity.class, table).setup().get();
        assertEquals(2, ((ListView) list.findViewById(R.id.side_effect_list)).getCount());
    }

    @Test
    public void myQuestionsListsOnlyTheUsersOwn() {
        signIn();
        MyQuestionActivity questions = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        ListView list = questions.findViewById(R.id.rotate_header_list_view);
        // Only one seeded question belongs to user 10001, so exactly one row means other users'
        // questions are filtered out.
        await(() -> list.getCount() == 1);
        assertEquals("最近总是失眠怎么办？", ((MineQuestionListBean.ItemsBean) list.getItemAtPosition(0)).getContent());
    }

    @Test
    public void districtPickerSavesTheCityWithPutConsultant() {
        JSONObject user = signInWithProfile();
        // The whole record is cloned because the picker changes several fields (at least CityId
        // and CityName), and putAll writes them all back.
        JSONObject old = (JSONObject) user.clone();
        // With the cached province cleared, the district label checked at the end can only come
        // from the pick made in this test.
        DDXLApplication.getInstance().getUserInfo2().setProvinceName(null);
        try {
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            info.findViewById(R.id.rlDistrict).performClick();
            // Each picker screen is built from the intent the previous one started, which chains
            // the profile, the province list and the city list.
            SelectProvinceActivity provinces = Robolectric.buildActivity(SelectProvinceActivity.class,
                    shadowOf(info).getNextStartedActivity()).setup().get();
            ListView list = provinces.findViewById(R.id.rotate_header_list_view);
            // Waits for the four seeded provinces, then picks position 2 and, on the city screen,
            // position 1. The expected result of that path is CityId 4403, 深圳市.
            await(() -> list.getCount() == 4);
            list.performItemClick(null, 2, 2);
            SelectmineCityActivity cities = Robolectric.buildActivity(SelectmineCityActivity.class,
                    shadowOf(provinces).getNextStartedActivity()).setup().get();
            ((ListView) cities.findViewById(R.id.rotate_header_list_view)).performItemClick(null, 1, 1);
            await(() -> "4403".equals(user.getString("CityId")));
            assertEquals("深圳市", user.getString("CityName"));
            // The cache and the label are checked only after the city screen finishes, once the
            // choice has been handed back. The label joins province and city with a space.
            await(cities::isFinishing);
            assertEquals("深圳市", DDXLApplication.getInstance().getUserInfo2().getCityName());
            assertEquals("广东 深圳市", ((TextView) info.findViewById(R.id.btnDistrict)).getText().toString());
        } finally {
            user.putAll(old);
        }
    }
}
