// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): SmartRefreshLayout, a layout around one
// scrolling content view. Pulling the content down at its top past the header's height refreshes; pulling it up at
// its bottom, or scrolling to its bottom while auto load-more is on, loads more. The listener is told, and the header
// (footer) stays open until finishRefresh (finishLoadMore). autoRefresh starts a refresh by itself.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    // how far the content follows the finger
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private final SpinnerHeader mHeader;
    private final ProgressBar mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mMaxDragHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnMultiPurposeListener mListener;
    private OnRefreshListener mRefreshListener;

    // the content's offset: above 0 pulled down (header showing), below 0 pulled up (footer showing)
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to ViewGroup, so every switch keeps its default until a setter changes
     * it; the library also reads its own layout attributes from it, such as the refresh and
     * load-more switches.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mFooterHeight = mHeaderHeight;
        mMaxDragHeight = mHeaderHeight * 5 / 2;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer are fixed spinners made here, with no way to replace them; the
        // library lets the app set its own header and footer, in code or as child views in the
        // layout.
        mHeader = new SpinnerHeader(context);
        mFooter = new ProgressBar(context);
        addView(mHeader);
        addView(mFooter);
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    // no more to load: load-more stays off until this is set back to false
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return;
        }
        post(() -> {
            if (!mRefreshing && !mLoading) {
                startRefresh();
            }
        });
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mRefreshing) {
                mRefreshing = false;
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (mLoading) {
                mLoading = false;
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        mHeader.measure(innerWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(innerWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = Math.min(bottom, content.getBottom());
        }
        // the header waits above the content, the footer below it, until the content is moved
        mHeader.layout(left, top - mHeaderHeight, left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooterHeight);
        applySpinner();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                maybeStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mEnableRefresh || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                maybeStartDrag(ev.getY());
                if (mDragging) {
                    int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    offset = mPullingDown ? Math.max(0, Math.min(offset, mMaxDragHeight))
                            : Math.min(0, Math.max(offset, -mMaxDragHeight));
                    moveSpinner(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void maybeStartDrag(float y) {
        View content = getContent();
        if (mDragging || content == null || mRefreshing || mLoading) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
            mPullingDown = true;
        } else if (dy < -mTouchSlop && canLoadMore() && !content.canScrollVertically(1)) {
            mPullingDown = false;
        } else {
            return;
        }
        mDragging = true;
        mDownY = y;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release() {
        if (mSpinner >= mHeaderHeight) {
            startRefresh();
        } else if (mSpinner <= -mFooterHeight) {
            startLoadMore();
        } else {
            animateSpinner(0);
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void startRefresh() {
        mRefreshing = true;
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /**
     * Only the multi-purpose listener hears a load-more in this stub; the library also takes a
     * separate load-more listener beside the refresh one.
     */
    private void startLoadMore() {
        mLoading = true;
        animateSpinner(-mFooterHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    // scrolling the content to its bottom loads more by itself while auto load-more is on
    private void checkAutoLoadMore() {
        View content = getContent();
        if (mEnableAutoLoadMore && canLoadMore() && !mLoading && !mRefreshing && !mDragging && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        // Only header moves are reported, so a pull-up is silent here; the library's multi-purpose
        // listener also hears footer moves and state changes.
        if (mListener != null && spinner >= 0) {
            mListener.onHeaderMoving(mHeader, isDragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight,
                    mMaxDragHeight);
        }
    }

    private void applySpinner() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(mSpinner);
        }
        mHeader.setTranslationY(Math.max(0, mSpinner));
        mFooter.setTranslationY(Math.min(0, mSpinner));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // the header: a spinner shown above the content
    private static class SpinnerHeader extends ProgressBar implements RefreshHeader {
        SpinnerHeader(Context context) {
            super(context);
        }
    }
}
