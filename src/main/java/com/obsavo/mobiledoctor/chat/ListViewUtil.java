package com.obsavo.mobiledoctor.chat;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ListView;

public class ListViewUtil {
    public interface ScrollDoneListener {
        void onScrollDone();
    }

    // 判断是否滚动到底部
    public static boolean isAtBottom(ListView listView) {
        // With footers added, the adapter count includes headers and footers. For example, 12 rows
        // with 1 footer count as bottom once the last visible position is 10 or more. A null list
        // or adapter gives false.
        return (listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() >= listView.getAdapter().getCount() - 1 - listView.getFooterViewsCount());
    }

    /**
     * position excludes header views. For example, with 1 header and visible positions 3 to 8,
     * data position 5 maps to child 3.
     */
    public static Object getTagAtPosition(ListView listView, int position) {
        // subtract header view count so position takes listview's header views into account
        int firstPos = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int lastPos = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();

        // Only visible rows have child views, so anything outside this range yields null.
        if ((position < firstPos) || (position > lastPos)) {
            // Out of visible range. Can not get visible view by getChildAt()
            return null;
        }
        else {
            int childIdx = position - firstPos;
            return listView.getChildAt(childIdx).getTag();
        }
    }

    public static void scrollToBottom(ListView listView) {
        // Select the last row so it will scroll into view...
        scrollToPosition(listView, listView.getAdapter().getCount() - 1, 0);
    }

    public static void scrollToBottomThen(ListView listView, ScrollDoneListener listener) {
        // Select the last row so it will scroll into view...

        scrollToPositionThen(listView, listView.getAdapter().getCount() - 1, 0, listener);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void scrollToPosition(ListView listView, int position, int offset) {
        scrollToPositionThen(listView, position, offset, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void scrollToPositionThen(final ListView listView, final int position, final int offset, final ScrollDoneListener listener) {
        // Posting defers the jump until the list has handled pending work such as an adapter
        // change. The listener runs in the same runnable, right after setSelectionFromTop returns.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(position, offset);
                if(listener != null) {
                    listener.onScrollDone();
                }
            }
        });
    }
}
