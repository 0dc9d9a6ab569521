/*
 * Plays one AudioMessage at a time through an AudioPlayer and can move playback between the
 * earpiece and speaker streams. play() creates a fresh player, binds a PlayListener to it and
 * posts delayedStart on the handler. The listener turns player events into PlayCallback calls and
 * releases the player on interrupt, error or completion. The fields state, audioPlayer and
 * position are shared by isActive, stop and restartAt, and the int field position carries the
 * AudioManager stream type handed to audioPlayer.start. Every playItem variant ends in the
 * subclass's playItemDelayedAt.
 */
package com.obsavo.mobiledoctor.chat.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.tortenor.applibrary.utils.log.LogUtils;
import com.obsavo.mobiledoctor.R;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * 音频播放基类，支持在听筒与扬声器的音频流之间切换
 */
public abstract class BaseAudioPlayer<T> {

    /**
     * 播放回调接口
     */
    public interface PlayCallback {

        void onStart(AudioMessage audio);

        void onProgress(AudioMessage audio, long currPosition);

        void onStop(AudioMessage audio);
    }


    interface PlayState {
        int IDLE = 0;
        int PREPARING = 1;
        int PREPARED = 2;
    }

    /**
     * Chooses what getStreamType reports: true gives STREAM_VOICE_CALL (earpiece) and false gives
     * STREAM_MUSIC. It starts as true, so playItem and playItemDelayed use the call stream by
     * default.
     */
    protected boolean voiceStream = true;

    protected AudioPlayer audioPlayer;

    public AudioMessage currentMessage;

    /**
     * Holds one of the PlayState values. Only PREPARING and PREPARED count as active, and stop()
     * behaves differently in each of them.
     */
    private int state;

    /**
     * Together with seekOnPrepare, this holds the playback offset that restartAt saves, so that
     * onPrepared can seek back to it after the player restarts on another stream.
     */
    protected long savedPosition;

    protected boolean seekOnPrepare = false;

    /**
     * Holds the stream type that play() remembers when savePending is set; resumePending restarts
     * playback on it.
     */
    private int pendingPosition;

    private int position; // 当前使用的音频流类型

    protected Context context;

    protected PlayCallback callback;

    /**
     * Holds the most recent end-tip player, so its completion listener can tell whether to clear
     * this field.
     */
    private MediaPlayer endTipPlayer = null;

    private boolean endTipEnabled = false;

    /**
     * Built with the no-argument constructor, so delayedStart runs on the looper of the thread
     * that created this player.
     */
    protected Handler handler = new Handler();

    private PlayListener listener = null;

    public BaseAudioPlayer(Context context, boolean endTipEnabled) {
        this.context = context;
        this.endTipEnabled = endTipEnabled;
    }

    /**
     * Replaces the listener on the current audioPlayer with one tied to that player and message.
     * Events from any earlier player then fail isCurrent and are ignored. This must run after
     * audioPlayer is assigned.
     */
    protected void bindListener(AudioMessage audio, PlayCallback callback) {
        this.callback = callback;
        listener = new PlayListener(audioPlayer, audio);
        audioPlayer.setOnPlayListener(listener);
        listener.setCallback(callback);
    }

    public class PlayListener implements OnPlayListener {

        protected AudioMessage message;
        protected AudioPlayer player;
        protected PlayCallback callback;

        public PlayListener(AudioPlayer player, AudioMessage audio) {
            this.player = player;
            this.message = audio;
        }

        public void setCallback(PlayCallback callback) {
            this.callback = callback;
        }

        /**
         * Compares the outer audioPlayer field with the player this listener was built for. Once
         * play() replaces audioPlayer or release() clears it, the old listener goes silent.
         */
        protected boolean isCurrent() {
            return audioPlayer == player;
        }

        /**
         * Marks the player as prepared. After a restartAt on a playing track, it seeks back to the
         * saved offset once and clears the flag, so later prepares do not seek.
         */
        @Override
        public void onPrepared() {
            if (isCurrent()) {
                state = PlayState.PREPARED;
                if (seekOnPrepare) {
                    seekOnPrepare = false;
                    player.seekTo((int) savedPosition);
                }
            }
        }

        @Override
        public void onPlaying(long position) {
            if (isCurrent() && callback != null) {
                callback.onProgress(message, position);
            }
        }

        /**
         * Interrupt, error and completion all drop the player through release and then report
         * onStop with currentMessage, which release leaves set.
         */
        @Override
        public void onInterrupt() {
            if (isCurrent()) {
                release(message);
                if (callback != null) {
                    callback.onStop(currentMessage);
                }
            }
        }

        @Override
        public void onError(String error) {
            if (isCurrent()) {
                release(message);
                if (callback != null) {
                    callback.onStop(currentMessage);
                }
            }
        }

        /**
         * Only a natural completion plays the end tip, and it does so after onStop has been
         * delivered.
         */
        @Override
        public void onCompletion() {
            if (isCurrent()) {
                release(message);
                if (callback != null) {
                    callback.onStop(currentMessage);
                }
                playEndTip();
            }
        }
    }

    public abstract void playItemDelayedAt(long delay, T item, PlayCallback audioPlayCallback, int streamType);

