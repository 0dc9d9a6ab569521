/*
 * A full-screen popup lists the entries of a JSON array and reports the chosen entry's "name" by
 * broadcasting an intent with action "ACTION_NAME", then closes itself. The constructor stores the
 * mode and the data, and init builds the views once. When type is 1 a second list is shown:
 * tapping an entry in the first list loads that entry's "city" array into the second list, and
 * only a tap there broadcasts. In any other mode a tap in the first list broadcasts directly. Both
 * adapters draw each element's "name" into a recycled row.
 */
package com.obsavo.frame.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.ArrayBaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsultDoctorPopView extends PopupWindow {
	private Context context;
	private DlxAdapter1 city;
	private DlxAdapter mDlxAdapter;
	private ListView listView;
	private ListView listView1;
	private int position = 0;

	int type;
	JSONArray js;

	/**
	 * type and js must be set before init, because init reads both to pick the mode and to fill
	 * the first list.
	 */
	public ConsultDoctorPopView(Context context, int type, JSONArray js) {
		super(context);
		this.context = context;
		this.type = type;
		this.js = js;
		init();
	}

	private void init() {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView = layoutInflater.inflate(R.layout.pop_doctor,
				null);
		listView = (ListView) customView.findViewById(R.id.listView);
		listView1 = (ListView) customView.findViewById(R.id.listView1);
		// type 1 shows a second list for the cities of the selected entry
		if (type == 1) {
			listView1.setVisibility(View.VISIBLE);
			city = new DlxAdapter1();
			listView1.setAdapter(city);
			// city is created only in this branch, so the first list's listener uses it only when
			// type is 1.
			listView1.setOnItemClickListener(new MCascadingMenuView());
		} else {
			listView1.setVisibility(View.GONE);
		}
		mDlxAdapter = new DlxAdapter();
		listView.setAdapter(mDlxAdapter);
		mDlxAdapter.bindData(js);
		mDlxAdapter.notifyDataSetChanged();

		// Focusable lets the popup receive key events, so the back key can dismiss it.
		this.setFocusable(true);

		this.setContentView(customView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		listView.setOnItemClickListener(new MCascadingMenuViewOnSelectListener());
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	class MCascadingMenuView implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The item is cast to JSONObject, so the adapter's getItem must return the array's
			// elements.
			JSONObject bean = (JSONObject) parent.getAdapter()
					.getItem(position);
			String name = bean.optString("name");
			Intent mIntent = new Intent("ACTION_NAME");
			mIntent.putExtra("name", name);
			context.sendBroadcast(mIntent);
			dismiss();
		}
	}

	class MCascadingMenuViewOnSelectListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			JSONObject bean = (JSONObject) parent.getAdapter()
					.getItem(position);
			if (type == 1) {
				// If the entry has no "city" array, optJSONArray returns null, and that null is
				// what the second list gets bound to.
				JSONArray js = bean.optJSONArray("city");
				city.bindData(js);
				city.notifyDataSetChanged();
			} else {
				String name = bean.optString("name");
				Intent mIntent = new Intent("ACTION_NAME");
				mIntent.putExtra("name", name);
				context.sendBroadcast(mIntent);
				dismiss();
			}

		}
	}

	private class DlxAdapter1 extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder = null;
			// A row is inflated only when no recycled view is passed in; otherwise the holder kept
			// in the tag is reused, which avoids calling findViewById again.
			if (converView == null) {
				converView = View.inflate(context, R.layout.pop_item, null);
				holder = new ViewHolder();
				holder.id_tv_name = (TextView) converView
						.findViewById(R.id.id_tv_name);
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}
			// optJSONObject returns null for an element that is not an object, so each element of
			// data must be a JSON object.
			JSONObject bean = data.optJSONObject(position);
			holder.id_tv_name.setText(bean.optString("name"));
			return converView;
		}
	}

	private class DlxAdapter extends ArrayBaseAdapter {

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder = null;
			if (converView == null) {
				converView = View.inflate(context, R.layout.pop_item, null);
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

	/**
	 * Caches the row's name TextView, and both adapters use it.
	 */
	static class ViewHolder {
		TextView id_tv_name;
	}

}
