/*
 * Lists the case-history entries of one consultant and opens an editor for a tapped entry.
 * initData sends a GetData request keyed by the consultant_guid extra, and on success binds the
 * returned JSON array into DlxAdapter. DlxAdapter renders each object's date and a shortened
 * content preview. Tapping a row passes that row's identifiers and full content to
 * PatientHistoryEditActivity. Because initData also runs in onRestart, the list is fetched again
 * when the user comes back from the editor.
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
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientHistoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView mTitleLeftBtn;
	ListView list_view;
	String consultant_guid = "";
	private DlxAdapter mDlxAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		consultant_guid = this.getIntent().getExtras().getString("consultant_guid");
		mTitleLeftBtn = (ImageView) this.findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		((TextView) findViewById(R.id.m_content)).setText("病历史");
		list_view = (ListView) this.findViewById(R.id.list_view);
		mDlxAdapter = new DlxAdapter();
		list_view.setAdapter(mDlxAdapter);
		list_view.setOnItemClickListener(this);
		// initData runs here and again in onRestart, so returning from the editor reloads the list.
		initData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		initData();
	}

	private void initData() {
		// The array holds a request code and an action name, followed by key/value pairs that
		// started hands to NetWorkRequest.
		Object[] parm = { "L0047", "GetData", "consultant_guid", consultant_guid };
		new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onS(JSONObject oj) {

			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public void onFail(String stateCode, String erroString) {
				showToastMsg(erroString);
				super.onFail(stateCode, erroString);
			}

			@Override
			public void onSuccess(JSONArray data) {
				// A null or empty result leaves the adapter's previously bound rows in place
				// instead of clearing them.
				if (data != null && data.length() > 0) {
					mDlxAdapter.bindData(data);
					mDlxAdapter.notifyDataSetChanged();
				}
			}

		}).started(parm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	private class DlxAdapter extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder;

			if (converView == null) {
				converView = View.inflate(getApplication(), R.layout.list_item, null);
				holder = new ViewHolder();
				holder.id_tv_time = (TextView) converView.findViewById(R.id.id_tv_time);
				holder.id_tv_num = (TextView) converView.findViewById(R.id.id_tv_num);
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}

			// data is the array passed to bindData, and position indexes it directly.
			JSONObject json = data.optJSONObject(position);
			holder.id_tv_time.setText(json.optString("case_date").replace("T", " "));
			String case_content=json.optString("case_content");
			// Content longer than 20 characters is cut to its first 20 plus "..."; a 25-character
			// entry shows characters 0–19 and then the ellipsis, while shorter content is shown
			// whole.
			if(case_content.length()>20){
				holder.id_tv_num.setText(case_content.substring(0,20)+"...");
			}else{
				holder.id_tv_num.setText(json.optString("case_content"));
			}
			return converView;
		}

	}

	static class ViewHolder {
		TextView id_tv_time;
		TextView id_tv_num;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the adapter's getItem to return the row's JSONObject.
		JSONObject ob = (JSONObject) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this, PatientHistoryEditActivity.class);
		// The editor needs all four values: the guids identify the record in its EditData request,
		// and case_content fills its text box.
		intent.putExtra("consultant_guid", consultant_guid);
		intent.putExtra("doctor_guid", ob.optString("doctor_guid"));
		intent.putExtra("case_content", ob.optString("case_content"));
		intent.putExtra("case_guid", ob.optString("case_guid"));
		startActivity(intent);
	}
}
