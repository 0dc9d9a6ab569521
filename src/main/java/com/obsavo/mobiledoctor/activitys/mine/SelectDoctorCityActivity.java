/*
 * Shows the cities of one province, passed in by the caller, and reports the tapped city over
 * EventBus. start() puts the province name, the city list (cast to Serializable) and an event code
 * into the intent. business() reads them back and fills a CommonAdapter whose CityHolder rows show
 * each city name. A tap builds a CityBean.ItemsBean from the city, posts it in an EventBean with
 * code 440 and the caller's event code, and closes the screen; registration with EventBus runs
 * from initView to onDestroy.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.tortenor.applibrary.view.adapter.CommonAdapter;
import com.tortenor.applibrary.view.adapter.HolderCreator;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.AllProvinceCityBean;
import com.obsavo.mobiledoctor.response.CityBean;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDoctorCityActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener {

    @BindView(R.id.openedTips)
    TextView openedTips;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.rotate_header_list_view)
    ListView rotateHeaderListView;

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_EVENT_CODE = "event_code";
    public static final String EXTRA_PROVINCE_NAME = "province_name";

    private int eventCode;
    private String provinceName = "";

    private CommonAdapter<AllProvinceCityBean.CitysBean> cityAdapter;

    private List<CityBean.ItemsBean> cities;

    public static void start(Activity activity, String provinceName, List<AllProvinceCityBean.CitysBean> data, int eventCode) {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_PROVINCE_NAME, provinceName);
        // The list must be Serializable at run time for this cast; business() casts it back from
        // getSerializableExtra.
        intent.putExtra(EXTRA_DATA, (Serializable) data);
        intent.putExtra(EXTRA_EVENT_CODE, eventCode);
        intent.setClass(activity, SelectDoctorCityActivity.class);

        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_doctor_city;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        setActionBar(true);
    }

    @Override
    public void business(Context mContext) {

        // Missing extras give event code 0 and a null province name, which replaces the
        // empty-string default.
        eventCode = getIntent().getIntExtra(EXTRA_EVENT_CODE, 0);
        provinceName = getIntent().getStringExtra(EXTRA_PROVINCE_NAME);

        cityAdapter = new CommonAdapter<>(new HolderCreator<AllProvinceCityBean.CitysBean>() {
            @Override
            public BaseHolder<AllProvinceCityBean.CitysBean> createHolder() {

                return new CityHolder();
            }
        });
        rotateHeaderListView.setAdapter(cityAdapter);
        rotateHeaderListView.setOnItemClickListener(this);

        // Clearing before adding makes the list show only the intent's cities; a null or empty
        // extra leaves the list empty, and notifyDataSetChanged runs either way.
        cityAdapter.getData().clear();
        List<AllProvinceCityBean.CitysBean> res = (List<AllProvinceCityBean.CitysBean>) getIntent().getSerializableExtra(EXTRA_DATA);
        if(res != null && res.size() > 0) {

            cityAdapter.getData().addAll(res);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getCode()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the adapter data directly because this list has no header view. The
        // entry at position 0 is sent without a province name; every other city carries
        // provinceName from the intent.
        AllProvinceCityBean.CitysBean selected = cityAdapter.getData().get(position);

        CityBean.ItemsBean selectedBean = new CityBean.ItemsBean();
        selectedBean.setCode(selected.getCityId());
        selectedBean.setName(selected.getCityName());
        if(position != 0)
            selectedBean.setProvinceName(provinceName);

        // finish() follows the post at once, so the choice reaches listeners only through this
        // event, not through a result intent.
        EventBus.getDefault().post(new EventBean(440, eventCode,
                selectedBean));

        finish();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            default:
                break;
        }
    }

    /**
     * bindData writes the city name through normalizeNullString and skips null entries without
     * clearing the row's text.
     */
    class CityHolder extends BaseHolder<AllProvinceCityBean.CitysBean> {

        private TextView districtView, selectedView;

        @Override
        public View createView(LayoutInflater inflater) {

            View itemView = inflater.inflate(R.layout.common_doctor_openprovince_district, null);
            districtView = (TextView) itemView.findViewById(R.id.districtTv);
            selectedView = (TextView) itemView.findViewById(R.id.selectedTv);

            return itemView;
        }

        @Override
        public void bindData(int pos, AllProvinceCityBean.CitysBean data) {

            if(data != null) {

                districtView.setText(CommonUtils.normalizeNullString(data.getCityName()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
