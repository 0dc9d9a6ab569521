/*
 * Maps a numeric category to a destination. Categories 1, 2 and 3 each start a different activity
 * from the given Activity, while 4 posts an event instead of navigating.
 */
package com.obsavo.mobiledoctor.utils;

import android.app.Activity;
import android.content.Intent;

import com.tortenor.applibrary.eventbean.EventBean;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;

import org.greenrobot.eventbus.EventBus;

public class IntentRouter {
    public static void navigateTo(Activity activity, int category) {
        Intent intent = new Intent();
        switch (category) {
            case 1:
                intent.setClass(activity, QuestionAndAnswerListActivity.class);
                activity.startActivity(intent);
                break;
            case 2:
                intent.setClass(activity, ArtificialRecommendActivity.class);
                activity.startActivity(intent);
                break;
            case 3:
                intent.setClass(activity, PsychologistOrganizationActivity.class);
                activity.startActivity(intent);
                break;
            case 4:
                // No screen is opened here; EventBean(300, 308) is posted to the default EventBus
                // for its subscribers to handle.
                EventBean eventBean = new EventBean(300, 308);
                EventBus.getDefault().post(eventBean);
                break;
            // Any other category does nothing.
            default:
        }
    }
}
