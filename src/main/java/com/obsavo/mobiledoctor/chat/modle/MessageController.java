/*
 * Keeps one in-memory, oldest-first list of messages that backs the list view's adapter. reload
 * fills it with the newest stored page, or with an anchor followed by the page before it.
 * loadHistory prepends older pages as the user reaches the top, and onIncomingMessage and
 * onMessageSend append at the bottom. Sending goes through the context's action listener, which
 * decides whether a message is accepted. Each row is a BaseMessageItem subclass picked from the
 * message type and, for custom messages, the attachment's tip type. historyComplete stops further
 * history requests until the next reload.
 */
package com.obsavo.mobiledoctor.chat.modle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.chat.ChatMessageUtil;
import com.obsavo.mobiledoctor.chat.ResultCallback;
import com.obsavo.mobiledoctor.chat.message.BaseMessageItem;
import com.obsavo.mobiledoctor.chat.message.FreeMessageItem;
import com.obsavo.mobiledoctor.chat.message.GaugeMessageItem;
import com.obsavo.mobiledoctor.chat.message.PhoneMessageItem;
import com.obsavo.mobiledoctor.chat.message.PictureMessageItem;
import com.obsavo.mobiledoctor.chat.message.PushMessageItem;
import com.obsavo.mobiledoctor.chat.message.TextMessageItem;
import com.obsavo.mobiledoctor.chat.message.UnknownMessageItem;
import com.obsavo.mobiledoctor.chat.message.VideoMessageItem;
import com.obsavo.mobiledoctor.view.message.MessageListView;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The message list and the text input bar of a chat: shows the conversation's stored history
 * (newest at the bottom, older pages when the list is scrolled to its top), the messages sent and
 * received, and sends what is typed.
 */
public class MessageController {
    /**
     * The number of messages fetched per query, for the first page and for each older page.
     */
    private static final int PAGE_SIZE = 20;
    /** Custom cards by tip type; 90 is a pushed web page, 60 a phone request, 100 a scale. */
    private static final int TIP_PUSH = 90, TIP_PHONE = 60, TIP_GAUGE = 100, TIP_VIDEO = 70, TIP_FREE = 80;
    /**
     * A class's position in this list is its row view type, so the list must hold every class that
     * itemClass can return, and its size is the view type count.
     */
    private static final List<Class<? extends BaseMessageItem>> ITEM_CLASSES = Arrays.asList(
            TextMessageItem.class, PictureMessageItem.class, GaugeMessageItem.class, PushMessageItem.class,
            PhoneMessageItem.class, VideoMessageItem.class, FreeMessageItem.class, UnknownMessageItem.class);

    private ChatContext chatContext;
    private final MessageListView listView;
    private final EditText editText;
    /**
     * Index 0 is the oldest message shown and anchors the next older page; new messages are
     * appended at the end.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Set when there is nothing to page from or an older page comes back empty; only reload clears
     * it.
     */
    private boolean historyComplete;

