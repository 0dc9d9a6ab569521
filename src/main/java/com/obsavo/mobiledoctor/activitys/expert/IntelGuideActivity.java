/*
 * Shows a pull-to-refresh, paged list of doctors that match a screen passed in by the caller, and
 * lets the user narrow the list by district and by practitioner kind. One IntelGuideRequest holds
 * every filter. initView seeds it from the launching IntelScreenBean, and the district picker
 * result, the kind dialog and a screen result each edit it and then call updateData. updateData
 * resets the page to 0 before loadData sends the request, and each response goes to the inherited
 * setListData with the adapter and its hasNextPage flag. Tapping a row opens that doctor's details
 * by user number.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.DoctorItemHolder2;
import com.obsavo.mobiledoctor.request.IntelGuideRequest;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;
import com.obsavo.mobiledoctor.response.IntelGuideBean;
import com.obsavo.mobiledoctor.response.IntelScreenBean;
import com.obsavo.mobiledoctor.view.FreeQuestionAnswerDialog;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @description:专家频道 靠谱的心理师
 */

public class IntelGuideActivity extends BasePtrActivity implements View.OnClickListener {

    /**
     * Intent extra key under which start puts the IntelScreenBean that initView reads back.
     */
    public static final String EXTRA_BEAN="bean";

