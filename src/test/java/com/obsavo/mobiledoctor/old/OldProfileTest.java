/*
 * Tests the older profile screen, MyInfoActivity, against the StubServer data. One test edits the
 * name, sex, city and occupation, each through a picker screen that is opened for a result, then
 * saves and checks the consultant row c-1001 on the server. The other test uploads a portrait: it
 * runs the gallery result and the crop result by hand, because no gallery or crop app exists under
 * Robolectric. Both tests sign in first and wait on the main looper for the server's replies.
 */
package com.obsavo.mobiledoctor.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.frame.util.Constant;
import com.obsavo.frame.util.PictureAlterDialog;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activity.CityActivity;
import com.obsavo.mobiledoctor.mycenter.CheckSexActivity;
import com.obsavo.mobiledoctor.mycenter.EditNameActivity;
import com.obsavo.mobiledoctor.mycenter.MyInfoActivity;
import com.obsavo.mobiledoctor.mycenter.OccupationWenhuaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/** Editing the own profile: name, sex, city and occupation pickers, saving (L0008 EditData), and the portrait upload. */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest extends OldTestSupport {

    /** Clicks the field, runs the picker it opens with step, and hands the picker's result back. */
    private static <T extends Activity> void pick(MyInfoActivity info, int field, Class<T> picker, java.util.function.Consumer<T> step) {
        // Clicking the field must start the picker for a result; otherwise
        // getNextStartedActivityForResult gives null and the test fails here.
        click(info, field);
        Intent open = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), open.getComponent().getClassName());
        // The picker is built from the very intent the profile screen sent, so it sees the same
        // extras.
        T p = Robolectric.buildActivity(picker, open).setup().get();
        step.accept(p);
        // receiveResult matches the intent to its request code and delivers the picker's result
        // code and data to the profile screen's onActivityResult, as a real return would.
        shadowOf(info).receiveResult(open, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void editsAndSavesTheProfile() {
        signedIn();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // Waiting for the seeded name makes sure the profile has loaded before the edits;
        // otherwise a late reply could overwrite them.
        await(() -> "王小明".equals(((TextView) info.findViewById(R.id.id_et_name)).getText().toString()));
        pick(info, R.id.id_et_name, EditNameActivity.class, p -> {
            type(p, R.id.id_et, "赵六");
            click(p, R.id.id_tv_baocun);
        });
        pick(info, R.id.id_et_sex, CheckSexActivity.class, p -> {
            ((android.widget.RadioButton) p.findViewById(R.id.id_rb_2)).setChecked(true);
            click(p, R.id.id_tv_baocun);
        });
        // The city picker has no save button; it returns once a city is tapped. Province position
        // 1 and city position 0 end up as "上海市-上海市".
        pick(info, R.id.id_et_city, CityActivity.class, p -> {
            ListView provinces = p.findViewById(R.id.listView);
            provinces.performItemClick(null, 1, 1);
            ListView cities = p.findViewById(R.id.listView1);
            cities.performItemClick(null, 0, 0);
        });
        pick(info, R.id.id_et_wenhua, OccupationWenhuaActivity.class, p -> {
            ((ListView) p.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        });
        // The save button sends the edits, and the wait ends when the server's row carries the new
        // name. Only then are the other fields read.
        click(info, R.id.tv_common_right);
        await(() -> "赵六".equals(row("consultants", "id", "c-1001").getString("real_name")));
        JSONObject me = row("consultants", "id", "c-1001");
        assertEquals("女", me.getString("sex"));
        assertEquals("上海市-上海市", me.getString("city"));
        // The occupation picker's first entry, "教师", is stored in the row's education_degree
        // field.
        assertEquals("教师", me.getString("education_degree"));
    }

    @Test
    public void uploadsAPickedAndCroppedPortrait() throws Exception {
        signedIn();
        // External storage is reported as mounted so that the photo path can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // The job_title view opens PictureAlterDialog. Its static ivFilePhoto is the
        // choose-from-gallery option.
        click(info, R.id.job_title);
        PictureAlterDialog.ivFilePhoto.performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        // The crop request asks for a square: outputX equals outputY.
        assertEquals(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0));
        // Nothing crops under Robolectric, so the test writes the "cropped" file itself at
        // Constant.PATH_TOUXIANG: a 40 by 40 JPEG at quality 90.
        try (FileOutputStream out = new FileOutputStream(Constant.PATH_TOUXIANG)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The crop result carries no data. The screen must read the file it named and upload it,
        // and the test passes once the server row gains a portrait key.
        await(() -> row("consultants", "id", "c-1001").containsKey("portrait"));
    }
}
