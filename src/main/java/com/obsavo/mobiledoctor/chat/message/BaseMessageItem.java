package com.obsavo.mobiledoctor.chat.message;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortenor.applibrary.utils.DateUtils;
import com.obsavo.mobiledoctor.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the chat: the bubble of a message, on the left for the doctor's messages and on the
 * right for the user's, with the sending progress and the failure mark beside it. Subclasses put
 * their own layout in the bubble and bind it.
 */
public abstract class BaseMessageItem {
    protected Context context;
    protected View rootView;
    protected IMMessage message;
    protected ProgressBar progressBar;
    protected View failIcon;
    protected View.OnLongClickListener itemLongClickListener;
    private FrameLayout contentContainer;
    private TextView nameView;

    protected abstract int getLayoutId();

    protected abstract void findViews();

    protected abstract void bindView();

    public View createView(Context context, ViewGroup parent) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.message_item_content);
        nameView = (TextView) rootView.findViewById(R.id.message_item_nickname);
        progressBar = (ProgressBar) rootView.findViewById(R.id.message_item_progress);
        failIcon = rootView.findViewById(R.id.message_item_alert);
        LayoutInflater.from(context).inflate(getLayoutId(), contentContainer, true);
        itemLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        };
        findViews();
        return rootView;
    }

    public void refresh(IMMessage message) {
        this.message = message;
        setupLayout();
        bindView();
    }

    /**
     * Puts the bubble on its side, with its background, the sender's name when shown and the state
     * of sending.
     */
    protected void setupLayout() {
        ((LinearLayout) rootView).setGravity(isMine() ? Gravity.LEFT : Gravity.RIGHT);
        contentContainer.setBackgroundResource(isMine() ? leftBackground() : rightBackground());
        nameView.setVisibility(showSender() ? View.VISIBLE : View.GONE);
        nameView.setText(message.getFromAccount());
        progressBar.setVisibility(message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        failIcon.setVisibility(message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBigImage();
            }
        });
        contentContainer.setOnLongClickListener(itemLongClickListener);
    }

    /**
     * True for a message the doctor sent, which shows on the left.
     */
    protected boolean isMine() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected boolean showSender() {
        return false;
    }

    protected int leftBackground() {
        return R.mipmap.content_btn_doctor_nor_left;
    }

    protected int rightBackground() {
        return R.mipmap.icon_input_blue_right;
    }

    /**
     * A tap on the bubble; pictures open full screen.
     */
    protected void openBigImage() {
    }

    /**
     * The files of this client's messages are kept on the device, so there is nothing to fetch.
     */
    protected void downloadAttachment() {
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected TimeFormatter getTimeFormatter() {
        return TimeFormatter.INSTANCE;
    }

    protected void setThumbSize(int width, int height, View thumb) {
        ViewGroup.LayoutParams params = thumb.getLayoutParams();
        params.width = width;
        params.height = height;
        thumb.setLayoutParams(params);
    }

    /**
     * The time of a message as the chat shows it.
     */
    public static class TimeFormatter {
        static final TimeFormatter INSTANCE = new TimeFormatter();

        public String format(IMMessage message) {
            return DateUtils.formatChatTime(message.getTime(), true);
        }
    }
}
