/*
 * Shows the about screen: a version label plus rows for feedback, customer service, update check
 * and the service agreement, all routed through one click handler. The customer-service row opens
 * a two-button dialog built in createDialog, whose buttons also report to onClick. The confirm
 * button dismisses the dialog and asks PermissionHelper for CALL_PHONE, and the helper's callback
 * places the call. That callback depends on onRequestPermissionsResult passing the system's answer
 * on to the helper.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.support.annotation.NonNull;

import com.obsavo.frame.BaseFragment;
import com.obsavo.mobiledoctor.R;
import com.tortenor.applibrary.utils.PermissionHelper;

public class AboutUsFragment extends BaseFragment implements 
											View.OnClickListener{
	private TextView mVersionV;
	Dialog mdialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_about_us, null);
		mVersionV = (TextView) v.findViewById(R.id.version);
		v.findViewById(R.id.feedback).setOnClickListener(this);
		v.findViewById(R.id.connect_customer_server).setOnClickListener(this);
		v.findViewById(R.id.check_update).setOnClickListener(this);
		v.findViewById(R.id.service_protocol).setOnClickListener(this);
		// getVersionName throws if the package lookup fails; the catch still lets the view be
		// returned, with the label keeping its text from the layout.
		try {
			mVersionV.setText("示例应用" + " 用户端 " + getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity.updateTitle(R.string.about_us);
	}

	/**
	 * Looks up this app's own PackageInfo with no extra flags and returns its versionName; the
	 * lookup's checked exception is left to the caller.
	 */
	public String getVersionName() throws Exception {
		PackageManager packageManager = mActivity.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(mActivity.getPackageName(),
				0);
		String version = packInfo.versionName;
		return version;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The same handler serves the fragment's rows and the dialog's buttons, since createDialog
		// registers this fragment on both; the two dialog cases use whatever mdialog createDialog
		// last stored.
		switch (v.getId()) {
		case R.id.feedback:
			intent.setClass(getActivity(), FanKuictivity.class);
			startActivity(intent);
			break;
		case R.id.connect_customer_server:
			createDialog(getActivity());
			break;
		case R.id.check_update:
			break;
		case R.id.service_protocol:
			intent.setClass(getActivity(), XieyiActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_two_left:
			mdialog.dismiss();
			break;
		case R.id.btn_two_right:
			
			mdialog.dismiss();
			// The dialog is dismissed before the permission request starts; 101 is the request
			// code handed to the helper.
			permissionHelper.requestPermissionsFromFragment(this, new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.dial_phone), 101);
			break;
		}
	}

	/**
	 * Built as a field initializer; the callback ignores the request code it receives and always
	 * dials the same hard-coded support number.
	 */
	private final PermissionHelper permissionHelper = new PermissionHelper(requestCode -> {
		Intent intent = new Intent();
		// ACTION_CALL places the call directly rather than opening the dialer, and Android
		// requires the CALL_PHONE permission for it, so it runs once that is granted.
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:4001234567"));
		startActivity(intent);
	});

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Every result, whatever its request code, is passed to the helper, whose callback does
		// the dialing.
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	public TextView tvAlterContent;
	public Button btnLeft,btnRight;
	/**
	 * Each call builds a new Dialog and overwrites mdialog and the three view fields, so onClick
	 * dismisses the most recently created dialog.
	 */
	public void createDialog(Context context) {
		mdialog = new Dialog(context, R.style.CustomAlterDialog);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.alter_dialog_two, null);
		mdialog.setContentView(contentView);
		Window win = mdialog.getWindow();
		LayoutParams params = win.getAttributes();
		params.gravity = Gravity.CENTER;

		tvAlterContent = (TextView) contentView.findViewById(R.id.tv_alter_content);
		tvAlterContent.setText(
				"4001234567");
		btnLeft = (Button) contentView.findViewById(R.id.btn_two_left);
		btnLeft.setText("否");
		btnRight = (Button) contentView.findViewById(R.id.btn_two_right);
		btnRight.setText("是");
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);

		mdialog.show();
	}
}
