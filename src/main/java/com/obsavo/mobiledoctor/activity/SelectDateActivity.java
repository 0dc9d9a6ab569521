/*
 * Lets the user build rows of consultation slots, each with start and end times, an address field
 * and check boxes for phone, video and face service. onCreate either adds one blank row, when a
 * non-empty "list" of dates arrives in the extras, or builds one row per distinct start time found
 * in MyAPP.paidan_js. addView inflates a row and gives its delete area, text field, check boxes
 * and time fields the row's position as view id, so every listener finds that row's entry list in
 * map through getId(). Listeners append tagged strings to that list, and save() later walks them
 * by prefix.
 */
package com.obsavo.mobiledoctor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.TimePicker.OnTimeChangedListener;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.mobiledoctor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDateActivity extends BaseActivity implements
        OnClickListener {

    ImageView id_iv_back;
    TextView id_tv_add;
    TextView id_tv_baocun;
    LinearLayout id_ll_date;
    LinearLayout id_ll_delete;
    TextView id_tv_start;
    TextView id_tv_end;
    Calendar calendar;
    int hour;
    int miun;
    Dialog dialog;
    EditText id_et_face;
    TimePickerDialog Timedialog;
    CheckBox id_cb_vadio;
    CheckBox id_cb_phone;
    CheckBox id_cb_face;
    /**
     * Maps a row position to that row's tagged entries: "st:" and "end:" times, "fa:" address
     * text, and the tokens "phone", "vadio" and "face" for ticked services.
     */
    Map<Integer, List> map = new HashMap<Integer, List>();
    List<String> list;
    /**
     * Dates passed in under the "list" extra; when that is empty or absent it holds the single
     * "time" extra instead.
     */
    ArrayList<String> arry = new ArrayList<String>();
    String time = "";
    /**
     * Position of the most recently added row; it starts at 1 and only grows, so every row added
     * later gets a map key not used before.
     */
    int num = 1;
    /**
     * Set only on the no-dates path; addView reads it only when given a non-null start time, so
     * the blank-row path never touches it.
     */
    JSONArray info;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_date);
        id_iv_back = (ImageView) findViewById(R.id.id_iv_back);
        id_tv_add = (TextView) findViewById(R.id.id_tv_add);
        id_tv_add.setOnClickListener(this);
        id_iv_back.setOnClickListener(this);
        id_ll_date = (LinearLayout) findViewById(R.id.id_ll_date);
        id_tv_baocun = (TextView) findViewById(R.id.id_tv_baocun);
        id_tv_baocun.setOnClickListener(this);
        Bundle b = getIntent().getExtras();
        // The extras bundle must be present; getSerializable gives null when the "list" key is
        // absent, and the else branch handles that case.
        arry =(ArrayList<String>) b.getSerializable("list");
        if(arry!=null&&arry.size()>0){
        	addView(num,null);
        
        }else{//无排班则展现无排班里面的工作时间
        	if(arry==null){
        		arry=new ArrayList<String>();
        	}
        	//获取时间字符串
        	time=b.getString("time");
        	arry.add(time);
        	info=MyAPP.paidan_js;
        	//时间去重
        	TreeSet<String> xh_ts = new TreeSet<String>();
			// The TreeSet drops repeated start times and sorts the rest as strings, e.g. start
			// times "14:00", "09:00", "14:00" give two rows, "09:00" at position 1 and "14:00" at
			// position 2.
			for(int j = 0; j < info.length(); j ++) {
				try {
					xh_ts.add(((JSONObject)info.get(j)).optString("starttime"));	
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// The array only supplies the count; pollFirst takes the smallest remaining time on
			// each pass, so rows are added in ascending order.
			String[] xh_str = new String[xh_ts.size()];
			for(int k = 0; k < xh_str.length; k ++){
				String xh = xh_ts.pollFirst();
				num = k+1;
				addView(num,xh);
			}
        }      
    }
    
    private void addView(int position, String startTime) {
        // The row is inflated without a parent and attached to id_ll_date at the end of this
        // method.
        View view = LayoutInflater.from(getApplication()).inflate(R.layout.select_item, null);
        list = new ArrayList<String>();
        // The list goes into the map before any listener is attached, because the prefill below
        // fires listeners that append to map.get(position).
        map.put(position, list);
        id_ll_delete = (LinearLayout) view.findViewById(R.id.id_ll_delete);
        // Every control in the row gets this same id, so the handlers look up the row's list by id
        // rather than by which control fired.
        id_ll_delete.setId(position);
        id_ll_delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				id_ll_date.removeView(view);
				int id=v.getId();
				// Removing the entry means save() no longer sees this row's data.
				map.remove(v.getId());
			}
		});
        id_et_face = (EditText) view.findViewById(R.id.id_et_face);
        id_et_face.setId(position);
        id_et_face.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Each change appends a new "fa:" entry with the whole current text, so a list can
				// hold many of them; typing "ab" adds "fa:a" and then "fa:ab".
				List<String>  l=map.get(position);
				l.add("fa:"+s.toString());
			}
		});
        id_cb_face = (CheckBox) view.findViewById(R.id.id_cb_face);
        id_cb_face.setId(position);
        id_cb_face.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecking removes the first "face" token and checking appends one, so the token
				// follows the box state.
				if(!isChecked){
					List<String>  l=map.get(buttonView.getId());
					
					for(int i=0;i<l.size();i++){
						if("face".equals(l.get(i))){
							l.remove(i);
							break;
						}
					}
				}else{
					map.get(buttonView.getId()).add("face");
				}
			}
		});
        
        id_cb_vadio = (CheckBox) view.findViewById(R.id.id_cb_vadio);
        id_cb_vadio.setId(position);
        id_cb_vadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same toggle rule as the face box, using the token "vadio".
				if(!isChecked){
					List<String>  l=map.get(buttonView.getId());
					for(int i=0;i<l.size();i++){
						if("vadio".equals(l.get(i))){
							l.remove(i);
							break;
						}
					}
				}else{
					map.get(buttonView.getId()).add("vadio");
				}
			}
		});
        id_cb_phone = (CheckBox) view.findViewById(R.id.id_cb_phone);
        id_cb_phone.setId(position);
        id_cb_phone.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same toggle rule, using the token "phone".
				if(!isChecked){
					List<String>  l=map.get(buttonView.getId());
					for(int i=0;i<l.size();i++){
						if("phone".equals(l.get(i))){
							l.remove(i);
							break;
						}
					}
				}else{
					map.get(buttonView.getId()).add("phone");
				}
			}
		});
		
        id_tv_start = (TextView) view.findViewById(R.id.id_tv_start);
        id_tv_start.setId(position);
        id_tv_start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field's id is its row position, which tells the picker which list receives
				// the "st:" entry.
				ShowDialogs(v,v.getId());
			}
		});
        id_tv_end = (TextView) view.findViewById(R.id.id_tv_end);
        id_tv_end.setId(position);
        id_tv_end.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same as the start field, but the entry is stored with the "end:" prefix.
				ShowDialoge(v,v.getId());
			}
		});
        //判断是否不为空，若不为空就初始化
        if(startTime!=null){
        	// Starts empty so that, when nothing matches, optString gives empty strings and the
        	// fields are cleared.
        	JSONObject ob=new JSONObject();
        	for(int k=0;k<info.length();k++){
        		try {
					JSONObject  jsonObject=(JSONObject) info.get(k);
					// Each schedule entry with this start time ticks one box by its type: "1"
					// phone, "2" video, "3" face. Ticking fires the box listener, which adds the
					// token to this row's list, and the box is then made unclickable. ob keeps the
					// last matching entry, whose times and address fill the row.
					if("1".equals(jsonObject.optString("type"))&&startTime.equals(jsonObject.optString("starttime"))){
						id_cb_phone.setChecked(true);
						id_cb_phone.setClickable(false);
						ob=jsonObject;
					}else if("2".equals(jsonObject.optString("type"))&&startTime.equals(jsonObject.optString("starttime"))){
						id_cb_vadio.setChecked(true);
						id_cb_vadio.setClickable(false);
						ob=jsonObject;
					}else if("3".equals(jsonObject.optString("type"))&&startTime.equals(jsonObject.optString("starttime"))){
						id_cb_face.setChecked(true);
						id_cb_face.setClickable(false);
						ob=jsonObject;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
        	}
        	id_tv_start.setText(ob.optString("starttime"));
        	id_tv_end.setText(ob.optString("endtime"));
        	// Setting the text also fires the watcher above, so the row's list gains one "fa:"
        	// entry with the prefilled address.
        	id_et_face.setText(ob.optString("address"));
        }
         
       
        
        
        id_ll_date.addView(view);
        // A 20-pixel-high gray strip is added after each row as a separator.
        ImageView iv=new ImageView(this);
        LayoutParams la=new LayoutParams(LayoutParams.MATCH_PARENT, 20);
        iv.setBackgroundResource(R.color.gray_f0);
        iv.setLayoutParams(la);
        id_ll_date.addView(iv);
    }
	/**
	 * Opens a 24-hour picker preset to the current time. On confirm the field shows hour:minute
	 * without zero padding, and a "st:" entry is appended to row num's list; 9 and 5 give "9:5"
	 * and "st:9:5". Each confirm appends another entry.
	 */
	public void ShowDialogs(View v,int num) {
		calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		miun = calendar.get(Calendar.MINUTE);
		Timedialog = new TimePickerDialog(this, new OnTimeSetListener() {
			
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				((TextView)v).setText(hourOfDay + ":" + minute);
				List<String>  l=map.get(num);
				l.add("st:"+hourOfDay + ":" + minute);
			}
		}, hour, miun, true);
		Timedialog.show();
	}
    /**
     * Works like ShowDialogs but appends "end:" entries, e.g. 17 and 30 give "end:17:30".
     */
    public void ShowDialoge(View v,int num) {
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        miun = calendar.get(Calendar.MINUTE);
        Timedialog = new TimePickerDialog(this, new OnTimeSetListener() {
			
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				((TextView)v).setText(hourOfDay + ":" + minute);
				List<String>  l=map.get(num);
				l.add("end:"+hourOfDay + ":" + minute);
			}
		}, hour, miun, true);
        Timedialog.show();
    }

    //弹出自己布局的对话框
    @SuppressLint("NewApi")
	public void showDialog(View v,int num) {
        // Writes the current time into the field and into row num's list straight away, then opens
        // a dialog with a custom layout holding a TimePicker and a button that closes it.
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        miun = calendar.get(Calendar.MINUTE);
        ((TextView) v).setText(hour + ":" + miun);
        List<String>  l=map.get(num);
        l.add(hour + ":" + miun);
        View view = LayoutInflater.from(this).inflate(R.layout.pop, null);
        Button id_bt_pop_riqi = (Button) view.findViewById(R.id.id_bt_pop_riqi);
        id_bt_pop_riqi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// dialog is the field assigned below before show(), so it is set by the time this
				// button can be tapped.
				dialog.dismiss();
			}
		});
        TimePicker new_act_date_picker = (TimePicker) view.findViewById(R.id.new_act_date_picker);
        new_act_date_picker.setOnTimeChangedListener(new OnTimeChangedListener() {
			
			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				((TextView)v).setText(hourOfDay + ":" + minute);
				List<String>  l=map.get(num);
				l.add(hour + ":" + miun);
			}
		});
       dialog = new AlertDialog.Builder(this).create();
       dialog.setCanceledOnTouchOutside(true);
       dialog.show();
       // The content is replaced after show(), once the AlertDialog has built its own layout, so
       // the inflated layout is what appears.
       dialog.getWindow().setContentView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_add:
                // Incrementing first keeps the new position unique among the map keys, even after
                // rows are deleted.
                num++;
                addView(num,null);
                break;
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.id_tv_baocun:
                save();
                break;
        }
    }

    /**
     * Walks every row's entries once per scheduled date and splits each entry by its prefix: "st:"
     * and "fa:" drop three characters, "end:" drops four, and the service tokens are matched
     * whole. The substring(0,3) checks need at least three characters, and every string the
     * handlers append has that many.
     */
    private void save() {
    	//先拿到排班时间
    	for(int i=0;i<arry.size();i++){
    		String s=arry.get(i);
    		
    		for (Entry<Integer, List> entry : map.entrySet()) {
    			List<String> list=entry.getValue();
    			int key=entry.getKey();
    		
    			for(int i1=0;i1<list.size();i1++){
    				list.get(i1);
    				// E.g. "st:9:5" yields "9:5".
    				if("st:".equals(list.get(i1).substring(0,3))){
    					String st=list.get(i1).substring(3, list.get(i1).length());
    				}else if(list.get(i1).startsWith("end:")){
    					String end=list.get(i1).substring(4, list.get(i1).length());
    				}else if(("vadio".equals(list.get(i1)))||("phone".equals(list.get(i1)))||("face".equals(list.get(i1)))){
    					
    				}else if("fa:".equals(list.get(i1).substring(0,3))){
    					String fa=list.get(i1).substring(3, list.get(i1).length());
    				}
    			}
    		}
    	}
    	
    }
    /**
     * Sends request L0020 / Doctor.Add with doctor_guid set to the id from MyAPP; on failure the
     * server message is shown as a toast before the base handling runs.
     */
    public void submit() {
    	Object[] params = {"L0020", "Doctor.Add", "doctor_guid", MyAPP.getInstance().getId()};   
    	new NetWorkRequest(new DataCallBackNew() {
			
			@Override
			public void onSuccess(JSONArray result) {
				if(result!=null&&result.length()>0){
					
				}
			}
			
			@Override
			public void onS(JSONObject result) {
				
			}
			
			public void onPreExecute() {
				super.onPreExecute();
			};
			
             public void onFail(String code, String msg) {
             SelectDateActivity.this.showToastMsg(msg);
             super.onFail(code, msg);
		};
	}).started(params);
    }
}
