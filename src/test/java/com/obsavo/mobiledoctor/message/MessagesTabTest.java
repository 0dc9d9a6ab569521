package com.obsavo.mobiledoctor.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends MessageTestSupport {

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsComeFromTheServerAndTheImClientOpenAndDelete() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        ListView list = main.findViewById(R.id.rotate_header_list_view);
        await(() -> list.getCount() == 1 && "李明".equals(text(list, 0, R.id.tv_message_title)));

        NimCore.get().receive(MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "您好，请描述症状"));
        await(() -> "您好，请描述症状".equals(text(list, 0, R.id.tv_message_content)));
        assertEquals("1", text(list, 0, R.id.tv_message_unread));

        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_message_container).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("accD1001", chat.getStringExtra("account"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_message_container).performLongClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.onItemSelected(dialog, null, 0, dialog.getItems().get(0), false);
        await(() -> list.getCount() == 0);
        assertEquals(0, NimCore.get().getTotalUnreadCount());
    }
}
