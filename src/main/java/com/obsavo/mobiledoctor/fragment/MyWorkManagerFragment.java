/*
 * Shows the doctor's schedule as one row per key of a server reply, each row with the count of
 * schedule entries under that key, and supports pull-to-refresh. getData sends an L0020 request
 * carrying the id from MyAPP; onS keeps the whole reply in obj, turns it into time/num rows and
 * hands them to DlxAdapter. A row click looks up the matching array in obj, stores it in the
 * static MyAPP.paidan_js and opens SelectDateActivity with the key as the time extra, so obj is
 * always filled before any row exists to be clicked. The header text view opens
 * SelectRiqiActivity.
 */
package com.obsavo.mobiledoctor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activity.SelectDateActivity;
import com.obsavo.mobiledoctor.activity.SelectRiqiActivity;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkManagerFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    Context mContext;
    TextView id_tv_chuzhen;
    PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Holds the last successful reply, so onItemClick can fetch the full array behind a row.
     */
    JSONObject obj ;
    ListView mListView;
    private DlxAdapter mDlxAdapter;
    private JSONArray mJsonArray = null;
    /**
     * Set by the first pull-to-refresh and never cleared, so every later reply also finishes the
     * refresh indicator.
     */
    boolean refresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_work_list, null);
        mContext=getActivity();
        view.findViewById(R.id.id_tv_chuzhen).setOnClickListener(this);
        id_tv_chuzhen = (TextView) view.findViewById(R.id.id_tv_chuzhen);
        mPullToRefreshLayout = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        mPullToRefreshLayout.setOnRefreshListener(this);
        mListView = (ListView) view.findViewById(R.id.content_view);
        mDlxAdapter = new DlxAdapter();
        mListView.setAdapter(mDlxAdapter);
        mListView.setOnItemClickListener(this);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.updateTitle(R.string.work_manager);
        getData();
    }
    public void getData(){
        // The last value is the id from MyAPP, paired with the doctor_guid name placed before it.
        Object[] params = {"L0020", "Doctor","doctor_guid",MyAPP.getInstance().getId()};
        new NetWorkRequest(
                new DataCallBackNew() {
                    @Override
                    public void onS(JSONObject result) {
                        obj = result;
                        obj.length();
                        Iterator<String> it=obj.keys();
                        // 每个日期键对应一组排班，统计成 time/num 列表
                        JSONArray jsonArray=new JSONArray();
                        // Example: a reply {"a":[x,y,z],"b":[]} becomes the rows
                        // {"time":"a","num":3} and {"time":"b","num":0}.
                        while (it.hasNext()){
                            String key = it.next();
                            JSONArray jsonObject=obj.optJSONArray(key);
                            JSONObject ob = new JSONObject();
                            try {
                                ob.put("time",key);
                                // num is the size of the array under the key; a JSONException only
                                // drops that key's row and the loop goes on.
                                ob.put("num",jsonObject.length());
                                jsonArray.put(ob);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A new array is built for each reply and handed to the adapter, and then
                        // notifyDataSetChanged redraws the list.
                        mDlxAdapter.bindData(jsonArray);
                        mDlxAdapter.notifyDataSetChanged();
                        // Both the pull-down and the pull-up indicators of the same layout are
                        // finished once a refresh has been started.
                        if (refresh) {
                            mPullToRefreshLayout.loadmoreFinish(0);
                            mPullToRefreshLayout.refreshFinish(0);
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    public void onSuccess(JSONArray result) {
                    }

                    @Override
                    public void onFail(String code,String msg) {
                        showToastMsg(msg);
                        // On failure, only the refresh indicator is finished, after the message is
                        // shown as a toast.
                        if (refresh) {
                            mPullToRefreshLayout.refreshFinish(0);
                        }
                        super.onFail(code,msg);
                    }
                }
        ).started(params);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.id_tv_chuzhen:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectRiqiActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Marks the load as user-started, so the reply closes the refresh indicator.
        refresh = true;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are the time/num objects built in onS, so the time key leads back to the full array
        // in obj.
        JSONObject jsonObject=(JSONObject)parent.getItemAtPosition(position);
        JSONArray jsonArray=obj.optJSONArray(jsonObject.optString("time"));
        Intent intent =new Intent();
        intent.setClass(mContext,SelectDateActivity.class);
        Bundle b =new Bundle();
        // The array travels through the static field rather than the Bundle, and only the time key
        // goes as an extra.
        MyAPP.paidan_js=jsonArray;
        b.putString("time",jsonObject.optString("time"));
        intent.putExtras(b);
        startActivity(intent);
    }
    private class DlxAdapter extends ArrayBaseAdapter {
        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            ViewHolder holder;
            if (converView == null) {
                // Inflated without a parent, and reused together with its cached holder when the
                // list recycles it.
                converView = View.inflate(mContext, R.layout.list_item, null);
                holder = new ViewHolder();
                holder.id_tv_time = (TextView) converView.findViewById(R.id.id_tv_time);
                holder.id_tv_num = (TextView) converView.findViewById(R.id.id_tv_num);
                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }
            // Reads the row object built in onS from the adapter's inherited data array.
            JSONObject json = data.optJSONObject(position);
            holder.id_tv_time.setText(json.optString("time"));
            // num is read with optString, so a count of 3 shows as "3个排班".
            holder.id_tv_num.setText(json.optString("num")+"个排班");
            return converView;
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it only caches the two row text views.
     */
    static class ViewHolder {
        TextView id_tv_time,id_tv_num;
    }
}
