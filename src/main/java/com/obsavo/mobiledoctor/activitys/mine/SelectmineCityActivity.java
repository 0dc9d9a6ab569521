/*
 * Shows the city list that SelectProvinceActivity passes in the Intent and saves the tapped city
 * to the user's profile. business reads the list back, marks or displays the current city the same
 * way the province screen does, and only then attaches click listeners. A row tap builds a
 * ModifyUserInfoBean holding the city id and calls saveCity. The success callback updates the
 * cached UserInfoBean in DDXLApplication, posts an EventBean and finishes. Like the province
 * screen, it also finishes on any event with code 401.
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
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.holders.CitySelectHolder;
import com.obsavo.mobiledoctor.request.ModifyUserInfoBean;
import com.obsavo.mobiledoctor.response.ProvinceCityBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 选择城市
 *
 */
public class SelectmineCityActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {


    /**
     * Same key values as in SelectProvinceActivity, plus a key for the serialized city list.
     */
    public static final String PROVINCE_NAME_EXTRA = "province_name";
    public static final String CITY_NAME_EXTRA = "city_name";
    public static final String LIST_EXTRA = "list";


    public static void start(Activity caller, String provinceName, String cityName, List<ProvinceCityBean.CitysBean> citys) {
        Intent intent = new Intent();
        intent.putExtra(PROVINCE_NAME_EXTRA, provinceName);
        intent.putExtra(CITY_NAME_EXTRA, cityName);
        // The cast succeeds only if the runtime list implements Serializable; otherwise a
        // ClassCastException is thrown here.
        intent.putExtra(LIST_EXTRA, (Serializable) citys);
        intent.setClass(caller, SelectmineCityActivity.class);
        caller.startActivity(intent);
    }

    @BindView(R.id.selectedDistrictTv)
    TextView selectedDistrictTv;

    @BindView(R.id.rotate_header_list_view)
    ListView rotateHeaderListView;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    private HolderAdapter<ProvinceCityBean.CitysBean> cityAdapter;


    @Override
    public int getLayoutResID() {
        // Reuses the province screen's layout, which is why the binding looks up the same three
        // ids.
        return R.layout.activity_select_province;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(SelectmineCityActivity.this);
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        cityAdapter = new HolderAdapter<ProvinceCityBean.CitysBean>();
        cityAdapter.bindHolder(SelectmineCityActivity.this, CitySelectHolder.class);
        rotateHeaderListView.setAdapter(cityAdapter);

        // Unchecked cast of the extra; it is null when start was not used to open the screen.
        List<ProvinceCityBean.CitysBean> cities = (List<ProvinceCityBean.CitysBean>) getIntent().getSerializableExtra(LIST_EXTRA);

        // With a null or empty list, no rows are shown and no listeners are set, so taps have no
        // effect.
        if (cities != null && cities.size() > 0) {

            // Same prefix rule as provinces. A stored "Xyz" against a first row "Xyz City" marks
            // row 0; otherwise the stored name appears in the top bar.
            String citisName = getIntent().getStringExtra(CITY_NAME_EXTRA);
            if (!TextUtils.isEmpty(citisName)) {

                if (cities.get(0).getCityName().startsWith(citisName)) {
                    cities.get(0).setSelected(true);
                } else {
                    topRl.setVisibility(View.VISIBLE);
                    selectedDistrictTv.setText(citisName);
                }
            }

            cityAdapter.getData().clear();
            cityAdapter.getData().addAll(cities);
            cityAdapter.notifyDataSetChanged();


            rotateHeaderListView.setOnItemClickListener(this);

            topRl.setOnClickListener(this);
        }


    }

    /**
     * 保存用户
     *
     * @param updateInfo 用户修改表单
     */
    public void saveCity(ModifyUserInfoBean updateInfo, final String cityName) {
        // The city name travels beside the request because updateInfo carries only the id, and the
        // local cache needs the name.
        UserService.getDefaultClient()
                .updateUserInfo(updateInfo)
                .subscribe(newSubscriber(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Runs only when the update call emits a result.
                        onCitySaved(cityName);
                    }
                }));
    }

    /**
     * 修改完成
     */
    private void onCitySaved(String cityName) {
        // The province name comes from this screen's Intent. On the province screen's no-match
        // path, that is the server's province name.
        UserInfoBean userInfo = DDXLApplication.getInstance().getUserInfo2();
        userInfo.setCityName(cityName);
        userInfo.setProvinceName(getIntent().getStringExtra(PROVINCE_NAME_EXTRA));
        DDXLApplication.getInstance().setUserInfo(userInfo);


        // Posted before finish. If this bean's code is 401, both this screen and
        // SelectProvinceActivity close through their onEvent handlers.
        EventBus.getDefault().post(new EventBean(400, 401));

        finish();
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
        ProvinceCityBean.CitysBean citys = cityAdapter.getItem(position);


        ModifyUserInfoBean updateInfo = new ModifyUserInfoBean();
        // Concatenating with an empty string turns the id into a String, whatever its numeric
        // type.
        updateInfo.setCityId("" + citys.getCityId());
        saveCity(updateInfo, citys.getCityName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(SelectmineCityActivity.this);
    }


}
