/*
 * Lays out and draws a circular menu of up to eight icon items around a center view, and turns raw
 * touches into item or center clicks. The constructor inflates eight item views plus one center
 * view once; setMenuList chooses how many item views to attach, always attaching the center view
 * last, and loads each item's image through GlideUtils. onMeasure sizes everything from the width,
 * onLayout places items 45 degrees apart on a ring, and onDraw paints eight sectors with thin
 * separators, highlighting the sector held in onClickState. dispatchTouchEvent maps a press to a
 * sector by distance and angle from the center, while setModelChecked selects one in code with a
 * short grow animation. The angle fields are static, so every instance reads and writes the same
 * values.
 */
package com.dorrefen.foreoasianapp.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义选择LOGO面板
 */

public class CircleMenuLayout extends ViewGroup {

    /**
     * Static and non-final, so a change here affects every instance; mDefaultAngle is computed
     * from it once when the class is initialized and does not follow later changes.
     */
    public static double offsetAngle = 23;
    /**
     * With the default 23 this is -67 degrees, 23 degrees clockwise from the 12 o'clock edge of
     * sector 0 and close to that sector's middle at 22.5 degrees, so each item icon sits roughly
     * centered in its drawn wedge.
     */
    public static double mDefaultAngle = offsetAngle - 90;// 未选择是默认的角度
    /**
     * Advanced by 45 per child inside onLayout and reset to mDefaultAngle at its end, so every
     * layout pass starts from the same angle.
     */
    public static double mStartAngle = mDefaultAngle;// 起始角度
    /**
     * Also sets the touch area of the center, since ceterCircleRadius is half of this fraction of
     * the side.
     */
    public static float RADIO_DEFAULT_CENTERITEM_DIMENSION = 0.7f;// 中间logo控件宽度占总宽度的默认比例
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;// logo
    // item控件宽度占总宽度的默认比例
    private static final float RADIO_PADDING_LAYOUT = 1 / 12f;// 为了放下按钮，对布局做了一定偏移
    /**
     * Holds the smaller of the measured width and height, not a radius; layout halves it to get
     * the center and the ring.
     */
    private int mRadius;// 该view的宽度
    /**
     * Presses closer to the center than this count as a center click.
     */
    private float ceterCircleRadius;// 中心结束的半径
    private List<MaskBean> mMenusList = new ArrayList<>();// 菜单数据
    private OnMenuItemClickListener mOnMenuItemClickListener;// 菜单的点击回调接口
    private int mMenuItemCount;// 菜单
    private int mMenuItemLayoutId = R.layout.circle_menu_item;// menuitem的layout
    // id
    private int mCenterLayoutId = R.layout.centerlayout;// 中心控件的layout
    /**
     * Holds only the item image views that were found, in attach order; touch handling indexes it
     * with the sector number.
     */
    private ArrayList<ImageView> imageViewList = new ArrayList<>();// 菜单的item数组
    /**
     * -1 means the center, 0 to 7 a sector, -2 outside the circle; onDraw highlights the sector
     * with this index.
     */
    private int onClickState = -1;// 触摸中心点时候的状态
    /**
     * Filled in by onDraw, so touch hit-testing uses the center from the last draw and treats the
     * area as square.
     */
    private int coreX, coreY;// 绘制区域宽高
    private float blackDegree;// 分隔线所占角度
    private float deviationDegree;// 绘制起始角度偏移
    /**
     * Recomputed as a twelfth of the side on every measure; it is how far item centers sit inside
     * the outer edge.
     */
    private float mPadding;
    private long touchTime;
    /**
     * Inset in pixels of the highlighted wedge, animated from 30 to 0 by setModelChecked.
     */
    private float offset = 0;
    private final LayoutInflater mInflater;

