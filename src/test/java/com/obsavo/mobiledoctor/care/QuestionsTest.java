/*
 * Covers the Q&A area as user 10001 in two flows. The first asks a question, picks a label and the
 * anonymous switch on the label screen, and checks the new topics row, then the popup that both
 * screens close behind. The second seeds a topic with one doctor reply and opens it from the
 * all-topics tab. It then likes the reply, comments on it with and without a target, replies to
 * the topic and deletes it from the share menu, checking the server rows after each step.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.club.AskQuestionActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDetailActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDialogActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.club.SelectMarkActivity;
import com.obsavo.mobiledoctor.activitys.medicine.FreeDialogActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.fragments.QuestionAnswerListFragment;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends CareTestSupport {

    @Test
    public void anAskedQuestionIsPublishedUnderItsLabelWithTheFreeDoctorPopup() {
        signIn();
        AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.editTextMessage)).setText("晚上总是睡不着，白天没有精神怎么办");
        ask.findViewById(R.id.markTv).performClick();
        shadowOf(ask).clickMenuItem(R.id.action_white_ok);

        SelectMarkActivity mark = Robolectric.buildActivity(SelectMarkActivity.class, shadowOf(ask).getNextStartedActivity()).setup().get();
        ViewGroup catalogs = mark.findViewById(R.id.llLayout);
        // One child view per clubLabels row, so the wait ends once every catalog is drawn.
        await(() -> catalogs.getChildCount() == rows("clubLabels").size());
        ViewGroup labels = catalogs.getChildAt(0).findViewById(R.id.passionFlowLayout);
        // Taps the second label of the first catalog; the test expects its id to be 2 in LabelIds.
        labels.getChildAt(1).findViewById(R.id.title).performClick();
        ((CompoundButton) mark.findViewById(R.id.phone_btnSwitch)).setChecked(true);
        int before = rows("topics").size();
        mark.findViewById(R.id.submitTv).performClick();
        await(() -> rows("topics").size() == before + 1);
        JSONObject topic = last("topics");
        assertEquals("10001", topic.getString("UserId"));
        assertTrue(topic.getBooleanValue("Anonymous"));
        assertEquals("[2]", topic.getJSONArray("LabelIds").toString());
        await(ask::isFinishing);
        await(() -> shadowOf(mark).peekNextStartedActivity() != null);
        FreeDialogActivity free = Robolectric.buildActivity(FreeDialogActivity.class, shadowOf(mark).getNextStartedActivity()).setup().get();
        // The main looper is paused, so its clock is moved on three seconds to run the delayed
        // messages that the test expects to close the popup and the label screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(free.isFinishing());
        assertTrue(mark.isFinishing());
    }

    @Test
    public void aQuestionFromTheListIsLikedAnsweredAndDeletedByItsOwner() {
        signIn();
        // Sets the app's current user directly, on top of signIn, so the topic owned by 10001
        // counts as the user's own for the delete item; Gson reads this relaxed JSON.
        DDXLApplication.getInstance().setUserInfo(new Gson().fromJson("{UserId:'10001'}", UserInfoBean.class));
        // fastjson accepts the unquoted keys and single quotes. The topic starts with ReplyCount
        // 1, so the later reply must raise it to 2, and the reply's LikedBy starts empty for the
        // like check.
        JSONObject topic = JSON.parseObject("{Id:99,UserId:'10001',Content:'停药以后总是头晕',CreateTime:'2026-12-10 08:00:00',ReplyCount:1,LabelIds:[5]}");
        JSONObject reply = JSON.parseObject("{Id:99,TopicId:99,UserId:'d1',UserKind:2,Content:'请遵医嘱逐步减量',CreateTime:'2026-12-10 09:00:00',LikedBy:[]}");
        rows("topics").add(topic);
        rows("replies").add(reply);
        QuestionAndAnswerListActivity list = Robolectric.buildActivity(QuestionAndAnswerListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Six pages are expected; the fragment with labelid 0 is the one expected to list every
        // topics row.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        ListView[] all = new ListView[1];
        await(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof QuestionAnswerListFragment && f.getArguments().getInt("labelid") == 0 && f.getView() != null) all[0] = f.getView().findViewById(R.id.rotate_header_list_view);
            }
            return all[0] != null && all[0].getCount() == rows("topics").size();
        });
        // The seeded topic was appended last to the rows, so the last list item opens it.
        shadowOf(all[0]).performItemClick(all[0].getCount() - 1);

        QuestionAndAnswerDetailActivity detail = Robolectric.buildActivity(QuestionAndAnswerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView answers = detail.findViewById(R.id.rotate_header_list_view);
        await(() -> answers.getCount() == 2);
        assertEquals(topic.getString("Content"), ((TextView) detail.findViewById(R.id.questionTv)).getText().toString());
        // Builds the row views so getChildAt can reach the like button in the reply's row at
        // position 1.
        shadowOf(answers).populateItems();
        answers.getChildAt(1).findViewById(R.id.zanImg).performClick();
        await(() -> reply.getJSONArray("LikedBy").contains("10001"));

        shadowOf(answers).performItemClick(1);
        QuestionAndAnswerDialogActivity answer = Robolectric.buildActivity(QuestionAndAnswerDialogActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView comments = answer.findViewById(R.id.rotate_header_list_view);
        await(() -> comments.getCount() == 1);
        ((EditText) answer.findViewById(R.id.editTextMessage)).setText("有道理");
        answer.findViewById(R.id.sendTv).performClick();
        await(() -> comments.getCount() == 2);
        // A plain send comments on the opened reply, so the new comment's ReplyId is the reply's
        // Id, 99.
        assertEquals(99, last("comments").getIntValue("ReplyId"));
        // Tapping a comment makes the next send an answer to its author, so TargetUserId is set;
        // the send after that has no target again.
        shadowOf(comments).performItemClick(1);
        ((EditText) answer.findViewById(R.id.editTextMessage)).setText("同意");
        answer.findViewById(R.id.sendTv).performClick();
        await(() -> comments.getCount() == 3);
        assertNotNull(last("comments").getString("TargetUserId"));
        ((EditText) answer.findViewById(R.id.editTextMessage)).setText("再补充一句");
        answer.findViewById(R.id.sendTv).performClick();
        await(() -> comments.getCount() == 4);
        assertNull(last("comments").getString("TargetUserId"));

        ((EditText) detail.findViewById(R.id.editTextMessage)).setText("谢谢大家的建议");
        detail.findViewById(R.id.sendTv).performClick();
        await(() -> topic.getIntValue("ReplyCount") == 2);
        assertEquals("谢谢大家的建议", last("replies").getString("Content"));

        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The share menu is a list added as the first child of dialogRl; its second item deletes
        // the topic, which closes the detail screen and removes the row.
        ListView menu = (ListView) ((ViewGroup) detail.findViewById(R.id.dialogRl)).getChildAt(0);
        assertEquals(2, menu.getCount());
        shadowOf(menu).performItemClick(1);
        await(detail::isFinishing);
        assertTrue(!rows("topics").contains(topic));
    }
}
