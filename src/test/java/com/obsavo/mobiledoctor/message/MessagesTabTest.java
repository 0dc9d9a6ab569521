/*
 * Covers the Messages tab and what feeds it. This includes conversation rows built from server
 * data and the IM client, the unread badge on the tab, and pushes saved to the local database,
 * shown as a notification and listed in the push centre. It also covers push alias binding, the
 * profile and order caches, and reopening of the per-user database. Each test signs user 10001 in
 * through the support class, drives screens under Robolectric and uses await so that work on other
 * threads can land. The rows helper checks outcomes by counting rows in the database of the
 * current user.
 */
package com.obsavo.mobiledoctor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.activitys.push.PushMessageActivity;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;
import com.obsavo.mobiledoctor.chat.cache.OrderCache;
import com.obsavo.mobiledoctor.chat.cache.UserInfoCache;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.db.dao.VisitedDoctorDao;
import com.obsavo.mobiledoctor.entitys.MessageEnum;
import com.igexin.sdk.PushManager;
import com.tortenor.applibrary.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends MessageTestSupport {

    /**
     * Asks the adapter for a fresh row view instead of reading a visible child, so it works before
     * any layout pass; it throws if that row has no TextView with the given id.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Linear search over the adapter rows by title; returns -1 when no row matches, which callers
     * use to prove that a conversation is gone.
     */
    private static int rowOf(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(text(list, i, R.id.tv_message_title))) return i;
        }
        return -1;
    }

    @Test
    public void conversationsComeFromTheServerAndTheImClientOpenAndDelete() {
        // The IM account is "p" plus the phone number, the same form signIn registers with the IM
        // client.
        String me = "p" + signIn().getString("Phone");
        MainActivity main = launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        ListView list = main.findViewById(R.id.rotate_header_list_view);
        // The seeded data gives two conversations before any message is received.
        await(() -> list.getCount() == 2 && rowOf(list, "李明") >= 0);

        // An incoming text must show in the top row with unread count 1, as the checks on row 0
        // below require.
        NimCore.get().receive(MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "您好，请描述症状"));
        await(() -> "您好，请描述症状".equals(text(list, 0, R.id.tv_message_content)));
        assertEquals("李明", text(list, 0, R.id.tv_message_title));
        assertEquals("1", text(list, 0, R.id.tv_message_unread));
        NimCore.get().sendMessage(MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "好的"), false);
        // Sending a reply must leave exactly one row for this peer under the signed-in account in
        // the visited-doctor table.
        await(() -> rows("SELECT * FROM patientvisiteddoctorlist WHERE accid = ? AND fromaccount = ?", "accD1001", me) == 1);

        // A click on a freshly inflated row still fires its listener, which opens the chat with
        // the peer account as the "account" extra.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_message_container).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("accD1001", chat.getStringExtra("account"));

        // The long press below goes to a real child view, and child views exist only after this
        // measure and layout pass.
        layOut(main);
        list.getChildAt(0).findViewById(R.id.rl_message_container).performLongClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Selects the first item of the long-press menu. The await that follows shows it deletes
        // the row, leaving one row and a total unread count of 0.
        dialog.onItemSelected(dialog, new View(app), 0, dialog.getItems().get(0), false);
        await(() -> list.getCount() == 1 && rowOf(list, "李明") < 0);
        assertEquals(0, NimCore.get().getTotalUnreadCount());
    }

    @Test
    public void theMessagesTabShowsTheUnreadCount() throws InterruptedException {
        signIn();
        // Built directly instead of through launch, so that the test can destroy it partway
        // through.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        NimCore.get().receive(MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "复诊时间到了"));
        // The third tab of the strip's first child is the Messages page selected on the pager
        // above.
        View tab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_strip)).getChildAt(0)).getChildAt(2);
        TextView badge = tab.findViewById(R.id.tab_new_msg_label);
        await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));

        // once the screen is destroyed, its unread query no longer runs
        controller.pause().stop().destroy();
        // After destruction, neither a new message nor a higher unread count in the database may
        // reach the badge. The sleep and idle give any leftover background query time to post, yet
        // the badge still reads 1.
        NimCore.get().receive(MessageBuilder.createTextMessage("accD1001", SessionTypeEnum.P2P, "记得按时服药"));
        VisitedDoctorDao.updateUnreadNum(app, "accD1001", 2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aPushIsSavedNotifiedAndItsCentreListsAndDeletes() {
        signIn();
        // A 100 ms media length lets the notification sound finish; the create listener keeps each
        // player so that its final state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PushManager.getInstance().turnOnPush(app);
        // A push of kind 7 is delivered first; the total row count of 1 below shows it is not
        // saved.
        PushManager.getInstance().deliver(app, "{\"Id\":\"x9\",\"Kind\":7,\"Time\":\"2026-12-08 09:00:00\",\"Title\":\"?\"}");
        PushManager.getInstance().deliver(app, "{\"Id\":\"pm1\",\"Kind\":2,\"Time\":\"2026-12-08 09:00:00\",\"Title\":\"订单支付成功\","
                + "\"Content\":{\"Text\":\"您的在线咨询订单已支付\",\"OrderNumber\":\"OL20261205001\"}}");
        // The payment push is saved as a conversation row under a fixed accid, with its text as
        // content and one unread.
        await(() -> rows("SELECT * FROM patientvisiteddoctorlist WHERE accid = ? AND unreadnum = 1 AND content = ?",
                "9999999999999998", "您的在线咨询订单已支付") == 1);
        assertEquals(1, rows("SELECT * FROM patientvisiteddoctorlist"));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // Idling 200 ms runs the 100 ms sound to completion, so the player reaches END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // The notification's pending intent opens the push centre with kind SYSTEM.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageEnum.SYSTEM, open.getSerializableExtra("kind"));

        PushMessageActivity centre = launch(PushMessageActivity.class, open);
        ListView list = centre.findViewById(R.id.rotate_header_list_view);
        await(() -> list.getCount() == 1);
        // The server-side count is taken before the click; opening the item leads to booking
        // details and leaves the server with one message fewer.
        int before = server.data().getJSONArray("pushMessages").size();
        list.performItemClick(null, 0, 0);
        assertEquals(BookingDetailsActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        await(() -> server.data().getJSONArray("pushMessages").size() == before - 1);

        // a notice whose time has no clock part is saved too
        PushManager.getInstance().deliver(app, "{\"Id\":\"n1\",\"Kind\":0,\"Time\":\"2026-12-08\",\"Title\":\"停诊通知\",\"Content\":{\"Content\":\"周五停诊\"}}");
        // A notice whose time has only a date is saved under a different fixed accid from the
        // payment push.
        await(() -> rows("SELECT * FROM patientvisiteddoctorlist WHERE accid = ?", "9999999999999997") == 1);
    }

    @Test
    public void theAliasIsBoundAtSignInAndUnboundWhenTheImClientIsKickedOut() {
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Right after sign-in, the push alias equals the seeded user's phone number.
        assertEquals("13800000000", PushManager.getInstance().getAlias(app));
        // Being kicked out of the IM client must end the app session: the login flag is cleared,
        // the alias is unbound and the token is emptied.
        NimCore.get().kickOut();
        await(() -> !PreferenceUtils.getBoolean2(app, "login_tag"));
        assertEquals(null, PushManager.getInstance().getAlias(app));
        assertEquals("", PreferenceUtils.getString2(app, "token"));
    }

    @Test
    public void peerProfilesAndOrderSummariesAreCached() {
        signIn();
        // The cache starts empty after sign-in; the profile arrives asynchronously, is stored in
        // accidaccount and is then served from the cache.
        assertEquals(null, UserInfoCache.getInstance().getUser("13900010001-d"));
        await(() -> rows("SELECT * FROM accidaccount WHERE accid = ? AND name = ?", "13900010001-d", "王医生") == 1);
        assertEquals("王医生", UserInfoCache.getInstance().getUser("13900010001-d").getName());

        P2PMessageActivity.start(app, "accD1001", "OL20261205001", 0, "");
        // start is called with the application context, so its intent is taken from the
        // application's queue and launched here by hand.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        launch(MainActivity.class, null);
        P2PMessageActivity chat = launch(P2PMessageActivity.class, open);
        TextView header = chat.findViewById(R.id.timeLimitTv);
        // The header shows the end time once the order summary loads; the same summary must also
        // be written to orderlstmsg and held in OrderCache.
        await(() -> "咨询将在2026-12-05 10:30:00结束".equals(header.getText().toString()));
        assertEquals(1, rows("SELECT * FROM orderlstmsg WHERE ordernumber = ?", "OL20261205001"));
        assertEquals("李明", OrderCache.getInstance().getOrder("OL20261205001").getDoctorName());
    }

    @Test
    public void theDatabaseIsReopenedOnlyWhenTheUserChanges() {
        // An empty phone number plus a reset gives a known first instance. The same phone returns
        // the same manager, and a changed phone returns a new one.
        PreferenceUtils.saveString(app, "phone", "");
        DatabaseManager.reset();
        DatabaseManager first = DatabaseManager.getInstance(app);
        assertSame(first, DatabaseManager.getInstance(app));
        PreferenceUtils.saveString(app, "phone", "13800000001");
        assertNotSame(first, DatabaseManager.getInstance(app));
    }

    /**
     * Counts the rows a query returns on the database of whoever is signed in at that moment; the
     * cursor is closed even if getCount throws.
     */
    private static int rows(String sql, String... args) {
        Cursor cursor = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().query(sql, args);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
