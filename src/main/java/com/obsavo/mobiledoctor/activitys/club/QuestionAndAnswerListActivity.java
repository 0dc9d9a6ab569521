/*
 * Shows questions and answers split by label. A tab strip and a ViewPager hold one
 * QuestionAnswerListFragment per label, and an expandable panel offers the same labels as tappable
 * chips. loadLabels fetches label catalogs, flattens their labels behind a synthetic 全部 entry with
 * id 0, and builds both the chips and the pager adapter from that one list. A chip tap runs
 * toggleLabel, which restyles all chips and, on selection, closes the panel and jumps the pager
 * one page past the chip's index to skip 全部. Page events are relayed to the tab strip and logged
 * to analytics.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.base.BaseFragmentPageAdapter;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;
import com.google.android.flexbox.FlexboxLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.fragments.QuestionAnswerListFragment;
import com.obsavo.mobiledoctor.response.ClubMarkBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 问答列表
 */
public class QuestionAndAnswerListActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, PagerSlidingTabStrip.OnTapClickCallBack {

    /**
     * Built once the labels arrive, and shared by the tab strip and the ViewPager so that both
     * read the same page list.
     */
    private LabelPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Last state reported by onPageScrollStateChanged, read by refreshPage.
     */
    private int scrollState;
    private ImageView mainArrowView;
    private ImageView smallArrowView;
    private ImageView publishQuestionView;
    private LinearLayout switchLayout;
    /**
     * Holds one chip per label except 全部; child i must line up with entry i of the list passed to
     * toggleLabel.
     */
    private FlexboxLayout labelContainer;
    private TextView lineTagView;
    private ScrollView switchScrollView;
    List<String> labelNames = new ArrayList<>();
    /**
     * Pager source list: index 0 is the 全部 entry, followed by the labels of every catalog in the
     * order the server returned them.
     */
    List<ClubMarkBean.LabelsBean> labels = new ArrayList<>();

