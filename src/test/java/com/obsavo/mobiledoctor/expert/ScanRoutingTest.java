/*
 * Checks how the home screen handles a scan. Tapping the QR icon starts the scan screen for a
 * result, and each result fed back to the main activity opens one of four things: a doctor page,
 * an organisation page, a web page or, for plain text, a dialog. The routed helper delivers one
 * result and waits for the activity it starts, because routing may complete only after work off
 * the main thread.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationDetailActivity;
import com.obsavo.mobiledoctor.scan.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanRoutingTest extends ExpertTestSupport {

    /** The home page's scan returns its content to Main, which opens the doctor, the organisation, the web page or the prompt. */
    @Test
    public void scanResultOpensDoctorOrganisationWebPageOrPrompt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.qrcodeImg).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Drains every activity Main started by itself before the scan, so the next intent read
        // belongs to a scan result.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what Main opened before the scan
        }
        String doctorUrl = main.getString(R.string.doctor_detail_url);

        // Both codes share the doctor-detail URL prefix: with qrD1001 the doctor page opens, and
        // with qrO201 the organisation page opens.
        assertEquals(DoctorDetailsActivity.class.getName(), routed(main, scan, doctorUrl + "qrD1001").getComponent().getClassName());
        Intent organisation = routed(main, scan, doctorUrl + "qrO201");
        assertEquals(PsychologistOrganizationDetailActivity.class.getName(), organisation.getComponent().getClassName());
        // The web URL is passed to the web screen exactly as scanned, with its encoded query left
        // untouched.
        Intent web = routed(main, scan, "https://open.app.example/auth?redirect_uri=https%3A%2F%2Fh5.app.example");
        assertEquals("https://open.app.example/auth?redirect_uri=https%3A%2F%2Fh5.app.example", web.getStringExtra(H5WebActivity.EXTRA_URL));

        // The latest dialog is recorded first, so the check below proves that a new dialog
        // appeared rather than an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "just some text"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Intent routed(MainActivity main, Intent scan, String content) {
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", content));
        // peek leaves the intent queued, so the following get returns that same intent once it has
        // arrived.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }
}
