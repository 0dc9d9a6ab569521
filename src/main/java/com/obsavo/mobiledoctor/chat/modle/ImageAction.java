package com.obsavo.mobiledoctor.chat.modle;

import android.app.Activity;
import android.content.Intent;

import com.tortenor.applibrary.album.MultiImageSelectorActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.util.List;

/**
 * Sends each picture that the album or the camera hands back as an image message.
 */
public abstract class ImageAction extends BaseAction {

    public ImageAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_SELECT_RESULT);
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            chatContext.actionListener.sendMessage(
                    MessageBuilder.createImageMessage(chatContext.account, chatContext.sessionType, file, file.getName()));
        }
    }
}
