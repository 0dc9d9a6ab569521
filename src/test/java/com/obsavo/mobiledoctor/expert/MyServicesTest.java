/*
 * Checks the signed-in user's order list. A known order must appear, and tapping it opens its
 * details for result. A long press opens a dialog whose first item deletes the order from the list
 * and from the server data. rowOf returns the order's adapter position, or -1 when it is absent,
 * and the waits use that to see the order appear and disappear.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.activitys.service.ServiceListActivity;
import com.obsavo.mobiledoctor.response.OrderListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyServicesTest extends ExpertTestSupport {

    private int rowOf(ListView list, String number) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (number.equals(((OrderListBean.ItemsBean) list.getAdapter().getItem(i)).getOrderNumber())) return i;
        }
        return -1;
    }

    /** My orders list; a row opens its details; a long press deletes the order. */
    @Test
    public void ordersAreListedOpenedAndDeleted() {
        signIn();
        ServiceListActivity services = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        ListView list = services.findViewById(R.id.rotate_header_list_view);
        // The adapter can still be null right after setup, so it is checked before the lookup.
        await(() -> list.getAdapter() != null && rowOf(list, "PH20261201001") >= 0);

        int row = rowOf(list, "PH20261201001");
        // The row position is passed as both the position and the id.
        list.performItemClick(list.getChildAt(row), row, row);
        assertEquals(BookingDetailsActivity.class.getName(), shadowOf(services).getNextStartedActivityForResult().intent.getComponent().getClassName());

        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The dialog's list is measured and laid out by hand so its item views exist; its first
        // item is the delete action.
        items.measure(0, 0);
        items.layout(0, 0, 500, 500);
        items.getChildAt(0).performClick();
        await(() -> rowOf(list, "PH20261201001") < 0);
        // order() returns null once the number is gone from the server data.
        assertNull(order("PH20261201001"));
    }
}
