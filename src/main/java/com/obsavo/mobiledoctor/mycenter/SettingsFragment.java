/*
 * Builds the personal-center screen: it inflates the settings layout, routes every menu row and
 * both account buttons to one click handler, and shows the login or logout button according to the
 * id held in the MyAPP singleton. Once the host activity exists it requests data for that id and
 * keeps the returned object in MyAPP.PatientInfo. Logout blanks the persisted login preferences
 * and the in-memory id and cs, so later checks of MyAPP see no login.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.MyAPP;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.main.LoginActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Status label, changed by a successful data load and by logout.
     */
    private TextView mAccName;
    /**
     * Only one of these two is visible at a time.
     */
    Button id_bt_login, id_bt_out;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_setting, null);
        mAccName = (TextView) rootView.findViewById(R.id.acc_name);
        rootView.findViewById(R.id.my_card).setOnClickListener(this);
        rootView.findViewById(R.id.my_qr_code).setOnClickListener(this);
        rootView.findViewById(R.id.my_work_manager).setOnClickListener(this);
        rootView.findViewById(R.id.my_revenue).setOnClickListener(this);
        rootView.findViewById(R.id.my_evaluation).setOnClickListener(this);
        id_bt_login = (Button) rootView.findViewById(R.id.id_bt_login);
        id_bt_login.setOnClickListener(this);
        id_bt_out = (Button) rootView.findViewById(R.id.id_bt_out);
        id_bt_out.setOnClickListener(this);
        // Logged in means the id is non-null and non-empty; equals on the literal tolerates null,
        // so the order of the two tests does not matter.
        if ((!"".equals(MyAPP.getInstance().getId()) && MyAPP.getInstance().getId() != null)) {
            id_bt_out.setVisibility(View.VISIBLE);
            id_bt_login.setVisibility(View.GONE);
        } else {
            id_bt_login.setVisibility(View.VISIBLE);
            id_bt_out.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded here, after onCreateView, because the callback writes into mAccName.
        initPatientData();
    }

    public void onClick(View v) {
        // Filled in only by the cases that start an activity by class; the CommonActivity cases
        // never use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.id_bt_login:
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.my_card:
                intent.setClass(getActivity(), MyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.my_qr_code:
                CommonActivity.startSelf(mActivity,
                        6,
                        15);
                break;
            case R.id.my_work_manager:
                intent = new Intent(getActivity(), MyMoneyChongzhiActivity.class);
                startActivity(intent);
                break;
            case R.id.my_revenue:
                intent.setClass(getActivity(), ResetPasswordActivity.class);
                // The reset screen receives its title through the "name" extra.
                intent.putExtra("name", "重置密码");
                startActivity(intent);
                break;
            case R.id.my_evaluation:
                CommonActivity.startSelf(mActivity,
                        8,
                        18);
                break;
            case R.id.id_bt_out:
                // Clear the stored login and reset the UI to the logged-out state
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Keys are overwritten with empty strings rather than removed, so a stored id
                // afterwards fails the non-empty test used for the login state.
                editor.putString("id", "");
                editor.putString("cs", "");
                editor.putString("avcsign", "");
                // apply returns at once and writes to disk in the background.
                editor.apply();
                // The in-memory copies must be cleared too, because onCreateView and the data
                // request read MyAPP, not the preferences.
                MyAPP.getInstance().setCs("");
                MyAPP.getInstance().setId("");
                mAccName.setText("您还没有登陆");
                id_bt_login.setVisibility(View.VISIBLE);
                id_bt_out.setVisibility(View.GONE);
                break;
        }
    }

    private void initPatientData() {
        // Service code, method, key name and key value; the request is sent even when the id is
        // empty.
        Object[] params = {"L0008", "GetData", "consultant_guid", MyAPP.getInstance().getId()};
        new NetWorkRequest(new DataCallBackNew() {
            @Override
            public void onSuccess(JSONArray result) {
                JSONArray arrayAll = new JSONArray();

                // Each element replaces MyAPP.PatientInfo, so with three entries only the third is
                // kept; an empty array leaves both the label and PatientInfo unchanged.
                for (int i = 0; i < result.length(); i++) {
                    try {
                        mAccName.setText("欢迎来到个人中心");
                        JSONObject ob = (JSONObject) result.get(i);
                        MyAPP.PatientInfo = ob;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onS(JSONObject result) {
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onFail(String msgCode, String msg) {
                // Shows the server's message, then leaves the rest to the base handler.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                super.onFail(msgCode, msg);
            }
        }).started(params);
    }
}
