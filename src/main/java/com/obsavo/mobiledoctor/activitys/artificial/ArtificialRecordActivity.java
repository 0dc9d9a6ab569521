/*
 * Records a voice question, lets the user play it back, delete it or upload it, and on a
 * successful upload opens ArtificialRecommendPayActivity with the returned file URL. Two recorders
 * run side by side: the SDK AudioRecorder writes the AAC file and reports its path through
 * recordCallback, while a MediaRecorder is polled only for amplitude to drive voiceLineView.
 * Pressing record first asks for audio and storage permissions, and onPermissionGranted starts
 * recording; on stop, recordings shorter than three seconds are rejected. recordFilePath, playing
 * and the ivPlay tag are the shared state that decide which controls show and whether play or stop
 * runs.
 */
package com.obsavo.mobiledoctor.activitys.artificial;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.files.FileCopier;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.ArtificialRecommendPayActivity;
import com.obsavo.mobiledoctor.api2.FileService;
import com.obsavo.mobiledoctor.common.VoiceHomeButton;
import com.obsavo.mobiledoctor.common.VoiceLineView;
import com.obsavo.mobiledoctor.response.FileBean;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

/**
 * 人工语音
 */

public class ArtificialRecordActivity extends BaseActivity implements View.OnClickListener, PermissionHelper.PermissionCallback {

