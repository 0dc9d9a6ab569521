/*
 * Lists the service history between one consultant and the logged-in doctor and opens a detail
 * screen for a tapped entry. onCreate attaches an empty DlxAdapter before initData runs, so the
 * list stays blank until the request returns and bindData fills it. onItemClick copies fields of
 * the tapped record into extras for PatientFuWuDetilActivity rather than passing an id.
 */
package com.obsavo.mobiledoctor.activity;

import android.content.Intent;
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
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务历史
 * 
 *
 */
public class PatientFuWuActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView mTitleLeftBtn;
	ListView list_view;

	private DlxAdapter mDlxAdapter;
	/**
	 * Read from the launching Intent. The extras must be present, or getExtras() returns null and
	 * onCreate fails.
	 */
	String consultant_guid = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		consultant_guid = getIntent().getExtras().getString("consultant_guid");
		mTitleLeftBtn = (ImageView) findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		TextView mContentV = (TextView) findViewById(R.id.m_content);
		mContentV.setText("服务历史");
		list_view = (ListView) findViewById(R.id.list_view);
		mDlxAdapter = new DlxAdapter();
		list_view.setAdapter(mDlxAdapter);
		list_view.setOnItemClickListener(this);
		initData();
	}

	private void initData() {
		// After the two leading request entries, this sends consultant_guid and the logged-in
		// doctor id from MyAPP as named parameters.
		Object[] data = { "L0004", "Doctor.Consultant", "consultant_guid",
				consultant_guid, "doctor_guid",MyAPP.getInstance().getId() };
		new NetWorkRequest(new DataCallBackNew() {
			@Override
			public void onSuccess(JSONArray result) {
				// A null or empty reply leaves the adapter's existing rows in place.
				// notifyDataSetChanged must follow bindData so the ListView redraws with the new
				// array.
				if (result != null && result.length() > 0) {
					mDlxAdapter.bindData(result);
					mDlxAdapter.notifyDataSetChanged();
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
			public void onFail(String errCode, String msg) {
				PatientFuWuActivity.this.showToastMsg(msg);
				super.onFail(errCode, msg);
			}
		}).started(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			PatientFuWuActivity.this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Each position shows one JSON record from the inherited data array. Reusing converView keeps
	 * one ViewHolder per inflated row, so findViewById runs only when a row is first inflated.
	 */
	private class DlxAdapter extends ArrayBaseAdapter {
		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder = null;
			if (converView == null) {
				converView = View.inflate(getApplication(),
						R.layout.list_fuwu_item, null);
				holder = new ViewHolder();
				holder.id_tv_time = (TextView) converView.findViewById(R.id.id_tv_time);
				holder.id_tv_num = (TextView) converView.findViewById(R.id.id_tv_num);
				holder.id_tv_name = (TextView) converView.findViewById(R.id.id_tv_name);
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			JSONObject json = data.optJSONObject(position);
			// schedue_time must have at least 10 characters, or substring throws. Only the first 10
			// are shown.
			holder.id_tv_time.setText(json.optString("schedue_time").substring(0, 10));
			// The type gets 服务 appended, so 电话 becomes 电话服务.
			holder.id_tv_num.setText(json.optString("server_type") + "服务");
			holder.id_tv_name.setText(json.optString("consultant_name"));
			return converView;
		}
	}

	static class ViewHolder {
		TextView id_tv_time,id_tv_num,id_tv_name;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast holds only if ArrayBaseAdapter's getItem returns the JSON record at that
		// position.
		JSONObject jsonObject = (JSONObject) parent.getItemAtPosition(position); 
		Intent intent = new Intent();
		intent.setClass(this, PatientFuWuDetilActivity.class);
		// All fields travel as strings; optString turns a missing key into "" rather than null.
		intent.putExtra("bespeak_status", jsonObject.optString("bespeak_status"));
		intent.putExtra("consultant_name", jsonObject.optString("consultant_name")); 
		intent.putExtra("cost_pee", jsonObject.optString("cost_pee"));
		intent.putExtra("server_type", jsonObject.optString("server_type"));
		intent.putExtra("start_date", jsonObject.optString("start_date"));
		intent.putExtra("end_date", jsonObject.optString("end_date"));
		startActivity(intent);
	}

}
