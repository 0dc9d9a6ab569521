/*
 * Shows a list of consultants, filled both by a network search and by JSON arrays arriving in
 * broadcasts. onCreate registers the receiver, onCreateView builds the ListView and its
 * DlxAdapter, and every onResume sends the request again. The request callbacks and the receiver
 * each hand a new JSONArray to bindData and refresh the list. Rows are drawn through a ViewHolder.
 * A tap sends a user with no id to login; otherwise it opens the detail screen with that row's
 * doctor_guid. The receiver stays registered from onCreate until onDestroy.
 */
package com.obsavo.mobiledoctor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;
import com.obsavo.mobiledoctor.adapter.OrderDoctorAdapter;
import com.obsavo.mobiledoctor.main.LoginActivity;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the list's item click listener, which initList attaches.
 */
public class PsychologicalConsultantFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private OrderDoctorAdapter adapter;
    private ListView lv_my_doctor;
    private String TAG = PsychologistDoctorFragment.class.getSimpleName();
    private DlxAdapter mDlxAdapter;
    private TextView tv_msg;
    private Context con;

    /**
     * Reads a JSON array string from the result extra and shows it in the list. A missing or empty
     * extra binds an empty array, which clears the rows. It writes into mDlxAdapter, which is only
     * assigned in onCreateView.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /* 接收传回来的数据 */

            if ("SEARCH".equals(intent.getAction())) {
                String result = intent.getStringExtra("result");
                if (result != null && !"".equals(result)) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        JSONArray js = new JSONArray();
                        // With two or more entries the last one is dropped: a five-entry array
                        // shows entries 0 to 3. An array with zero or one entry is shown
                        // unchanged.
                        if (jsonArray != null && jsonArray.length() > 1) {

                            for (int i = 0; i < jsonArray.length() - 1; i++) {

                                js.put(jsonArray.get(i));

                            }
                        } else {
                            js = jsonArray;
                        }

                        mDlxAdapter.bindData(js);
                        mDlxAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    JSONArray js = new JSONArray();
                    mDlxAdapter.bindData(js);
                    mDlxAdapter.notifyDataSetChanged();
                }


            } else {
                // Same parse, trim and bind as the SEARCH branch.
                String result = intent.getStringExtra("result");
                if (result != null && !"".equals(result)) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        JSONArray js = new JSONArray();
                        if (jsonArray != null && jsonArray.length() > 1) {

                            for (int i = 0; i < jsonArray.length() - 1; i++) {

                                js.put(jsonArray.get(i));

                            }
                        } else {
                            js = jsonArray;
                        }

                        mDlxAdapter.bindData(js);
                        mDlxAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    JSONArray js = new JSONArray();
                    mDlxAdapter.bindData(js);
                    mDlxAdapter.notifyDataSetChanged();
                }

            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter matches only the SE action. Because it is registered on the host activity, it
        // keeps receiving until onDestroy, even while the fragment's view is gone.
        IntentFilter filter = new IntentFilter("SE");
        filter.addAction("SE");
        getActivity().registerReceiver(broadcastReceiver, filter);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the view is not attached to a container. The caller attaches the
        // returned view.
        View rootview = inflater.inflate(R.layout.fragment_second_doctor_layout, null);

        // 从父控件中移除
        ViewGroup parent = (ViewGroup) rootview.getParent();
        // A view that already has a parent cannot be added to another container, so it is detached
        // first.
        if (parent != null) {
            parent.removeView(rootview);
        }

        initList(rootview);
        // The adapter must exist before initData runs in onResume, because every callback writes
        // into it.
        mDlxAdapter = new DlxAdapter();

        lv_my_doctor.setAdapter(mDlxAdapter);

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen repeats the request and rebinds the
        // list.
        initData();

    }

    /**
     * Keeps the host activity as con, which onItemClick uses to build the detail intent.
     */
    private void initList(View view) {
        con = getActivity();

        lv_my_doctor = (ListView) view.findViewById(R.id.lv_my_doctor);
        lv_my_doctor.setOnItemClickListener(this);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);


    }

    private void initData() {

        // The first two entries come before alternating key/value pairs: search is empty, type is
        // 1, pindex is 1 and isfirst is 2.
        Object[] params = {"L0048", "Search.ZiXun",
                "search", "",
                "type", "1",
                "pindex", "1",
                "isfirst", "2"

        };

        new NetWorkRequest(new DataCallBackNew() {
            @Override

            public void onS(JSONObject result) {
                // Turns an object whose values are arrays into rows of {time: key, num: array
                // length}, in the order keys() returns the keys. For example, keys with arrays of
                // 2 and 1 items give rows with num 2 and num 1, and the trim below then keeps only
                // the first row.
                JSONObject obj = result;
                int len = obj.length();

                Iterator<String> it = obj.keys();
                JSONArray jsonArray = new JSONArray();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONArray jsonObject = obj.optJSONArray(key);
                    JSONObject ob = new JSONObject();
                    try {
                        ob.put("time", key);
                        ob.put("num", jsonObject.length());
                        jsonArray.put(ob);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                JSONArray js = new JSONArray();


                // Same trim rule: the last row is dropped only when there are at least two.
                if (jsonArray != null && jsonArray.length() > 1) {

                    for (int i = 0; i < jsonArray.length() - 1; i++) {

                        try {
                            js.put(jsonArray.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    js = jsonArray;
                }
                mDlxAdapter.bindData(js);
                mDlxAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onSuccess(JSONArray result) {

                // Applies the same trim to an array result. A null result skips the loop and is
                // passed to bindData as is.
                JSONArray js = new JSONArray();
                if (result != null && result.length() > 1) {

                    for (int i = 0; i < result.length() - 1; i++) {

                        try {
                            js.put(result.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    js = result;
                }


                mDlxAdapter.bindData(js);
                mDlxAdapter.notifyDataSetChanged();


            }


            @Override
            public void onFail(String code, String msg) {
                // Shows the server's message before the base class handles the failure.
                showToastMsg(msg);
                super.onFail(code, msg);
            }

        }).started(params);

    }

    private void getData() {

    }

    /**
     * Draws each bound JSONObject with the item_second_doctor layout. Rows are recycled through a
     * ViewHolder stored in the view's tag.
     */
    private class DlxAdapter extends ArrayBaseAdapter {
        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates its layout and looks up its child views once. A recycled row
            // takes its holder back from getTag.
            if (converView == null) {
                converView = View.inflate(getActivity(), R.layout.item_second_doctor, null);
                holder = new ViewHolder();
                holder.iv_doctor = (ImageView) converView.findViewById(R.id.iv_doctor);
                holder.doctor_name = (TextView) converView.findViewById(R.id.doctor_name);
                holder.doctor_introduce = (TextView) converView.findViewById(R.id.doctor_introduce);
                holder.hospital = (TextView) converView.findViewById(R.id.hospital);
                holder.doctor_post = (TextView) converView.findViewById(R.id.doctor_post);
                holder.iv_level = (TextView) converView.findViewById(R.id.iv_level);
                holder.iv_service1 = (ImageView) converView.findViewById(R.id.iv_service1);
                holder.iv_service2 = (ImageView) converView.findViewById(R.id.iv_service2);
                holder.iv_service3 = (ImageView) converView.findViewById(R.id.iv_service3);

                holder.tv_price = (TextView) converView.findViewById(R.id.tv_price);


                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }


            // optString returns an empty string for absent keys, and the emptiness checks below
            // depend on that.
            JSONObject bean = data.optJSONObject(position);
            holder.doctor_name.setText(bean.optString("real_name"));
            holder.doctor_introduce.setText(bean.optString("job_title"));
            // Joins the work unit and city with four spaces: "X" and "Y" show as "X    Y".
            holder.hospital.setText(bean.optString("work_unit") + "    " + bean.optString("city"));

            // The label is set back to VISIBLE each time because a recycled row may have been
            // hidden. GONE also frees the label's space.
            if (!"".equals(bean.optString("expertise"))) {
                holder.iv_level.setText(bean.optString("expertise"));
                holder.iv_level.setVisibility(View.VISIBLE);
            } else {
                holder.iv_level.setVisibility(View.GONE);

            }


            holder.doctor_post.setText(bean.optString("expertise_field"));
            ImageLoader.getInstance().displayImage(bean.optString("personal_icon"),
                    holder.iv_doctor, BitmapUtils.getImageOption(R.color.white));
            // Each service icon's selected state follows whether face, vedio or tel is non-empty.
            // Both branches set the state, so a recycled row keeps no old value.
            if ("".equals(bean.optString("face"))) {
                holder.iv_service1.setSelected(false);
            } else {
                holder.iv_service1.setSelected(true);
            }
            if ("".equals(bean.optString("vedio"))) {
                holder.iv_service2.setSelected(false);
            } else {
                holder.iv_service2.setSelected(true);
            }
            if ("".equals(bean.optString("tel"))) {
                holder.iv_service3.setSelected(false);
            } else {
                holder.iv_service3.setSelected(true);
            }

            return converView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, made on the same host activity.
        getActivity().unregisterReceiver(broadcastReceiver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds a row's child views so that recycled rows skip repeated findViewById calls.
     */
    static class ViewHolder {
        ImageView iv_doctor;
        TextView doctor_name;
        TextView doctor_introduce;
        TextView hospital;
        TextView doctor_post;
        TextView iv_level;
        ImageView iv_service1;
        ImageView iv_service2;
        ImageView iv_service3;
        TextView tv_price;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // "".equals is evaluated first and returns false for null, so a null id still reaches the
        // null check and also leads to login.
        if (("").equals(MyAPP.getInstance().getId()) || MyAPP.getInstance().getId() == null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            // Casts this position's adapter item to JSONObject. A missing doctor_guid becomes an
            // empty string through optString.
            JSONObject ob = (JSONObject) parent.getAdapter().getItem(position);
            Intent mIntent = new Intent(con, DoctorDetailActivity.class);
            mIntent.putExtra("doctor_guid", ob.optString("doctor_guid"));
            startActivity(mIntent);
        }
    }
}
