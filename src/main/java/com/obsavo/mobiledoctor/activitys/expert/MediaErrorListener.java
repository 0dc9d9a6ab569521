/*
 * One shared, stateless MediaPlayer error listener returned by getInstance; it delegates to the
 * static DoctorDetailsActivity.onPlayerError and returns its answer.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.media.MediaPlayer;

final class MediaErrorListener implements MediaPlayer.OnErrorListener {
  private static final MediaErrorListener INSTANCE = new MediaErrorListener();

  private MediaErrorListener() {
  }

  public static MediaPlayer.OnErrorListener getInstance() {
    return INSTANCE;
  }

  /**
   * Per MediaPlayer, returning false makes the player go on to call its OnCompletionListener.
   */
  @Override public boolean onError(MediaPlayer player, int what, int extra) {
    return DoctorDetailsActivity.onPlayerError(player, what, extra);
  }
}
