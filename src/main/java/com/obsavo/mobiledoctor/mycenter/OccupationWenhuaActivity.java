/*
 * Lists the options stored in the bundled occupation.xml asset and returns the tapped one to the
 * caller. onCreate reads the title, count and type extras and sets up the list. provinceXML turns
 * the name attribute of each "c" element into a {"name": ...} object and binds the resulting array
 * to DlxAdapter. Tapping a row returns that name as the "count" extra with RESULT_OK and finishes;
 * the save button instead returns pri and ci joined by "-".
 */
package com.obsavo.mobiledoctor.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OccupationWenhuaActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	ImageView id_iv_back;

	TextView id_tv_title;
	TextView id_tv_baocun;

	private ListView listView;
	private DlxAdapter mDlxAdapter;
	String title;
	String count;
	String type;

	/**
	 * pri is never assigned after this, and ci is set only by onItemClick. Pressing save before
	 * any tap therefore returns just "-".
	 */
	String pri = "";

	String ci = "";

	JSONArray jsonArray;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.occupation_layout);
		title = getIntent().getExtras().getString("title");
		count = getIntent().getStringExtra("count");
		type = getIntent().getStringExtra("type");
		id_tv_baocun = (TextView) findViewById(R.id.id_tv_baocun);
		id_tv_title = (TextView) findViewById(R.id.id_tv_title);
		// The heading is fixed text, not the title extra read above.
		id_tv_title.setText("文化程度");

		id_iv_back = (ImageView) findViewById(R.id.id_iv_back);
		id_iv_back.setOnClickListener(this);
		id_tv_baocun.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listView);
		mDlxAdapter = new DlxAdapter();
		listView.setAdapter(mDlxAdapter);
		provinceXML();
		listView.setOnItemClickListener(this);
	}

	private void provinceXML() {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document doc = null;
		try {
			doc = db.parse(getAssets().open("occupation.xml"));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Only the name attribute of each "c" element is kept, in document order.
		NodeList cityNodes = doc.getDocumentElement().getElementsByTagName("c");
		JSONArray provinces = new JSONArray();
		for (int i = 0; i < cityNodes.getLength(); i++) {
			JSONObject ob = new JSONObject();
			JSONArray cities = new JSONArray();
			Element city = (Element) cityNodes.item(i);
			String province = city.getAttribute("name");
			try {
				ob.put("name", province);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			provinces.put(ob);
		}
		jsonArray = provinces;
		// The parsed array replaces the adapter's data, and the list is redrawn.
		mDlxAdapter.bindData(jsonArray);
		mDlxAdapter.notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView id_tv_name;
	}

	private class DlxAdapter extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder;
			if (converView == null) {
				converView = View.inflate(OccupationWenhuaActivity.this,
						R.layout.pop_item, null);
				holder = new ViewHolder();
				holder.id_tv_name = (TextView) converView
						.findViewById(R.id.id_tv_name);
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			JSONObject bean = data.optJSONObject(position);
			holder.id_tv_name.setText(bean.optString("name"));
			return converView;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_iv_back:
			finish();
			break;
		case R.id.id_tv_baocun:

			Intent intent = new Intent();
			intent.putExtra("count", pri + "-" + ci);
			intent.putExtra("type", type);
			setResult(RESULT_OK, intent);
			finish();
			break;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped row's name is sent back immediately, and "type" is passed through unchanged
		// so the caller can match the result.
		ci = ((JSONObject) parent.getAdapter().getItem(position))
				.optString("name");
		Intent intent = new Intent();
		intent.putExtra("count", ci);
		intent.putExtra("type", type);
		setResult(RESULT_OK, intent);
		finish();
	}

}
