/*
 * Turns a picker result that carries a file path into an image message for the current
 * conversation and hands it to the screen's sendMessage. A cancelled result, a missing intent or a
 * missing path sends nothing, and the request code is not checked.
 */
package com.obsavo.mobiledoctor.chat.modle;

import android.app.Activity;
import android.content.Intent;

import com.tortenor.applibrary.album.MultiImageSelectorActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * Sends the picture that the album or the camera hands back (cropped) as an image message.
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
        String path = data.getStringExtra(MultiImageSelectorActivity.EXTRA_PATH_RESULT);
        if (path == null) {
            return;
        }
        // The file's own name becomes the message's name; a path ending in photo.jpg sends
        // photo.jpg.
        File file = new File(path);
        chatContext.actionListener.sendMessage(
                MessageBuilder.createImageMessage(chatContext.account, chatContext.sessionType, file, file.getName()));
    }
}
