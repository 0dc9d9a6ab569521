/*
 * Shows the doctor's description page: the service range and expertise text, a button that adds
 * the doctor to favourites, and a video from the app's assets drawn on a SurfaceView. A broadcast
 * receiver registered in onCreate pauses the player on the "SEARCH" or "play" action, and it is
 * unregistered in onDestroy. onActivityCreated attaches the surface callback after onCreateView
 * has found the surface. The MediaPlayer is built and prepared in surfaceCreated. The play button
 * then toggles between start and pause, and the playing flag records which one was last chosen.
 */
package com.obsavo.mobiledoctor.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsavo.frame.BaseFragment;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.mobiledoctor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailFragment extends BaseFragment implements View.OnClickListener,SurfaceHolder.Callback{

	private TextView gps_range,expertise_field;
	private Button btn_add_collect;

	String doctor_guid = "";
	private Context con;
	ImageView play,id_iv_zhedang;
	SurfaceHolder surfaceHolder;
	SurfaceView surface;
	MediaPlayer player;
	/**
	 * Tracks the last start or pause so the button knows which call to make next; the broadcast
	 * receiver resets it to false.
	 */
	boolean playing=false;
	private String TAG=DoctorDetailFragment.class.getSimpleName();


	/**
	 * Fires for both actions in the filter below. The activity sends "play" on every page change.
	 */
	private BroadcastReceiver broadcastReceiver =  new BroadcastReceiver() {  
		@Override  
		public void onReceive(Context context, Intent intent) { 
			player.pause();
			playing=false;
		}  
	};  

	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  

		IntentFilter filter = new IntentFilter("SEARCH");  
		filter.addAction("play");  
		getActivity().registerReceiver(broadcastReceiver, filter); 
	} 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without a parent. The removal below only runs if the view somehow
		// already belongs to one.
		View rootview = inflater.inflate(R.layout.fragment_detail_doctor, null);
		ViewGroup parent=(ViewGroup) rootview.getParent();
		if(parent!=null){
			parent.removeView(rootview);
		}

		con=getActivity();
		// Used by collect(). initDoctorInfo sends the activity's static doctor_guid instead.
		doctor_guid = getActivity().getIntent().getExtras().getString("doctor_guid");
		initView(rootview);
		initDoctorInfo();

		id_iv_zhedang=(ImageView)rootview.findViewById(R.id.id_iv_zhedang);
		play=(ImageView)rootview.findViewById(R.id.button1);
		play.setVisibility(View.GONE);
		surface=(SurfaceView)rootview.findViewById(R.id.surface);

		id_iv_zhedang.setBackgroundResource(R.drawable.shiping);

		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!playing){
					player.start();
					playing=true;
				}else {
					player.pause();
					playing=false;
				}

			}
		});

		return rootview;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		surfaceHolder=surface.getHolder();

		surfaceHolder.addCallback(this);
		// Marks the surface for pushed buffers so the MediaPlayer can draw video frames into it.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// A surface can be created again, for example after the page is scrolled away and back.
		// The earlier player is released before a new one replaces it.
		if (player != null) {
			player.release();
		}
		player=new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setDisplay(surfaceHolder);
		try {
			// The offset and length are passed because an asset descriptor points at a section
			// inside the packaged APK, not at a standalone file.
			AssetFileDescriptor fileDescriptor = con.getAssets().openFd("sun.mp4");

			player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();
			// Prepares synchronously but does not start; playback begins only from the play
			// button. If any step throws, the exception is printed and the player stays
			// unprepared.
			player.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is stopped first only if it is still running, then released, and the receiver
		// is unregistered in every case.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
		}
		getActivity().unregisterReceiver(broadcastReceiver); 
	}

	private void initView(View view){
		btn_add_collect = (Button) view.findViewById(R.id.btn_add_collect);
		btn_add_collect.setOnClickListener(this);
		gps_range = (TextView) view.findViewById(R.id.gps_range);
		expertise_field = (TextView) view.findViewById(R.id.expertise_field);
	}

	private void initDoctorInfo(){
		Object[] params = {"L0041","GetData","doctor_guid",DoctorDetailActivity.doctor_guid};
		new NetWorkRequest(new DataCallBackNew(){
			@Override
			public void onS(JSONObject result) {

			}
			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			public void onSuccess(JSONArray result) {
				if(result != null && result.length() > 0){
					try {
						JSONObject re = (JSONObject) result.get(0);
						// An empty value and the literal text "null" are both shown as an empty
						// field.
						if(re.optString("gps_range")!=null&&!"".equals(re.optString("gps_range"))&&!"null".equals(re.optString("gps_range"))){
							gps_range.setText(re.optString("gps_range"));
						}else {
							gps_range.setText("");
						}

						if(re.optString("expertise_field")!=null&&!"".equals(re.optString("expertise_field"))&&!"null".equals(re.optString("expertise_field"))){
							expertise_field.setText(re.optString("expertise_field"));
						}else {
							expertise_field.setText("");
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onFail(String code, String msg) {
				showToastMsg(msg);
				super.onFail(code, msg);
			}
		}).started(params);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public void onClick(View v) {
		// Only the favourites button is registered with this listener.
		if(v == btn_add_collect){
			collect();
		}
	}
	private void collect(){
		// Pairs the signed-in user's id from MyAPP with this doctor's id. The server's reply
		// arrives in onS, and its "m" message is shown as a toast.
		Object[] params = {"L0006","Collect.Add","consultant_guid",MyAPP.getInstance().getId(),"doctor_guid",doctor_guid};
		new NetWorkRequest(new DataCallBackNew(){
			@Override
			public void onS(JSONObject result) {
				if(result != null && result.length() > 0){
					Toast.makeText(getActivity(), result.optString("m"), Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			public void onSuccess(JSONArray result) {
				if(result != null && result.length() > 0){

				}
			}
			@Override
			public void onFail(String code, String msg) {
				super.onFail(code, msg);
				showToastMsg(msg);
			}
		}).started(params);
	}
}
