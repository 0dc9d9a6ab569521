/*
 * Hands a MediaPlayer to FamousDoctorDetailsActivity.startPlayback when MediaPlayer reports it
 * prepared, so the activity receives the player only after preparation completes. create binds it
 * to one activity.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

  private final FamousDoctorDetailsActivity activity;

  private PlayerPreparedListener(FamousDoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static MediaPlayer.OnPreparedListener create(FamousDoctorDetailsActivity activity) {
    return new PlayerPreparedListener(activity);
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    activity.startPlayback((MediaPlayer) player);

  }

}
