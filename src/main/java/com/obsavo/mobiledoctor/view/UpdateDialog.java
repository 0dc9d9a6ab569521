/*
 * Shows a themed dialog with a tips line and two text buttons. Clicks on either button go to the
 * single ButtonClickListener with the dialog and the clicked view, so the callback can tell the
 * buttons apart by view id. The views are bound only in onCreate, which runs when the dialog is
 * first created or shown.
 */
package com.obsavo.mobiledoctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;

public class UpdateDialog extends Dialog implements View.OnClickListener{

	private TextView cancelButton;

	private TextView updateButton;
	
	private TextView tipsView;

	private Context context;
	
	private ButtonClickListener callback;
	
	public UpdateDialog(Context context,int theme,ButtonClickListener callback) {
		super(context,theme);
		this.context=context;
		this.callback = callback;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_update_dialogl);
        bindViews();
    }

    private void bindViews() {
    	cancelButton = (TextView) findViewById(R.id.cancelTv);
    	updateButton = (TextView) findViewById(R.id.updateTv);
    	tipsView = (TextView) findViewById(R.id.tipsTv);
    	cancelButton.setOnClickListener(this);
    	updateButton.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		callback.onClick(this, v);
	}
	
	/**
	 * Needs tipsView bound by onCreate first; a null or empty string keeps the layout's text.
	 */
	public void setTips(String tips){
		if(!TextUtils.isEmpty(tips))
			tipsView.setText(tips);
	}
	
	public static interface ButtonClickListener{
		
		public void onClick(UpdateDialog dialog,View view);
		
	}
}