    /**
     * Nine views: indexes 0 to 7 are item views and the last is the center view, reused across
     * every setMenuList call.
     */
    ArrayList<View> views = new ArrayList();

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, 0, 0, 0);
        mInflater = LayoutInflater.from(getContext());
        generateImageView();
    }
    private boolean layoutEnabled = true;
    /**
     * Paints eight wedges clockwise from 12 o'clock, each 44.2 degrees ((360 - 0.8 * 8) / 8)
     * followed by a 0.8-degree pink separator, so a sector plus its separator spans 45 degrees.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        deviationDegree = -90;
        blackDegree = 0.8f;
        coreX = getWidth();
        coreY = getWidth();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawCircle(coreX / 2, coreX / 2, coreX / 2, paint);
        RectF rect = new RectF(0, 0, coreX, coreY);
        float itemdef = (360 - blackDegree * 8) / 8;
        for (int i = 0; i < 8; i++) {
            Paint pPaint = new Paint();
            pPaint.setAntiAlias(true);
            if (onClickState == i) {
                //点击改变颜色
                RectF rF = new RectF(offset, offset, coreX - offset, coreY - offset);
                pPaint.setColor(getContext().getResources().getColor(R.color.ufo_mask_yellow));
                // The selected wedge uses a rect inset by offset and is narrowed by offset / 5 on
                // each side: with offset 30 it starts 6 degrees late and sweeps 33 degrees, at
                // offset 0 it fills the full 45 degrees and the separator is then painted over its
                // first 0.8 degrees.
                canvas.drawArc(rF, deviationDegree + (itemdef + blackDegree) * i + offset / 5,
                        itemdef + blackDegree - offset / 5 * 2, true, pPaint);
                pPaint.setColor(getContext().getResources().getColor(R.color.ufo_home_pink));
                canvas.drawArc(rect, deviationDegree + (itemdef + blackDegree) * i,
                        blackDegree, true, pPaint);
            } else {
                // Unselected sectors are filled transparent, so only the separators show.
                pPaint.setColor(getContext().getResources().getColor(R.color.transparent));
                canvas.drawArc(rect, deviationDegree + itemdef * i, itemdef, true, pPaint);
                pPaint.setColor(getContext().getResources().getColor(R.color.ufo_home_pink));
                canvas.drawArc(rect, deviationDegree + (itemdef + blackDegree) * i,
                        blackDegree, true, pPaint);
            }
        }
    }

    /**
     * Sizes the view square from the width spec, then gives items a quarter of the side and the
     * center view 70 percent. With a side of 800, items are 200 square, the center view 560,
     * ceterCircleRadius 280 and mPadding about 66.7.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        mRadius = Math.min(getMeasuredWidth(), getMeasuredHeight());
        ceterCircleRadius = mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION / 2;
        int count = getChildCount();
        int childSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int makeMeasureSpec;
            // The center view is told apart from items only by this id, so its layout must keep
            // the id on its root.
            if (child.getId() == R.id.id_circle_menu_item_center) {
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION),
                        MeasureSpec.EXACTLY);
            } else {
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize,
                        MeasureSpec.EXACTLY);
            }
            child.measure(makeMeasureSpec, makeMeasureSpec);
        }
        mPadding = RADIO_PADDING_LAYOUT * mRadius;
    }

    /**
     * Places each visible child with its center side / 2 - mPadding away from the view's center at
     * mStartAngle, adding 45 degrees per child. With side 800 and the default -67 degrees, the
     * first item's box gets left 430 and top -7 (400 plus 333.3 times the cosine or sine, minus
     * half the 200 item width).
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The assignment below leaves layoutEnabled unchanged, so layout stays skipped until
        // setImgLight passes false for isFromCustomPanel.
        if (!layoutEnabled) {
            layoutEnabled = false;
            return;
        }
        layoutEnabled = true;
        int layoutRadius = mRadius;

        final int childCount = getChildCount();
        float Radius = layoutRadius;
        int left = 0, top = 0;
        int cWidth = (int) (Radius * RADIO_DEFAULT_CHILD_DIMENSION);
        // 遍历去设置menuitem的位置
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            mStartAngle %= 360;
            // 计算，中心点到menuitem中心的距离
            float tmp = Radius / 2f - mPadding;
            // tmp cosa 即menu item中心的张x坐标
            left = layoutRadius / 2
                    + (int) Math.round(tmp * Math.cos(Math.toRadians(mStartAngle))
                    - cWidth * 0.5f);
            // tmp sina 即menu item的y坐标
            top = layoutRadius / 2
                    + (int) Math.round(tmp * Math.sin(Math.toRadians(mStartAngle))
                    - cWidth * 0.5f);
            // The center view is laid out here as well, but the block after the loop lays it out
            // again at the exact center.
            child.layout(left, top, left + cWidth, top + cWidth);
            mStartAngle += 45;
        }
        // Restoring the static angle keeps repeated layouts from rotating the items.
        mStartAngle = mDefaultAngle;
        final View cView = findViewById(R.id.id_circle_menu_item_center);
        //设置它的位置，中中心
        if (cView != null) {
            final ImageView imageView = cView.findViewById(R.id.iv_center_circle);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The center image is sized to two thirds of the center view's measured width before
            // the center view itself is placed.
            layoutParams.width = cView.getMeasuredWidth() / 3 * 2;
            layoutParams.height = cView.getMeasuredWidth() / 3 * 2;
            imageView.setLayoutParams(layoutParams);
            int clc = layoutRadius / 2 - cView.getMeasuredWidth() / 2;
            cView.layout(clc, clc,
                    clc + cView.getMeasuredWidth(),
                    clc + cView.getMeasuredWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private boolean isEnable = true;
    /**
     * Handles every touch itself and never calls super, so child views and onTouchEvent receive no
     * events; returning true keeps the whole gesture coming here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled every event is swallowed, so no item or center click fires.
        if (!isEnable)
            return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (onClickState >= 0 && onClickState < imageViewList.size()) {
                    GlideUtils.loadImage(getContext(), mMenusList.get(onClickState).getImage_new(),
                            imageViewList.get(onClickState));
                }
                // A click is a down and up less than 300 ms apart; only the down position sets
                // onClickState, and slower presses just reload the image.
                boolean isClick = (System.currentTimeMillis() - touchTime) < 300;
                if (isClick) {
                    // -2, outside the circle, matches neither branch, so no callback runs.
                    if (onClickState == -1) {
                        if (null != mOnMenuItemClickListener) {
                            mOnMenuItemClickListener.itemCenterClick();
                        }
                    } else if (onClickState >= 0 && onClickState < 8) {
                        if (null != mOnMenuItemClickListener) {
                            // With fewer than eight items, sectors past the last item report
                            // nothing.
                            if (onClickState >= 0 && onClickState < imageViewList.size()) {
                                mOnMenuItemClickListener.itemClick(onClickState);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchTime = System.currentTimeMillis();
                float x = ev.getX();
                float y = ev.getY();
                int disForMid = (int) CustomLayout.getDisForTwoSpot(coreX / 2, coreY / 2, x, y);
                if (disForMid <= ceterCircleRadius) {
                    onClickState = -1;
                } else if (disForMid <= getWidth() / 2) {
                    // The angle is wrapped into 0 to 360 and split into 45-degree bins: 100 gives
                    // 2, and -30 becomes 330, giving 7.
                    onClickState = (int) ((CustomLayout.getRotationBetweenLines(coreX / 2, coreY / 2, x, y) + 360) % 360 / 45f);
                } else {
                    onClickState = -2;
                }
                if (onClickState >= 0 && onClickState < imageViewList.size()) {
                    GlideUtils.loadImage(getContext(), mMenusList.get(onClickState).getImage_new(),
                            imageViewList.get(onClickState));
                    invalidate();
                }
                break;
        }
        return true;
    }


    /**
     * Runs from the constructor; the empty check keeps a second call from adding more views.
     * Inflating with attachToRoot false gives the views layout params from this parent without
     * adding them.
     */
    private void generateImageView() {
        if (views != null && views.size() == 0) {
            for (int i = 0; i < 8; i++) {
                View itemView = mInflater.inflate(mMenuItemLayoutId, this, false);
                views.add(itemView);
            }
            View centerView = mInflater.inflate(mCenterLayoutId, this, false);
            views.add(centerView);
        }
    }

    public void setMenuList(List<MaskBean> menuList) {
        removeAllViews();
        imageViewList.clear();
        // removeAllViews has already run, so a null list leaves the menu empty when the exception
        // is thrown.
        if (menuList == null)
            throw new IllegalArgumentException("可为空不能为null");
        // Lists over eight are cut to the first eight through subList, which stays backed by the
        // caller's list.
        if (menuList.size() > 8)
            mMenusList = menuList.subList(0, 8);
        else
            mMenusList = menuList;
        mMenuItemCount = mMenusList.size();
        addMenuItems();
    }
    private void addMenuItems() {
        for (int i = 0; i < mMenuItemCount; i++) {
            ImageView iv = views.get(i).findViewById(R.id.id_circle_menu_item_image);
            // An item view without the image id is still attached but gets no imageViewList entry.
            if (iv == null || mMenusList.size() == 0) {
                addView(views.get(i));
                continue;
            }
            imageViewList.add(iv);
            iv.setVisibility(VISIBLE);
            if (mMenusList.size() > 0) {
                GlideUtils.loadImage(getContext(), mMenusList.get(i).getImage_new(), iv);
            }
            addView(views.get(i));
        }
        // The center view is attached after the items, making it the last child.
        addView(views.get(views.size() - 1));
    }

    public int getMenuNum() {
        int i = 0;
        if (null != mMenusList && mMenusList.size() != 0) {
            return mMenusList.size();
        } else {
            return i;
        }
    }

    /**
     * Returns null rather than an empty list when there are no items.
     */
    public List<MaskBean> getMenuList() {
        List<MaskBean> maskBitmaps = null;
        if (null != mMenusList && mMenusList.size() != 0) {
            return mMenusList;
        } else {
            return maskBitmaps;
        }
    }

    /**
     * Selects a section as if tapped: it enables layout, stores the index for onDraw, shows the
     * item's box image in the center and animates the highlight inset. Indexes at or past the list
     * size are ignored.
     */
    public void setModelChecked(int currentSection) {
        if (mMenusList.size() == 0) {
            return;
        }
        if (currentSection >= mMenusList.size()) {
            return;
        }
        setImgLight(currentSection, false);
        onClickState = currentSection;
        if (mMenusList.get(currentSection) != null && mMenusList.size() > 0) {
            setCenterCircleImg(mMenusList.get(currentSection).getImageBox());
            invalidate();
        }
        // Over 200 ms the inset drops from 30 to 0, each frame redrawing, so the highlighted wedge
        // grows to its full size.
        final ValueAnimator va = ValueAnimator.ofInt(30, 0);
        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields an Integer, converted to float through its text form.
                float currentValue = Float.valueOf(animation.getAnimatedValue() + "");
                offset = currentValue;
                invalidate();
            }
        });
        va.start();
    }

    /**
     * Unlike the one-argument form it has no range check, leaves onClickState unchanged and runs
     * no animation; passing true makes the next onLayout return early.
     */
    public void setModelChecked(int currentSection, boolean isFromCustomPanel) {
        setImgLight(currentSection, isFromCustomPanel);
        if (mMenusList.size() > 0) {
            setCenterCircleImg(mMenusList.get(currentSection).getImageBox());
        }
    }

    /**
     * The center view is taken as the last entry of views, so this works whether or not
     * setMenuList has run.
     */
    public void setCenterCircleImg(String img) {
        View image = views.get(views.size() - 1);
        ImageView imageView = image.findViewById(R.id.iv_center_circle);
        imageView.setBackgroundColor(getResources().getColor(R.color.transparent));
        GlideUtils.loadImage(getContext(), img, imageView);
    }

    public void setCenterCircleImg(int img) {
        View image = views.get(views.size() - 1);
        ImageView imageView = image.findViewById(R.id.iv_center_circle);
        GlideUtils.loadImage(getContext(), Integer.valueOf(img), imageView);
    }

    /**
     * Reloads every item image and puts the default drawable in the center; imageViewList must
     * hold at least mMenuItemCount entries.
     */
    public void setImgblack() {
        for (int i = 0; i < mMenuItemCount; i++) {
            GlideUtils.loadImage(getContext(), mMenusList.get(i).getImage_new(), imageViewList.get(i));
        }
        setCenterCircleImg(R.drawable.icon_center_default);
    }

    public void setImgAllLignt() {
        for (int i = 0; i < mMenuItemCount; i++) {
            GlideUtils.loadImage(getContext(), mMenusList.get(i).getImage_new(), imageViewList.get(i));
        }
    }

    /**
     * Sets the layoutEnabled flag read by onLayout from isFromCustomPanel; images reload only for
     * an index from 0 to mMenuItemCount - 1.
     */
    public void setImgLight(int postion, boolean isFromCustomPanel) {
        if (isFromCustomPanel) {
            layoutEnabled = false;
        } else {
            layoutEnabled = true;
        }

        if (postion >= 0 && postion < mMenuItemCount) {
            for (int i = 0; i < mMenuItemCount; i++) {
                // Each item, the selected one included, is reloaded from getImage_new.
                if (i == postion) {
                    GlideUtils.loadImage(getContext(), mMenusList.get(i).getImage_new(), imageViewList.get(i));
                } else {
                    GlideUtils.loadImage(getContext(), mMenusList.get(i).getImage_new(), imageViewList.get(i));
                }
            }
        }
    }

    /**
     * Maps a point to a sector with the same 45-degree binning as touch handling, using coreX for
     * both center coordinates. It selects only sectors that have an item, through the two-argument
     * setModelChecked with true, but returns the sector number either way, so with fewer items
     * callers can still get up to 7.
     */
    public int accordXYgetSectorNum(int x, int y) {
        int sectorNum = (int) ((CustomLayout.getRotationBetweenLines(coreX / 2, coreX / 2, x, y) + 360) % 360 / 45f);
        Log.d("CircleMenuLayout", "accordXYgetSectorNumonClickState:" + sectorNum);
        if (sectorNum < mMenuItemCount) {
            setModelChecked(sectorNum, true);
        }
        return sectorNum;
    }

    /**
     * 点击的回调接口
     */
    public interface OnMenuItemClickListener {
        /**
         * Receives the sector index, which is below the number of item images.
         */
        void itemClick(int postion);
        void itemCenterClick();
    }

    /**
     * onMeasure overwrites mPadding, so a value set here lasts only until the next measure.
     */
    public void setPadding(float padding) {
        mPadding = padding;
    }

    boolean isShake = false;

    /**
     * Starts one endlessly repeating tada animator per item image and keeps them in animatorList
     * for stopShake; isShake prevents a second set from starting.
     */
    public void startShake() {
        if (isShake) {
            return;
        }
        isShake = true;
        animatorList.clear();
        if (imageViewList == null || imageViewList.size() == 0) {
            return;
        }
        for (View v : imageViewList) {
            ObjectAnimator objectAnimator = tada(v);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.start();
            animatorList.add(objectAnimator);
        }
    }

    ArrayList<ObjectAnimator> animatorList = new ArrayList<>();

    public void stopShake() {
        if (isShake) {
            isShake = false;
            if (animatorList != null && animatorList.size() != 0) {
                for (ObjectAnimator objectAnimator : animatorList) {
                    // The animators are ended, which returns the icons to their resting scale and
                    // rotation. The next startShake clears the list and creates new ones.
                    objectAnimator.end();
                }
            }
        }
    }

    public ObjectAnimator tada(View view) {
        return tada(view, 1f);
    }

    /**
     * Over one second the scale dips to 0.9 in the first 20 percent, holds 1.1 until 90 percent
     * and returns to 1, while rotation swings between -3 and 3 degrees times shakeFactor and ends
     * at 0. With shakeFactor 1 the swing is 3 degrees each way.
     */
    public ObjectAnimator tada(View view, float shakeFactor) {
        Keyframe kf0 = Keyframe.ofFloat(0f, 1f);
        Keyframe kf1 = Keyframe.ofFloat(.1f, .9f);
        Keyframe kf2 = Keyframe.ofFloat(.2f, .9f);
        Keyframe kf3 = Keyframe.ofFloat(.3f, 1.1f);
        Keyframe kf4 = Keyframe.ofFloat(.4f, 1.1f);
        Keyframe kf5 = Keyframe.ofFloat(.5f, 1.1f);
        Keyframe kf6 = Keyframe.ofFloat(.6f, 1.1f);
        Keyframe kf7 = Keyframe.ofFloat(.7f, 1.1f);
        Keyframe kf8 = Keyframe.ofFloat(.8f, 1.1f);
        Keyframe kf9 = Keyframe.ofFloat(.9f, 1.1f);
        Keyframe kf10 = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        PropertyValuesHolder pvhRot = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -3f * shakeFactor),
                Keyframe.ofFloat(.2f, -3f * shakeFactor),
                Keyframe.ofFloat(.3f, 3f * shakeFactor),
                Keyframe.ofFloat(.4f, -3f * shakeFactor),
                Keyframe.ofFloat(.5f, 3f * shakeFactor),
                Keyframe.ofFloat(.6f, -3f * shakeFactor),
                Keyframe.ofFloat(.7f, 3f * shakeFactor),
                Keyframe.ofFloat(.8f, -3f * shakeFactor),
                Keyframe.ofFloat(.9f, 3f * shakeFactor),
                Keyframe.ofFloat(1f, 0f)
        );
        // The animator plays once; startShake sets infinite repetition.
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRot)
                .setDuration(1000);
    }


    /**
     * 激活/取消激活
     */
    public void setEnable(boolean enable) {
        // false makes dispatchTouchEvent swallow every event.
        isEnable = enable;
    }

    /**
     * The listener may be null; touch handling checks it before each call.
     */
    public void setOnMenuItemClickListener(
            OnMenuItemClickListener mOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }
}
