/*
 * Robolectric tests of the doctor chat and the IM sign-in around it. Tests sign in and feed
 * messages to the IM client through NimCore.get().receive. They open P2PMessageActivity through
 * its static start helper, then check list rows, stored history rows, started intents and the fake
 * server's data. openChat and order build the usual starting state, and rows counts matching rows
 * in the app's own database.
 */
package com.obsavo.mobiledoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.o.j;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.activitys.WelcomeActivity;
import com.obsavo.mobiledoctor.activitys.expert.ExpertDetailActivity;
import com.obsavo.mobiledoctor.activitys.message.BigImgActivity;
import com.obsavo.mobiledoctor.activitys.message.EditMessageActivity;
import com.obsavo.mobiledoctor.activitys.message.extension.CustomAttachParser;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.message.MessageTestSupport;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.tortenor.applibrary.album.CropImageActivity;
import com.tortenor.applibrary.album.MultiImageSelectorActivity;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends MessageTestSupport {

    private P2PMessageActivity openChat(String account, String order) {
        // A sticky connectivity broadcast is also delivered to receivers registered later, so the
        // chat sees a network state as soon as it listens.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The chat is started through its own helper, and the intent is taken from the
        // application's queue. This means the test launches exactly the extras that the helper
        // builds.
        P2PMessageActivity.start(app, account, order, 0, "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        P2PMessageActivity chat = launch(P2PMessageActivity.class, intent);
        layOut(chat);
        return chat;
    }

    /**
     * Builds the remote extension that ties a message to an order, keyed OrderNumber. For example,
     * order("OL20261205001") gives {OrderNumber=OL20261205001}.
     */
    private static Map<String, Object> order(String number) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("OrderNumber", number);
        return ext;
    }

    @Test
    public void aConversationOpensWithItsStoredMessages() {
        signIn();
        // The message is received before the chat opens, so the single row must come from stored
        // messages rather than a live callback.
        com.netease.nimlib.sdk.msg.model.IMMessage earlier = MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "昨天睡得怎么样");
        earlier.setRemoteExtension(order("OL20261205001"));
        NimCore.get().receive(earlier);
        P2PMessageActivity chat = openChat("accD1001", "OL20261205001");
        ListView list = chat.findViewById(R.id.messageListView);
        assertEquals(1, list.getCount());
        assertEquals("昨天睡得怎么样", ((TextView) list.getChildAt(0).findViewById(R.id.nim_message_item_text_body)).getText().toString());
    }

    /**
     * Returns the number of rows the query matches. The cursor is closed in finally, even if
     * getCount throws.
     */
    private static int rows(String sql, String... args) {
        Cursor cursor = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().query(sql, args);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void typedMessagesAreSentAndSavedIncomingCardsShow() {
        signIn();
        P2PMessageActivity chat = openChat("accD1001", "OL20261205001");
        ListView list = chat.findViewById(R.id.messageListView);
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("最近总是失眠");
        chat.findViewById(R.id.sendTv).performClick();
        // The typed text is expected to be saved under the doctor's account id. The check waits
        // for exactly one such row, because the save may finish after the click returns.
        await(() -> rows("SELECT * FROM msghistory WHERE id = ? AND content = ?", "accD1001", "最近总是失眠") == 1);
        assertEquals(1, j.b("SELECT * FROM msghistory WHERE content = '最近总是失眠'").size());

        // The attachment has tip type 100 and an extra holding a title and url. It is expected to
        // show as the second row, titled after the scale.
        MessageAttachment gauge = new MessageAttachment();
        gauge.setTipType(100);
        gauge.setContent("焦虑自评量表");
        gauge.setExtra("{\"title\":\"焦虑自评量表\",\"url\":\"https://h5.example/assessment/1\"}");
        NimCore.get().receive(MessageBuilder.createCustomMessage("accD1001", SessionTypeEnum.P2P, gauge));
        await(() -> list.getCount() == 2);
        // The list is laid out again so that getChildAt can reach the newly added row.
        layOut(chat);
        assertEquals("已向你发送【焦虑自评量表】", ((TextView) list.getChildAt(1).findViewById(R.id.gauge_title)).getText().toString());

        // Tapping the card opens the H5 page for the scale. The page then reports a url event
        // through handleJsEvent, which is expected to add a third row marking the scale as filled
        // in.
        list.getChildAt(1).findViewById(R.id.gauge_view).performClick();
        H5WebActivity page = launch(H5WebActivity.class, shadowOf(chat).getNextStartedActivity());
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        page.handleJsEvent("yunxin", "{type:'url',data:{title:'焦虑自评量表',url:'https://h5.example/assessment/1'}}");
        await(() -> list.getCount() == 3);
        layOut(chat);
        assertEquals("已填完【焦虑自评量表】", ((TextView) list.getChildAt(2).findViewById(R.id.gauge_title)).getText().toString());
        // an attachment from another client may carry no tip type
        assertEquals(0, ((MessageAttachment) new CustomAttachParser().parse("{\"content\":\"焦虑自评量表\"}")).getTipType());
    }

    @Test
    public void aPickedPictureIsSentAndOpensFullScreen() throws Exception {
        signIn();
        // A real 40x30 PNG is written to the cache directory so the selector and cropper have a
        // file to read.
        File picture = new File(app.getCacheDir(), "x-ray.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Read permission is granted before the chat opens. The flow then expects the picker to be
        // started for result straight after the action tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        P2PMessageActivity chat = openChat("accD1001", "OL20261205001");
        chat.findViewById(R.id.buttonMoreFunction).performClick();
        ((android.view.ViewGroup) chat.findViewById(R.id.actionsLayout)).getChildAt(0).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity selector = launch(MultiImageSelectorActivity.class, picker);
        selector.onSingleImageSelected(picture.getPath());
        Intent crop = shadowOf(selector).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = launch(CropImageActivity.class, crop);
        shadowOf(Looper.getMainLooper()).idle();
        cropper.findViewById(com.tortenor.applibrary.R.id.ok_btn).performClick();
        // Robolectric does not pass results between separately launched activities. So the
        // cropper's result is handed to the selector, and then the selector's result to the chat,
        // innermost first.
        shadowOf(selector).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        ListView list = chat.findViewById(R.id.messageListView);
        await(() -> list.getCount() == 1);
        layOut(chat);
        list.getChildAt(0).findViewById(R.id.message_item_content).performClick();
        Intent big = shadowOf(chat).getNextStartedActivity();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        String sent = shadowOf(selector).getResultIntent().getStringExtra(MultiImageSelectorActivity.EXTRA_PATH_RESULT);
        // The full-screen view gets the sent path as a file URI string, built from the path the
        // selector returned.
        assertEquals(new File(sent).toURI().toString(), big.getStringExtra("path"));
    }

    @Test
    public void theHeaderShowsTheOrderAsksForACallAndLeadsToTheDoctor() {
        signIn();
        // The first user in the fake server's data becomes the app's user info. The header is
        // expected to show that user's name.
        JSONObject user = server.data().getJSONArray("users").getJSONObject(0);
        DDXLApplication.getInstance().setUserInfo(GsonHelper.fromJson(user.toJSONString(), UserInfoBean.class));
        // This is an in-service order (Status 20, OrderMode 9) with the doctor D1001. The chat is
        // opened without an order number, so the header must find this order on its own.
        JSONObject privateOrder = JSONObject.parseObject("{\"UserId\":\"10001\",\"OrderNumber\":\"PD1\",\"Status\":20,\"StatusName\":\"服务中\","
                + "\"OrderMode\":9,\"OrderInfo\":{},\"SellerBuyer\":{\"SellerNumber\":\"D1001\",\"SellerId\":\"101\"}}");
        server.data().getJSONArray("orders").add(privateOrder);
        try {
            P2PMessageActivity chat = openChat("accD1001", null);
            await(() -> "服务中".equals(((TextView) chat.findViewById(R.id.timeLimitTv)).getText().toString()));
            assertEquals("李明", ((TextView) chat.findViewById(R.id.nameTv)).getText().toString());
            assertEquals(View.VISIBLE, chat.findViewById(R.id.textMessageLayout).getVisibility());
            // Call requests are counted before the tap, so the wait checks for exactly one new
            // request.
            int calls = server.data().getJSONArray("callRequests").size();
            ((android.view.ViewGroup) chat.findViewById(R.id.actionsLayout)).getChildAt(2).performClick();
            await(() -> server.data().getJSONArray("callRequests").size() == calls + 1);
            assertEquals(1, j.b("SELECT * FROM msghistory WHERE msgtype = 100").size());

            privateOrder.put("Status", 40);
            privateOrder.put("StatusName", "已完成");
        } finally {
            // The order is removed in finally, so even a failed assertion leaves the server's
            // order list as it was for the reopened chat below.
            server.data().getJSONArray("orders").remove(privateOrder);
        }
        // With the in-service order gone, the reopened chat is expected to show the end bar.
        // Tapping it leads to the doctor's detail screen.
        P2PMessageActivity ended = openChat("accD1001", null);
        await(() -> ended.findViewById(R.id.chatEndRl).getVisibility() == View.VISIBLE);
        ended.findViewById(R.id.chatEndRl).performClick();
        Intent doctor = shadowOf(ended).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), doctor.getComponent().getClassName());
    }

    @Test
    public void theImClientSignsInWithTheAccountTheServerIssues() {
        signIn();
        NimCore.get().logout();
        // Clearing the login flag and logging the IM client out makes MainActivity sign in to IM
        // again. The wait ends when the flag is set back to true.
        PreferenceUtils.saveBoolean(app, "yunxin_login_tag", false);
        launch(MainActivity.class, null);
        await(() -> PreferenceUtils.getBoolean2(app, "yunxin_login_tag"));
        assertEquals("p13800000000", NimCore.get().getAccount());
        // The saved token must equal the one the fake server issued for the first IM account.
        assertEquals(PreferenceUtils.getString2(app, "yunxin_token"),
                server.data().getJSONArray("imAccounts").getJSONObject(0).getString("Token"));
    }

    @Test
    public void aFreeConsultationSendsTheFirstMessageThenOpensTheChat() {
        signIn();
        EditMessageActivity edit = launch(EditMessageActivity.class, null);
        ((EditText) edit.findViewById(R.id.edMessage)).setText("孩子不愿上学怎么办");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
        await(edit::isFinishing);
        Intent chat = shadowOf(edit).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The free consultation is expected to go to the account 13900010001-d. The chat then
        // lists the sent text as its only row.
        assertEquals("13900010001-d", chat.getStringExtra("account"));
        P2PMessageActivity opened = launch(P2PMessageActivity.class, chat);
        layOut(opened);
        ListView list = opened.findViewById(R.id.messageListView);
        assertEquals(1, list.getCount());
        assertEquals("孩子不愿上学怎么办", ((TextView) list.getChildAt(0).findViewById(R.id.nim_message_item_text_body)).getText().toString());
    }

    @Test
    public void aTokenTheServerDidNotIssueIsRefused() {
        signIn();
        NimCore.get().logout();
        PreferenceUtils.saveBoolean(app, "yunxin_login_tag", false);
        // The account is real but the token is not one the server issued. Sign-in must show the
        // toast, leave the flag false and leave the IM client with no account.
        ChatHelper2.loginIM(app, "p13800000000", "forged");
        await(() -> "无法登录到IM".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, PreferenceUtils.getBoolean2(app, "yunxin_login_tag"));
        assertEquals(null, NimCore.get().getAccount());
    }

    @Test
    public void aMessageNotificationLeadsIntoItsChat() {
        signIn();
        PreferenceUtils.saveBoolean(app, "key_guide", true);
        com.netease.nimlib.sdk.msg.model.IMMessage reminder = MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "记得按时吃药");
        reminder.setRemoteExtension(order("OL20261205001"));
        NimCore.get().receive(reminder);
        // The received message is expected to post a notification. Its content intent is the tap
        // that starts the app from the welcome screen.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity welcome = launch(WelcomeActivity.class, tap);
        // The looper is advanced by two seconds so that delayed work posted by the welcome screen
        // runs before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = launch(MainActivity.class, shadowOf(welcome).getNextStartedActivity());
        Intent chat = shadowOf(main).getNextStartedActivity();
        // MainActivity may start other screens first, so intents with no component or for other
        // classes are skipped until the chat intent appears.
        while (chat != null && (chat.getComponent() == null || !P2PMessageActivity.class.getName().equals(chat.getComponent().getClassName()))) {
            chat = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("accD1001", chat.getStringExtra("account"));
        assertEquals("OL20261205001", chat.getStringExtra("order"));
    }
}
