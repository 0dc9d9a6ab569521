package com.obsavo.mobiledoctor.order;

import android.os.Bundle;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Booking of one free slot of a doctor (extra "jsonObject": the slot's date, start and end time).
 */
public class YuYueActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_slot);
        try {
            JSONObject slot = new JSONObject(getIntent().getStringExtra("jsonObject"));
            ((TextView) findViewById(R.id.id_tv_time)).setText(slot.optString("datestr") + " "
                    + slot.optString("starttime") + "-" + slot.optString("endtime"));
        } catch (JSONException e) {
            showToastMsg("预约时段错误");
        }
    }
}
