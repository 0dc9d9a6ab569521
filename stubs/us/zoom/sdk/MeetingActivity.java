/*
 * Stand-in for the Zoom meeting SDK (us.zoom.sdk), which is not served and needs Zoom's cloud: a plain
 * meeting screen that lets the code run. Cloud recording is only logged under the tag "MeetingActivity".
 */
package us.zoom.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class MeetingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView meeting = new TextView(this);
        meeting.setText("Meeting");
        setContentView(meeting);
    }

    protected void startCloudRecord() {
        Log.i("MeetingActivity", "cloud record started");
    }

    protected void stopCloudRecord() {
        Log.i("MeetingActivity", "cloud record stopped");
    }
}
