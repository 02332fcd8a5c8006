/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which is not served on Maven
 * Central. A ViewGroup around one content child (declared in XML): pulling the content down where
 * it cannot scroll further up opens a header with a spinner and calls onRefresh; pulling it up
 * where it cannot scroll further down, or scrolling it to its end, opens a footer with a spinner
 * and calls onLoadMore. finishRefresh/finishLoadMore close them again. Only the members the app
 * calls, and no XML attributes of its own.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Moves the content child by translationY through one offset that the two spinners share; drags,
 * animations and the end-of-scroll check all set that offset. Unlike the library, whose header and
 * footer are animated views that XML children or setRefreshHeader/setRefreshFooter can replace,
 * the header and footer here are fixed ProgressBars.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** A finger move counts half: the content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    /** Header and footer height; pulling past it and letting go starts the refresh/load-more. */
    private final int mTriggerHeight;
    private final int mSpinnerSize;

    private ProgressBar mHeader;
    private ProgressBar mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;

    private int mState = STATE_NONE;
    /** How far the content is moved: above 0 down (header shows), below 0 up (footer shows). */
    private int mOffset;
    private ValueAnimator mAnimator;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private View mTouchTarget;
    /** Whether the scrolling content sat at its end at the last scroll; load-more fires on arrival. */
    private boolean mAtEnd;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = this::onContentScrolled;
    /** A RecyclerView reports its scrolls at once (the window reports them only when it draws). */
    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            onContentScrolled();
        }
    };
    private RecyclerView mRecyclerView;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = DensityUtil.dp2px(60);
        mSpinnerSize = DensityUtil.dp2px(28);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeader = new ProgressBar(getContext());
        mHeader.setIndeterminate(true);
        mHeader.setVisibility(GONE);
        addView(mHeader, new MarginLayoutParams(mSpinnerSize, mSpinnerSize));
        mFooter = new ProgressBar(getContext());
        mFooter.setIndeterminate(true);
        mFooter.setVisibility(GONE);
        addView(mFooter, new MarginLayoutParams(mSpinnerSize, mSpinnerSize));
    }

    /** The first child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    private boolean canRefresh() {
        return isEnabled() && mRefreshListener != null && mState == STATE_NONE;
    }

    private boolean canLoadMore() {
        return isEnabled() && mEnableLoadMore && mLoadMoreListener != null && mState == STATE_NONE;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateOffsetTo(mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        animateOffsetTo(-mTriggerHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- moving the content

    private void setOffset(int offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(offset);
            mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
        }
        if (mFooter != null) {
            mFooter.setTranslationY(offset);
            mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
        }
    }

    private void animateOffsetTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            setOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    /** The scrolling view under the point (x, y) inside the content, else the content itself. */
    private View findTarget(View view, float x, float y) {
        if (isScrollingView(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = findTarget(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** The first visible scrolling view inside the content, depth first. */
    private View findFirstScrolling(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (isScrollingView(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirstScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isScrollingView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof ScrollingView;
    }

    /** Starts a drag when the finger moved past the slop toward a side the content cannot scroll to. */
    private boolean tryStartDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View target = mTouchTarget != null ? mTouchTarget : getContent();
        if (dy > 0 && canRefresh() && (target == null || !target.canScrollVertically(-1))) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        // The drag starts where the slop was passed, so the content does not jump.
        mDownY = ev.getY() - (dy > 0 ? mTouchSlop : -mTouchSlop);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                View content = getContent();
                mTouchTarget = content == null ? null
                        : findTarget(content, ev.getX() - content.getLeft() - content.getTranslationX(),
                        ev.getY() - content.getTop() - content.getTranslationY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only where no child takes the touch (e.g. an empty page): still pullable.
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !tryStartDrag(ev)) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                int max = mTriggerHeight * 3;
                if (mState == STATE_PULL_DOWN) {
                    setOffset(Math.max(0, Math.min(offset, max)));
                } else {
                    setOffset(Math.min(0, Math.max(offset, -max)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
        }
        return true;
    }

    private void release(boolean byUp) {
        if (mState == STATE_PULL_DOWN) {
            mState = STATE_NONE;
            if (byUp && mOffset >= mTriggerHeight) {
                startRefresh();
                return;
            }
        } else if (mState == STATE_PULL_UP) {
            mState = STATE_NONE;
            if (byUp && -mOffset >= mTriggerHeight) {
                startLoadMore();
                return;
            }
        }
        animateOffsetTo(0);
    }

    // ---------------------------------------------------------------- reaching the end

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        View content = getContent();
        View target = content == null ? null : findFirstScrolling(content);
        if (target instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) target;
            mRecyclerView.addOnScrollListener(mRecyclerScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mRecyclerScrollListener);
            mRecyclerView = null;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Load-more starts when the scrolled content arrives at its end (not when it is too short to scroll). */
    private void onContentScrolled() {
        View content = getContent();
        View target = content == null ? null : findFirstScrolling(content);
        if (target == null) {
            return;
        }
        boolean atEnd = target.canScrollVertically(-1) && !target.canScrollVertically(1);
        if (atEnd && !mAtEnd && !mDragging && canLoadMore()) {
            startLoadMore();
        }
        mAtEnd = atEnd;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                child.measure(MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY));
            } else if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                // Just above the top edge; the offset moves it into the opened space.
                int left = (width - mSpinnerSize) / 2;
                int top = getPaddingTop() - (mTriggerHeight + mSpinnerSize) / 2;
                child.layout(left, top, left + mSpinnerSize, top + mSpinnerSize);
            } else if (child == mFooter) {
                int left = (width - mSpinnerSize) / 2;
                int top = height - getPaddingBottom() + (mTriggerHeight - mSpinnerSize) / 2;
                child.layout(left, top, left + mSpinnerSize, top + mSpinnerSize);
            } else if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
