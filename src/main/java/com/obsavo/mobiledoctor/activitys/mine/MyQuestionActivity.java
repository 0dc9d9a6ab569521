/*
 * Lists questions from getMineQuestions in a pull-to-refresh list, one page per request at the
 * inherited PageIndex and PageSize. business loads the first screen, a pull-down restarts at page
 * 0, and loading more requests the current PageIndex.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.holders.MyQuestionHolder;
import com.obsavo.mobiledoctor.response.MineQuestionListBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 我的提问: the signed-in user's questions, a page at a time.
 */
public class MyQuestionActivity extends BasePtrActivity {

    private HolderAdapter<MineQuestionListBean.ItemsBean> questionAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyQuestionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        setActionBar(true);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        // The inherited list, frame and empty view are assigned before setRefreshAndMore runs.
        hideView = findViewById(R.id.empty_view);
        questionAdapter = new HolderAdapter<>();
        questionAdapter.bindHolder(this, MyQuestionHolder.class);
        listView.setAdapter(questionAdapter);
        setRefreshAndMore();
    }

    @Override
    public void business(Context context) {
        loadQuestions();
    }

    public void loadQuestions() {
        // The third argument is always an empty string, so only the page values vary between
        // requests.
        CommunityService.getDefaultClient().getMineQuestions(PageIndex, PageSize, "")
                .subscribe(newSubscriber(this::showQuestions));
    }

    final void showQuestions(MineQuestionListBean questions) {
        // A full page is taken to mean more may follow. With PageSize 10, ten items allow another
        // load and seven do not. A last page of exactly ten costs one extra request that comes
        // back shorter.
        setListData(questionAdapter, questions.getItems().size() >= PageSize, questions.getItems());
    }

    @Override
    protected void moreData() {
        loadQuestions();
    }

    @Override
    protected void updateData() {
        // Reset to page 0 so that a pull-down reloads from the start.
        PageIndex = 0;
        loadQuestions();
    }
}
