/*
 * Lets the user pick a province from a list loaded from the server, then passes that province's
 * cities on to SelectmineCityActivity. start puts the current province and city names into the
 * Intent. business builds the adapter and calls loadProvinces, whose callback fills the list and,
 * when a current province name is present, either marks the first row selected or shows the name
 * in the top bar. Row taps and top-bar taps both read the Intent extras again to decide which
 * names to forward. The screen registers with EventBus in initView, unregisters in onDestroy, and
 * finishes on an event whose code is 401.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.holders.SelectDistrictHolder;
import com.obsavo.mobiledoctor.response.ProvinceCityBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 选择省份
 *
 */
public class SelectProvinceActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {


    /**
     * Keys for the two name extras; they hold the same string values as the matching keys in
     * SelectmineCityActivity.
     */
    public static final String PROVINCE_NAME_EXTRA = "province_name";
    public static final String CITY_NAME_EXTRA = "city_name";


    /**
     * Either name may be null; later checks apply TextUtils.isEmpty only to the province name.
     */
    public static void start(Activity caller, String provinceName, String cityName) {
        Intent intent = new Intent();
        intent.putExtra(PROVINCE_NAME_EXTRA, provinceName);
        intent.putExtra(CITY_NAME_EXTRA, cityName);
        intent.setClass(caller, SelectProvinceActivity.class);
        caller.startActivity(intent);
    }

    @BindView(R.id.selectedDistrictTv)
    TextView selectedDistrictTv;

    @BindView(R.id.rotate_header_list_view)
    ListView rotateHeaderListView;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    /**
     * Rows are drawn by SelectDistrictHolder; the adapter's data list is replaced in full on each
     * successful load.
     */
    private HolderAdapter<ProvinceCityBean> provinceAdapter;
    /**
     * Holds the last non-empty server list so the top-bar click can search it; it stays empty
     * until a load succeeds, and a top-bar tap before then opens nothing.
     */
    List<ProvinceCityBean> provinces = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_province;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; events posted before this call are not
        // received.
        EventBus.getDefault().register(SelectProvinceActivity.this);
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        // The adapter must exist and be attached before loadProvinces, because the callback writes
        // into provinceAdapter.getData().
        provinceAdapter = new HolderAdapter<ProvinceCityBean>();
        provinceAdapter.bindHolder(SelectProvinceActivity.this, SelectDistrictHolder.class);
        rotateHeaderListView.setAdapter(provinceAdapter);

        loadProvinces();

        rotateHeaderListView.setOnItemClickListener(this);
        topRl.setOnClickListener(this);

    }

    /**
     * 加载省市列表
     */
    public void loadProvinces() {
        startProgressDialog(getString(R.string.load_data_wait_moment));
        UserService.getDefaultClient().getProvinceCities().subscribe(newSubscriber(
                new Action1<List<ProvinceCityBean>>() {

                    @Override
                    public void call(List<ProvinceCityBean> provinceList) {

                        // A null or empty result leaves both the adapter and provinces unchanged.
                        if (provinceList != null && provinceList.size() > 0) {
                            stopProgressDialog();

                            provinces = provinceList;

                            // Only the first row is compared, by prefix. For example, a stored
                            // name "Abc" and a first row "Abc Province" flag row 0 as selected;
                            // any other first row shows the top bar with "Abc".
                            String provinceName = getIntent().getStringExtra(PROVINCE_NAME_EXTRA);
                            if (!TextUtils.isEmpty(provinceName)) {

                                if(provinceList.get(0).getProvinceName().startsWith(provinceName)){
                                    provinceList.get(0).setSelected(true);
                                }else {
                                    topRl.setVisibility(View.VISIBLE);
                                    selectedDistrictTv.setText(provinceName);
                                }
                            }

                            // Clearing and refilling the adapter's own list, instead of swapping
                            // lists, lets notifyDataSetChanged show the new rows.
                            provinceAdapter.getData().clear();
                            provinceAdapter.getData().addAll(provinceList);
                            provinceAdapter.notifyDataSetChanged();

                        }

                    }


                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msg) {
        switch (msg.getCode()) {
            case 401:
                finish();
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProvinceCityBean district = provinceAdapter.getItem(position);

        String proveinceName = getIntent().getStringExtra(PROVINCE_NAME_EXTRA);
        String cityName = getIntent().getStringExtra(CITY_NAME_EXTRA);

        // If the tapped province starts with the stored name, the stored province and city are
        // forwarded so the city screen can mark the current city. Otherwise the server name and an
        // empty city are sent, so no city is pre-marked.
        if(!TextUtils.isEmpty(proveinceName) && district.getProvinceName().startsWith(proveinceName)) {
            SelectmineCityActivity.start(this, proveinceName, cityName, district.getCitys());
        }else {
            SelectmineCityActivity.start(this, district.getProvinceName(), "", district.getCitys());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topRl:

                String proveinceName = getIntent().getStringExtra(PROVINCE_NAME_EXTRA);
                String cityName = getIntent().getStringExtra(CITY_NAME_EXTRA);

                // Every loaded province whose name starts with the stored name opens the city
                // screen with its own city list.
                for(ProvinceCityBean pr : provinces){
                    if(pr.getProvinceName().startsWith(proveinceName)){
                        SelectmineCityActivity.start(this, proveinceName, cityName, pr.getCitys());
                    }
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed screen.
        EventBus.getDefault().unregister(SelectProvinceActivity.this);
    }
}