    /**
     * The two flags are the caller's display options; this chat screen passes neither.
     */
    public MessageController(ChatContext chatContext, View rootView, boolean unusedRemote, boolean unusedReadOnly) {
        this.chatContext = chatContext;
        listView = (MessageListView) rootView.findViewById(R.id.messageListView);
        editText = (EditText) rootView.findViewById(R.id.editTextMessage);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // History is asked for only once scrolling has stopped with the first row visible,
                // so one request is made per stop instead of one per scroll frame. The request
                // goes through the screen's listener instead of calling loadHistory here.
                if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && !historyComplete) {
                    MessageController.this.chatContext.actionListener.loadHistory();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        rootView.findViewById(R.id.sendTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        reload(chatContext, null);
    }

    /**
     * Shows the conversation of the given context: its newest stored page, or the page before the
     * anchor when one is given.
     */
    public void reload(ChatContext chatContext, IMMessage anchor) {
        // The context is replaced too, so the same controller can switch to another conversation;
        // the old items and the end-of-history flag are dropped first.
        this.chatContext = chatContext;
        items.clear();
        historyComplete = false;
        if (anchor == null) {
            List<IMMessage> newest = ChatMessageUtil.queryHistoryMessages(chatContext.account, chatContext.orderNumber,
                    chatContext.sessionType, QueryDirectionEnum.QUERY_OLD, 0, PAGE_SIZE, false);
            // Reversing the query's order makes the list oldest-first, which the paging at index 0
            // and the scroll to the bottom both rely on.
            Collections.reverse(newest);
            items.addAll(newest);
            adapter.notifyDataSetChanged();
            listView.scrollToBottom();
        } else {
            // With an anchor, the list starts as that one message and loadHistory then prepends
            // the page before it; for example, the anchor plus 20 older messages gives 21 rows.
            items.add(anchor);
            loadHistory();
        }
    }

    private void sendText() {
        String text = editText.getText().toString();
        // A message made only of whitespace counts as empty, but the text that is sent keeps its
        // own leading and trailing spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(chatContext.account, chatContext.sessionType, text);
        // The box is cleared only when the listener accepts the message, so a rejected send keeps
        // what was typed.
        if (chatContext.actionListener.sendMessage(message)) {
            editText.setText("");
        }
    }

    /**
     * Adds the page of stored messages before the oldest one shown.
     */
    public void loadHistory() {
        // With no oldest message there is nothing to page from, so history is marked finished.
        if (items.isEmpty()) {
            historyComplete = true;
            return;
        }
        ChatMessageUtil.loadMoreMessages(items.get(0), chatContext.orderNumber, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true,
                new ResultCallback<List<IMMessage>>() {
                    @Override
                    public void onResult(List<IMMessage> older) {
                        if (older == null || older.isEmpty()) {
                            historyComplete = true;
                            return;
                        }
                        // Older messages go in front. Selecting row older.size() keeps the
                        // previously first message in view; after 20 older ones arrive, the old
                        // first row is row 20.
                        items.addAll(0, older);
                        adapter.notifyDataSetChanged();
                        listView.setSelection(older.size());
                    }
                });
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            // Only messages of the shown conversation are kept, matched by session type and by a
            // session id equal to the peer account.
            if (message.getSessionType() == chatContext.sessionType && TextUtils.equals(message.getSessionId(), chatContext.account)) {
                items.add(message);
                added = true;
            }
        }
        // The list is redrawn and scrolled only when at least one message was added.
        if (added) {
            adapter.notifyDataSetChanged();
            listView.scrollToBottom();
        }
    }

    public void onMessageSend(IMMessage message) {
        items.add(message);
        adapter.notifyDataSetChanged();
        listView.scrollToBottom();
    }

    public void onMessagesUpdated() {
        adapter.notifyDataSetChanged();
    }

    public void refreshReceipts() {
        adapter.notifyDataSetChanged();
    }

    public void hidePanel() {
        // Hides the soft keyboard attached to the input box's window.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Nothing of the message list itself is collapsed by back, so back goes on to the screen.
     */
    public boolean onBackPressed() {
        hidePanel();
        return false;
    }

    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
        hidePanel();
    }

    public void onDestroy() {
        items.clear();
    }

    /**
     * Pictures come back through the action panel's image action; the list itself starts no
     * screen.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Text and image rows are chosen by message type, and custom messages with this app's
     * attachment by tip type. Anything else gets the unknown row, so every branch returns a member
     * of ITEM_CLASSES.
     */
    static Class<? extends BaseMessageItem> itemClass(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return TextMessageItem.class;
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            return PictureMessageItem.class;
        } else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof MessageAttachment) {
            // A custom message with tip type 100 gets the scale row; a tip type that is not
            // listed, such as 50, falls through to the text row.
            switch (((MessageAttachment) message.getAttachment()).getTipType()) {
                case TIP_GAUGE:
                    return GaugeMessageItem.class;
                case TIP_PUSH:
                    return PushMessageItem.class;
                case TIP_PHONE:
                    return PhoneMessageItem.class;
                case TIP_VIDEO:
                    return VideoMessageItem.class;
                case TIP_FREE:
                    return FreeMessageItem.class;
                default:
                    // the chat's tips (ended, reopened ...): their text
                    return TextMessageItem.class;
            }
        }
        return UnknownMessageItem.class;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return ITEM_CLASSES.size();
        }

        @Override
        public int getItemViewType(int position) {
            // itemClass always returns a member of ITEM_CLASSES, so the index stays between 0 and
            // size minus 1, as the list view requires.
            return ITEM_CLASSES.indexOf(itemClass(items.get(position)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseMessageItem item;
            // The list view recycles a view only into a row of the same view type, so the item in
            // its tag already has the right class for this message.
            if (convertView == null) {
                try {
                    // Reflection needs a no-argument constructor in each row class; any failure is
                    // rethrown as an IllegalStateException.
                    item = itemClass(items.get(position)).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                convertView = item.createView(chatContext.activity, parent);
                // The item is stored in the view's tag so a recycled view can be rebound without
                // inflating it again.
                convertView.setTag(item);
            } else {
                item = (BaseMessageItem) convertView.getTag();
            }
            // Every call rebinds, so a reused row shows the current message's side, sending status
            // and content.
            item.refresh(items.get(position));
            return convertView;
        }
    }
}
