/*
 * Shows a doctor's schedule slots for one service kind at a time and loads them from the server
 * one date at a time. onCreateView reads the doctor id and today's date, initView wires the three
 * service tabs and the pull-to-refresh list, and onActivityCreated sends the first request. Each
 * successful getWeek reply is merged into mJsonArray and moves data_time on, and refreshType then
 * filters that whole accumulated array by the selected type into the adapter. Tab clicks only
 * re-filter what is held, pull-down starts again from today with nothing held, and pull-up asks
 * for the date in data_time.
 */
package com.obsavo.mobiledoctor.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.DataTime;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorServicesFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * 某天。
     */
    Date date = new Date();
    /**
     * Id of the doctor whose schedule is shown, sent as the doctor_guid parameter of every getWeek
     * request.
     */
    String doctor_guid = "";
    /**
     * Date string for the next request: today on creation and on pull-down, then replaced via
     * DataTime.getqitianhou after each successful reply, so each pull-up sends the value left by
     * the last success.
     */
    String data_time = "";
    /**
     * 当前日期的日历。
     */
    private Calendar mCurrentDateCal;
    private Calendar mFirstDateOfMonthCal;
    private Calendar mLastDateOfMonthCal;

    private TextView iv_av_service;
    private TextView iv_face_service;
    private TextView iv_phone_service;
    private TextView id_tv_js;
    private TextView id_tv_zf;
    ListView mListView;
    private DlxAdapter mDlxAdapter;
    PullToRefreshLayout mPullToRefreshLayout;
    /**
     * 默认为电话服务
     */
    private int type = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_services_doctor, null);
        ViewGroup parent = (ViewGroup) rootview.getParent();
        if (parent != null) {
            parent.removeView(rootview);
        }
        // The hosting activity's intent must carry extras, or getExtras() returns null and this
        // line throws.
        doctor_guid = getActivity().getIntent().getExtras().getString("doctor_guid");
        data_time = DataTime.getNowRiqi();
        initView(rootview);
        return rootview;
    }

    private void initView(View view) {
        iv_phone_service = (TextView) view.findViewById(R.id.iv_phone_service);
        iv_av_service = (TextView) view.findViewById(R.id.iv_av_service);
        iv_face_service = (TextView) view.findViewById(R.id.iv_face_service);
        id_tv_js = (TextView) view.findViewById(R.id.id_tv_js);
        id_tv_zf = (TextView) view.findViewById(R.id.id_tv_zf);
        iv_phone_service.setOnClickListener(this);
        iv_av_service.setOnClickListener(this);
        iv_face_service.setOnClickListener(this);
        mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        mPullToRefreshLayout.setOnRefreshListener(this);
        mListView = (ListView) view.findViewById(R.id.content_view);
        mDlxAdapter = new DlxAdapter();
        mListView.setAdapter(mDlxAdapter);
        mListView.setOnItemClickListener(this);

        mCurrentDateCal = Calendar.getInstance();
        Log.i("test cal", "date before" + date);
        date.setDate(date.getDate());
        Log.i("test cal", "date after" + date);
        mCurrentDateCal.setTime(date);

        mFirstDateOfMonthCal = Calendar.getInstance();
        mFirstDateOfMonthCal.setTime(date);
        // Acts as a tap on the phone tab: highlights it, sets type to 1 and runs refreshType while
        // mJsonArray is still null, so the intro and price texts are filled and the list is empty
        // until the first reply.
        iv_phone_service.performClick();
    }

    /**
     * Entries of every type from all successful getWeek replies since the last reset; refreshType
     * treats null and empty alike and binds an empty array.
     */
    JSONArray mJsonArray;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mJsonArray =null;
        getWeek(data_time);
    }
    @Override
    public void onClick(View v) {
        if(v==iv_phone_service){
            type=1;
            iv_phone_service.setBackgroundResource(R.color.greed_normal);
            iv_av_service.setBackgroundResource(R.color.white);
            iv_face_service.setBackgroundResource(R.color.white);

            iv_phone_service.setTextColor(getResources().getColor(R.color.white));
            iv_av_service.setTextColor(getResources().getColor(R.color.greed_normal));
            iv_face_service.setTextColor(getResources().getColor(R.color.greed_normal));
            refreshType(type);
        }
        if(v==iv_av_service){
            type=2;
            iv_phone_service.setBackgroundResource(R.color.white);
            iv_av_service.setBackgroundResource(R.color.greed_normal);
            iv_face_service.setBackgroundResource(R.color.white);

            iv_phone_service.setTextColor(getResources().getColor(R.color.greed_normal));
            iv_av_service.setTextColor(getResources().getColor(R.color.white));
            iv_face_service.setTextColor(getResources().getColor(R.color.greed_normal));
            refreshType(type);
        }
        if(v==iv_face_service){
            type=3;
            iv_phone_service.setBackgroundResource(R.color.white);
            iv_av_service.setBackgroundResource(R.color.white);
            iv_face_service.setBackgroundResource(R.color.greed_normal);

            iv_phone_service.setTextColor(getResources().getColor(R.color.greed_normal));
            iv_av_service.setTextColor(getResources().getColor(R.color.greed_normal));
            iv_face_service.setTextColor(getResources().getColor(R.color.white));
            refreshType(type);
        }
    }

    /**
     * Sets the intro text and reads server_price from the matching MyAPP object, showing a not-set
     * price when that object is null, then binds a new array of the matching entries. Example:
     * held entries typed "1", "2", "1" with type 1 give the first and third; any type other than 1
     * or 2 filters for "3".
     */
    private void refreshType(int type) {
        if(type==1){
            id_tv_js.setText("服务介绍：按照所购买时长进行电话咨询");
            if(MyAPP.phone!=null){
                id_tv_zf.setText("资费："+MyAPP.phone.optString("server_price")+"(每10分钟)");
            }else{
                id_tv_zf.setText("资费：未设置(每10分钟)");
            }

        }else if(type==2){
            id_tv_js.setText("服务介绍：通过视频向医生面对面咨询");
            if(MyAPP.vadio!=null){
                id_tv_zf.setText("资费："+MyAPP.vadio.optString("server_price")+"每次");
            }else{
                id_tv_zf.setText("资费：未设置(每次)");
            }

        }else if(type==3){
            id_tv_js.setText("服务介绍：自行前往医生所在的医院进行面诊");
            if(MyAPP.face!=null){
                id_tv_zf.setText("资费："+MyAPP.face.optString("server_price")+"每次");
            }else{
                id_tv_zf.setText("资费：未设置(每次)");
            }
        }
        JSONArray js = new JSONArray();
        if(mJsonArray!=null&&mJsonArray.length()>0){
            for(int i = 0;i<mJsonArray.length();i++){
                try {
                    JSONObject item = (JSONObject) mJsonArray.get(i);
                    if(type==1){
                        if("1".equals(item.optString("type"))){
                            js.put(item);
                        }
                    }else if(type==2){
                        if("2".equals(item.optString("type"))){
                            js.put(item);
                        }
                    }else{
                        if("3".equals(item.optString("type"))){
                            js.put(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        mDlxAdapter.bindData(js);
        mDlxAdapter.notifyDataSetChanged();
    }

    /**
     * The data argument is only the date sent; the success path moves data_time on from its own
     * value, not from data.
     */
    private void getWeek(String data){
        Object[] params = { "L0020", "Doctor.Week1", "doctor_guid",
                doctor_guid, "datestr", data };
        new NetWorkRequest(new DataCallBackNew() {
            @Override
            public void onSuccess(JSONArray result) {
                JSONArray js = new JSONArray();
                // Only a success moves the date, so after a failure a pull-up asks for the same
                // date again.
                data_time = DataTime.getqitianhou(data_time);
                // New rows are kept together with earlier ones before filtering, so rows of other
                // types stay available when the tab changes.
                mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray, result);
                refreshType(type);
                // refresh is set by either pull and never cleared, so after the first pull every
                // later reply also ends both indicators; the first load, before any pull, leaves
                // them alone.
                if (refresh) {
                    mPullToRefreshLayout.loadmoreFinish(0);
                    mPullToRefreshLayout.refreshFinish(0);
                }
            }
            @Override
            public void onS(JSONObject result) {

            }
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            public void onFail(String code, String msg) {
                showToastMsg(msg);
                if (refresh) {
                    mPullToRefreshLayout.loadmoreFinish(0);
                    mPullToRefreshLayout.refreshFinish(0);
                }
                super.onFail(code, msg);
            }
        }).started(params);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row object is a JSONObject from the filtered array, handed to YuYueActivity as a
        // string under "jsonObject".
        JSONObject jsonObject = (JSONObject) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(mActivity, YuYueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jsonObject", jsonObject.toString());
        Log.d("ServiceItem", jsonObject.toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Row view with ViewHolder reuse: shows datestr, the range "starttime-endtime" (starttime
     * 09:00 and endtime 09:30 give "09:00-09:30"), and a service label from type, where anything
     * other than "1" or "2" is labelled face-to-face.
     */
    private class DlxAdapter extends ArrayBaseAdapter {
        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            ViewHolder holder;
            if (converView == null) {
                converView = View.inflate(mActivity,
                        R.layout.paiban_item, null);
                holder = new ViewHolder();
                holder.id_tv_time = (TextView) converView.findViewById(R.id.id_tv_time);
                holder.id_tv_num = (TextView) converView.findViewById(R.id.id_tv_num);
                holder.id_tv_content = (TextView) converView.findViewById(R.id.id_tv_content);
                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }
            JSONObject json = data.optJSONObject(position);
            holder.id_tv_time.setText(json.optString("datestr"));
            holder.id_tv_num.setText(json.optString("starttime")+"-"+json.optString("endtime"));
            if("1".equals(json.optString("type"))){
                holder.id_tv_content.setText("电话服务");
            }else if("2".equals(json.optString("type"))){
                holder.id_tv_content.setText("视频服务");
            }else{
                holder.id_tv_content.setText("面对面服务");
            }
            return converView;
        }
    }

    static class ViewHolder {
        TextView id_tv_time;
        TextView id_tv_num;
        TextView id_tv_content;
    }
    boolean refresh;

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down clears the held rows and resets the date to today, so the reply replaces the
        // list instead of extending it.
        refresh = true;
        mJsonArray = null;
        data_time = DataTime.getNowRiqi();
        getWeek(DataTime.getNowRiqi());
    }
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-up keeps the held rows and asks for the date left by the last successful reply.
        refresh = true;
        getWeek(data_time);
    }
}
