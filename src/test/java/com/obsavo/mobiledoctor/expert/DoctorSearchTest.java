package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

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
        DoctorSearchActivity search = Robolectric.buildActivity(DoctorSearchActivity.class).setup().get();
        ListView list = search.findViewById(R.id.rotate_header_list_view);
        ((EditText) search.findViewById(R.id.search_et)).setText("王芳");
        search.findViewById(R.id.searchTv).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("D1002", ((DoctorListDataBean.ItemsBean) list.getAdapter().getItem(0)).getUserNumber());

        LinearLayout labels = search.findViewById(R.id.hotLabelsLl);
        await(() -> labels.getChildCount() == 3);
        labels.getChildAt(2).performClick();
        await(() -> list.getAdapter().getCount() == 1 && "D1003".equals(((DoctorListDataBean.ItemsBean) list.getAdapter().getItem(0)).getUserNumber()));
    }
}
