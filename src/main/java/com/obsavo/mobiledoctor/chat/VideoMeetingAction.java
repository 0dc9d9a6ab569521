/*
 * Wraps a P2PMessageActivity as an Rx Action1 that forwards each emitted value to the activity's
 * onMeetingResponse.
 */
package com.obsavo.mobiledoctor.chat;

import com.obsavo.mobiledoctor.response.VideoMeetingBean;

import rx.functions.Action1;

final class VideoMeetingAction implements Action1 {
    private final P2PMessageActivity activity;

    private VideoMeetingAction(final P2PMessageActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(final P2PMessageActivity activity) {
        return new VideoMeetingAction(activity);
    }

    @Override
    public void call(final Object temp) {
        // The untyped value is cast, so anything other than a VideoMeetingBean throws
        // ClassCastException.
        activity.onMeetingResponse((VideoMeetingBean)temp);
    }
}
