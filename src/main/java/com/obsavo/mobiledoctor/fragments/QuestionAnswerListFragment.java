/*
 * Shows a pull-to-refresh list of questions for one label, loaded 20 at a time from
 * CommunityService and drawn by QuestionAnswerHolder2 rows. initView reads the label from the
 * arguments and starts the first load. Refresh resets PageIndex to 0, load-more reuses it, and
 * both go through loadQuestions, which hands each page to setListData with the server's has-next
 * flag. EventBus events, received on the main thread between onCreate and onDestroy, either reload
 * the list or patch reply counts on rows already shown. Tapping a row opens its detail screen.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BasePtrFragment;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerDetailActivity;
import com.obsavo.mobiledoctor.holders.QuestionAnswerHolder2;
import com.obsavo.mobiledoctor.response.QuestionDetailBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 问答
 */
public class QuestionAnswerListFragment extends BasePtrFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Label sent with every question request. It comes from the "labelid" argument, and
     * Bundle.getInt yields 0 when that key is absent.
     */
    private int labelId;
    private CommonAdapter<QuestionListBean.ItemsBean> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_question_answer_list;
    }

    @Override
    public void initView(View view) {
        listView = (ListView) view.findViewById(R.id.rotate_header_list_view);
        adapter = new CommonAdapter<>();
        adapter.setHolderClass(this, QuestionAnswerHolder2.class);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        hideView = view.findViewById(R.id.empty_view);
        // Read before updateData below so that the first request already filters by this label.
        // getArguments() must be non-null here.
        labelId = getArguments().getInt("labelid");
        setRefresh();
        updateData();
    }

    @Override
    public void business(Context context) {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs the "B_questions" analytics event first, then opens the detail activity with the id
        // of the tapped item.
        MobclickAgent.onEvent(AppContext.getContext(), "B_questions");
        QuestionAndAnswerDetailActivity.start(getActivity(),adapter.getItem(position).getId());
    }

    /**
     * 请求网络-问题列表
     */
    public void loadQuestions() {
        // Requests page PageIndex with 20 items for labelId, passing 0 as the last argument on
        // every call. setListData receives the adapter together with isHasNextPage, so the base
        // class decides whether more pages may be loaded.
        CommunityService.getDefaultClient().getQuestionList(PageIndex, 20, labelId, 0).subscribe(
                newSubscriber(new Action1() {
                    @Override
                    public void call(Object o) {
                        showQuestions((QuestionListBean) o);
                    }

                    public void showQuestions(QuestionListBean data) {
                        setListData(adapter, data.isHasNextPage(), data.getItems());
                    }
                }));
    }

    @Override
    protected void updateData() {
        PageIndex = 0;
        loadQuestions();
    }

    @Override
    protected void moreData() {
        // PageIndex is not changed here, so the page fetched is whatever value the base class has
        // advanced it to.
        loadQuestions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Code 473 reloads from the first page. Code 475 carries a QuestionDetailBean, and every
        // listed item with the same id takes its reply count. For example, a detail with id 7 and
        // 3 replies sets 3 on each row whose id is 7. The list is redrawn once afterwards, even if
        // nothing matched.
        switch (bean.getCode()) {
            case 473:
                updateData();
                break;
            case 475:
                QuestionDetailBean event = (QuestionDetailBean) bean.getEvent();
                for (QuestionListBean.ItemsBean item : adapter.getDataList()) {
                    if (item.getId() == event.getId()) {
                        item.setReplyCount(event.getReplyCount());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
