/*
 * Tests the older patient-side doctor screens against the server that StubServer runs, using the
 * helpers of OldTestSupport. The tests cover finding a doctor through the area filter and through
 * search, a doctor's page (favourite and weekly slots), the recharge advert, and a batch of
 * doctor-side screens that only need to open. Each test signs in first if it needs a session. It
 * then drives views by id and waits on the main looper until the server's replies fill the lists.
 * The guids, counts and names it expects are those of the server's seeded "old" data.
 */
package com.obsavo.mobiledoctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activity.CustomServerActivity;
import com.obsavo.mobiledoctor.activity.OrderDoctorActivity;
import com.obsavo.mobiledoctor.activity.PatientAddActivity;
import com.obsavo.mobiledoctor.activity.PatientDetaActivity;
import com.obsavo.mobiledoctor.activity.PatientDetailActivity;
import com.obsavo.mobiledoctor.activity.PatientFuWuActivity;
import com.obsavo.mobiledoctor.activity.PatientFuWuDetilActivity;
import com.obsavo.mobiledoctor.activity.PatientHistoryActivity;
import com.obsavo.mobiledoctor.activity.PatientHistoryEditActivity;
import com.obsavo.mobiledoctor.activity.SelectDateActivity;
import com.obsavo.mobiledoctor.activity.SelectRiqiActivity;
import com.obsavo.mobiledoctor.mycenter.ChongZhiAdvertiseActivity;
import com.obsavo.mobiledoctor.mycenter.CommonActivity;
import com.obsavo.mobiledoctor.mycenter.MyMoneyChongzhiActivity;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.obsavo.mobiledoctor.order.YuYueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

/** Finding a doctor with the filters, the doctor's page (favourite, weekly slots), the recharge advert, the doctor-side leftovers. */
@RunWith(RobolectricTestRunner.class)
public class OldDoctorTest extends OldTestSupport {

