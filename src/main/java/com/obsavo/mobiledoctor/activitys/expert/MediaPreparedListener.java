/*
 * MediaPlayer calls onPrepared when the source is ready for playback; the player arrives unchanged
 * at the activity captured by create, and create is the only way to build this listener.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.media.MediaPlayer;

/**
 * Passes the prepared player to DoctorDetailsActivity.onPrepared on the captured activity.
 */
final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
  private final DoctorDetailsActivity activity;

  private MediaPreparedListener(DoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static MediaPlayer.OnPreparedListener create(DoctorDetailsActivity activity) {
    return new MediaPreparedListener(activity);
  }

  @Override public void onPrepared(MediaPlayer player) {
    activity.onPrepared(player);
  }
}
