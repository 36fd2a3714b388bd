// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator): CommonNavigator, a row of
// titles from a CommonNavigatorAdapter with the adapter's indicator drawn beneath them. The titles share the width in
// adjust mode; otherwise they keep their own width and the row scrolls to keep the current title centred. Page
// events are turned into the titles' selected/enter/leave calls and passed to the indicator, which is told where
// each title sits after every layout.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Unlike MagicIndicator's CommonNavigator, which also has settings such as the scroll pivot,
 * smooth scrolling, following the touch, skimming over titles and putting the indicator on top,
 * this stub keeps only adjust mode and the two paddings. Outside adjust mode the row is always
 * scrolled straight to centre the current title, and the indicator is always drawn beneath the
 * titles.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mLeftPadding;
    private int mRightPadding;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mTotalCount;
    private int mSelectedIndex;
    private int mScrollState;
    private boolean mBuilt;
    private boolean mDispatchOnLayout;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mBuilt) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mBuilt) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** Adjust mode: the titles share the whole width and the row does not scroll. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public int getLeftPadding() {
        return mLeftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public int getRightPadding() {
        return mRightPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    /** The row that holds the title views; null until the navigator is set on an indicator. */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    private void init() {
        mBuilt = true;
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mIndicatorContainer = new FrameLayout(getContext());
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTotalCount = mAdapter != null ? mAdapter.getCount() : 0;
        if (mSelectedIndex >= mTotalCount) {
            mSelectedIndex = Math.max(0, mTotalCount - 1);
        }
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
                if (i == mSelectedIndex) {
                    title.onSelected(i, mTotalCount);
                } else {
                    title.onDeselected(i, mTotalCount);
                }
            }
        }
        mIndicator = mAdapter != null ? mAdapter.getIndicator(getContext()) : null;
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mDispatchOnLayout = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null || (!changed && !mDispatchOnLayout)) {
            return;
        }
        mDispatchOnLayout = false;
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == 0 && mTotalCount > 0) {
            onPageScrolled(mSelectedIndex, 0, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = v.getLeft() + m.getContentLeft();
                data.mContentTop = v.getTop() + m.getContentTop();
                data.mContentRight = v.getLeft() + m.getContentRight();
                data.mContentBottom = v.getTop() + m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void enter(int index, float percent, boolean leftToRight) {
        IPagerTitleView t = titleAt(index);
        if (t != null) {
            t.onEnter(index, mTotalCount, percent, leftToRight);
        }
    }

    private void leave(int index, float percent, boolean leftToRight) {
        IPagerTitleView t = titleAt(index);
        if (t != null) {
            t.onLeave(index, mTotalCount, percent, leftToRight);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        if (positionOffset == 0) {
            for (int i = 0; i < mTotalCount; i++) {
                if (i == position) {
                    enter(i, 1, false);
                } else {
                    leave(i, 1, false);
                }
            }
        } else {
            // Moving towards the next page while the current one is still the selected one.
            boolean leftToRight = position == mSelectedIndex;
            if (leftToRight) {
                leave(position, positionOffset, true);
                enter(position + 1, positionOffset, true);
            } else {
                leave(position + 1, 1 - positionOffset, false);
                enter(position, 1 - positionOffset, false);
            }
            for (int i = 0; i < mTotalCount; i++) {
                if (i != position && i != position + 1) {
                    leave(i, 1, leftToRight);
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mScrollView != null && !mPositionDataList.isEmpty()) {
            int current = Math.min(Math.max(position, 0), mPositionDataList.size() - 1);
            int next = Math.min(current + 1, mPositionDataList.size() - 1);
            float from = mPositionDataList.get(current).horizontalCenter();
            float to = mPositionDataList.get(next).horizontalCenter();
            int x = (int) (from + (to - from) * positionOffset) - mScrollView.getWidth() / 2;
            mScrollView.scrollTo(x, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        mSelectedIndex = position;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView t = titleAt(i);
            if (t == null) {
                continue;
            }
            if (i == position) {
                t.onSelected(i, mTotalCount);
            } else {
                t.onDeselected(i, mTotalCount);
            }
        }
        if (mScrollState == 0) {
            // A jump without scrolling: the titles and the indicator go straight to the page.
            onPageScrolled(position, 0, 0);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
