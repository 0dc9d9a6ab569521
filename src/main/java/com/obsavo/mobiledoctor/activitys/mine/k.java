/*
 * When a MediaPlayer finishes preparing, passes that player and the LoginActivity given to the
 * factory a to LoginActivity.access$8700.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.media.MediaPlayer;

final class k implements MediaPlayer.OnPreparedListener {
  private final LoginActivity activity;

  private k(LoginActivity activity) {
    this.activity = activity;
  }

  public static MediaPlayer.OnPreparedListener a(LoginActivity activity) {
    return new k(activity);
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    LoginActivity.access$8700(activity, player);
  }
}
