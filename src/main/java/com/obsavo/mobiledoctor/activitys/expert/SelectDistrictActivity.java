/*
 * Lets the user pick a city from two linked lists. The left list shows provinces, led by a
 * synthetic entry built from hot cities when the server returns any, and the right list shows the
 * cities of the selected province. business builds both adapters, loads the district data and asks
 * for coarse location permission; once permission is granted, a LocationFetcher writes the located
 * city name into the header label. A city can be chosen by tapping it or by tapping the header to
 * match the label; either way, an EventBean is posted on the default EventBus, RESULT_OK is set
 * with the city under "expert_district", and the activity finishes.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.holders.CityHolder;
import com.obsavo.mobiledoctor.holders.ProvinceHolder;
import com.obsavo.mobiledoctor.location.Location;
import com.obsavo.mobiledoctor.location.LocationFetcher;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.ExpertDistrictBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class SelectDistrictActivity extends BaseActivity implements View.OnClickListener, PermissionHelper.PermissionCallback, LocationFetcher.Callback {

    /**
     * Request code shared by requestPermissions in business and the switch in onPermissionGranted;
     * the location fetcher starts only when the two agree.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 101;
    @BindView(R.id.selectedDistrictTv)
    TextView selectedDistrictTv;
    @BindView(R.id.positionImgTextTv)
    TextView positionImgTextTv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.listViewOne)
    ListView listViewOne;
    @BindView(R.id.listViewTwo)
    ListView listViewTwo;
    private List<CityBean.ItemsBean> cityItems;

    private PermissionHelper permissionHelper;

    /**
     * Left list; each ProvinceCitysBean carries a select flag that the province tap handler sets
     * true only for entries with the tapped id.
     */
    private HolderAdapter<ExpertDistrictBean.ProvinceCitysBean> provinceAdapter;
    /**
     * Right list; holds the cities of the most recently tapped province, or the hot cities right
     * after loading.
     */
    private HolderAdapter<ExpertDistrictBean.CitysBean> cityAdapter;
    /**
     * Stays null until location permission is granted, which is why onDestroy checks it.
     */
    private LocationFetcher locationHelper;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectDistrictActivity.class);
        activity.startActivity(intent);
    }

    /**
     * When a city is chosen, the caller gets RESULT_OK and a CityBean.ItemsBean under the
     * "expert_district" extra.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectDistrictActivity.class), requestCode);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_district;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context mContext) {
        provinceAdapter = new HolderAdapter<>();
        provinceAdapter.setHolder(this, ProvinceHolder.class);
        listViewOne.setAdapter(provinceAdapter);
        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the right list with the tapped province's cities, then clears the
                // select flag on every province whose id differs; for example, tapping a real
                // province unselects the hot-city entry preselected at row 0.
                ExpertDistrictBean.ProvinceCitysBean provinceCitysBean = (ExpertDistrictBean.ProvinceCitysBean) provinceAdapter.getItem(position);
                cityAdapter.getList().clear();
                cityAdapter.getList().addAll(provinceCitysBean.getCitys());
                cityAdapter.notifyDataSetChanged();

                for (ExpertDistrictBean.ProvinceCitysBean item : provinceAdapter.getList()) {
                    if (provinceCitysBean.getProvinceId() == item.getProvinceId()) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();

            }
        });

        // The city adapter is assigned before loadDistricts is called because showDistricts fills
        // it with the hot cities.
        cityAdapter = new HolderAdapter<>();
        cityAdapter.setHolder(this, CityHolder.class);
        listViewTwo.setAdapter(cityAdapter);
        listViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExpertDistrictBean.CitysBean citysBean = cityAdapter.getList().get(position);
                CityBean.ItemsBean cityBean = new CityBean.ItemsBean();
                cityBean.setCode(citysBean.getCityId());
                cityBean.setName(citysBean.getCityName());
                // The bean is posted before the result is set, so EventBus subscribers and the
                // result intent carry the same city.
                EventBus.getDefault().post(new EventBean(440, 441, cityBean));

                for (ExpertDistrictBean.CitysBean item : cityAdapter.getList()) {
                    if (citysBean.getCityId() == item.getCityId()) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();

                // setResult comes before finish so that the result reaches a caller that used
                // startForResult; a caller that used start gets no result.
                Intent intent = new Intent();
                intent.putExtra("expert_district", cityBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //加载地区
        loadDistricts();

        //请求定位权限
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        // The outcome comes back through onRequestPermissionsResult to permissionHelper, which was
        // built with this activity; onPermissionGranted acts only on LOCATION_PERMISSION_REQUEST.
        permissionHelper.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                "获取定位权限",
                LOCATION_PERMISSION_REQUEST);
        topRl.setOnClickListener(this);

    }

    public void loadDistricts() {
        // The progress dialog opened here is closed in showDistricts once non-null data arrives.
        startProgressDialog(getString(R.string.load_data_wait_moment));
        DoctorService2.getDefaultClient().getExpertDistricts().subscribe(newSubscriber(new Action1() {
            @Override
            public void call(Object o) {
                showDistricts((ExpertDistrictBean) o);
            }

            public void showDistricts(ExpertDistrictBean data) {
                if (data != null) {
                    stopProgressDialog();
                    provinceAdapter.getList().clear();
                    // With hot cities present, a synthetic province with id 0 goes first, marked
                    // selected, and its cities fill the right list at once; without them, no
                    // province starts selected and the right list is left as it was.
                    if (data.getHotCitys() != null && data.getHotCitys().size() > 0) {
                        ExpertDistrictBean.ProvinceCitysBean provinceCitysBean = new ExpertDistrictBean.ProvinceCitysBean();
                        provinceCitysBean.setProvinceName("热门地区");
                        provinceCitysBean.setProvinceId(0);
                        provinceCitysBean.setSelect(true);
                        provinceCitysBean.setCitys(data.getHotCitys());
                        provinceAdapter.getList().add(provinceCitysBean);

                        cityAdapter.getList().clear();
                        cityAdapter.getList().addAll(data.getHotCitys());
                        cityAdapter.notifyDataSetChanged();
                    }
                    // Real provinces follow the hot entry; for example, 5 hot cities and 34
                    // provinces give 35 left rows, with row 0 selected and 5 cities on the right.
                    if (data.getProvinceCitys() != null && data.getProvinceCitys().size() > 0) {
                        provinceAdapter.getList().addAll(data.getProvinceCitys());
                    }
                    provinceAdapter.notifyDataSetChanged();
                }
            }
        }));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        eventBean.getCode();
    }

    @Override
    public void onLocation(Location location) {
        if (location != null) {
            // The name goes through CommonUtils.normalizeNullString and then has the R.string.city
            // text removed, so a located name carrying that suffix can prefix-match a list name
            // that lacks it.
            positionImgTextTv.setText(CommonUtils.normalizeNullString(location.getCityName()).replace(getString(R.string.city), ""));
        } else {
            positionImgTextTv.setText(getString(R.string.get_location_fail));
        }
        //取完位置后就默认不再取了
        locationHelper.stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topRl:
                //所有省份取一次设置
                String locatedCity = positionImgTextTv.getText().toString().trim();
                if (locatedCity.isEmpty()) {
                    break;
                }
                // Provinces are scanned in list order, so the hot-city entry is checked first, and
                // a located hot city comes back with the hot entry's name as its province name.
                for (ExpertDistrictBean.ProvinceCitysBean province : provinceAdapter.getList()) {
                    if (province.getCitys() != null && province.getCitys().size() > 0) {
                        for (ExpertDistrictBean.CitysBean item : province.getCitys()) {
                            // Matches by prefix of the label text. A failure message normally
                            // matches no city, and an empty label is not matched at all.
                            if (item.getCityName().startsWith(locatedCity)) {
                                CityBean.ItemsBean cityBean = new CityBean.ItemsBean();
                                cityBean.setCode(item.getCityId());
                                cityBean.setName(item.getCityName());
                                // Unlike a list tap, this path carries the province name. The
                                // first matching city is the answer, returned as a list tap does.
                                cityBean.setProvinceName(province.getProvinceName());

                                EventBus.getDefault().post(new EventBean(440, 441, cityBean));
                                setResult(RESULT_OK, new Intent().putExtra("expert_district", cityBean));
                                finish();
                                // Returning stops at the first match; with no match the loop ends
                                // and the activity stays open with no result set.
                                return;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // permissionHelper sees the result before the superclass does; the helper holds this
        // activity as its PermissionCallback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                // Uses the application context from AppContext rather than this activity; results
                // come back to onLocation, which stops the fetcher after the first one.
                locationHelper = new LocationFetcher(AppContext.getContext(), this);
                locationHelper.startWithAddress(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops a fetcher that onLocation never reached, such as when the screen closes
        // before a location arrives.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through SelectDistrictActivity_ViewBinding;
        // until it runs, those fields are null.
        ButterKnife.bind(this);
    }
}
