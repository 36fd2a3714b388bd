/*
 * Lays out one square child per CCBBean on a ring inside a square view, the first at the top and
 * the rest spaced evenly clockwise. setMenuItemIconsAndTexts builds each child as a FrameLayout
 * holding the bean's image and, when a text exists for that index, a centered TextView on top;
 * setMenuItem reuses those children when the count matches. onMeasure fixes every child at one
 * ninth of the view's side and onLayout puts their centers on a circle. Item clicks and clicks on
 * the layout itself both go to one OnMenuItemClickListener.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.bean.CCBBean;

import java.util.List;

/**
 * 转速档位圆盘：每个档位一张图，从正上方起顺时针均匀排成一圈，点某一档回调itemClick(pos)，
 * 点中间区域回调itemCenterClick
 */
public class CCBCircleMenuLayout extends ViewGroup {

    /**
     * 档位图边长占控件边长的比例
     */
    private static final float ITEM_SIZE_RATIO = 1 / 9f;
    /**
     * Read at click time, so it may be set before or after the items are built.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Last list passed in; setMenuItem only checks it for null to tell whether items were ever
     * built.
     */
    private List<CCBBean> mItems;

    public CCBCircleMenuLayout(Context context) {
        this(context, null);
    }

    public CCBCircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touches that no item consumes land here and report itemCenterClick with the layout as
        // the view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.itemCenterClick(v);
                }
            }
        });
    }

    /**
     * 按列表重建所有档位；texts不为空时在图上叠加对应文字
     */
    public void setMenuItemIconsAndTexts(List<CCBBean> items, String[] texts) {
        mItems = items;
        // Old children are dropped so child indexes match the new list.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final CCBBean bean = items.get(i);
            FrameLayout itemView = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(bean.getImageRes());
            itemView.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A texts array shorter than the list leaves the remaining items without a TextView.
            if (texts != null && i < texts.length) {
                TextView textView = new TextView(getContext());
                textView.setText(texts[i]);
                textView.setGravity(Gravity.CENTER);
                itemView.addView(textView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            // Copied into a final local so each listener reports its own index.
            final int pos = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.itemClick(v, pos);
                    }
                }
            });
            // setOnClickListener会把档位设为可点，所以在它之后再按bean设置
            itemView.setClickable(bean.isClickable());
            addView(itemView);
        }
    }

    /**
     * 只更新各档位的图片(档位数不变时)，否则整体重建
     */
    public void setMenuItem(List<CCBBean> items, String[] texts) {
        // The child count is compared because the children hold the views to reuse; e.g. 6
        // children and a list of 6 are reused, a list of 7 rebuilds everything.
        if (mItems == null || items.size() != getChildCount()) {
            setMenuItemIconsAndTexts(items, texts);
            return;
        }
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            ViewGroup itemView = (ViewGroup) getChildAt(i);
            ((ImageView) itemView.getChildAt(0)).setImageResource(items.get(i).getImageRes());
            itemView.setClickable(items.get(i).isClickable());
            // Only items built with a TextView get their text updated; an item built without one
            // gets no text here.
            if (texts != null && i < texts.length && itemView.getChildCount() > 1) {
                ((TextView) itemView.getChildAt(1)).setText(texts[i]);
            }
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two sizes wins, so the view is square.
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
        // Children are forced to exactly size/9 on both sides; e.g. 900px gives 100px items.
        int childSpec = MeasureSpec.makeMeasureSpec((int) (size * ITEM_SIZE_RATIO), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int size = getMeasuredWidth();
        int itemSize = (int) (size * ITEM_SIZE_RATIO);
        // The radius keeps each item inside the view: with 900px and 100px items the centers sit
        // 450 - 50 = 400px from the middle.
        float radius = size / 2f - itemSize / 2f;
        for (int i = 0; i < count; i++) {
            // -90 degrees puts item 0 at the top; with 4 items the angles are -90, 0, 90 and 180,
            // i.e. top, right, bottom, left, because screen y grows downward.
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            int cx = (int) (size / 2f + radius * Math.cos(angle));
            int cy = (int) (size / 2f + radius * Math.sin(angle));
            getChildAt(i).layout(cx - itemSize / 2, cy - itemSize / 2, cx + itemSize / 2, cy + itemSize / 2);
        }
    }

    /**
     * Callback for item and center clicks; pos is the index in the list that built the items.
     */
    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }
}
