package com.obsavo.mobiledoctor.adapter;

import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter of the older screens over a JSON array: one row per object; subclasses draw the
 * rows from data.
 */
public abstract class ArrayBaseAdapter extends BaseAdapter {

    protected JSONArray data = new JSONArray();

    public void bindData(JSONArray data) {
        this.data = data == null ? new JSONArray() : data;
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
