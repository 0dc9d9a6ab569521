/*
 * A full-size image carousel with one indicator dot per banner that can advance on its own.
 * setBannerList installs an adapter whose page count is effectively unbounded. It then adds the
 * dots, jumps to a page in the middle and starts auto-play. Auto-play posts autoScrollRunnable
 * every timeLap milliseconds to move one page forward, and the running flag decides whether the
 * next post is queued. Each selected page is reduced to a real banner index by modulo to move the
 * dot selection. SpeedViewPager swaps ViewPager's internal scroller by reflection for
 * SpeedScroller, which stretches every page animation.
 */
package com.obsavo.mobiledoctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.tortenor.applibrary.utils.display.DisplayInfo;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.BannerBean;

import java.lang.reflect.Field;
import java.util.List;

public class BannerView extends FrameLayout {

    private SpeedViewPager viewPager;

    private List<BannerBean> bannerList;

    private boolean running;//是否自动轮播

    private long timeLap;//轮播间隔时间

    private LinearLayout indicatorLayout;

    private int currentIndex;

    private OnItemClickListener onItemClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        running = false;
        // Default pause between automatic page advances, in milliseconds; setTimeLap replaces it
        // and takes effect from the next scheduled post.
        timeLap = 7000;
        currentIndex = 0;
        viewPager = new SpeedViewPager(getContext());
        // Page animations run seven times the duration ViewPager requests, so a requested 200 ms
        // becomes 1400 ms.
        viewPager.setScrollDurationFactor(7);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(viewPager, params);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", position + "");
                // currentIndex holds the real index of the lit dot, so the old dot is cleared
                // before the new one is lit; with 3 banners, page 301 lights dot 301 % 3 = 2.
                indicatorLayout.getChildAt(currentIndex).setSelected(false);
                indicatorLayout.getChildAt(position % bannerList.size()).setSelected(true);
                currentIndex = position % bannerList.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("111", state + "");
            }
        });
        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The dot row sits centred, 18 dp above the bottom edge.
        indicatorParams.bottomMargin = DisplayInfo.dpToPx(18.0F);
        addView(indicatorLayout, indicatorParams);
    }

    private void addIndicatorDot() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, 24 px on each side of every dot, not dp.
        params.setMargins(24, 0, 24, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.sel_point_small_bg);
        if (indicatorLayout != null) {
            indicatorLayout.addView(imageView);
        }
    }

    Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward; because the page count is Integer.MAX_VALUE this does not
            // reach the end in normal use.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            if (running) {//如果在runnable判断这里不判断的话 就算stop了还是会进入调用下一次所以还是会继续运行 就会有问题
                scheduleNext();
            }
        }
    };

    public void startAutoPlay() {
        // With no list or an empty list, auto-play stays off.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        // Prevents a second post chain, which would advance pages twice per interval.
        if (running) {
            return;
        }
        running = true;
        scheduleNext();
    }


    /**
     * Clears the flag and drops the post already queued, so a restart begins a single new chain.
     */
    public void stopAutoPlay() {
        running = false;
        removeCallbacks(autoScrollRunnable);
    }

    private void scheduleNext() {
        // Posted on this view's message queue, so the runnable runs on the UI thread.
        postDelayed(autoScrollRunnable, timeLap);
    }

    public void setTimeLap(long timeLap) {
        this.timeLap = timeLap;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
        // Old dots are removed first so the dot count equals the new list size.
        indicatorLayout.removeAllViews();
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        // A fresh adapter makes the pager drop and rebuild every page for the new list.
        viewPager.setAdapter(adapter);
        for (int i = 0; i < this.bannerList.size(); i++) {
            addIndicatorDot();
        }
        if (bannerList.size() > 0) {
            // Lights the first dot to match currentIndex being reset to 0.
            indicatorLayout.getChildAt(0).setSelected(true);
        }
        currentIndex = 0;
        // Starts in the middle of the virtual range; with 3 banners this is page 300, and 300 % 3
        // = 0 shows the first banner while leaving 300 pages to swipe backwards.
        viewPager.setCurrentItem(this.bannerList.size() * 100);
        startAutoPlay();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BannerBean bannerBean);
    }

    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is effectively unbounded, and pages are built on demand from the
            // modulo index. An empty list has no pages.
            return bannerList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual page to a list index; with 4 banners, page 402 shows banner 2.
            final int realPosition = position % bannerList.size();
            SimpleDraweeView itemView = new SimpleDraweeView(getContext());
            // The placeholder, background and failure image all use the same colour resource,
            // shown until or instead of the loaded image.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(R.color.greed_27)
                    .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.greed_27))
                    .setFailureImage(R.color.greed_27)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            itemView.setHierarchy(hierarchy);
            if (bannerList != null) {
                FrescoUtils.loadImage(bannerList.get(realPosition).getImageUrl(), itemView);
            }
            if (onItemClickListener != null) {
                // The listener is read when the page is built, so pages created before
                // setOnItemClickListener is called get no click handler.
                itemView.setOnClickListener(view -> dispatchItemClick(realPosition, view));
            }
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view itself is the page key, which isViewFromObject matches by identity.
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        final void dispatchItemClick(int position, View view) {
            // Reports the real list index and its bean, never the virtual page number.
            onItemClickListener.onItemClick(position, bannerList.get(position));
        }
    }

    public class SpeedViewPager extends ViewPager {

        private SpeedScroller scroller = null;

        public SpeedViewPager(Context context) {
            super(context);
            replaceScroller();
        }

        public SpeedViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
            replaceScroller();
        }

        private void replaceScroller() {
            try {
                // Reads ViewPager's private scroller and static interpolator fields; if either
                // lookup or write throws, the exception is logged and the pager keeps its own
                // scroller.
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
                interpolatorField.setAccessible(true);

                // get(null) reads the static interpolator, so the replacement scroller eases the
                // same way ViewPager's default does.
                scroller = new SpeedScroller(getContext(), (Interpolator) interpolatorField.get(null));
                scrollerField.set(this, scroller);
            } catch (Exception e) {
                Log.d("SpeedViewPager", e.getMessage());
            }
        }

        public void setScrollDurationFactor(double scrollFactor) {
            scroller.setScrollFactor(scrollFactor);
        }
    }

    /**
     * 修改滚动速度的 Scroller
     */
    public class SpeedScroller extends Scroller {

        private double scrollFactor = 1;

        public SpeedScroller(Context context) {
            super(context);
        }

        public SpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public SpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * 设置速度速率
         *
         * @param scrollFactor factor
         */
        public void setScrollFactor(double scrollFactor) {
            this.scrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales every requested duration, with the cast truncating: 250 ms with factor 7
            // gives 1750 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }


    /**
     * Any action other than ACTION_UP stops auto-play and ACTION_UP restarts it; returning true
     * consumes the event so the rest of the gesture keeps arriving here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("onTouchEvent", "event");
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Log.e("onTouchEvent", "start");
            startAutoPlay();
        } else {
            Log.e("onTouchEvent", "stop");
            stopAutoPlay();
        }
        return true;
    }
}
