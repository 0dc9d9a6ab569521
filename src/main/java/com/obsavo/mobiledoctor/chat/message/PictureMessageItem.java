/*
 * The picture variant of the attachment item: the local path is used as is, and tapping opens the
 * full image.
 */
package com.obsavo.mobiledoctor.chat.message;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.message.BigImgActivity;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public class PictureMessageItem extends AttachmentMessageItem {

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_picture;
    }

    /**
     * Opens the viewer with the remote URL, not the local path.
     */
    @Override
    protected void openBigImage() {
        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
        BigImgActivity.start(context, imageAttachment.getUrl());
    }

    @Override
    protected String resolvePath(String imagePath) {
        return imagePath;
    }
}
