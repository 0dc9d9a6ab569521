/*
 * Stand-in for the pull-to-refresh library in.srain.cube.views.ptr (the app uses a load-more
 * variant that no served version holds), written from the app's calls: the one content child
 * (the list) is pulled down to refresh (PtrHandler.onRefreshBegin) and, at its end, pulled up to
 * load more (PtrDefaultHandler2.onLoadMoreBegin); autoRefresh starts a refresh from code.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {

    /** Which pulls are on: none, pull down to refresh, or that and pull up to load more. */
    public enum Mode {
        NONE, REFRESH, BOTH
    }

    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private final int defaultThreshold;
    private Mode mode = Mode.BOTH;
    private PtrHandler handler;
    private View header;
    private View content;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    /** A refresh or a load runs until refreshComplete. */
    private boolean busy;
    /** How far the content is moved: down (positive) while pulled or refreshing, up (negative) while pulled up. */
    private int offset;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        uiHandlers.add(uiHandler);
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /** Starts a refresh as if the list had been pulled, whatever the mode. */
    public void autoRefresh(boolean atOnce) {
        if (!busy && handler != null) {
            beginRefresh();
        }
    }

    /** Ends the refresh or load that runs and puts the list back. */
    public void refreshComplete() {
        boolean wasRefreshing = busy && offset > 0;
        busy = false;
        moveTo(0);
        if (wasRefreshing) {
            for (PtrUIHandler uiHandler : uiHandlers) {
                uiHandler.onUIRefreshComplete(this);
            }
        }
    }

    private int threshold() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultThreshold;
    }

    private void beginRefresh() {
        busy = true;
        moveTo(header != null ? header.getMeasuredHeight() : 0);
        for (PtrUIHandler uiHandler : uiHandlers) {
            uiHandler.onUIRefreshBegin(this);
        }
        handler.onRefreshBegin(this);
    }

    private boolean canPull(float dy) {
        if (handler == null || content == null || busy) {
            return false;
        }
        if (dy > touchSlop) {
            pullingDown = true;
            return (mode == Mode.REFRESH || mode == Mode.BOTH) && handler.checkCanDoRefresh(this, content, header);
        }
        if (dy < -touchSlop && handler instanceof PtrDefaultHandler2) {
            pullingDown = false;
            return mode == Mode.BOTH && ((PtrDefaultHandler2) handler).checkCanDoLoadMore(this, content, null);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                super.dispatchTouchEvent(ev);
                // keep the gesture even where no child takes it, so a pull can follow
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && canPull(dy)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveTo(pullingDown ? (int) Math.max(0, dy / 2) : (int) Math.min(0, dy / 2));
                    for (PtrUIHandler uiHandler : uiHandlers) {
                        uiHandler.onUIPositionChange(this, offset >= threshold());
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (offset >= threshold()) {
            beginRefresh();
        } else if (offset <= -threshold()) {
            busy = true;
            moveTo(0);
            ((PtrDefaultHandler2) handler).onLoadMoreBegin(this);
        } else {
            moveTo(0);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        if (content != null) {
            content.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (header != null) {
            header.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (content != null) {
            content.layout(0, offset, width, offset + b - t);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
    }
}