    /**
     * Launches this screen from the given activity with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, QuestionAndAnswerListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_and_answer_list;
    }

    @Override
    public void initView() {
        // Registered here and released in onDestroy; the two calls must stay paired so the bus
        // does not keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);//注册EventBus
        setActionBar(true);
        mainArrowView = (ImageView) findViewById(R.id.mainArrowImg);
        smallArrowView = (ImageView) findViewById(R.id.smallArrowImg);
        publishQuestionView = (ImageView) findViewById(R.id.publishQuestionImg);//发布提问
        lineTagView = (TextView) findViewById(R.id.lineTag);
        switchLayout = (LinearLayout) findViewById(R.id.llSwitch);
        labelContainer = (FlexboxLayout) findViewById(R.id.all_label_container);
        switchScrollView = (ScrollView) findViewById(R.id.scrollSwitch);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The strip does not listen to the pager itself; the page callbacks below forward each
        // pager event to it by hand.
        viewPager.addOnPageChangeListener(this);
        tabStrip.setTabClickCallBack(this);
        tabStrip.setSmoothScroll(false);
        tabStrip.setCheckedTextColorResource(R.color.project_color);
        tabStrip.setUnCheckedTextColor(R.color.color_999);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.project_color));
    }

    @Override
    public void business(final Context mContext) {
        mainArrowView.setOnClickListener(this);
        smallArrowView.setOnClickListener(this);
        publishQuestionView.setOnClickListener(this);
        switchLayout.setOnClickListener(this);

        // Chips and pages appear only after this request returns; until then the pager has no
        // adapter.
        loadLabels();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainArrowImg:
                // Expanding the panel is logged as an analytics event, then both the panel layout
                // and its scroll container are shown.
                MobclickAgent.onEvent(AppContext.getContext(), "B_expand_tag");
                switchLayout.setVisibility(View.VISIBLE);
                switchScrollView.setVisibility(View.VISIBLE);
                break;
            case R.id.smallArrowImg:
                // Collapsing hides the same pair of views that toggleLabel hides when a label is
                // chosen.
                switchLayout.setVisibility(View.GONE);
                switchScrollView.setVisibility(View.GONE);
                break;
            case R.id.publishQuestionImg:
                //点击发布问题
                if (PreferenceUtils.getBoolean2(this, "login_tag")) {//判断是否已经登录了
                    // The login flag is read from preferences on every tap, so a login made
                    // elsewhere takes effect without reopening this screen.
                    AskQuestionActivity.start(this);
                } else {
                    LoginActivity.start(this);// 登录界面
                }
                break;
        }
    }

    @Override
    public boolean getState(int position) {
        return false;
    }

    /**
     * Fetches catalogs and, when they arrive, builds the chips, the adapter and the tab strip from
     * the shared labels list; it is called from business.
     */
    public void loadLabels() {
        CommunityService.getDefaultClient().getClubMarks()
                .subscribe(newSubscriber(new Action1<List<ClubMarkBean>>() {
                    @Override

                    public void call(List<ClubMarkBean> datas) {
                        populateLabels(datas);
                    }

                    public void populateLabels(List<ClubMarkBean> catelogs) {
                        //最前面放入全部标签
                        ClubMarkBean.LabelsBean LabelsBeanAll = new ClubMarkBean.LabelsBean();
                        LabelsBeanAll.setName("全部");
                        // Id 0 is what the 全部 page's fragment receives as its labelid.
                        LabelsBeanAll.setId(0);
                        labels.add(LabelsBeanAll);
                        // Null or empty catalogs, and catalogs with no labels, add nothing; if
                        // every catalog is like that, only 全部 remains, giving one page and no
                        // chips.
                        if (catelogs != null && catelogs.size() > 0) {
                            for (ClubMarkBean catelog : catelogs) {
                                if (catelog.getLabels() != null && catelog.getLabels().size() > 0) {
                                    labels.addAll(catelog.getLabels());
                                }
                            }
                        }
                        // subList(1, size) is a view that drops 全部, so chip index i maps to pager
                        // page i+1. With labels [全部, A, B], tapping B (index 1) later selects page
                        // 2.
                        addLabelViews(labels.subList(1, labels.size()), labelContainer);
                        // The adapter keeps this same list object, so the page count and titles
                        // follow the list the chips index into.
                        pagerAdapter = new LabelPagerAdapter(getSupportFragmentManager(), labels);
                        tabStrip.setBaseFragmentPageAdapter(pagerAdapter);
                        // The pager gets its adapter before setViewPager links the strip to it.
                        viewPager.setAdapter(pagerAdapter);
                        tabStrip.setViewPager(viewPager);
                    }
                }));
    }

