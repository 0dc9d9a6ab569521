/*
 * Meeting screen that starts cloud recording once it is created and stops recording when it is
 * destroyed.
 */
package com.obsavo.mobiledoctor.activitys;

import android.os.Bundle;

import us.zoom.sdk.MeetingActivity;

public class JobMeetingActivity extends MeetingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startCloudRecord();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCloudRecord();
    }
}
