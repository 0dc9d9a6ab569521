/*
 * Edits the content of one case-history entry. onCreate fills the text box from the Intent extras
 * and shows a right-hand save button. Pressing save with non-empty text calls initData, which
 * sends an EditData request with the entry's identifiers, the edited text and the current time as
 * case_date. On success it shows a toast and finishes, which returns to the list. On failure the
 * error message is toasted and the screen stays open.
 */
package com.obsavo.mobiledoctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.DataTime;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientHistoryEditActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mTitleLeftBtn;
	EditText id_et;
	TextView r_text;
	String consultant_guid = "", doctor_guid = "", case_content = "", case_guid = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_layout);
		consultant_guid = this.getIntent().getExtras().getString("consultant_guid");
		doctor_guid = this.getIntent().getExtras().getString("doctor_guid");
		case_content = this.getIntent().getExtras().getString("case_content");
		case_guid = this.getIntent().getExtras().getString("case_guid");
		mTitleLeftBtn = (ImageView) this.findViewById(R.id.back_btn);
		mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
		mTitleLeftBtn.setVisibility(View.VISIBLE);
		mTitleLeftBtn.setOnClickListener(this);
		((TextView) findViewById(R.id.m_content)).setText("病历史");
		r_text = (TextView) this.findViewById(R.id.tv_common_right);
		r_text.setText("保存");
		r_text.setVisibility(View.VISIBLE);
		r_text.setOnClickListener(this);
		id_et = (EditText) findViewById(R.id.id_et);
		id_et.setText(case_content);
	}

	private void initData() {
		// The text is read at the moment save is pressed, so it holds exactly what the user typed.
		Object[] parm = { "L0047", "EditData", "consultant_guid", consultant_guid, "case_guid",case_guid,
				"doctor_guid", doctor_guid, "case_content", id_et.getText().toString(),"case_date",
				DataTime.getNowDateTime() };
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
				Toast.makeText(PatientHistoryEditActivity.this, "保存成功",Toast.LENGTH_SHORT).show();
				// Finishing returns to PatientHistoryActivity, whose onRestart fetches the list
				// again and shows the saved text.
				PatientHistoryEditActivity.this.finish();
			}

		}).started(parm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.tv_common_right:
			// Only a completely empty box is rejected; text made of spaces passes this check and
			// is sent.
			if(id_et.getText().toString()==null||"".equals(id_et.getText().toString())){
				Toast.makeText(PatientHistoryEditActivity.this, "请输入病历史",Toast.LENGTH_SHORT).show();
			}else{
				initData();
			}
			break;
		}
	}
}