    @BindView(R.id.titleTv)
    TextView titleTv;
    private HolderAdapter<IntelGuideBean.ItemsBean> itemAdapter;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.allDistrictTv)
    TextView allDistrictTv;
    @BindView(R.id.allDistrictRl)
    RelativeLayout allDistrictRl;
    @BindView(R.id.screenTv)
    TextView screenTv;
    @BindView(R.id.screenRl)
    RelativeLayout screenRl;
    @BindView(R.id.llScreen)
    LinearLayout llScreen;
    @BindView(R.id.dialogRl)
    FreeQuestionAnswerDialog dialogRl;

    /**
     * Kind filter sent with every request: empty while "全部" (all) is chosen, and "0" or "1" after
     * the dialog's second or third entry is picked.
     */
    private String kind = "";
    /**
     * A single request object is reused across refreshes and page loads, so a filter set by one
     * action stays in force for every later load until it is replaced.
     */
    private IntelGuideRequest request=new IntelGuideRequest();

    public static void start(Activity act, IntelScreenBean bean) {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_BEAN,bean);
        intent.setClass(act, IntelGuideActivity.class);
        act.startActivity(intent);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_intelguide;
    }

    @Override
    public void initView() {
        setActionBar(true);
        List<Integer> list=new ArrayList<>();
        // The bean is dereferenced straight away, so this screen has to be opened with the extra
        // set, as start does.
        IntelScreenBean bean=(IntelScreenBean)getIntent().getSerializableExtra(EXTRA_BEAN);
        setTitle(CommonUtils.normalizeNullString(bean.getTitle()));
        // The labels are copied into a new list, so a later replacement of the expertise ids in
        // onActivityResult leaves the bean's own list alone.
        list.addAll(bean.getLabels());
        // The request is filled in before autoRefresh, so the first load already carries the
        // labels, the kind and the page index.
        request.setExpertiseIds(list);
        request.setKind(kind);
        request.setPageIndex(PageIndex);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        hideView = findViewById(R.id.empty_view);
        autoRefresh();
        setRefresh();
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        itemAdapter = new HolderAdapter<>();
        itemAdapter.setHolderClass(this, DoctorItemHolder2.class);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds IntelGuideBean.ItemsBean rows, hence the cast; the user number
                // identifies the doctor for the details screen.
                IntelGuideBean.ItemsBean itemsBean = (IntelGuideBean.ItemsBean) itemAdapter.getItem(position);
                // Request code 4112 has no branch in this class's onActivityResult, so a result
                // from the details screen leaves the filters unchanged.
                DoctorDetailsActivity.startByUserNumberForResult(IntelGuideActivity.this, itemsBean.getUserNumber(),
                        4112);

            }
        });

    }

    @Override
    public void business(Context context) {

        allDistrictRl.setOnClickListener(this);
        screenRl.setOnClickListener(this);
    }

    public void loadData() {

        // Sends the shared request as it stands; the subscriber made by newSubscriber passes each
        // response to setListData.
        DoctorService2.getDefaultClient().getIntelGuide(request)
                .subscribe(newSubscriber(new Action1<IntelGuideBean>() {

                    @Override
                    public void call(IntelGuideBean o) {

                        setListData(itemAdapter, o.isHasNextPage(), o.getItems());

                    }
                }));
    }

    @Override
    protected void updateData() {
        // A refresh restarts at page 0 and writes that into the request, because the request keeps
        // its own copy of the page index.
        PageIndex = 0;
        request.setPageIndex(PageIndex);
        loadData();

    }


    @Override
    protected void moreData() {
        // Copies the inherited page index into the request before loading; this method does not
        // change the index itself.
        request.setPageIndex(PageIndex);
        loadData();

    }

    @Override
    protected void getDefaultConfig() {
        defaultImg = R.mipmap.xinlishi_empty;
        defaultMsg = R.string.empty;
        super.getDefaultConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the district picker with request code 4103, then highlights the district tab
            // and dims the screen tab; the tags record which id each tab was last styled for.
            case R.id.allDistrictRl:
                MobclickAgent.onEvent(AppContext.getAppContext(), "Ord_search");
                SelectDistrictActivity.startForResult(this, 4103);

                allDistrictTv.setTag(R.id.allDistrictRl);
                ImageLoader.setTextDrawable(getApplicationContext(), allDistrictTv, R.mipmap.combinedshape_002);
                allDistrictTv.setTextColor(getResources().getColor(R.color.project_color));
                screenTv.setTag(R.id.screenTv);
                ImageLoader.setTextDrawable(getApplicationContext(), screenTv, R.mipmap.combinedshape_002_expert);
                screenTv.setTextColor(getResources().getColor(R.color.color_333));
                break;
            case R.id.screenRl:
                // Labels are in dialog order; the index of the tapped entry picks the kind in
                // onScreenSelected and also supplies the tab text.
                final List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("心理医生");
                list.add("心理咨询师");
                dialogRl.showItems(list);
                dialogRl.setOnItemClick((parent, view, position, id) -> onScreenSelected(list, parent, view, position, id));

                break;
        }

    }
    /**
     * Maps the tapped position to kind: 0 gives "", 1 gives "0" and 2 gives "1", and any other
     * position keeps the previous kind. For example, position 2 makes the tab read "心理咨询师" and the
     * request carry kind "1". The kind is written into the request before updateData so that the
     * reload uses it, and the tab styling mirrors the district case.
     */
    final void onScreenSelected(final List list,AdapterView parent, View view, int position, long id) {
        if (position == 0) {
            kind = "";
        } else if (position == 1) {
            kind = "0";
        }else if (position == 2) {
            kind = "1";
        }
        request.setKind(kind);
        dialogRl.dismiss();
        screenTv.setText((String) list.get(position));
        screenTv.setTag(R.id.screenRl);
        ImageLoader.setTextDrawable(getApplicationContext(), screenTv, R.mipmap.combinedshape_002);
        screenTv.setTextColor(getResources().getColor(R.color.project_color));
        allDistrictTv.setTag(R.id.allDistrictTv);
        ImageLoader.setTextDrawable(getApplicationContext(), allDistrictTv, R.mipmap.combinedshape_002_expert);
        allDistrictTv.setTextColor(getResources().getColor(R.color.color_333));
        updateData();
        dialogRl.setSelection(position);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only on RESULT_OK, so a cancelled picker leaves the filters as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4103) {
                // 4103 is the district picker started in onClick; the item's name becomes the tab
                // text and its code the city id, and then the list reloads from page 0.
                CityBean.ItemsBean itemsBean = (CityBean.ItemsBean) data.getSerializableExtra("expert_district");
                allDistrictTv.setText(itemsBean.getName());
                request.setCityId(itemsBean.getCode());
                updateData();

            } else  if (requestCode == 4104) {
                ExpertScreenBean.ItemsBean.ExpertisesBean itemsBean = (ExpertScreenBean.ItemsBean.ExpertisesBean)
                        data.getSerializableExtra("expert_screen");
                screenTv.setText(itemsBean.getName());
                // A screen result replaces all expertise ids with the chosen one alone, dropping
                // the labels that came from the launching bean.
                List<Integer> list=new ArrayList<>();
                list.add(itemsBean.getId());
                request.setExpertiseIds(list);
                updateData();
            }
        }

    }
}