    /**
     * Passes the stream constant to seekTo, which restarts an active playback on that stream. When
     * nothing is active, only voiceStream changes, and the next playItem picks it up through
     * getStreamType.
     */
    public void setEarpieceMode(boolean on) {
        this.voiceStream = on;
        if (on) {
            seekTo(AudioManager.STREAM_VOICE_CALL);
        } else {
            seekTo(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Stores the callback for later plays. While playback is active, it also swaps the callback
     * into the live PlayListener, so progress and stop events reach the new callback.
     */
    public void setCallback(PlayCallback callback) {
        this.callback = callback;
        if (!isActive()) {
            return;
        }
        OnPlayListener listener = audioPlayer.getOnPlayListener();
        if (listener != null) {
            ((PlayListener) listener).setCallback(callback);
        }
    }

    public PlayCallback getCallback() {
        return callback;
    }

    /**
     * play end tip
     */
    public void playEndTip() {
        // Does nothing unless the constructor enabled it. Each call builds a new MediaPlayer for
        // R.raw.audio_end_tip on STREAM_MUSIC, whatever voiceStream says.
        if (!endTipEnabled) return;
        this.endTipPlayer = MediaPlayer.create(context, R.raw.audio_end_tip);
        endTipPlayer.setLooping(false);
        endTipPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        endTipPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                // A newer tip may already have replaced the field, so it is cleared only when it
                // still points at the player that just finished.
                if (endTipPlayer == mediaPlayer) {
                    endTipPlayer = null;
                }
            }
        });
        endTipPlayer.start();
    }

    /**
     * Returns true when a new playback was scheduled. It returns false for an empty path, or when
     * the request stops the message that is already active. Example: tapping the playing item
     * stops it and returns false, while tapping another item stops the first and starts the
     * second. Here position is a stream type, and delay is the time in milliseconds before
     * delayedStart runs.
     */
    protected boolean play(AudioMessage audio, PlayCallback playCallback, int position, boolean savePending, long delay) {
        String path = audio.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (this.isActive()) {
            stop();
            if (this.currentMessage.isSameMessage(audio)) {
                return false;
            }
        }

        // state becomes PREPARING only after the start is posted, and isActive turns true at that
        // point. The listener is bound to the new player before anything is started.
        state = PlayState.IDLE;
        currentMessage = audio;
        audioPlayer = new AudioPlayer(context);
        audioPlayer.setDataSource(path);
        bindListener(currentMessage, playCallback);
        if (savePending) {
            this.pendingPosition = position;
        }
        this.position = position;
        handler.postDelayed(delayedStart, delay);
        state = PlayState.PREPARING;
        // onStart fires when the start is scheduled, so with a delay the callback comes before any
        // sound.
        if (playCallback != null) {
            playCallback.onStart(currentMessage);
        }
        return true;
    }

    Runnable delayedStart = new Runnable() {
        @Override
        public void run() {
            // audioPlayer may have been released by the time this delayed post runs; in that case
            // it logs and skips instead of starting.
            if (audioPlayer == null) {
                LogUtils.log("audio", "playRunnable run when currentAudioPlayer == null");
                return;
            }
            // Reads position when it runs rather than when it was posted, so a seekTo during the
            // delay changes the stream used by the first start.
            audioPlayer.start(BaseAudioPlayer.this.position);
        }
    };

    public int getPosition() {
        return position;
    }

    protected int getStreamType() {
        return voiceStream ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    /**
     * Detaches the listener, drops the player and returns to IDLE. currentMessage is kept, so the
     * onStop calls made after release still see it.
     */
    public void release(AudioMessage audio) {
        audioPlayer.setOnPlayListener(null);
        audioPlayer = null;
        state = PlayState.IDLE;
    }

    /**
     * True only while a player exists and is preparing or prepared. It is false before the first
     * play and after release.
     */
    public boolean isActive() {
        return audioPlayer != null && (state == PlayState.PREPARED || state == PlayState.PREPARING);
    }

    /**
     * In PREPARING the start has not run yet, so the pending post is removed and the player is
     * released and reported here. In PREPARED, audioPlayer.stop() is called instead. In IDLE
     * nothing happens.
     */
    public void stop() {
        if (state == PlayState.PREPARED) {
            audioPlayer.stop();
        } else if (state == PlayState.PREPARING) {
            handler.removeCallbacks(delayedStart);
            release(currentMessage);
            if (callback != null) {
                callback.onStop(currentMessage);
            }
        }
    }

    /**
     * pos takes the stream-type values that setEarpieceMode passes. It restarts and returns true
     * only when playback is active and pos differs from the current stream, for example when
     * switching from STREAM_MUSIC to STREAM_VOICE_CALL during playback.
     */
    public boolean seekTo(int pos) {
        if (isActive() && pos != getPosition()) {
            restartAt(pos);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restarts on the stream saved by a play() call with savePending, but only when playback is
     * active and that stream differs from the current one.
     */
    public boolean resumePending() {
        if (isActive() && pendingPosition != getPosition()) {
            restartAt(pendingPosition);
            return true;
        } else {
            return false;
        }
    }

    /**
     * If audio is playing, it records the current offset, restarts on the new stream and lets
     * onPrepared seek back. For example, at offset 4000 a switch to the earpiece saves 4000, calls
     * start(STREAM_VOICE_CALL) and later seeks to 4000. If nothing is playing yet, such as while
     * waiting on delayedStart, only the field changes and the pending start uses it.
     */
    private void restartAt(int position) {
        if (audioPlayer.isPlaying()) {
            savedPosition = audioPlayer.getCurrentPosition();
            seekOnPrepare = true;
            this.position = position;
            audioPlayer.start(position);
        } else {
            this.position = position;
        }
    }

    public abstract T getCurrentItem();

    /**
     * playItem and playItemDelayed take the stream from voiceStream, and playItemAt uses no delay.
     */
    public void playItem(T item, PlayCallback audioPlayCallback) {
        playItemAt(item, audioPlayCallback, getStreamType());
    }

    public void playItemAt(T item, PlayCallback audioPlayCallback, int streamType) {
        playItemDelayedAt(0, item, audioPlayCallback, streamType);
    }

    public void playItemDelayed(long delay, T item, PlayCallback audioPlayCallback) {
        playItemDelayedAt(delay, item, audioPlayCallback, getStreamType());
    }

}
