/*
 * Shows one booking passed in through intent extras: service form, time range, fee and a status
 * label, and lets the doctor cancel it. initView binds the views and must run before initData,
 * which fills them. Cancelling goes through a confirmation dialog and then a
 * Consultant.CancelOrder request for bespeak_guid, allowed only for status codes 1, 2 and 3. Back
 * navigation either starts MainActivity or just finishes, depending on the "finish" extra.
 */
package com.obsavo.mobiledoctor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.mobiledoctor.MainActivity;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuYueDetilectivity extends BaseActivity implements View.OnClickListener {
	TextView  id_tv_feiyong;//费用
	ImageView  id_iv_back;
	ImageView  id_iv_state;
	TextView  id_tv_time;//问诊时间
	TextView  id_tv_xinshi;//服务形式
	TextView  id_tv_cencel;//取消交易
	TextView  id_tv_qk;
	TextView  id_tv_sz;
	LinearLayout id_ll_top;
	TextView  id_tv_fz;
	TextView  id_tv_ht;
	TextView  id_tv_kr;
	LinearLayout  id_ll_new;
	LinearLayout  id_ll_zhen;
	TextView  id_tv_state;
	String str_json = "";
	JSONObject jsonObject;
	int number = 1;
	double count_money=0.0;
	double pay_money=0.0;
	boolean check=false;
	JSONObject docinfo;
	double my_money;
	double price;
	String bespeak_guid="";
	String server_type="";
	String bespeak_status="";
	String cost_pee = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuyue_detail_layout);
		// The intent must carry extras, and bespeak_status must be non-null because initView calls
		// equals on it.
		bespeak_guid=getIntent().getExtras().getString("bespeak_guid");
		server_type=getIntent().getExtras().getString("server_type");
		bespeak_status=getIntent().getExtras().getString("bespeak_status");
		cost_pee = getIntent().getStringExtra("cost_pee");
		initView();
		initData();
	}
	private void initData() {
		// Any server_type other than the two exact matches, null included, is shown as
		// face-to-face.
		if("电话".equals(server_type)){
			id_iv_state.setBackgroundResource(R.drawable.dhzx);
			id_tv_xinshi.setText("服务形式：电话服务");
		}else if("视频".equals(server_type)){
			id_iv_state.setBackgroundResource(R.drawable.sbzx);
			id_tv_xinshi.setText("服务形式：视频服务");
		}else{
			id_iv_state.setBackgroundResource(R.drawable.mdm);
			id_tv_xinshi.setText("服务形式：面对面服务");
		}
		//服务开始时间和服务结束时间
		try {
			// The "T" between the date part and the time part is replaced with a space. A missing
			// extra throws on replace; the exception is caught and the time field keeps its layout
			// text.
			String start=getIntent().getExtras().getString("start_date").replace("T", " ");
			String end=getIntent().getExtras().getString("end_date").replace("T", " ");
		    id_tv_time.setText("服务时间："+start+"-"+end);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//服务收费设置
		id_tv_feiyong.setText("服务收费："+this.cost_pee+"元");
		//状态设置
		String status = "";
		// Maps status codes to labels; any code not listed here, "1" included, falls through to
		// the error label.
		if("2".equals(bespeak_status)) {
			status = "待医生确认";
		}else if("3".equals(bespeak_status)) {
			status = "医生确认";
		}else if("6".equals(bespeak_status)) {
			status = "开始服务";
		}else if("5".equals(bespeak_status)) {
			status = "违约退款";
		}else if("7".equals(bespeak_status)) {
			status = "服务挂起";
		}else if("8".equals(bespeak_status)) {
			status = "提前结束";
		}else if("31".equals(bespeak_status)) {
			status = "不可取消预约";
		}else if("41".equals(bespeak_status)) {
			status = "本人退款";
		}else if("42".equals(bespeak_status)) {
			status = "医生退款";
		}else{
			status = "服务状态错误";
		}
		id_tv_state.setText(status);
	}
	private void initView() {
		id_ll_top=(LinearLayout) findViewById(R.id.id_ll_top);
		id_iv_state=(ImageView) findViewById(R.id.id_iv_state);
		id_iv_back=(ImageView) findViewById(R.id.id_iv_back);
		id_iv_back.setOnClickListener(this);
		id_tv_time=(TextView) findViewById(R.id.id_tv_time);
		id_tv_xinshi=(TextView) findViewById(R.id.id_tv_xinshi);
		id_tv_feiyong=(TextView) findViewById(R.id.id_tv_feiyong);
		id_tv_qk=(TextView) findViewById(R.id.id_tv_qk);
		id_tv_qk.setOnClickListener(this);
		id_ll_zhen=(LinearLayout) findViewById(R.id.id_ll_zhen);
		// This panel and id_ll_new start hidden; the id_tv_qk and id_tv_fz taps in onClick show
		// them.
		id_ll_zhen.setVisibility(View.GONE);
		id_tv_sz=(TextView) findViewById(R.id.id_tv_sz);
		id_tv_sz.setOnClickListener(this);
		id_tv_fz=(TextView) findViewById(R.id.id_tv_fz);
		id_tv_fz.setOnClickListener(this);
		id_ll_new=(LinearLayout) findViewById(R.id.id_ll_new);
		id_ll_new.setVisibility(View.GONE);
		id_tv_kr=(TextView) findViewById(R.id.id_tv_kr);
		id_tv_kr.setOnClickListener(this);
		id_tv_ht=(TextView) findViewById(R.id.id_tv_ht);
		id_tv_ht.setOnClickListener(this);
		id_tv_cencel=(TextView) findViewById(R.id.id_tv_cencel);
		id_tv_cencel.setOnClickListener(this);
		id_tv_state=(TextView) findViewById(R.id.id_tv_state);
		// The cancel button shows only for codes 1, 2 and 3, the same set that cancelOrder
		// accepts.
		if(bespeak_status.equals("1") || bespeak_status.equals("2") || bespeak_status.equals("3")){
			id_tv_cencel.setVisibility(View.VISIBLE);
		}else{
			id_tv_cencel.setVisibility(View.GONE);
		}
		
	}
public void onBackPressed() {
	// With "finish" true, MainActivity is started and this screen is not finished; otherwise the
	// screen just finishes. getExtras() must not be null here.
	if(getIntent().getExtras().getBoolean("finish", false)){
		Log.v("YuYueDetail", "finish true");
		Intent intent=new Intent(YuYueDetilectivity.this,MainActivity.class);
		startActivity(intent);
	} else {
		Log.v("YuYueDetail", "finish false");
		finish();
	}
};
@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.id_iv_back:
		// The back icon goes through the same logic as the back key.
		onBackPressed();
		break;
	case R.id.id_tv_qk:
		id_ll_zhen.setVisibility(View.VISIBLE);
		break;
	case R.id.id_tv_fz:
		id_ll_new.setVisibility(View.VISIBLE);
		break;
	case R.id.id_tv_cencel:
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认取消订单吗？");
		builder.setTitle("提示");
		// Only the confirm button cancels the order; both buttons close the dialog first.
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//实现取消订单
				cancelOrder();
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
		break;
	}
}
  /**
   * 取消订单
   */
private void cancelOrder() {
	//是否可以取消订单
	if(!bespeak_status.equals("1") && !bespeak_status.equals("2") && !bespeak_status.equals("3")) {
		// Reached for any status other than 1, 2 and 3. The check repeats the button's visibility
		// rule, so no request is sent for other codes.
		this.showToastMsg("24小时内不可取消");
	}else {
	Object[] params = {"L0004", "Consultant.CancelOrder", "guid", bespeak_guid};		
	new NetWorkRequest(new DataCallBackNew() {
		
		@Override
		public void onSuccess(JSONArray result) {
			YuYueDetilectivity.this.showToastMsg("取消成功！");
			// On success the screen closes directly, without the MainActivity step that the
			// "finish" extra triggers on back.
			YuYueDetilectivity.this.finish();
		}
		
		@Override
		public void onS(JSONObject result) {
			
		}
		
		public void onPreExecute() {
		super.onPreExecute();
		};
		
		 // On failure the server message is shown and the screen stays open.
		 public void onFail(String code, String msg) {
		 YuYueDetilectivity.this.showToastMsg(msg);
		 super.onFail(code, msg);
	};
}).started(params);
 }
}	
}
