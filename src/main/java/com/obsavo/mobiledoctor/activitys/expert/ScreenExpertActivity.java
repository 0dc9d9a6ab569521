/*
 * Lets the user pick an expertise in two steps: the left list shows categories, and the right list
 * shows the expertises of the selected category. business wires both adapters and click listeners,
 * then loadExperts fetches the categories, fills the left list and preselects the first one.
 * Tapping a category replaces the right list and marks that category. Tapping an expertise posts
 * it on EventBus, marks it, returns it under "expert_screen" with RESULT_OK and closes the screen.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.DistrictOneHolder;
import com.obsavo.mobiledoctor.holders.DistrictTwoHolder;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class ScreenExpertActivity extends BaseActivity implements View.OnClickListener {

    // 一级列表Adapter
    private HolderAdapter<ExpertScreenBean.ItemsBean> primaryAdapter;
    // 二级列表Adapter
    private HolderAdapter<ExpertScreenBean.ItemsBean.ExpertisesBean> secondaryAdapter;
    private List<CityBean.ItemsBean> cities;
    @BindView(R.id.listViewOne)
    ListView listViewOne;
    @BindView(R.id.listViewTwo)
    ListView listViewTwo;

    /**
     * Starts without a request code, so a result set on finish is not delivered back; use
     * startForResult to receive the chosen expertise.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ScreenExpertActivity.class);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScreenExpertActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Binds listViewOne and listViewTwo; ButterKnife finds them in the activity's window, so the
     * layout must already be set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_screen_expert;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    /**
     * The left list's click listener reads secondaryAdapter only when clicked, so assigning it
     * further down is enough; loadExperts runs last so that both adapters exist when its result
     * arrives.
     */
    @Override
    public void business(Context context) {

        primaryAdapter = new HolderAdapter<>();
        primaryAdapter.setHolderClass(this, DistrictOneHolder.class);
        listViewOne.setAdapter(primaryAdapter);

        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The category at the tapped position; its expertises replace the right list, and
                // it then becomes the only selected category.
                ExpertScreenBean.ItemsBean itemsBean = (ExpertScreenBean.ItemsBean) primaryAdapter.getItem(position);

                // 用所选项的专长刷新子列表
                secondaryAdapter.getDataList().clear();
                secondaryAdapter.getDataList().addAll(itemsBean.getExpertises());
                secondaryAdapter.notifyDataSetChanged();

                // Keeps a single selected category: every item whose id differs from the tapped
                // one is unmarked.
                for (ExpertScreenBean.ItemsBean bean : primaryAdapter.getDataList()) {
                    if (itemsBean.getId() == bean.getId()) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }

                primaryAdapter.notifyDataSetChanged();
            }
        });


        secondaryAdapter = new HolderAdapter<>();
        secondaryAdapter.setHolderClass(this, DistrictTwoHolder.class);
        listViewTwo.setAdapter(secondaryAdapter);

        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExpertScreenBean.ItemsBean.ExpertisesBean bean = secondaryAdapter.getDataList().get(position);
                // The chosen expertise is posted to EventBus subscribers as well as being returned
                // as the activity result.
                EventBus.getDefault().post(new EventBean(440, 443, bean));

                // Same single-selection pass as the left list, although the screen finishes right
                // after.
                for (ExpertScreenBean.ItemsBean.ExpertisesBean item : secondaryAdapter.getDataList()) {
                    if (bean.getId() == item.getId()) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                secondaryAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("expert_screen", bean);
                // The caller reads the chosen expertise back from the "expert_screen" extra when
                // the result is RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        loadExperts();
    }

    /**
     * Shows a progress dialog and requests the category list; the callback fills both adapters.
     */
    public void loadExperts() {
        startProgressDialog(getString(R.string.load_data_wait_moment));

        DoctorService2.getDefaultClient().getExpertScreens(0, Integer.MAX_VALUE, true).subscribe(this.newSubscriber(new Action1<ExpertScreenBean>() {

            @Override
            public void call(ExpertScreenBean expertScreenBean) {
                handleExperts(expertScreenBean);
            }

            private void handleExperts(ExpertScreenBean bean) {
                // Only a non-null, non-empty item list closes the dialog and fills the lists;
                // otherwise the callback leaves both unchanged.
                if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                    stopProgressDialog();

                    primaryAdapter.getDataList().clear();
                    primaryAdapter.getDataList().addAll(bean.getItems());

                    // The first category is marked selected and its expertises fill the right
                    // list, matching what a tap on it would do, before both lists are refreshed.
                    bean.getItems().get(0).setSelect(true);
                    secondaryAdapter.getDataList().clear();
                    secondaryAdapter.getDataList().addAll(bean.getItems().get(0).getExpertises());
                    secondaryAdapter.notifyDataSetChanged();

                    primaryAdapter.notifyDataSetChanged();
                }
            }

        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