    /**
     * The application context; it builds the intents, and its shadow gives back the latest popup
     * window that a screen showed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the fragment at index page of the fragment manager's list and finds the view inside
     * it. This assumes the pages are listed in tab order, so 0 is the psychologists and 1 the
     * counsellors. It also assumes the fragment's view already exists; otherwise getView gives
     * null and the lookup throws.
     */
    private static ListView pageList(FragmentActivity a, int page, int id) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(page);
        return f.getView().findViewById(id);
    }

    /** Signs in and opens the doctor list once both pages (psychologists, counsellors) hold their two rows. */
    private OrderDoctorActivity openWithBothPages() {
        signedIn();
        OrderDoctorActivity a = Robolectric.buildActivity(OrderDoctorActivity.class).setup().get();
        // The adapter stays null until the first reply arrives, hence the null check before the
        // count. Both pages must reach 2 rows before any filter runs, so that a later drop to 1
        // can only come from the filter.
        await(() -> pageList(a, 0, R.id.lv_my_doctor).getAdapter() != null && pageList(a, 0, R.id.lv_my_doctor).getAdapter().getCount() == 2);
        await(() -> pageList(a, 1, R.id.lv_my_doctor).getAdapter().getCount() == 2);
        return a;
    }

    @Test
    public void findADoctorByTheAreaFilter() {
        OrderDoctorActivity a = openWithBothPages();
        // The area field opens a popup window rather than an activity, so the test fetches the
        // popup from the application shadow.
        click(a, R.id.tv_area_first);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ((ListView) pop.getContentView().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        ((ListView) pop.getContentView().findViewById(R.id.listView1)).performItemClick(null, 0, 0);
        // After picking position 1 in the first list and position 0 in the second, the first page
        // narrows from 2 rows to 1 (d-2002). The second page keeps its 2, so the filter touched
        // only the page that was showing.
        await(() -> pageList(a, 0, R.id.lv_my_doctor).getAdapter().getCount() == 1);
        // The list rows are org.json objects, not fastjson ones, hence the cast and optString.
        assertEquals("d-2002", ((org.json.JSONObject) pageList(a, 0, R.id.lv_my_doctor).getAdapter().getItem(0)).optString("doctor_guid"));
        assertEquals(2, pageList(a, 1, R.id.lv_my_doctor).getAdapter().getCount());
    }

    @Test
    public void searchOnTheCounsellorsPageFillsThatPage() {
        OrderDoctorActivity a = openWithBothPages();
        // Switches to the counsellors tab first, so the search refills page 1 and leaves page 0 at
        // its 2 rows.
        click(a, R.id.id_tab_second_ll);
        ((TextView) a.findViewById(R.id.id_et_search)).setText("刘");
        click(a, R.id.id_tv_serach);
        await(() -> pageList(a, 1, R.id.lv_my_doctor).getAdapter().getCount() == 1);
        assertEquals("d-2004", ((org.json.JSONObject) pageList(a, 1, R.id.lv_my_doctor).getAdapter().getItem(0)).optString("doctor_guid"));
        assertEquals(2, pageList(a, 0, R.id.lv_my_doctor).getAdapter().getCount());
    }

    @Test
    public void doctorPageFavouritesAndListsWeeklySlots() {
        signedIn();
        // The doctor's page learns which doctor to load from the "doctor_guid" extra.
        Intent intent = new Intent(app, DoctorDetailActivity.class).putExtra("doctor_guid", "d-2001");
        DoctorDetailActivity a = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        await(() -> "李医生".equals(((TextView) a.findViewById(R.id.tv_doctor_name)).getText().toString()));
        // The page keeps the loaded doctor in the static MyAPP.phone, here with a server price of
        // "100".
        assertEquals("100", MyAPP.phone.optString("server_price"));
        click(a, R.id.btn_add_collect);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite reaches the server: its "collects" list holds two rows afterwards.
        assertEquals(2, rows("collects").size());

        // The slots list sits in fragment 1, and its parent view is the PullToRefreshLayout that
        // onLoadMore needs.
        ListView slots = pageList(a, 1, R.id.content_view);
        await(() -> slots.getAdapter() != null && slots.getAdapter().getCount() == 1);
        ((PullToRefreshLayout.OnRefreshListener) a.getSupportFragmentManager().getFragments().get(1))
                .onLoadMore((PullToRefreshLayout) slots.getParent());
        await(() -> slots.getAdapter().getCount() == 2);
        // Tapping the first slot starts the booking screen and hands it the slot as a fastjson
        // string in the "jsonObject" extra; that slot starts at 09:00.
        slots.performItemClick(null, 0, 0);
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(YuYueActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("09:00", JSONObject.parseObject(book.getStringExtra("jsonObject")).getString("starttime"));
    }

    @Test
    public void rechargeAdvertOpensRecharge() {
        // No session is needed here, so signedIn is not called.
        ChongZhiAdvertiseActivity a = Robolectric.buildActivity(ChongZhiAdvertiseActivity.class).setup().get();
        click(a, R.id.id_rl_bg);
        assertEquals(MyMoneyChongzhiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The advert closes itself once it has started the recharge screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void doctorSideLeftoversOpen() {
        signedIn();
        // The static paidan_js is given an empty array before the loop, so every screen below
        // starts from the same empty value.
        MyAPP.paidan_js = new org.json.JSONArray();
        Class<?>[] screens = {PatientDetailActivity.class, PatientDetaActivity.class, PatientHistoryActivity.class,
                PatientHistoryEditActivity.class, PatientFuWuActivity.class, PatientFuWuDetilActivity.class, SelectDateActivity.class,
                SelectRiqiActivity.class, CustomServerActivity.class, PatientAddActivity.class};
        for (Class<?> screen : screens) {
            // One intent carries the union of the extras these ten screens are given, so a single
            // loop can open each of them.
            Intent intent = new Intent(app, screen).putExtra("guid", "b-3001").putExtra("consultant_guid", "c-1001").putExtra("time", "2026-12-21")
                    .putExtra("start_date", "2026-12-20T09:00:00").putExtra("end_date", "2026-12-20T10:00:00");
            // The array holds Class<?>, so the cast to Class<Activity> is unchecked.
            @SuppressWarnings("unchecked")
            Activity opened = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            // The real check is that setup (create, start, resume) throws nothing; the decor view
            // assertion only confirms that a window exists.
            assertNotNull(opened.getWindow().getDecorView());
        }
        // CommonActivity picks its content by EXTRA_INDEX; each of the indices 0, 1 and 4 must
        // still put a view with id container on screen.
        for (int index : new int[]{0, 1, 4}) {
            Intent intent = new Intent(app, CommonActivity.class).putExtra(CommonActivity.EXTRA_INDEX, index);
            assertNotNull(Robolectric.buildActivity(CommonActivity.class, intent).setup().get().findViewById(R.id.container));
        }
    }
}
