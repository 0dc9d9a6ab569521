/*
 * Lists the current user's finished consultations of one kind, the kind given by the "state"
 * extra. onCreate reads state, builds the title bar and list, then calls getData, which requests
 * every finished record for the user id and keeps only items whose server_type equals state. The
 * matches are merged into mJsonArray and bound to the adapter. Both pull gestures clear mJsonArray
 * and repeat the same request, so each reloads the whole list.
 */
package com.obsavo.mobiledoctor.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZiXunHistoryctivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener,View.OnClickListener {
    ImageView l_btn;
    TextView m_content;
    /**
     * Kind of consultation to show, matched against each record's server_type and used as the row
     * title; the starting intent must carry it, or state.equals in getData throws.
     */
    String state = "";

    PullToRefreshLayout mPullToRefreshLayout;
    ListView mListView;
    private DlxAdapter mDlxAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_resh_list_layout);
        state = getIntent().getExtras().getString("state");
        initView();
        getData();
    }

    private void initView() {
        l_btn = (ImageView) findViewById(R.id.back_btn);
        l_btn.setVisibility(View.VISIBLE);
        l_btn.setImageResource(R.drawable.ic_back_btn);
        l_btn.setOnClickListener(this);
        m_content = (TextView) findViewById(R.id.m_content);
        m_content.setText("我的咨询历史");

        mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        mPullToRefreshLayout.setOnRefreshListener(this);
        mListView = (ListView) findViewById(R.id.content_view);
        mDlxAdapter = new DlxAdapter();
        mListView.setAdapter(mDlxAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it closes the screen.
        switch(view.getId()){
            case R.id.back_btn:
                this.finish();
                break;
        }
    }
    private void getData(){
        // The user id is the only filter sent; filtering by kind happens here on the client in
        // onSuccess.
        Object[] params = {"L0004", "GetData.Finish", "guid",
                MyAPP.getInstance().getId()};
        new NetWorkRequest(new DataCallBackNew() {

            @Override
            public void onSuccess(JSONArray result) {
                JSONArray js = new JSONArray();
                // On a null or empty result, nothing is rebound.
                if(result!=null&&result.length()>0){
                    for(int i = 0;i<result.length();i++){
                        try {
                            JSONObject item = (JSONObject) result.get(i);
                            if(state.equals(item.optString("server_type"))){
                                js.put(item);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both pull handlers null mJsonArray before asking, so after a pull this merge
                    // holds only this reply's matches.
                    mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray, js);
                    mDlxAdapter.bindData(mJsonArray);
                    mDlxAdapter.notifyDataSetChanged();

                }
                // refresh is never reset, so once any pull has happened, every later response
                // finishes both indicators.
                if(refresh){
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
                if(refresh){
                    mPullToRefreshLayout.loadmoreFinish(0);
                    mPullToRefreshLayout.refreshFinish(0);
                }
                super.onFail(code, msg);
            }
        }).started(params);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
    /**
     * Row view with ViewHolder reuse: the title is state plus a fixed suffix, and the time is
     * start_date with T replaced by a space, so "YYYY-MM-DDThh:mm" shows as "YYYY-MM-DD hh:mm".
     */
    private class DlxAdapter extends ArrayBaseAdapter {
        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            ViewHolder holder;
            if (converView == null) {
                converView = View.inflate(ZiXunHistoryctivity.this,
                        R.layout.fuwuhistory_item, null);
                holder = new ViewHolder();
                holder.doctor_name = (TextView) converView
                        .findViewById(R.id.doctor_name);
                holder.doctor_introduce = (TextView) converView
                        .findViewById(R.id.doctor_introduce);
                holder.id_tv_time = (TextView) converView
                        .findViewById(R.id.id_tv_time);
                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }
            JSONObject json = data.optJSONObject(position);
            // The title does not come from the record, so every row in this list shows the same
            // title.
            holder.doctor_name.setText(state +"咨询");
            holder.id_tv_time.setText(json.optString("start_date").replace("T", " "));
            return converView;
        }
    }

    static class ViewHolder {
        TextView doctor_name;
        TextView doctor_introduce;
        TextView id_tv_time;
    }
    /**
     * Matching records held since the last pull; this same array is bound to the adapter.
     */
    JSONArray mJsonArray;
    boolean refresh;

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refresh = true;
        mJsonArray = null;
        getData();
    }
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        refresh = true;
        mJsonArray = null;
        getData();
    }
}
