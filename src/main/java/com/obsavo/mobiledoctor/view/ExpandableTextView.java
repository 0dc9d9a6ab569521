/*
 * Shows a text clamped to maxLines with a toggle icon and animates the whole view's height between
 * the clamped and full sizes. setModuleView must supply the text and icon views before any text is
 * set or measured, because onMeasure and onClick use them directly. setText marks the view for
 * measurement; the next onMeasure measures the full text, stores its height, clamps lines while
 * the flag is true and stores the clamped height. onClick flips the flag and runs ExpandAnimation
 * toward one of those stored heights. An optional SparseBooleanArray keeps the flag per list
 * position so reused rows restore their state.
 */
package com.obsavo.mobiledoctor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Defaults used when the styled attributes are absent: 8 visible lines, 300 ms animations, and
     * a starting text alpha of 0.7.
     */
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ALPHA = 0.7f;

    protected TextView textView;
    protected ImageView expandIcon;

    private SparseBooleanArray expandStates;
    private int position; // To mark the position in data stored in SparseBooleanArray.

    /**
     * When true the text is clamped to maxLines and the icon shows expandIconRes; onMeasure and
     * onClick both follow that meaning.
     */
    private boolean expanded;
    private boolean animating;
    private boolean needMeasure;
    private int animDuration;
    private float alpha;
    private int maxLines;
    /**
     * Whole-view height measured with the text clamped; the animation's target when the flag turns
     * true.
     */
    private int expandedHeight;
    /**
     * Full text height including compound padding, measured while lines are unbounded.
     */
    private int textHeight;
    /**
     * Space the view uses beyond the text view, subtracted in the animation to get the text view's
     * maximum height.
     */
    private int heightOffset;
    private int expandIconRes;
    private int collapseIconRes;
    private OnExpandStateChangeListener stateChangeListener;
    private OnExpandLineChangeListener lineChangeListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = true;
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        expanded = true;
        readAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks when the icon is hidden or the text fits, so short text cannot toggle.
        if (expandIcon.getVisibility() != View.VISIBLE || textView.getLineCount() <= maxLines) {
            return;
        }

        expanded = !expanded;
        expandIcon.setImageResource(expanded ? expandIconRes : collapseIconRes);
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        animating = true;
        Animation animation;
        if (expanded) {
            animation = new ExpandAnimation(this, getHeight(), expandedHeight);
        } else {
            // Grows by the hidden part of the text: view 200, text view 160, textHeight 400 gives
            // a target of 200 + 400 - 160 = 440.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + textHeight - textView.getHeight());
        }

        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                // Drops the text to the starting alpha; applyTransformation then raises it back
                // toward 1.
                applyAlphaAnimation(textView, alpha);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                clearAnimation();
                animating = false;
                if (stateChangeListener != null) {
                    // Passes the negated flag, so listeners receive true when the full text is
                    // shown.
                    stateChangeListener.onExpandStateChanged(textView, !expanded);
                }
            }
        });

        // Clears any running animation so its fill-after state does not conflict with the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept touch events while the animation is playing.
        return animating;
    }

    /**
     * Child views are not looked up here; they arrive through setModuleView.
     */
    @Override
    protected void onFinishInflate() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure proper height for TextView if this is the first time or after text changes.
        if (!needMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needMeasure = false;
        // The icon stays hidden unless the text proves longer than maxLines.
        expandIcon.setVisibility(View.GONE);

        // Although maxLines is already supported, we still need to set it to Integer.MAX_VALUE
        // Or else the TextView may still be constrained even though we invoke requestLayout().
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the text fits in collapsed mode, we are done.
        if (textView.getLineCount() <= maxLines) {
            if (lineChangeListener != null) {
                // Reports the constant 8, whatever the maxLines attribute holds.
                lineChangeListener.onLinesChanged(DEFAULT_MAX_LINES);
            }
            return;
        }

        // Saves textHeight for the usage on collapsing.
        textHeight = calcTextHeight(textView);

        // Collapse text.
        if (expanded) {
            textView.setMaxLines(maxLines);
        }
        expandIcon.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Saves heightOffset and expandedHeight for the usage on expanding if expanded
        if (expanded) {
            // Posted so the subtraction reads heights after layout has finished, when the measured
            // text view height is in effect.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });
            // Measured height after lines were clamped, i.e. the collapsed target.
            expandedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public void setOnExpandLineChangeListener(@Nullable OnExpandLineChangeListener listener) {
        lineChangeListener = listener;
    }

    public void setText(@Nullable CharSequence text) {
        // Set before the text changes so the next onMeasure recomputes heights for the new text.
        needMeasure = true;
        textView.setText(text);
        // Null or empty text hides the view, and onMeasure skips its work while the view is GONE.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray expandStates, int position) {
        this.expandStates = expandStates;
        this.position = position;
        // Positions never stored default to true, so new rows start clamped.
        boolean isExpand = expandStates.get(position, true);
        clearAnimation();
        expanded = isExpand;
        expandIcon.setImageResource(expanded ? expandIconRes : collapseIconRes);
        setText(text);
        // The animation writes a fixed pixel height into the layout params; resetting to wrap
        // content lets a reused row size to its new text. Layout params must already exist.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Nullable
    public CharSequence getText() {
        return textView == null ? "" : textView.getText();
    }

    private void readAttributes(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Attributes are read by index 0, 1 and 2 in the styleable's order, not by name.
        maxLines = typedArray.getInt(0, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);
        alpha = typedArray.getFloat(2, DEFAULT_ALPHA);
        expandIconRes = R.mipmap.icon_xiala_nor;
        collapseIconRes = R.mipmap.icon_xiala_up_nor;
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Hidden until setText gives non-empty text.
        setVisibility(GONE);
    }

    private void resetState() {
    }

    public void setModuleView(TextView textView, ImageView expandIcon) {
        this.textView = textView;
        this.expandIcon = expandIcon;
        // Taps on either the text or the icon toggle the state.
        textView.setOnClickListener(this);
        expandIcon.setImageResource(expanded ? expandIconRes : collapseIconRes);
        expandIcon.setOnClickListener(this);
    }

    class ExpandAnimation extends Animation {
        private final View target;
        private final int startHeight;
        private final int endHeight;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear step between the heights: 200 to 440 at half time gives 320, and the text
            // view may use 320 minus heightOffset.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            textView.setMaxHeight(newHeight - heightOffset);

            // Gradually change alpha value to avoid text overlapping.
            if (Float.compare(alpha, 1f) != 0) {
                // Alpha rises from its start value to 1: 0.7 at the start, 0.85 at half time.
                applyAlphaAnimation(textView, alpha + (1 - alpha) * interpolatedTime);
            }
            // Writing the height into the layout params and requesting layout resizes the view on
            // every frame.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework the animation changes the view's bounds.
            return true;
        }
    }

    public interface OnExpandLineChangeListener {
        void onLinesChanged(int lines);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void applyAlphaAnimation(View view, float alpha) {
        // Older platforms lack setAlpha, so a zero-length AlphaAnimation with fill-after holds the
        // value instead.
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
        final Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            // Lollipop and later resolve the drawable against the context's theme.
            return resources.getDrawable(id, context.getTheme());
        } else {
            return resources.getDrawable(id);
        }
    }

    private static int calcTextHeight(@NonNull TextView textView) {
        // The top of the line after the last one is the bottom of the text; adding the compound
        // paddings gives the full text height. The text view must already have a layout, which
        // onMeasure guarantees by measuring first.
        return textView.getLayout().getLineTop(textView.getLineCount())
                + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }
}
