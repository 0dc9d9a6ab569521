/*
 * Holds the tabs in a single LinearLayout inside the scroll view; notifyDataSetChanged fills it
 * from the pager's adapter, and updateTabStyles colours each title from the pager's current item.
 * onPageScrolled stores the position and offset that onDraw uses to slide the indicator between
 * two tabs. onPageSelected restyles the tabs and scrolls the chosen one towards the middle.
 * onTabClick uses the time of the previous click to tell a double tap from a repeat click.
 * setOnCustomTabListener or setBaseFragmentPageAdapter must come before setViewPager, which builds
 * the tabs at once.
 */
package com.tortenor.applibrary.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.base.BaseFragmentPageAdapter;

/**
 * The row of tabs over a ViewPager, one per page: each tab is the layout from OnCustomTabListener
 * (its tab_title_label showing the page title, with the IconTabProvider icon above) or the
 * adapter's getPageTitleView. The current tab shows in the checked colour and checked icon, with
 * the indicator under it. Clicking another tab turns the pager to it; clicking the current tab
 * again, or twice quickly, is passed on. The screen forwards its pager's page events here.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Found by an instanceof check on the pager's adapter in updateTabStyles, not registered as a
     * listener.
     */
    public interface IconTabProvider {
        int getPageIconResId(int position);

        int getPageIconCheckedResId(int position);
    }

    /**
     * When set, every tab is inflated from its layout id instead of taken from the title view
     * adapter.
     */
    public interface OnCustomTabListener {
        int getTabLayoutResId(int position);

        /** True: the tabs share the strip's width equally. */
        boolean screenAdaptation();
    }

    /**
     * Asked first on every click; returning true also skips both listeners and leaves
     * lastClickTime unchanged.
     */
    public interface OnTapClickCallBack {
        /** True keeps the pager where it is when the tab at position is clicked. */
        boolean getState(int position);
    }

    /**
     * Called only when the clicked tab is already the current page, never when the click changes
     * page.
     */
    public interface OnTabClickListener {
        void onCurrentTabClicked(int position);
    }

    /**
     * Called instead of OnTabClickListener when the current tab is clicked again within the
     * double-tap timeout.
     */
    public interface OnTabDoubleTapListener {
        void onCurrentTabDoubleTap(int position);
    }

    /**
     * Holds one child per page in page order, so a child's index is its page position; clicks,
     * badges and drawing all rely on this.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    /**
     * Turns dp into pixels for drawing: the underline is 1 dp tall and the indicator 3 dp.
     */
    private final float density;
    private ViewPager pager;
    /**
     * Only read when no OnCustomTabListener is set, to supply each tab's view.
     */
    private BaseFragmentPageAdapter titleViewAdapter;
    private OnCustomTabListener customTabListener;
    private OnTapClickCallBack tabClickCallBack;
    private OnTabClickListener tabClickListener;
    private OnTabDoubleTapListener tabDoubleTapListener;
    private boolean smoothScroll = true;
    /**
     * When true, every style update resets each title to 14 sp, overriding the size in the tab
     * layout.
     */
    private boolean userDefaultTvSize = true;
    private int checkedTextColor = Color.BLACK;
    private int unCheckedTextColor = Color.GRAY;
    /**
     * A value of 0, the default, means onDraw draws nothing for the indicator or the underline.
     */
    private int indicatorColor;
    private int underlineColor;
    /**
     * Set by onPageScrolled: the page at the left of the scroll and the fraction, 0 to 1, moved
     * towards the next page.
     */
    private int scrollPosition;
    private float scrollOffset;
    /**
     * Uptime in milliseconds of the last click that got past the callback, whichever branch it
     * took.
     */
    private long lastClickTime;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Fill-viewport lets the container stretch to the strip's width so weighted tabs can share
        // it. A ViewGroup skips onDraw unless setWillNotDraw(false) is set, so without that line
        // no lines would be drawn.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        notifyDataSetChanged();
    }

    public void setBaseFragmentPageAdapter(BaseFragmentPageAdapter adapter) {
        this.titleViewAdapter = adapter;
    }

    /** Builds the tabs again from the pager's adapter, e.g. after an icon has changed. */
    public void notifyDataSetChanged() {
        // Clears the old tabs first so that calling this again does not duplicate them.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        boolean fill = customTabListener != null && customTabListener.screenAdaptation();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (customTabListener != null) {
                tab = LayoutInflater.from(getContext()).inflate(customTabListener.getTabLayoutResId(i), tabsContainer, false);
                // A tab layout without tab_title_label gets no title, and updateTabStyles skips it
                // too.
                TextView title = (TextView) tab.findViewById(R.id.tab_title_label);
                if (title != null) {
                    title.setText(adapter.getPageTitle(i));
                }
            } else {
                tab = titleViewAdapter.getPageTitleView(i);
            }
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // With fill, each tab gets width 0 and weight 1, so 4 tabs each take a quarter of the
            // width; otherwise each tab wraps its content and the strip scrolls when they
            // overflow.
            tabsContainer.addView(tab, fill ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        if (tabClickCallBack != null && tabClickCallBack.getState(position)) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Example with a 300 ms timeout: a click on the current tab at 1000 ms is a repeat click;
        // a second click at 1200 ms is 200 ms later, which is under 300, so it is a double tap.
        if (position != pager.getCurrentItem()) {
            pager.setCurrentItem(position, smoothScroll);
        } else if (now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
            if (tabDoubleTapListener != null) {
                tabDoubleTapListener.onCurrentTabDoubleTap(position);
            }
        } else if (tabClickListener != null) {
            tabClickListener.onCurrentTabClicked(position);
        }
        // Also set when a click changes page, so a quick second click on the tab just switched to
        // counts as a double tap.
        lastClickTime = now;
    }

    private void updateTabStyles() {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i).findViewById(R.id.tab_title_label);
            if (title == null) {
                continue;
            }
            // The checked state is read from the pager, so this must run after the page changes;
            // onPageSelected does that.
            boolean checked = i == pager.getCurrentItem();
            title.setTextColor(checked ? checkedTextColor : unCheckedTextColor);
            if (userDefaultTvSize) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            if (adapter instanceof IconTabProvider) {
                IconTabProvider icons = (IconTabProvider) adapter;
                int icon = checked ? icons.getPageIconCheckedResId(i) : icons.getPageIconResId(i);
                // Places the icon above the title at its intrinsic size; the zero ids clear the
                // left, right and bottom drawables.
                title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
    }

    /** Shows or hides the badge of the tab at index, with count when above 0. */
    public void updateTab(int index, boolean visible, int count) {
        // getChildAt gives null for an index out of range, so a bad index, or a tab without
        // tab_new_msg_label, changes nothing.
        View tab = tabsContainer.getChildAt(index);
        TextView badge = tab == null ? null : (TextView) tab.findViewById(R.id.tab_new_msg_label);
        if (badge != null) {
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
            // A count of 0 or less leaves the visible badge with empty text.
            badge.setText(count > 0 ? String.valueOf(count) : "");
        }
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only stores the values and redraws; the tab colours change later, in onPageSelected.
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Lines up the tab's centre with the strip's centre: a tab at left 400 with width 100
            // in a strip 300 wide gives 400 - (300 - 100) / 2 = 300.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * Does nothing; the scroll state does not affect the strip.
     */
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        if (underlineColor != 0) {
            paint.setColor(underlineColor);
            // The underline spans the whole container, 1 dp tall at the bottom edge.
            canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
        }
        if (indicatorColor != 0) {
            // The min keeps the stored position inside the current tab count if the tabs were
            // rebuilt with fewer pages.
            int position = Math.min(scrollPosition, count - 1);
            View tab = tabsContainer.getChildAt(position);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (scrollOffset > 0 && position < count - 1) {
                View next = tabsContainer.getChildAt(position + 1);
                // Example: tab 0 spans 0 to 100, tab 1 spans 100 to 250, offset 0.5; left = 0 +
                // 100 × 0.5 = 50, right = 100 + 150 × 0.5 = 175.
                left += (next.getLeft() - left) * scrollOffset;
                right += (next.getRight() - right) * scrollOffset;
            }
            paint.setColor(indicatorColor);
            // Drawn after the underline so the 3 dp indicator sits on top of it.
            canvas.drawRect(left, height - 3 * density, right, height, paint);
        }
    }

    public void setOnCustomTabListener(OnCustomTabListener listener) {
        this.customTabListener = listener;
    }

    public void setTabClickCallBack(OnTapClickCallBack callBack) {
        this.tabClickCallBack = callBack;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setOnTabDoubleTapListener(OnTabDoubleTapListener listener) {
        this.tabDoubleTapListener = listener;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setUserDefaultTvSize(boolean userDefaultTvSize) {
        this.userDefaultTvSize = userDefaultTvSize;
    }

    public void setCheckedTextColorResource(int resId) {
        checkedTextColor = getResources().getColor(resId);
    }

    /**
     * Takes a colour resource id, like setCheckedTextColorResource; both take effect at the next
     * style update.
     */
    public void setUnCheckedTextColor(int resId) {
        unCheckedTextColor = getResources().getColor(resId);
    }

    /**
     * Takes a colour value, not a resource id, unlike the other colour setters; 0 turns the
     * indicator off.
     */
    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = getResources().getColor(resId);
    }
}
