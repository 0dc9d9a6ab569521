/*
 * Shows one community question with its answers and lets the user post an answer, change an
 * answer's like state, report the question, or delete it when they are its author. initView builds
 * the list with a header row for the question, and business reads the question id from the intent,
 * loads the detail and wires the clicks. Each server call goes through CommunityService, and its
 * success callback updates the adapter, the header views or the fields topicId and authorUserId.
 * Between register in initView and unregister in onDestroy, the activity also takes EventBus
 * events that trigger a ZanRequest, a reload or a dialog dismiss, and it posts its own results
 * back as EventBean objects.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.holders.QuestionAnswerHolder;
import com.obsavo.mobiledoctor.request.InformRequest;
import com.obsavo.mobiledoctor.request.PublishReplyRequest;
import com.obsavo.mobiledoctor.request.ZanRequest;
import com.obsavo.mobiledoctor.response.QuestionAnswerBean;
import com.obsavo.mobiledoctor.response.QuestionDetailBean;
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

public class QuestionAndAnswerDetailActivity extends BasePtrActivity implements View.OnClickListener {

    /**
     * Intent extra key for the question id; business reads it with -1 as the default when it is
     * absent.
     */
    public static final String EXTRA_ID = "id";

    @BindView(R.id.editTextMessage)
    EditText editTextMessage;

    @BindView(R.id.sendTv)
    TextView sendTv;

    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;

    @BindView(R.id.dialogRl)
    FreeQuestionAnswerDialog dialogRl;

    @BindView(R.id.informDialogRl)
    FreeQuestionAnswerDialog informDialogRl;

    /**
     * These header views are looked up in initView from the inflated header layout, not bound by
     * ButterKnife, so they stay null until initView has run.
     */
    SimpleDraweeView headView;
    TextView questionTv, nameTv, timeTv, markTv;
    private TextView answerNumTv;

    private HolderAdapter<QuestionAnswerBean.ItemsBean> adapter;
    /**
     * Holds the last ZanRequest received through an event with code 471.
     */
    private ZanRequest zanRequest;
    /**
     * Id from the intent, used to load the answers and the detail and to report or delete the
     * question.
     */
    private int questionId;
    /**
     * Filled by loadQuestionDetail; compared with the logged-in user's id to decide whether the
     * delete entry is offered.
     */
    private String authorUserId;
    /**
     * Taken from the detail response and used as the target of new replies; it holds 0 until that
     * response arrives.
     */
    private int topicId;

    /**
     * Both start overloads put the id under EXTRA_ID and launch this activity from the given
     * Activity or Context.
     */
    public static void start(Activity activity, int id){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, id);
        intent.setClass(activity, QuestionAndAnswerDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Context context, int id){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, id);
        intent.setClass(context, QuestionAndAnswerDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_answer_detail;
    }


    @Override
    public void initView() {
        setActionBar(true);
        EventBus.getDefault().register(this);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // Mode.NONE turns off the pull gestures on the frame, so refreshes come only from code
        // such as autoRefresh and updateData.
        ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        adapter = new HolderAdapter<>();
        adapter.init(this, QuestionAnswerHolder.class);
        listView.setAdapter(adapter);
        autoRefresh();
        setRefresh();

        View view = getLayoutInflater().inflate(R.layout.common_question_answer_detail_head, null);
        headView = (SimpleDraweeView) view.findViewById(R.id.head_view);
        nameTv = (TextView) view.findViewById(R.id.nameTv);
        answerNumTv = (TextView) view.findViewById(R.id.answerNumTv);
        timeTv = (TextView) view.findViewById(R.id.timeTv);
        questionTv = (TextView) view.findViewById(R.id.questionTv);
        markTv = (TextView) view.findViewById(R.id.markTv);
        // The header becomes list row 0, so list positions are one ahead of adapter data; the
        // click handler therefore uses the row id, not the position.
        listView.addHeaderView(view);
    }

    @Override
    public void business(Context context) {
        // With no extra this is -1, and that value is still sent to loadQuestionDetail.
        questionId = getIntent().getIntExtra(EXTRA_ID, -1);
        loadQuestionDetail();
        sendTv.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // ListView wraps the adapter when a header is added, and header rows report id -1,
                // so taps on the question header are ignored here.
                if (id < 0) {
                    return;
                }

                MobclickAgent.onEvent(AppContext.getContext(), "B_answer");
                // The row id, cast to int, is used directly as the index into the adapter's data.
                QuestionAndAnswerDialogActivity.startWithBean(
                        QuestionAndAnswerDetailActivity.this,
                        (QuestionAnswerBean.ItemsBean) adapter.getItem((int) id));
            }
        });
    }

    /**
     * Asks for the current PageIndex with a page size of Integer.MAX_VALUE, so one page holds
     * every answer; the base class's setListData receives the items and the hasNextPage flag.
     */
    public void loadAnswers(){
        CommunityService
                .getDefaultClient()
                .getQuestionAnswers(PageIndex, Integer.MAX_VALUE, questionId)
                .subscribe(newSubscriber(new rx.functions.Action1<QuestionAnswerBean>() {
                    @Override
                    public void call(QuestionAnswerBean questionAnswerBean) {
                        onAnswersLoaded(questionAnswerBean);
                    }
                    public void onAnswersLoaded(QuestionAnswerBean bean) {
                        setListData(adapter,bean.isHasNextPage(),bean.getItems());
                    }
                }));
    }

    public void loadQuestionDetail(){
        CommunityService
                .getDefaultClient()
                .getQuestionDetail(questionId)
                .subscribe(newSubscriber(new rx.functions.Action1<QuestionDetailBean>() {
                    @Override
                    public void call(QuestionDetailBean questionDetailBean) {
                        onDetailLoaded(questionDetailBean);
                    }
                    public void onDetailLoaded(QuestionDetailBean questionDetailBean) {
                        if (questionDetailBean != null) {
                            // The reply target comes from the detail's own id, while report and
                            // delete use questionId from the intent.
                            topicId = questionDetailBean.getId();
                            authorUserId = questionDetailBean.getUserId();
                            if (!TextUtils.isEmpty(questionDetailBean.getAvatarUrl())) {
                                FrescoUtils.loadCircleImage(questionDetailBean.getAvatarUrl(),
                                        headView);
                            } else {
                                // no avatar: show the bundled placeholder image
                                FrescoUtils.loadImage("res:/2130903234", headView);
                            }
                            if (questionDetailBean.isAnonymous()) {
                                nameTv.setText(AppContext.getContext().getString(R.string.anonymous));
                            } else {
                                nameTv.setText(CommonUtils.normalizeNullString(questionDetailBean.getUserNickName()));
                            }
                            questionTv.setText(CommonUtils.normalizeNullString(questionDetailBean.getContent()));
                            // Labels are joined with a space after each one, e.g. ["a", "b"] gives
                            // "a b "; a null or empty list leaves markTv unchanged.
                            if (questionDetailBean.getLabels() != null && questionDetailBean.getLabels().size() > 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (String s : questionDetailBean.getLabels()) {
                                    stringBuffer.append(s + " ");
                                }
                                markTv.setText(stringBuffer.toString());
                            }
                            DateUtils.setRelativeTime(timeTv, questionDetailBean.getCreateTime());
                            answerNumTv.setText("回答 " + questionDetailBean.getReplyCount());
                            // Posts the loaded detail under codes 470 and 475 so other subscribers
                            // get the same data.
                            EventBus.getDefault().post(new EventBean(470, 475, questionDetailBean));
                        }
                    }
                }));
    }

    /**
     * On success the returned Integer is taken as the reply's new like count.
     */
    public void submitZan(final ZanRequest zanRequest){
        CommunityService
                .getDefaultClient()
                .submitZan(zanRequest)
                .subscribe(newSubscriber(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        onZanSuccess(integer);
                    }
                    public void onZanSuccess(Integer likeCount) {
                        // Every item whose id equals the request's reply id is updated, not only
                        // the first match.
                        for (QuestionAnswerBean.ItemsBean bean : adapter.getDataList()) {
                            if (bean.getId() == zanRequest.getReplyId()) {
                                bean.setLikeCount(likeCount);
                                bean.setLike(zanRequest.isLike());
                            }
                        }
                        // The count is also written into the request, so subscribers to the code
                        // 472 event get the server's value.
                        zanRequest.setLikeCount(likeCount);
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new EventBean(470, 472, zanRequest));
                    }
                }));
    }

    /**
     * On success, reload refreshes both the header, including the reply count, and the answer
     * list.
     */
    public void publishReply(PublishReplyRequest request){
        CommunityService
                .getDefaultClient()
                .publishReply(request)
                .subscribe(newSubscriber(this::reload));
    }

    /**
     * Ignores the String result; it just reloads the detail, then restarts the answers from page
     * 0.
     */
    final void reload(String s) {
        loadQuestionDetail();
        updateData();
    }

    @Override
    protected void updateData(){
        // Starts over from page 0 before loading the answers.
        this.PageIndex = 0;
        this.loadAnswers();
    }

    @Override
    protected void moreData(){
        // Loads with whatever PageIndex holds; nothing in this class advances it.
        this.loadAnswers();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it touches views; codes other than 471, 474 and 476 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 471:
                // The payload is cast to ZanRequest, so an event with code 471 and any other
                // payload type throws ClassCastException.
                zanRequest = (ZanRequest) eventBean.getEvent();
                submitZan(zanRequest);
                break;
            case 474:
                updateData();
                break;
            case 476:
                dialogRl.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendTv:
                // Login state comes from the "login_tag" preference flag; when it is false the
                // user is sent to LoginActivity.
                boolean islogin = PreferenceUtils.getBoolean2(this, "login_tag");
                if (islogin) {
                    // Input of only whitespace is rejected with a toast, and nothing is sent.
                    if (TextUtils.isEmpty(editTextMessage.getText().toString().trim())) {
                        ToastUtils2.showShortToast(getApplicationContext(), "请输入回答");
                        return;
                    }

                    PublishReplyRequest request = new PublishReplyRequest();
                    // The reply is posted with user kind 1 against topicId, which is 0 if the
                    // detail has not loaded yet.
                    request.setUserKind(1);
                    request.setTopicId(topicId);
                    request.setContent(editTextMessage.getText().toString().trim());
                    publishReply(request);
                    // The field is cleared as soon as the request is sent, before the server
                    // answers, so the text is gone even if sending fails.
                    editTextMessage.setText("");
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            List<String> items = new ArrayList<>();
            items.add("举报");

            UserInfoBean bean = DDXLApplication.getInstance().getUserInfo2();
            // The second entry is added only when the logged-in user's id equals authorUserId;
            // with no user info, only the first entry shows.
            if (bean != null && bean.getUserId().equals(authorUserId)) {
                items.add("删除");
            }

            dialogRl.showItems(items);
            dialogRl.setOnItemClick(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The first entry closes the menu dialog and fetches report reasons; the
                    // second entry exists only for the author and deletes the question.
                    if (position == 0) {
                        dialogRl.dismiss();
                        loadInformReasons();
                    } else if (position == 1) {
                        deleteQuestion();
                    }
                }
            });

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void loadInformReasons(){
        CommunityService
                .getDefaultClient()
                .getReportReasons()
                .subscribe(newSubscriber(new rx.functions.Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        onReasonsLoaded(strings);
                    }
                    public void onReasonsLoaded(final List<String> reasons) {
                        // A null or empty reason list returns early, so the reason dialog never
                        // opens.
                        if (reasons == null || reasons.size() <= 0) {
                            return;
                        }

                        informDialogRl.showItems(reasons);
                        informDialogRl.setOnItemClick(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The tapped position indexes straight into the same list that was
                                // shown.
                                String reason = reasons.get(position);
                                submitInform(reason);
                            }
                        });
                    }
                }));
    }

    /**
     * Reports the question itself, with report kind 0 and questionId as the target.
     */
    public void submitInform(String s){
        final InformRequest informRequest = new InformRequest();
        informRequest.setReason(s);
        informRequest.setTargetId(questionId);
        informRequest.setReportKind(0);
        CommunityService
                .getDefaultClient()
                .reportInform(informRequest)
                .subscribe(newSubscriber(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String s) {
                        onInformSent(s);
                    }
                    public void onInformSent(String s) {
                        ToastUtils2.showShortToast(AppContext.getContext(), getString(R.string.inform_sucess));
                        // The reason dialog is dismissed only on success, so after a failure it
                        // stays open.
                        informDialogRl.dismiss();
                    }
                }));
    }

    public void deleteQuestion(){
        CommunityService
                .getDefaultClient()
                .deleteTopic(questionId)
                .subscribe(newSubscriber(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String s) {
                        onQuestionDeleted(s);
                    }
                    public void onQuestionDeleted(String s) {
                        // Posts codes 470 and 473 with an empty payload, then closes this screen.
                        EventBus.getDefault().post(new EventBean(470, 473, ""));
                        finish();
                    }
                }));
    }

}
