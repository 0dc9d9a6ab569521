/*
 * Shares one stateless MediaPlayer error listener that passes player, what and extra to the static
 * FamousDoctorDetailsActivity.onPlayerError. Its boolean result becomes MediaPlayer's
 * error-handled flag.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

  private static final PlayerErrorListener instance = new PlayerErrorListener();

  private PlayerErrorListener() {}

  public static MediaPlayer.OnErrorListener instance() {
    return instance;
  }

  @Override
  public boolean onError(MediaPlayer player, int what, int extra) {
    return FamousDoctorDetailsActivity.onPlayerError((MediaPlayer) player, (int) what, (int) extra);

  }

}
