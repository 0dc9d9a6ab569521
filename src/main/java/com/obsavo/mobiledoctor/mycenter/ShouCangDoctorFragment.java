/*
 * Shows the doctors the user has collected and lets the user open one or remove it. getData sends
 * "L0015"/"My.Collect" and merges the result into mJsonArray, which DlxAdapter then renders.
 * Pull-to-refresh, load-more and a successful "Collect.Cancel" each set mJsonArray to null before
 * calling getData. Each of these therefore rebuilds the whole list instead of appending to it.
 * Tapping a row opens DoctorDetailActivity with that row's doctor_guid.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.PullToRefreshLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;
import com.obsavo.mobiledoctor.order.DoctorDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShouCangDoctorFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
	private PullToRefreshLayout mPullToRefreshLayout;
	/**
	 * The accumulated list shown by the adapter. Null means the next getData starts from an empty
	 * list.
	 */
	private JSONArray mJsonArray;
	private ListView mListView;
	private DlxAdapter mDlxAdapter;
	private Context con;
	private TextView id_tv_chuzhen;

	private Date date = new Date();
	private String doctor_guid = "";
	private String data_time = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.resh_list_layout, null);
		con = getActivity();
		ViewGroup parent = (ViewGroup) rootview.getParent();
		// Detaches the inflated view if it already has a parent, so that the view returned to the
		// fragment manager is not attached elsewhere.
		if (parent != null) {
			parent.removeView(rootview);
		}

		mPullToRefreshLayout = (PullToRefreshLayout) rootview.findViewById(R.id.refresh_view);
		mPullToRefreshLayout.setOnRefreshListener(this);
		mListView = (ListView) rootview.findViewById(R.id.content_view);
		mDlxAdapter = new DlxAdapter();
		mListView.setAdapter(mDlxAdapter);
		mListView.setOnItemClickListener(this);

		return rootview;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity.updateTitle(R.string.my_shoucang);
		// Loads the list once the fragment is attached. Later reloads come only from the refresh
		// gestures or a cancel.
		getData();
	}
	private void getData() {
		Object[] params = { "L0015", "My.Collect"};
		NetWorkRequest netWorkRequest = new NetWorkRequest(new DataCallBackNew() {

			public void onSuccess(JSONArray result) {
				// The merge adds the result to what mJsonArray already holds. Callers that want
				// only fresh data null the array first.
				mJsonArray = AppUtil.mergeTwoJsonArray(mJsonArray, result);
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				// refresh is set by onRefresh and onLoadMore and never cleared here. Once the user
				// has pulled, every later load also calls both finish methods. Both are called
				// because the same request serves both gestures.
				if (refresh) {
					mPullToRefreshLayout.loadmoreFinish(0);
					mPullToRefreshLayout.refreshFinish(0);
				}

			}

			public void onS(JSONObject result) {
			}
			public void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			public void onFail(String code, String msg) {
				// On failure the adapter is rebound to the current array, so a list cleared by a
				// refresh or cancel shows that state, and the pull indicators are still stopped.
				mDlxAdapter.bindData(mJsonArray);
				mDlxAdapter.notifyDataSetChanged();
				if (refresh) {
					mPullToRefreshLayout.loadmoreFinish(0);
					mPullToRefreshLayout.refreshFinish(0);
				}
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		});
		netWorkRequest.started(params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows come from the adapter as JSONObjects, so the cast matches what getView reads by
		// position.
		JSONObject ob = (JSONObject) parent.getAdapter().getItem(position);
		Intent mIntent = new Intent(con, DoctorDetailActivity.class);
		mIntent.putExtra("doctor_guid", ob.optString("doctor_guid"));
		startActivity(mIntent);
	}

	static class ViewHolder {

		public TextView doctor_name, doctor_introduce, hospital;
		public ImageView iv_doctor,id_iv_cancel_sc;
	}

	boolean refresh;// 是否刷新标记位

	private class DlxAdapter extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {

			ViewHolder holder;
			if (converView == null) {
				converView = View.inflate(con, R.layout.doctor_item, null);
				holder = new ViewHolder();

				holder.iv_doctor = (ImageView) converView.findViewById(R.id.iv_doctor);
				holder.doctor_name = (TextView) converView.findViewById(R.id.doctor_name);
				holder.doctor_introduce = (TextView) converView.findViewById(R.id.doctor_introduce);
				holder.hospital = (TextView) converView.findViewById(R.id.hospital);
				holder.id_iv_cancel_sc=(ImageView) converView.findViewById(R.id.id_iv_cancel_sc);
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			// optJSONObject returns the row at this position. It is final so that the click
			// listener below can capture it.
			final JSONObject json = data.optJSONObject(position);
		

			// A new listener is set on every bind because a recycled row view may now show a
			// different doctor.
			holder.id_iv_cancel_sc.setVisibility(View.VISIBLE);
			holder.id_iv_cancel_sc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel(json.optString("doctor_guid"));
				}
			});
			
			holder.doctor_name.setText(json.optString("real_name"));
			holder.doctor_introduce.setText(json.optString("job_title"));
			holder.hospital.setText(json.optString("work_unit"));
			ImageLoader.getInstance().displayImage(json.optString("personal_icon"), holder.iv_doctor,
					BitmapUtils.getImageOption(R.color.white));
			return converView;
		}

	}
	private void cancel(String s) {
		Object[] params = { "L0006", "Collect.Cancel","doctor_guid",s };
		NetWorkRequest netWorkRequest = new NetWorkRequest(new DataCallBackNew() {

			public void onSuccess(JSONArray result) {
				Toast.makeText(getActivity(), "取消成功", Toast.LENGTH_SHORT).show();
				// Clearing the array before getData reloads the list without the removed doctor
				// instead of merging onto the old rows.
				mJsonArray=null;
				getData();
			}
			public void onS(JSONObject result) {
			}
			public void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		});
		netWorkRequest.started(params);
	}
	

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		refresh = true;
		mJsonArray = null;
		getData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Load-more does the same full reload as refresh, because getData sends no paging
		// parameter.
		refresh = true;
		mJsonArray = null;
		getData();
	}

}
