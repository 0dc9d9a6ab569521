/*
 * Stand-in for the Tencent TIM demo's chat screen (package tencent.activity), whose UI and message
 * store come with the TIM SDK: it opens the conversation with the peer named by the "userName"
 * extra and shows who that is; messages are not exchanged on the device.
 */
package tencent.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatNewActivity extends Activity {
    public static final int CHATTYPE_C2C = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView peer = new TextView(this);
        peer.setText(getIntent().getStringExtra("userName"));
        setContentView(peer);
    }
}
