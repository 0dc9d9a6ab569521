package com.obsavo.mobiledoctor.activitys.mine;

import android.media.MediaPlayer;

/**
 * Holds no state, so one shared instance serves every player. LoginActivity.onMusicError's result is returned
 * as the onError result.
 */
final class j implements MediaPlayer.OnErrorListener {
  private static final j INSTANCE = new j();

  private j() {
  }

  public static MediaPlayer.OnErrorListener a() {
    return INSTANCE;
  }

  @Override
  public boolean onError(MediaPlayer player, int what, int extra) {
    return LoginActivity.onMusicError(player, what, extra);
  }
}