    /**
     * 添加标签
     */
    private void addLabelViews(List<ClubMarkBean.LabelsBean> datas, FlexboxLayout labelContainer) {
        // Each chip is a freshly inflated layout appended to the container, so child order matches
        // list order.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ClubMarkBean.LabelsBean bean = datas.get(i);
                LinearLayout btnLayout = (LinearLayout) View.inflate(getApplicationContext(),
                        R.layout.common_mark_textview, null);
                TextView title = (TextView) btnLayout.findViewById(R.id.title);
                title.setText(bean.getName());//设置标签名称
                labelContainer.addView(btnLayout);
                // The listener captures the whole list and the container, not just this bean,
                // because toggleLabel must reset every other chip.
                title.setOnClickListener(LabelClickListener.of(this, datas, labelContainer, bean.getId()));
            }
        }
    }

    /**
     * 点击切换状态
     */
    final void toggleLabel(List datas, FlexboxLayout labelContainer, int id, View view) {
            //去掉之前的选中状态
            for (int i = 0; i < datas.size(); i++) {
                // Assumes container child i holds the chip for datas.get(i); any other children or
                // order would restyle the wrong chips. Selection lives in each bean's select flag,
                // so at most one label remains selected after a tap.
                TextView textView = (TextView) labelContainer.getChildAt(i).findViewById(R.id.title);
                // 点击了自己
                if (((ClubMarkBean.LabelsBean) datas.get(i)).getId() == id) {
                    // Tapping the already selected chip only clears it; the panel stays open and
                    // the page does not change.
                    if (((ClubMarkBean.LabelsBean) datas.get(i)).isSelect()) {
                        // 之前被选中 改为未选中
                        textView.setBackgroundResource(R.drawable.question_answer_psychologist_shape);
                        textView.setTextColor(getResources().getColor(R.color.color_666));
                        ((ClubMarkBean.LabelsBean) datas.get(i)).setSelect(false);
                    } else {
                        // 之前未被选中 改为选中
                        textView.setBackgroundResource(R.drawable.question_answer_psychologist_green_shape);
                        textView.setTextColor(getResources().getColor(R.color.white));
                        ((ClubMarkBean.LabelsBean) datas.get(i)).setSelect(true);
                        // Selecting closes the panel and jumps to the chip's page, i+1 because
                        // page 0 is 全部; when the page actually changes, this also fires
                        // onPageSelected.
                        switchLayout.setVisibility(View.GONE);
                        switchScrollView.setVisibility(View.GONE);
                        viewPager.setCurrentItem(i+1);
                    }
                } else {//没有点击自己
                    // 改为未选中
                    textView.setBackgroundResource(R.drawable.question_answer_psychologist_shape);
                    textView.setTextColor(getResources().getColor(R.color.color_666));
                    ((ClubMarkBean.LabelsBean) datas.get(i)).setSelect(false);
                }
            }
    }


    /**
     * Page count, titles and tab views all index the same labels list, so position p always
     * describes labels.get(p).
     */
    class LabelPagerAdapter extends BaseFragmentPageAdapter {
        /**
         * Set to the fragment made by the latest getItem call, which need not be the page on
         * screen.
         */
        Fragment currentFragment;
        List<ClubMarkBean.LabelsBean> labels;

        public List<ClubMarkBean.LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<ClubMarkBean.LabelsBean> labels) {
            this.labels = labels;
        }

        public LabelPagerAdapter(FragmentManager fm, List<ClubMarkBean.LabelsBean> data) {
            super(fm);
            this.labels = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Makes a new fragment on each call; its only argument is the label id under the key
            // labelid, which is 0 for the 全部 page.
            currentFragment = new QuestionAnswerListFragment();//问答列表fragment
            Bundle bundle = new Bundle();
            bundle.putInt("labelid", labels.get(position).getId());
            currentFragment.setArguments(bundle);
            return currentFragment;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return labels.get(position).getName();
        }

        @Override
        public View getPageTitleView(int position) {
            // Custom tab view for the strip, showing the same name that getPageTitle returns.
            View tabitem = View.inflate(getApplicationContext(), R.layout.tab_layout_club, null);
            TextView tab_title_label = (TextView) tabitem.findViewById(R.id.tab_title_label);
            tab_title_label.setText(labels.get(position).getName());
            return tabitem;
        }
    }

    private void refreshPage(int position) {
        if (scrollState == 0) {//  当前是否是停止状态

        }
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Relayed by hand, since the strip receives pager events only through this listener.
        tabStrip.onPageScrolled(arg0, arg1, arg2);
    }

    @Override
    public void onPageSelected(int pos) {
        tabStrip.onPageSelected(pos);
        refreshPage(pos);
        // Logged on every page change, including those caused by the setCurrentItem call in
        // toggleLabel.
        MobclickAgent.onEvent(AppContext.getContext(), "B_click_tag");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabStrip.onPageScrollStateChanged(state);
        // Recorded once per swipe, when the user starts dragging.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            MobclickAgent.onEvent(AppContext.getContext(), "B_multi_tag");
        }
        // Stored after the analytics check, then refreshPage runs with this new state for the
        // current page.
        scrollState = state;
        refreshPage(viewPager.getCurrentItem());
    }

    /**
     * EventBus 接收消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msg) {
        switch (msg.getCode()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);//解除注册EventBus
    }

}