    /**
     * Passed to requestPermissions and matched in onPermissionGranted to start recording.
     */
    public static final int RECORD_PERMISSION_REQUEST = 103;
    @BindView(R.id.voicLine)
    VoiceLineView voiceLineView;
    @BindView(R.id.ivStartVoice)
    VoiceHomeButton ivStartVoice;
    @BindView(R.id.tipsTv)
    TextView tipsTv;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.linePlay)
    LinearLayout linePlay;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.sendTv)
    TextView sendTv;
    /**
     * Passed to AudioRecorder in initRecorder as its maximum recording length.
     */
    int maxRecordSeconds = 60;
    private PermissionHelper permissionHelper;
    /**
     * Set by onRecordStart and emptied on delete; an empty path means there is nothing to keep,
     * play or delete.
     */
    private String recordFilePath = "";
    /**
     * Whole seconds shown in tvPlayTime, truncated: 7400 ms elapsed gives 7.
     */
    private long recordSeconds = 0L;
    /**
     * Wall-clock start in ms; 0 means nothing is being timed, and stopRecording then skips the
     * length check.
     */
    private long recordStartTime;
    /**
     * Length reported by the SDK through onRecordSuccess.
     */
    private long recordDuration;
    /**
     * Reference amplitude for the dB conversion; at 1, db is simply 20·log10(amplitude).
     */
    private int amplitudeReference = 1;
    /**
     * Delay in ms before each next volume poll.
     */
    private int pollIntervalMs = 100;
    private final Handler handler = new Handler();
    /**
     * Posted again by every updateVolume call and removed in onDestroy.
     */
    private Runnable amplitudeUpdater = ArtificialRecordTask.create(this);
    private MediaPlayer player;
    /**
     * Marker stored in ivPlay's tag once playback starts; onClick compares against it to choose
     * stop over play.
     */
    private int playTag = 1;
    /**
     * True from onPrepared until stopPlaying; while true, every record-button action only shows a
     * toast.
     */
    private boolean playing = false;
    /**
     * Used only for amplitude reads; stopRecording releases and nulls it, which also ends the
     * polling loop.
     */
    private MediaRecorder recorder;
    AudioRecorder audioRecorder;
    IAudioRecordCallback recordCallback;

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, ArtificialRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_artificial_record;
    }

    @Override
    public void initView() {
        setActionBar(true);

    }

    @Override
    public void business(Context mContext) {
        ivStartVoice.setListener(new VoiceHomeButton.VoiceButtonListener() {
            @Override
            public void onStopRecord() {
                // Stop and finish run the same steps; a recording is never stopped while playback
                // is running.
                if (playing) {
                    CustomToast.showToast(getString(R.string.playing));
                } else {
                    voiceLineView.setVisibility(View.GONE);
                    voiceLineView.stopAnim();
                    stopRecording();
                }
            }

            @Override
            public void onFinishRecord() {
                if (playing) {
                    CustomToast.showToast(getString(R.string.playing));
                } else {
                    voiceLineView.setVisibility(View.GONE);
                    voiceLineView.stopAnim();
                    stopRecording();
                }
            }

            @Override
            public void onStartRecord() {
                // A press does anything only when the stored "phoneim_status" is zero or below;
                // any higher value ignores it.
                if (PreferenceUtils.getInt2(ArtificialRecordActivity.this, "phoneim_status") <= 0) {
                    if (playing) {
                        CustomToast.showToast(getString(R.string.playing));
                    } else {
                        // Created once and kept, because onRequestPermissionsResult must forward
                        // results to this same helper.
                        if (permissionHelper == null) {
                            permissionHelper = new PermissionHelper(ArtificialRecordActivity.this);
                        }
                        // Recording does not start here; it starts in onPermissionGranted once
                        // both permissions are granted.
                        permissionHelper.requestPermissions(ArtificialRecordActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                                "语音需要请求录音和文件权限",
                                RECORD_PERMISSION_REQUEST);
                    }
                }
            }

            @Override
            public void onCancelRecord() {
                // Passes true, as onDestroy does for an unfinished recording, while stopRecording
                // passes false.
                audioRecorder.completeRecord(true);
                voiceLineView.setVisibility(View.GONE);
                voiceLineView.stopAnim();
            }
        });
        // audioRecorder must exist before any button callback can reach it.
        initRecorder();
        ivPlay.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                // A tag equal to playTag means playback is running, so a tap stops it; a null or
                // other tag starts playback.
                if (ivPlay.getTag() != null) {
                    if ((int) ivPlay.getTag() == playTag) {
                        stopPlaying();
                    } else {
                        startPlaying();
                    }
                } else {
                    startPlaying();
                }
                break;
            case R.id.ivDelete:
                // The file is deleted only when a path exists; the controls then go back to the
                // record state either way.
                if (!TextUtils.isEmpty(recordFilePath)) {
                    FileCopier.deleteFile(recordFilePath);
                }
                recordFilePath = "";
                ivDelete.setVisibility(View.GONE);
                sendTv.setVisibility(View.GONE);
                ivStartVoice.setVisibility(View.VISIBLE);
                linePlay.setVisibility(View.GONE);
                break;
            case R.id.sendTv:
                // Controls reset before the upload starts, so the screen returns to record mode
                // whatever the upload result.
                ivDelete.setVisibility(View.GONE);
                sendTv.setVisibility(View.GONE);
                ivStartVoice.setVisibility(View.VISIBLE);
                linePlay.setVisibility(View.GONE);
                uploadVoice(CommonUtils.normalizeNullString(recordFilePath));
                break;
            default:
                break;
        }
    }

    public void initRecorder() {
        recordCallback = new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {
            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
                // Captured when recording begins, so stopRecording can test the path right after
                // completeRecord.
                recordFilePath = audioFile.getAbsolutePath();
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                recordDuration = audioLength;
            }

            @Override
            public void onRecordFail() {
            }

            @Override
            public void onRecordCancel() {
            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
            }

        };
        // AAC output, limited to maxRecordSeconds, reporting through the callback above.
        audioRecorder = new AudioRecorder(getApplicationContext(), RecordType.AAC, maxRecordSeconds, recordCallback);
    }

    public void startRecording() {
        try {
            // A second start while the SDK is already recording does nothing.
            if (!audioRecorder.isRecording()) {
                // Set before recording starts, so the three-second check in stopRecording measures
                // from here.
                recordStartTime = System.currentTimeMillis();
                // this recorder only serves the volume display
                if (recorder == null) {
                    recorder = new MediaRecorder();
                }
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                linePlay.setVisibility(View.GONE);
                ivPlay.setImageResource(R.mipmap.icon_play);
                voiceLineView.setVisibility(View.VISIBLE);
                voiceLineView.startAnim();
                audioRecorder.startRecord();
                // Starts the polling loop, which keeps rescheduling itself while recorder is
                // non-null.
                updateVolume();
            }
        } catch (Exception e) {
            // On any failure only the playback row is hidden; the start time and animation stay as
            // set.
            linePlay.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void updateVolume() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since its previous call, so each poll covers one
            // interval.
            double amplitude = (double) recorder.getMaxAmplitude();
            double db = 0;
            // Amplitudes at or below the reference give 0 dB, keeping log10 away from zero or
            // below; amplitude 1000 gives 60 dB and 32767 about 90.
            if (amplitude > amplitudeReference) {
                db = 20 * Math.log10(amplitude / amplitudeReference);
            }
            if (voiceLineView != null) {
                voiceLineView.setVolume((int) db);
            }
            // Reschedules after pollIntervalMs; once recorder is null this branch is skipped and
            // the loop ends.
            handler.postDelayed(amplitudeUpdater, pollIntervalMs);
        }
    }

    /**
     * Re-enters updateVolume; each call does one poll and schedules the next.
     */
    final void tickVolume() {
        updateVolume();
    }


    public void stopRecording() {
        // Passes false, unlike the cancel paths, which pass true.
        audioRecorder.completeRecord(false);
        // All the length handling runs only while the amplitude recorder exists, so a second stop
        // after release does nothing more.
        if (recorder != null) {
            try {
                recorder.release();
                recorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 0 means this recording was already handled or never timed.
            if (recordStartTime > 0) {
                // Under 3000 ms only a toast shows, and the start time and path stay as they are.
                if (System.currentTimeMillis() - recordStartTime < 3 * 1000) {
                    // 时间太短
                    CustomToast.showToast(getString(R.string.record_time_limit));
                } else {
                    if (!TextUtils.isEmpty(recordFilePath)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        sendTv.setVisibility(View.VISIBLE);
                        ivStartVoice.setVisibility(View.GONE);
                        linePlay.setVisibility(View.VISIBLE);
                        // Integer division truncates: 4900 ms gives 4.
                        recordSeconds = (System.currentTimeMillis() - recordStartTime) / 1000;
                        tvPlayTime.setText("" + recordSeconds);
                        recordStartTime = 0;
                    } else {
                        // No path means the SDK never reported a start, so the recording counts as
                        // failed.
                        recordSeconds = 0;
                        linePlay.setVisibility(View.GONE);
                        recordStartTime = 0;
                        CustomToast.showToast(getString(R.string.record_fail));
                    }
                }
            }
        }
    }

    private void startPlaying() {
        // One player is reused across plays; the reset below clears its previous state.
        if (player == null) {
            player = new MediaPlayer();
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                CustomToast.showToast(getString(R.string.audio_analysis_error));
                // The player is released and nulled so the next play builds a new one; the
                // recording is deleted along with hiding its row.
                player.release();
                player = null;
                if (!TextUtils.isEmpty(recordFilePath)) {
                    linePlay.setVisibility(View.GONE);
                    FileCopier.deleteFile(recordFilePath);
                }
                // Returning false makes MediaPlayer also call the completion listener, whose
                // stopPlaying then does nothing because player is null.
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 播放完成
                CustomToast.showToast(getString(R.string.play_finish));
                stopPlaying();
            }
        });
        try {
            // reset returns the reused player to Idle, the only state where setDataSource is
            // allowed.
            player.reset();
            player.setDataSource(recordFilePath);
            player.prepareAsync();
            // The icon changes at once, but playing and the tag are set only when preparation
            // finishes.
            ivPlay.setImageResource(R.mipmap.icon_stop);
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // 开始播放
                playing = true;
                player.start();
                // Setting the tag after start makes the next tap on ivPlay stop playback.
                ivPlay.setTag(playTag);
                ivPlay.setEnabled(true);
            }
        });
    }

    public void stopPlaying() {
        // After an error the player is null, so this does nothing; a stopped player is reused
        // through reset in startPlaying.
        if (player != null) {
            playing = false;
            player.stop();
            ivPlay.setTag(null);
            ivPlay.setImageResource(R.mipmap.icon_play);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case RECORD_PERMISSION_REQUEST:    // 请求录音权限
                startRecording();
                break;
            default:
                break;
        }
    }

    public void uploadVoice(String path) {
        // The emitted value is cast to List<FileBean> and handed to onUploaded.
        FileService.getDefaultClient()
                .uploadFile(path)
                .subscribe(newSubscriber(
                        new Action1() {
                            @Override
                            public void call(Object list) {
                                onUploaded((List<FileBean>) list);
                            }
                        }
                ));
    }

    public void onUploaded(List<FileBean> fileBeanList) {
        // Only the first entry's URL is used; null, an empty list or an empty URL leaves the
        // screen as it is.
        if (fileBeanList != null && fileBeanList.size() > 0 && !TextUtils.isEmpty(fileBeanList.get(0).getUrl())) {
            //上传文件成功
            ArtificialRecommendPayActivity.start4(ArtificialRecordActivity.this, "", fileBeanList.get(0).getUrl());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the helper can call onPermissionGranted with the matching request code.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Polling stops first, so no pending poll runs against a recorder released below.
        handler.removeCallbacks(amplitudeUpdater);
        // An unfinished SDK recording is ended with true, as in onCancelRecord.
        if (audioRecorder != null && audioRecorder.isRecording()) {
            audioRecorder.completeRecord(true);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
