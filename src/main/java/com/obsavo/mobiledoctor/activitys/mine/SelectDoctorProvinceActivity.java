/*
 * Lets the user pick a province and then a city, or take the whole country or the located city,
 * and reports the choice over EventBus. business() loads every province with its cities from
 * UserService, asks for coarse-location permission, and adds a header row that holds the located
 * city and a country option. A granted permission starts a LocationFetcher whose first callback
 * fills the header and then stops it. Picking a province opens SelectDoctorCityActivity; header
 * choices post code 440 and finish here, and an incoming EventBean with code 441 or 442 also
 * closes the screen.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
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
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.adapter.HolderCreator;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.location.Location;
import com.obsavo.mobiledoctor.location.LocationFetcher;
import com.obsavo.mobiledoctor.response.AllProvinceCityBean;
import com.obsavo.mobiledoctor.response.CityBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class SelectDoctorProvinceActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener, PermissionHelper.PermissionCallback, LocationFetcher.Callback {

    @BindView(R.id.rotate_header_list_view)
    ListView rotateHeaderListView;

    /**
     * Views of the header row, inflated in business() rather than bound by Butter Knife, so they
     * stay null until business() runs.
     */
    TextView selectedDistrictView, countryView;
    RelativeLayout topRelativeLayout;

    public final static int REQUEST_LOCATION_PERMISSION = 101;
    public final static String EXTRA_EVENT_CODE = "event_code";

    private int eventCode;

    public int pendingEventCode;

    private CommonAdapter<AllProvinceCityBean> provinceAdapter;

    private List<CityBean.ItemsBean> provinces;

    private PermissionHelper permissionHelper;
    private LocationFetcher locationHelper;

    public static void start(Activity activity, int eventCode) {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_EVENT_CODE, eventCode);
        intent.setClass(activity, SelectDoctorProvinceActivity.class);

        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        setActionBar(true);
    }

    @Override
    public void business(Context mContext) {

        // A missing extra gives event code 0, which is forwarded unchanged to the city screen and
        // in every EventBean posted from here.
        eventCode = getIntent().getIntExtra(EXTRA_EVENT_CODE, 0);

        provinceAdapter = new CommonAdapter<>(new HolderCreator<AllProvinceCityBean>() {
            @Override
            public BaseHolder<AllProvinceCityBean> createHolder() {

                return new ProvinceHolder();
            }
        });

        rotateHeaderListView.setAdapter(provinceAdapter);
        rotateHeaderListView.setOnItemClickListener(this);

        loadProvinces();

        // The helper is kept in a field so onRequestPermissionsResult can forward the answer to
        // the same instance that made the request.
        if(permissionHelper == null) {

            permissionHelper = new PermissionHelper(this);
        }
        // 检查权限
        permissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, "", REQUEST_LOCATION_PERMISSION);

        View topv = getLayoutInflater().inflate(
                R.layout.common_doctor_select_province_headview, null);
        selectedDistrictView = (TextView) topv.findViewById(R.id.selectedDistrictTv);
        countryView = (TextView) topv.findViewById(R.id.countryTv);
        topRelativeLayout = (RelativeLayout) topv.findViewById(R.id.topRl);
        rotateHeaderListView.addHeaderView(topv);

        countryView.setOnClickListener(this);
        topRelativeLayout.setOnClickListener(this);
    }

    /**
     * Shows a waiting dialog and fetches all provinces with their cities. A non-empty reply closes
     * the dialog and replaces the adapter data; a null or empty reply changes nothing here.
     */
    public void loadProvinces() {

        startProgressDialog(getString(R.string.load_data_wait_moment));
        UserService.getDefaultClient().getAllProvinceCities().subscribe(newSubscriber(new Action1<List<AllProvinceCityBean>>() {
            @Override
            public void call(List<AllProvinceCityBean> data) {

                if (data != null && data.size() > 0) {
                    stopProgressDialog();
                    provinceAdapter.getData().clear();
                    provinceAdapter.getData().addAll(data);
                    provinceAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getCode()) {
            // Only 441 and 442 close this screen; every other code is ignored, including the 440
            // posted by this screen and the city screen.
            case 441:
            case 442:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The header row reports a negative id, so it is skipped here; its taps go to the header's
        // own click listeners. For list rows the id indexes the province data, which assumes the
        // adapter's item ids equal data positions; the province's name, its cities and the event
        // code go to SelectDoctorCityActivity.
        if(id >= 0)
            SelectDoctorCityActivity.start(this, provinceAdapter.getData().get((int) id).getProvinceName(),
                    provinceAdapter.getData().get((int) id).getCitys(), eventCode);
    }

    @Override
    public void onLocation(Location location) {

        // Every occurrence of the R.string.city text is removed from the located name, and onClick
        // later matches this shorter text as a prefix of full city names. A null location shows
        // get_location_fail. In both cases the fetcher is stopped after this first callback.
        if(location != null) {

            selectedDistrictView.setText(CommonUtils.normalizeNullString(
                    location.getCityName()).replace(getString(R.string.city), ""));
        } else {
            // 获取失败
            selectedDistrictView.setText(getString(R.string.get_location_fail));
        }
        // 定位一次即可
        locationHelper.stop();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            // 选中
            case R.id.topRl:
            case R.id.selectedDistrictTv:
                // Empty header text means no location has arrived yet, so the tap does nothing.
                String locatedCity = selectedDistrictView.getText().toString().trim();
                if (locatedCity.isEmpty()) {
                    break;
                }
                // Provinces are scanned in list order and their cities in order; the first city
                // whose name starts with the header text is posted with its province name and ends
                // the screen. With no match, or before the provinces load, the tap does nothing.
                for(AllProvinceCityBean bean : provinceAdapter.getData()) {
                    if(bean.getCitys() != null && bean.getCitys().size() > 0) {
                        for(AllProvinceCityBean.CitysBean city : bean.getCitys()) {
                            if (city.getCityName().startsWith(locatedCity)) {

                                CityBean.ItemsBean selectedBean = new CityBean.ItemsBean();
                                selectedBean.setCode(city.getCityId());
                                selectedBean.setName(city.getCityName());
                                selectedBean.setProvinceName(bean.getProvinceName());

                                EventBus.getDefault().post(new EventBean(440, eventCode,
                                        selectedBean));

                                finish();
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.countryTv:
                // The country choice is sent with code 0, the country label and no province name.
                CityBean.ItemsBean selectedBean = new CityBean.ItemsBean();
                selectedBean.setCode(0);
                selectedBean.setName(getString(R.string.country));

                EventBus.getDefault().post(new EventBean(440, eventCode,
                        selectedBean));

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Butter Knife binds rotateHeaderListView here through
        // SelectDoctorProvinceActivity_ViewBinding, after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Forwards the result to the helper created in business() before the base class handles
        // it.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {

        switch (requestCode) {
            // Only the location request starts a fetch; the fetcher gets this activity as its
            // callback, and onLocation stops it after the first result.
            case REQUEST_LOCATION_PERMISSION:
                locationHelper = new LocationFetcher(AppContext
                        .getContext(), this);
                locationHelper.startWithAddress(true);
                break;
            default:
                break;
        }
    }

    /**
     * Province rows reuse the district row layout and show only the province name; null entries
     * are skipped without resetting the row's text.
     */
    class ProvinceHolder extends BaseHolder<AllProvinceCityBean> {

        private TextView provinceView;

        @Override
        public View createView(LayoutInflater inflater) {

            View itemView = inflater.inflate(R.layout.common_doctor_openprovince_district, null);
            provinceView = (TextView) itemView.findViewById(R.id.districtTv);

            return itemView;
        }

        @Override
        public void bindData(int pos, AllProvinceCityBean data) {

            if(data != null) {

                provinceView.setText(CommonUtils.normalizeNullString(data.getProvinceName()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationHelper stays null when the permission was never granted, so the stop is guarded;
        // unregistering matches the register in initView.
        if (locationHelper != null) {
            locationHelper.stop();
        }

        EventBus.getDefault().unregister(this);
    }
}
