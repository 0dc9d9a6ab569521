/*
 * Shows a paged drug list grouped by first letter, with pull-to-refresh and load-more, plus a
 * search bar that swaps a results fragment into a placeholder. A refresh resets PageIndex to 0,
 * requestList fetches pages of 20, and onDataLoaded appends each page, decides whether more exist
 * and advances PageIndex. Tapping a row copies its fields into a NewMedicineBean and opens
 * SetMedicineActivity with type "2". The activity stays on the EventBus from initView to onDestroy
 * so an event with code 495 can close it.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.adapter.AdapterHolder;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.tortenor.applibrary.view.adapter.HolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.MedicineService;
import com.obsavo.mobiledoctor.fragments.SearchMedicineFragment;
import com.obsavo.mobiledoctor.response.DiscoverDrugBean;
import com.obsavo.mobiledoctor.response.NewMedicineBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择常用药，搜索药品
 */
public class SelectMedicineActivity extends BasePtrActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.selectedDistrictTv)
    TextView selectedDistrictTv;

    @BindView(R.id.topRl)
    RelativeLayout topRl;

    @BindView(R.id.dialog)
    TextView dialog;

    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.search_et)
    EditText searchEt;

    @BindView(R.id.search_tv)
    TextView searchTv;

    @BindView(R.id.titleLl)
    LinearLayout titleLl;

    @BindView(R.id.searchRl)
    RelativeLayout searchRl;

    @BindView(R.id.bgTv)
    TextView bgTv;

    @BindView(R.id.search_placeholder_content)
    FrameLayout searchplaceholdercontent;

    /**
     * Replaced by a new instance on each accepted search, so only the latest one is held here.
     */
    private SearchMedicineFragment searchFragment;

    /**
     * Backs the list; findPositionForLetter and getLetterAt read its data list, so header
     * placement follows the order in which rows were appended.
     */
    private HolderAdapter<DiscoverDrugBean.DataBean> drugAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_medicine;
    }

    public static void start(Activity ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, SelectMedicineActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it onEvent would never receive the
        // code-495 event.
        EventBus.getDefault().register(this);
        setActionBar(true);
        // ptrClassicFrameLayout and listView are inherited fields, looked up here by id rather
        // than bound by ButterKnife.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.answer_history_list_view_frame);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        drugAdapter = new HolderAdapter<>(new HolderCreator<DiscoverDrugBean.DataBean>() {
            @Override
            public AdapterHolder<DiscoverDrugBean.DataBean> createHolder() {
                return new DrugViewHolder();
            }
        });
        listView.setAdapter(drugAdapter);
        setRefreshAndMore();
    }

    @Override
    public void business(Context ctx) {
        // Posting runs autoRefresh later from the main thread's message queue, after setup
        // returns, instead of inline.
        ptrClassicFrameLayout.post(this::autoRefreshList);
        listView.setOnItemClickListener(this);
        topRl.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        bgTv.setOnClickListener(this);
    }

    final void autoRefreshList() {
        ptrClassicFrameLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        switch (event.getCode()) {
            case 495:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewMedicineBean newMedicineBean = new NewMedicineBean();
        newMedicineBean.setDrugId(drugAdapter.getDataList().get(position).getId());
        newMedicineBean.setGoodsName(drugAdapter.getDataList().get(position).getGoodsName());
        newMedicineBean.setSimpleName(drugAdapter.getDataList().get(position).getSimpleName());
        newMedicineBean.setDrugImageUrl(drugAdapter.getDataList().get(position).getDrugImageUrl());
        SetMedicineActivity.start(this, newMedicineBean, "2");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and the background overlay both collapse the search bar to the title bar and
            // hide the soft keyboard using the clicked view's window token.
            case R.id.btnBack:
            case R.id.bgTv:
                searchRl.setVisibility(View.GONE);
                topRl.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            // Only swaps the visible bar; the keyboard is not opened here.
            case R.id.topRl:
                searchRl.setVisibility(View.VISIBLE);
                topRl.setVisibility(View.GONE);
                break;

            case R.id.search_tv:
                // Only this emptiness check trims; the fragment receives the raw text, so " abc "
                // is searched with its spaces.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.medicine_tips));
                } else {
                    searchplaceholdercontent.setVisibility(View.VISIBLE);
                    searchFragment = SearchMedicineFragment.newInstance(searchEt.getText().toString());
                    // replace drops any earlier results fragment in the placeholder, so repeated
                    // searches do not stack.
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_placeholder_content, searchFragment).commit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void updateData() {
        // A refresh restarts from page 0; onDataLoaded then moves PageIndex forward.
        PageIndex = 0;
        requestList();
    }

    @Override
    protected void moreData() {
        // Load-more reuses PageIndex as left by the last onDataLoaded, which is one past the page
        // last returned.
        requestList();
    }

    class DrugViewHolder extends AdapterHolder<DiscoverDrugBean.DataBean> {

        private SimpleDraweeView drugImage;
        private TextView drugNameTv;
        private TextView drugContentTv;
        private TextView classifyTv;

        @Override
        public View createView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.common_newselect_medicine_item, null);
            classifyTv = (TextView) view.findViewById(R.id.tv_classify);
            drugNameTv = (TextView) view.findViewById(R.id.nameTv);
            drugContentTv = (TextView) view.findViewById(R.id.contentTv);
            drugImage = (SimpleDraweeView) view.findViewById(R.id.head_view);
            return view;
        }

        @Override
        public void showData(int position, DiscoverDrugBean.DataBean item) {
            if (item != null) {
                int section = getLetterAt(position);
                int sectionForPosition = findPositionForLetter(Character.toUpperCase(section));
                if (position == sectionForPosition) { // 如果等于自己的位置，则显示，避免重叠
                    classifyTv.setVisibility(View.VISIBLE);
                    classifyTv.setText(item.getFisrtLetter());
                } else { // 否则隐藏
                    classifyTv.setVisibility(View.GONE);
                }
                drugNameTv.setText(CommonUtils.normalizeNullString(item.getGoodsName()));
                drugContentTv.setText(CommonUtils.normalizeNullString(item.getSimpleName()));
                if (!TextUtils.isEmpty(item.getDrugImageUrl())) {
                    FrescoUtils.loadImage(item.getDrugImageUrl(), drugImage);
                } else {
                    FrescoUtils.loadImage("res:/2130903433", drugImage);
                }


            }

        }
    }

    // 返回首字母为 letter 的第一项位置，没有则返回 -1
    public int findPositionForLetter(int letter) {
        // Linear scan on each call, so binding one row can cost up to getCount() checks; stored
        // letters are upper-cased before comparing, so the caller must pass an upper-case letter.
        int pos = -1;
        for (int i = 0; i < drugAdapter.getCount(); i++) {
            String c = drugAdapter.getDataList().get(i).getFisrtLetter().toUpperCase();
            char firstChar = c.charAt(0);
            if (firstChar == letter) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the raw first character as an int with no case folding; showData upper-cases it
     * before searching.
     */
    public int getLetterAt(int position) {
        String c = drugAdapter.getDataList().get(position).getFisrtLetter();
        char firstChar = c.charAt(0);
        return firstChar;
    }

    public void requestList() {
        // Asks for page PageIndex with 20 rows and an empty third argument; the result reaches
        // onDataLoaded through the base class's newSubscriber.
        MedicineService.getDefaultClient().
                getDiscoverDrugs(PageIndex, 20, "")
                .subscribe(newSubscriber(this::onDataLoaded));
    }

    void onDataLoaded(DiscoverDrugBean drugBean) {
        // Stops the refresh indicator before the null check, so a null response still ends it but
        // leaves the list and PageIndex unchanged.
        ptrClassicFrameLayout.refreshComplete();
        if (drugBean != null) {
            // More pages exist unless this is the last page: with totalPages 3, pageIndex 2 gives
            // false and pageIndex 0 or 1 gives true. PageIndex then points one past the page
            // actually returned.
            setListData(drugAdapter, drugBean.getPageIndex() != (drugBean.getTotalPages() - 1), drugBean.getData());
            PageIndex = drugBean.getPageIndex() + 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus no longer holds this destroyed activity.
        EventBus.getDefault().unregister(SelectMedicineActivity.this);
    }

}
