/*
 * Edits a single text value for the caller. A title, the starting text ("count") and a type key
 * arrive as extras, and the text is placed in an EditText. The save action returns the edited text
 * and the unchanged type with RESULT_OK; leaving with Back sets no result here.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

public class EditNameActivity extends BaseActivity implements View.OnClickListener{
	
	TextView id_tv_baocun;
	EditText id_et;
	TextView id_tv_title;
	
	String count;
	String title;
	String type;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editactivity_layout);
		title=getIntent().getExtras().getString("title");
		count=getIntent().getStringExtra("count");
		type=getIntent().getStringExtra("type");
		
		id_et=(EditText) findViewById(R.id.id_et);
		id_tv_baocun=(TextView) findViewById(R.id.id_tv_baocun);
		id_tv_title=(TextView) findViewById(R.id.id_tv_title);
		
		id_tv_title.setText(title);
		id_et.setText(count);
		id_tv_baocun.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_tv_baocun:
			Intent intent = new Intent();
			// The field is read at save time, so the result is whatever is typed then, possibly
			// empty; the starting count itself is not returned.
			intent.putExtra("count", id_et.getText().toString());
			intent.putExtra("type", type);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
	}
}
