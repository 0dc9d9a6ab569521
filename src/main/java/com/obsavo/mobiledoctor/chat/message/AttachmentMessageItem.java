/*
 * Shows a thumbnail bubble for an attachment message, and subclasses supply the layout and
 * resolvePath. findViews caches the thumbnail and progress views that bindView then uses. bindView
 * points the bubble arrow by direction, picks a thumbnail source, sizes the view, may start a
 * download, and updates the failure and progress indicators.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.display.DisplayInfo;
import com.tortenor.applibrary.utils.image.BitmapUtils;
import com.tortenor.applibrary.utils.image.ExifUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.message.MsgThumbImageView;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.File;

/**
 * 图片消息/文件消息基类
 */
public abstract class AttachmentMessageItem extends BaseMessageItem {

    // 控件定义
    protected MsgThumbImageView thumbImage;
    protected View progressCover;
    protected TextView progressText;

    @Override
    protected void findViews() {

        // bindView and its helpers use these fields, so findViews must run first; progressBar is
        // an inherited field set here.
        thumbImage = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = (ProgressBar) findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressText = (TextView) findViewById(R.id.message_item_thumb_progress_text);
    }

    @Override
    protected void bindView() {
        if (message.getDirect() == MsgDirectionEnum.In) {
            thumbImage.setmArrowLocation(0);
        } else {
            thumbImage.setmArrowLocation(1);
        }
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        // Source order is the thumbnail path, then the full path passed through resolvePath, then
        // a placeholder.
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumb(thumbPath);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumb(resolvePath(path));
        } else {
            loadThumb(null);
            // try download
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment();
            }
        }
        bindStatus();
    }

    private void bindStatus() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The fail icon is only updated when neither a local path nor a thumbnail path exists;
        // otherwise its visibility is left as it was.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                failIcon.setVisibility(View.VISIBLE);
            } else {
                failIcon.setVisibility(View.GONE);
            }
        }

        // The cover and bar show while the message is sending or its attachment is transferring;
        // the else branch hides only the cover.
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            progressCover.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressCover.setVisibility(View.GONE);
        }
        progressText.setText(CommonUtils.normalizeNullString(getTimeFormatter().format(message)));
    }

    private void loadThumb(String thumbPath) {
        bindSize(thumbPath);
        if (thumbPath != null) {
            thumbImage.loadImage(thumbPath, getThumbWidth(), getThumbHeight(), getPlaceholderRes());
        } else {
            // With no path, the img_bg image loads at a fixed 30 by 20.
            thumbImage.loadImage(R.mipmap.img_bg, 30, 20, getPlaceholderRes());
        }
    }

    /**
     * Takes the size from the local file. If there is no path, or getBounds yields null, it takes
     * the image or video attachment's width and height instead; for other types without a readable
     * file the view keeps its size.
     */
    private void bindSize(String path) {
        int[] bounds = null;
        if (path != null) {
            bounds = BitmapUtils.getBounds(new File(path));
        }
        if (bounds == null) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }
        if (bounds != null) {
            // computeTargetSize gets the source size and the thumbnail box, and its result is
            // applied to thumbImage.
            ExifUtils.Size size = ExifUtils.computeTargetSize(bounds[0], bounds[1], getThumbWidth(), getThumbHeight());
            setThumbSize(size.width, size.height, thumbImage);
        }
    }

    protected abstract String resolvePath(String path);

    private int getPlaceholderRes() {
        return R.drawable.nim_message_item_round_bg;
    }

    public static int getThumbWidth() {
        // A fraction of screen width: a width of 1080 gives 556.875, truncated to 556.
        return (int) (0.515625 * DisplayInfo.screenWidth);
    }

    public static int getThumbHeight() {
        // Also based on screen width, not height: 1080 gives 256.5, truncated to 256.
        return (int) (0.2375 * DisplayInfo.screenWidth);
    }
}
