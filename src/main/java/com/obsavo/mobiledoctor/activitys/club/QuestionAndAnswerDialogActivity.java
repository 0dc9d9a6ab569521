/*
 * Shows one community question post as a list header with its comments below, and lets a logged-in
 * user like the post, comment on it, reply to a comment, report it, or delete it if they own it.
 * The post comes either as a serialized bean in the launching intent or is fetched by reply id,
 * and bindHeader fills the header and calls autoRefresh only once the post is known. questionId,
 * ownerUserId and questionBean are set in bindHeader and used by the loading, reporting, deleting
 * and menu code. targetCommentId is set by tapping a comment and reset to "0" after a send. Likes
 * are sent out over EventBus, and the new like state arrives back as a 472 event that updates the
 * header.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.DoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationDetailActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.holders.CommentReplyHolder;
import com.obsavo.mobiledoctor.request.CommonRequest;
import com.obsavo.mobiledoctor.request.InformRequest;
import com.obsavo.mobiledoctor.request.ZanRequest;
import com.obsavo.mobiledoctor.response.CommonListBean;
import com.obsavo.mobiledoctor.response.QuestionAnswerBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.FreeQuestionAnswerDialog;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 问题与回答
 */
public class QuestionAndAnswerDialogActivity extends BasePtrActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Intent extra key that startWithBean writes the serializable post under and business reads it
     * back from.
     */
    private static final String TOP_DATA_KEY = "top_data";

    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R.id.sendTv)
    TextView sendTv;

    @BindView(R.id.dialogRl)
    FreeQuestionAnswerDialog dialogRl;

    @BindView(R.id.informDialogRl)
    FreeQuestionAnswerDialog informDialogRl;

    private SimpleDraweeView avatarView;
    private TextView jobView;
    private TextView nameView;
    private TextView reservationView;
    private TextView answerView;
    private TextView timeView;
    private TextView zanNumView;
    private ImageView zanImageView;

    /**
     * Copied from the post in bindHeader, and used as the target id for loading comments,
     * reporting and deleting, so it stays 0 until the post is bound.
     */
    private int questionId;//题目id
    /**
     * Id of the comment being replied to, kept as a string, where "0" means a top-level comment on
     * the post; onItemClick sets it and a successful send resets it.
     */
    private String targetCommentId = "0";  //回复目标
    private HolderAdapter<CommonListBean.ItemsBean> answerAdapter;
    private CommonListBean.ItemsBean selectedItem;
    private String targetUserName = "";
    /**
     * Author id of the post, compared in onOptionsItemSelected with the logged-in user's id to
     * decide whether "删除" is offered.
     */
    private String ownerUserId;

    /**
     * Launches with the full post, so business can bind the header at once without a network
     * fetch.
     */
    public static void startWithBean(Context context, QuestionAnswerBean.ItemsBean topData) {
        Intent intent = new Intent();
        intent.putExtra(TOP_DATA_KEY, topData);
        intent.setClass(context, QuestionAndAnswerDialogActivity.class);
        context.startActivity(intent);
    }

    private QuestionAnswerBean.ItemsBean questionBean;

    /**
     * Launches with only an id under "replyId", a key that must match the one business reads, and
     * business then fetches the post by that id.
     */
    public static void startWithReplyId(Context context, int replyId) {
        Intent t = new Intent();
        t.putExtra("replyId", replyId);
        t.setClass(context, QuestionAndAnswerDialogActivity.class);
        context.startActivity(t);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_answer_dialog;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // Registration here is paired with the unregister in onDestroy, and it is what lets
        // onEvent receive like results.
        EventBus.getDefault().register(this);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);

        answerAdapter = new HolderAdapter<>();
        answerAdapter.setHolderClass(this, CommentReplyHolder.class);
        listView.setAdapter(answerAdapter);
        setRefresh();

        // The header is inflated without a parent and added to the ListView, so the post scrolls
        // with the comments; its child views are kept in fields for bindHeader to fill.
        View questionView = getLayoutInflater().inflate(R.layout.common_question_answer_dialog_head, null);
        avatarView = (SimpleDraweeView) questionView.findViewById(R.id.head_view);

        jobView = (TextView) questionView.findViewById(R.id.jobTv);
        nameView = (TextView) questionView.findViewById(R.id.nameTv);
        reservationView = (TextView) questionView.findViewById(R.id.reservationTv);
        answerView = (TextView) questionView.findViewById(R.id.answerTv);
        timeView = (TextView) questionView.findViewById(R.id.dayTimeTv);
        zanNumView = (TextView) questionView.findViewById(R.id.zanNumTv);
        zanImageView = (ImageView) questionView.findViewById(R.id.zanImg);

        listView.addHeaderView(questionView);
    }

    @Override
    public void business(Context context) {
        questionBean = (QuestionAnswerBean.ItemsBean) getIntent().getSerializableExtra(TOP_DATA_KEY);
        // Defaults to -1 when the activity was started by startWithBean, where the value is not
        // used.
        int replyId = getIntent().getIntExtra("replyId", -1);
        // With no bean in the intent the post is fetched, and the header is bound only if the
        // response is non-null, so a null result leaves the screen without a bound post.
        if (questionBean == null) {
            CommunityService.getDefaultClient()
                    .getAnswerItem(replyId)
                    .subscribe(newSubscriber(new Action1<QuestionAnswerBean.ItemsBean>() {
                        @Override
                        public void call(QuestionAnswerBean.ItemsBean beanModel) {
                            if (beanModel != null) {
                                questionBean = beanModel;
                                bindHeader();
                            }
                        }
                    }));
        } else {
            bindHeader();
        }

        // Kind 2 logs an analytics event and opens the doctor details, kind 3 opens the
        // organization detail, and any other kind does nothing; bindHeader hides this view for
        // those other kinds.
        reservationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionBean.getUserKind() == 2) {
                    MobclickAgent.onEvent(AppContext.getContext(), "B_order_2");
                    DoctorDetailsActivity.startByUserId(reservationView.getContext(), questionBean.getUserId() + "");
                } else if (questionBean.getUserKind() == 3) {
                    PsychologistOrganizationDetailActivity.start(QuestionAndAnswerDialogActivity.this, questionBean.getUserId() + "");
                }
            }
        });

        sendTv.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Needs questionBean to be non-null. It sets questionId and ownerUserId first, so the
     * autoRefresh at the end loads comments for this post.
     */
    private void bindHeader() {
        questionId = questionBean.getId();
        ownerUserId = questionBean.getUserId();
        if (!TextUtils.isEmpty(questionBean.getAvatarUrl())) {
            FrescoUtils.loadCircleImage(questionBean.getAvatarUrl(), avatarView);
        } else {
            // Placeholder image used when the post has no avatar URL.
            FrescoUtils.loadImage("res:/2130903396", avatarView);
        }
        nameView.setText(CommonUtils.normalizeNullString(questionBean.getUserNickName()));
        answerView.setText(CommonUtils.normalizeNullString(questionBean.getContent()));

        DateUtils.setRelativeTime(timeView, questionBean.getCreateTime());
        zanNumView.setText(questionBean.getLikeCount() + "");
        if (questionBean.isLike()) {
            zanImageView.setImageResource(R.mipmap.icon_zan_hig);
        } else {
            zanImageView.setImageResource(R.mipmap.icon_zan_nor);
        }

        if (!TextUtils.isEmpty(questionBean.getJobKindName())) {
            jobView.setText(questionBean.getJobKindName());
            jobView.setVisibility(View.VISIBLE);
        } else {
            jobView.setVisibility(View.GONE);
        }

        // Sends the opposite of the current like flag, for example false when isLike() is true.
        // The header is not changed here and waits for the 472 event. A user who is not logged in
        // is sent to the login screen instead.
        zanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtils.getBoolean2(QuestionAndAnswerDialogActivity.this, "login_tag")) {
                    ZanRequest zanRequest = new ZanRequest();
                    if (questionBean.isLike()) {
                        zanRequest.setLike(false);
                    } else {
                        zanRequest.setLike(true);
                    }
                    zanRequest.setReplyId(questionBean.getId());
                    EventBus.getDefault().post(new EventBean(470, 471, zanRequest));
                } else {
                    LoginActivity.start(QuestionAndAnswerDialogActivity.this);
                }
            }
        });

        // Shows the button only for the two user kinds that the reservation click handler can
        // open.
        if (questionBean.getUserKind() == 2 || questionBean.getUserKind() == 3) {
            reservationView.setVisibility(View.VISIBLE);
        } else {
            reservationView.setVisibility(View.GONE);
        }
        autoRefresh();
    }

    /**
     * Requests the current PageIndex with a page size of Integer.MAX_VALUE for this questionId,
     * and passes hasNextPage and the items to setListData.
     */
    public void loadComments() {
        CommunityService.getDefaultClient()
                .getCommonList(PageIndex, Integer.MAX_VALUE, questionId)
                .subscribe(newSubscriber(new Action1<CommonListBean>() {
                    @Override
                    public void call(CommonListBean responseModel) {
                        setListData(answerAdapter, responseModel.isHasNextPage(), responseModel.getItems());
                    }
                }));
    }

    /**
     * On success the reply target goes back to "0" and the hint and text are cleared, so the next
     * send is a top-level comment; the list is then reloaded from page 0.
     */
    public void sendComment(CommonRequest request) {
        CommunityService.getDefaultClient()
                .submitCommon(request)
                .subscribe(newSubscriber(new Action1<String>() {
                    @Override
                    public void call(String commentId) {
                        targetCommentId = "0";
                        editTextMessage.setHint("");
                        editTextMessage.setText("");
                        updateData();
                    }
                }));
    }

    @Override
    protected void updateData() {
        // Resetting PageIndex before loading makes a refresh start from the first page, while
        // moreData loads with whatever PageIndex currently holds.
        PageIndex = 0;
        loadComments();
    }

    @Override
    protected void moreData() {
        loadComments();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendTv:
                // Login is checked by the "login_tag" preference. Trimmed empty input shows a
                // toast and stops. While a fetched post has not arrived, questionBean is null and
                // nothing is sent.
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                    if (TextUtils.isEmpty(editTextMessage.getText().toString().trim())) {
                        ToastUtils2.showShortToast(getApplicationContext(), "请输入评论");
                        return;
                    }

                    if (questionBean != null) {
                        CommonRequest request = new CommonRequest();
                        request.setUserKind(1);
                        request.setReplyId(questionBean.getId());
                        request.setContent(editTextMessage.getText().toString().trim());
                        request.setTargetCommentId(targetCommentId);
                        //发表评论
                        sendComment(request);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView reports header rows with id -1, so a tap on the post header is skipped.
        // Otherwise the id is used as an index into answerAdapter. Tapping a comment whose getId()
        // is 57 sets targetCommentId to "57" and the hint to "回复" plus that user's name.
        if (id >= 0) {
            selectedItem = answerAdapter.getItem((int) id);
            targetCommentId = "" + selectedItem.getId();
            targetUserName = selectedItem.getUserName();
            editTextMessage.setHint(CommonUtils.normalizeNullString("回复" + selectedItem.getUserName()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Runs on the main thread. A 472 event carries the like result, and both its count and its
        // flag are copied to the header and to questionBean, so the next tap toggles from the new
        // state. A 476 event closes the menu dialog.
        switch (event.getCode()) {
            case 472:
                //点赞
                ZanRequest zanRequest = (ZanRequest) event.getEvent();
                zanNumView.setText("" + zanRequest.getLikeCount());
                questionBean.setLike(zanRequest.isLike());
                if (zanRequest.isLike()) {
                    zanImageView.setImageResource(R.mipmap.icon_zan_hig);
                } else {
                    zanImageView.setImageResource(R.mipmap.icon_zan_nor);
                }
                break;
            case 476:
                dialogRl.dismiss();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_share, menu);
        return true;
    }

    /**
     * "举报" is always at position 0, and "删除" is added at position 1 only when the logged-in user's
     * id equals ownerUserId. For a non-owner the list is just ["举报"], so only the report path can
     * be chosen. Other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.action_share) {
            List<String> informTexts = new ArrayList<>();
            informTexts.add("举报");

            UserInfoBean infoBean = DDXLApplication.getInstance().getUserInfo2();
            if (infoBean != null && infoBean.getUserId().equals(ownerUserId)) {
                informTexts.add("删除");
            }

            dialogRl.showItems(informTexts);
            dialogRl.setOnItemClick(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        showInformDialog();
                    } else if (position == 1) {
                        deleteQuestion();
                    }
                }
            });
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    /**
     * Loads the report reasons from the server; a null or empty list shows no dialog. A tapped
     * position is mapped back to its reason text through the final names list.
     */
    public void showInformDialog() {
        CommunityService.getDefaultClient()
                .getReportReasons()
                .subscribe(newSubscriber(new Action1<List<String>>() {
                    @Override
                    public void call(final List<String> names) {
                        if (names != null && names.size() > 0) {
                            informDialogRl.showItems(names);
                            informDialogRl.setOnItemClick(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    submitInform(names.get(position));
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Reports the current post (questionId) with report kind 0; on success it shows a toast and
     * closes the reasons dialog.
     */
    public void submitInform(String reason) {
        InformRequest informRequest = new InformRequest();
        informRequest.setReason(reason);
        informRequest.setTargetId(questionId);
        informRequest.setReportKind(0);

        CommunityService.getDefaultClient()
                .reportInform(informRequest)
                .subscribe(newSubscriber(new Action1<String>() {
                    @Override
                    public void call(String code) {
                        ToastUtils2.showShortToast(AppContext.getContext(), getString(R.string.inform_sucess));
                        informDialogRl.dismiss();
                    }
                }));
    }

    /**
     * After the server removes the post, an EventBean with codes 470 and 474 and an empty payload
     * is posted before the screen closes.
     */
    public void deleteQuestion() {
        CommunityService.getDefaultClient()
                .removeQuestion(questionId)
                .subscribe(newSubscriber(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        EventBus.getDefault().post(new EventBean(470, 474, ""));
                        finish();
                    }
                }));
    }
}
