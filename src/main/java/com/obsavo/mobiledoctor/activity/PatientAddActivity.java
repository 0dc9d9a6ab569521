/*
 * Shows a list for adding patients: the title bar gets a back button and a title, and the ListView
 * shows two built-in PatientInfo entries through PatientInfoAdapter in mode 1. startSelf launches
 * this screen for a result, so the caller receives it under its own request code.
 */
package com.obsavo.mobiledoctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.adapter.PatientInfoAdapter;
import com.obsavo.mobiledoctor.entity.PatientInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加患者列表界面
 */
public class PatientAddActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mTitleLeftBtn;
    private ListView mPatientLV;
    private PatientInfoAdapter mAdapter;
    private List<PatientInfo> mData;

    /**
     * The result comes back to fromActivity under reqCode.
     */
    public static void startSelf(Activity fromActivity, int reqCode){
        Intent intent = new Intent(fromActivity, PatientAddActivity.class);
        fromActivity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient);
        mTitleLeftBtn = (ImageView) findViewById(R.id.back_btn);
        mTitleLeftBtn.setImageResource(R.drawable.ic_back_btn);
        mTitleLeftBtn.setVisibility(View.VISIBLE);
        mTitleLeftBtn.setOnClickListener(this);

        TextView mTitle = (TextView) findViewById(R.id.m_content);
        mTitle.setText(R.string.add_patient);

        mPatientLV = (ListView) findViewById(R.id.lv);
        initPatientData();
        // The adapter is only created when none exists yet, and it keeps a reference to mData.
        if(mAdapter == null){
            mAdapter = new PatientInfoAdapter(this, mData, 1);
        }
        mPatientLV.setAdapter(mAdapter);
    }

    /**
     * An existing list is cleared rather than replaced, so the list the adapter holds stays the
     * same object when the data is rebuilt.
     */
    private void initPatientData(){
        if(mData == null){
            mData = new ArrayList<>();
        }else{
            mData.clear();
        }

        PatientInfo info1 = new PatientInfo(2, "华雄", "男", 29, 1, "预约时间：2015年10月02日 10:00", 1);
        mData.add(info1);
        PatientInfo info2 = new PatientInfo(1, "华雄", "男", 29, 2, "预约时间：2015年10月03日 10:00", 2);
        mData.add(info2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
