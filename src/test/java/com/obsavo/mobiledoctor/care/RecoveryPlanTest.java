/*
 * Checks that the recovery plan's rows open the medicines list and a titled web page. It also
 * checks that the server serves the page's address with the bridge script in it.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.medicine.NewUserMedicineManageListActivity;
import com.obsavo.mobiledoctor.activitys.medicine.RecoveryPlanActivity;
import com.tortenor.applibrary.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class RecoveryPlanTest extends CareTestSupport {

    @Test
    public void rowsOpenTheMedicinesAndTheScalePagesFromTheServer() throws Exception {
        RecoveryPlanActivity plan = Robolectric.buildActivity(RecoveryPlanActivity.class).setup().get();
        plan.findViewById(R.id.item).performClick();
        assertEquals(NewUserMedicineManageListActivity.class.getName(), next(plan));

        // The third row sends the table_two title and makes H5WebActivity load API_ORIGIN plus
        // /recovery/2.
        plan.findViewById(R.id.itemThree).performClick();
        Intent scale = shadowOf(plan).getNextStartedActivity();
        assertEquals(app.getString(R.string.table_two), scale.getStringExtra(H5WebActivity.EXTRA_TITLE));
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, scale).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(CommonUtils.getMetaData(app, "API_ORIGIN") + "/recovery/2", url);
        // A real HTTP request made outside the web view, so API_ORIGIN must name a server this
        // test can reach. The body is read whole, since the \A delimiter matches only at the start
        // of input, and it must contain the bridge call.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("text/html; charset=utf-8", http.getContentType());
        assertEquals(true, new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("nativeInterface.dispatchEvent"));
    }
}
