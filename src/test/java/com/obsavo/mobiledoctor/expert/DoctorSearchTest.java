/*
 * Exercises doctor search by typed keyword and by hot label, and checks how a list row shows the
 * face-to-face price. Halfway through, the test edits the live server data and removes one
 * doctor's service list. It then redraws the first row by passing the earlier view back to
 * getView. The adapter's reuse path must therefore reset the price text and not keep the earlier
 * doctor's value.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorSearchActivity;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorSearchTest extends ExpertTestSupport {

    /** A typed keyword and a hot label both search the doctors. */
    @Test
    public void keywordAndHotLabelSearchDoctors() {
        // Built without signing in, so search runs for a signed-out user.
        DoctorSearchActivity search = Robolectric.buildActivity(DoctorSearchActivity.class).setup().get();
        ListView list = search.findViewById(R.id.rotate_header_list_view);
        ((EditText) search.findViewById(R.id.search_et)).setText("王芳");
        search.findViewById(R.id.searchTv).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("D1002", ((DoctorListDataBean.ItemsBean) list.getAdapter().getItem(0)).getUserNumber());
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the face-to-face price with the yuan suffix, 300 for this doctor in the
        // data file.
        assertEquals("300元", ((TextView) row.findViewById(R.id.tvFacePrice)).getText().toString());

        LinearLayout labels = search.findViewById(R.id.hotLabelsLl);
        // The server supplies three hot labels; the third one is clicked below.
        await(() -> labels.getChildCount() == 3);
        for (Object doctor : server.data().getJSONArray("doctors")) {
            // Removing DoctorService from the live record makes the next search answer return this
            // doctor with no services.
            if ("D1003".equals(((JSONObject) doctor).getString("UserNumber"))) ((JSONObject) doctor).remove("DoctorService");
        }
        labels.getChildAt(2).performClick();
        // The wait checks both the count and the doctor, because the list already holds one row
        // from the keyword search.
        await(() -> list.getAdapter().getCount() == 1 && "D1003".equals(((DoctorListDataBean.ItemsBean) list.getAdapter().getItem(0)).getUserNumber()));
        // the reused row shows the services this doctor does not list as not open
        list.getAdapter().getView(0, row, list);
        assertEquals("未开通", ((TextView) row.findViewById(R.id.tvFacePrice)).getText().toString());
    }
}
