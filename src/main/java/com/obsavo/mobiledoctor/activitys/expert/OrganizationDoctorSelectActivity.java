/*
 * Lists every doctor of one organization so the user can pick one, and returns that choice to the
 * calling activity. start() opens the screen for a result with request code 4128 and passes the
 * organization id and the current choice. business() reads both and starts a refresh, and
 * loadDoctors() marks the item whose id matches the current choice. A tap sends the tapped item
 * back with RESULT_OK and closes the screen.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortenor.applibrary.base.BasePtrActivity;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.OrganizationDoctorSelectHolder;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrganizationDoctorSelectActivity extends BasePtrActivity implements AdapterView.OnItemClickListener {

    /**
     * Doctor chosen before this screen was opened; it may be null, and then no row is marked.
     */
    private OrganizationDoctorListBean.ItemsBean selectedBean;

    private static final String ORGANIZATION_ID_EXTRA = "organization_id";
    private static final String BEAN_EXTRA = "bean";
    private String organizationId;
    private HolderAdapter<OrganizationDoctorListBean.ItemsBean> adapter;


    public static void start(Activity activity, String organizationId,OrganizationDoctorListBean.ItemsBean bean) {

        Intent intent = new Intent();
        intent.putExtra(ORGANIZATION_ID_EXTRA, organizationId);
        intent.putExtra(BEAN_EXTRA, bean);
        intent.setClass(activity, OrganizationDoctorSelectActivity.class);
        // The caller receives the choice in onActivityResult under request code 4128 and reads it
        // from the "bean" extra.
        activity.startActivityForResult(intent, 4128);

    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {

        setActionBar(true);

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // Mode NONE turns off pulling, so data arrives only through the autoRefresh() call in
        // business().
        ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

        hideView = findViewById(R.id.empty_view);
        listView = (ListView) findViewById(R.id.rotate_header_list_view);
        adapter = new HolderAdapter<>();
        adapter.init(this, OrganizationDoctorSelectHolder.class);
        listView.setAdapter(adapter);

    }

    @Override
    public void business(Context context) {

        organizationId = getIntent().getStringExtra(ORGANIZATION_ID_EXTRA);
        // The preselected doctor has to be read before autoRefresh(), because loadDoctors()
        // compares each item against it.
        selectedBean = (OrganizationDoctorListBean.ItemsBean) getIntent().getSerializableExtra(BEAN_EXTRA);
        autoRefresh();
        setRefresh();
        listView.setOnItemClickListener(this);

    }


    public void loadDoctors() {

        // Always asks from offset 0 with Integer.MAX_VALUE as the size, so the whole list comes
        // back in one response whatever PageIndex holds.
        DoctorService2.getDefaultClient()
                .getOrganizationDoctors(0, Integer.MAX_VALUE, "", organizationId, "")
                .subscribe(newSubscriber(new rx.functions.Action1<OrganizationDoctorListBean>() {
                    @Override
                    public void call(OrganizationDoctorListBean bean) {

                        if (bean != null) {

                            if (bean.getItems() != null && bean.getItems().size() > 0) {

                                for (OrganizationDoctorListBean.ItemsBean item : bean.getItems()) {
                                    // Marks the item whose id matches the preselected doctor so
                                    // the holder can show it as chosen. Items are only set to
                                    // selected here and are never unset.
                                    if(selectedBean!=null&&item.getId()==selectedBean.getId()){
                                        item.setSelect(true);
                                    }
                                }

                            }
                            // A null response leaves the list as it was.
                            setListData(adapter, bean.isHasNextPage(), bean.getItems());
                        }
                    }
                }));
    }

    @Override
    protected void updateData() {
        PageIndex = 0;
        loadDoctors();
    }

    @Override
    protected void moreData() {
        loadDoctors();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Returns the tapped item under the same "bean" key that start() uses for the incoming
        // choice.
        OrganizationDoctorListBean.ItemsBean bean = adapter.getItem(position);
        Intent intent=new Intent();
        intent.putExtra(BEAN_EXTRA,bean);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }




}
