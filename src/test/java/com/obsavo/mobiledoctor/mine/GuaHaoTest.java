/*
 * Checks that the registration order screen loads the order named by its extra and shows the
 * hospital. Cancelling must hide the button and set the server order's Status to 50. The seeded
 * order is copied first and restored in finally, because the test changes shared server data.
 */
package com.obsavo.mobiledoctor.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.GuaHaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuaHaoTest extends MineTestSupport {

    @Test
    public void registrationOrderShowsAndCancels() {
        signIn();
        JSONObject order = null;
        for (Object o : server.data().getJSONArray("orders")) {
            // order stays null if no order has this number, and the clone below would then throw.
            if ("GH20261201001".equals(((JSONObject) o).getString("OrderNumber"))) order = (JSONObject) o;
        }
        // clone is a shallow copy; putAll in finally writes the saved fields back onto the same
        // object the server holds.
        JSONObject seeded = (JSONObject) order.clone();
        try {
            GuaHaoActivity activity = Robolectric.buildActivity(GuaHaoActivity.class,
                    new Intent().putExtra(GuaHaoActivity.EXTRA_ORDER_NUMBER, "GH20261201001")).setup().get();
            TextView hospital = activity.findViewById(R.id.doctor_name);
            await(() -> "北京安定医院".equals(hospital.getText().toString()));
            View cancel = activity.findViewById(R.id.cancel_btn);
            assertEquals(View.VISIBLE, cancel.getVisibility());
            cancel.performClick();
            JSONObject placed = order;
            await(() -> cancel.getVisibility() == View.GONE);
            assertEquals(50, placed.getIntValue("Status"));
        } finally {
            order.putAll(seeded);
        }
    }
}
