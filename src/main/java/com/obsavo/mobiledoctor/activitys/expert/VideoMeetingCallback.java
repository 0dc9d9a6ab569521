/*
 * Rx callback that casts each emitted value to VideoMeetingBean and passes it, together with the
 * activity captured by create, to the static BookingDetailsActivity.onVideoMeetingResult.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.VideoMeetingBean;

import rx.functions.Action1;

final class VideoMeetingCallback implements Action1 {
  private final BookingDetailsActivity activity;

  private VideoMeetingCallback(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BookingDetailsActivity activity) {
    return new VideoMeetingCallback(activity);
  }

  /**
   * A value of another type fails with ClassCastException.
   */
  @Override public void call(Object o) {
    BookingDetailsActivity.onVideoMeetingResult(activity, (VideoMeetingBean) o);
  }
}
