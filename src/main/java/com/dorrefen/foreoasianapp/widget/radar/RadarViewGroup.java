/*
 * Lays out a square radar display in which the child with id id_scan_circle is the rotating
 * scanner and every other child is a CircleView placed for one BLE device. setDatas hands in a
 * SparseArray of devices. upDateView then drops views whose MAC tag matches no device, gives each
 * device without a point a spaced random point, and creates that device's CircleView. Each layout
 * pass moves the device views to their stored points. The scanner's onScanning callback calls
 * requestLayout, so this placement repeats while the sweep runs, and measuring registers this
 * group as the scanner's listener and starts the scan once devices exist.
 */
package com.dorrefen.foreoasianapp.widget.radar;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.ble.command.BleCommands;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.RandomUtils;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

public class RadarViewGroup extends RelativeLayout implements RadarView.IScanningListener {

    private static final String TAG = "RadarViewGroup";
    private int mWidth;
    private int mHeight;

    /**
     * Devices keyed by int; onLayout looks up the device for child i under key i - 1, and
     * upDateView reads keys 0 to size - 1.
     */
    public SparseArray<BleDevice> mDatas = new SparseArray<BleDevice>();

    private CircleView currentShowChild;

    /**
     * Set once the rotation is attached, so later layout passes do not attach it again.
     */
    private boolean isRotateIng = false;//是否在旋转

    private IRadarClickListener iRadarClickListener;

    /**
     * CircleViews created for devices, found again by their MAC tag so a device keeps the same
     * view across updates.
     */
    List<CircleView> circleViews = new ArrayList<CircleView>();

    public void setiRadarClickListener(IRadarClickListener iRadarClickListener) {
        this.iRadarClickListener = iRadarClickListener;
    }

    public RadarViewGroup(Context context) {
        this(context, null);
    }

    public RadarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Attaches a linear full turn around the view's centre, 1800 ms per turn and repeating
     * forever; only the first call has an effect because of the flag.
     */
    private void postRotateAimi(View redradarView) {
        if (!isRotateIng) {
            RotateAnimation animation = new RotateAnimation(0, 359,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1800);
            animation.setRepeatCount(Animation.INFINITE);// 设置动画循环次数   -1为无限转动
            animation.setFillAfter(true);// 动画执行完毕以后停留在最后一个
            redradarView.setAnimation(animation);
            isRotateIng = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions come from the width spec, so the group is always square whatever the
        // height spec says.
        int MeasureSize = measureSize(widthMeasureSpec);
        setMeasuredDimension(MeasureSize, MeasureSize);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        mWidth = mHeight = Math.min(mWidth, mHeight);
        //测量子view的大小
        measureChildren(widthMeasureSpec, widthMeasureSpec);

        // On every measure the scanner child, found by id, gets this group as its listener, and
        // whenever devices are present it is told the device count and started again.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getId() == R.id.id_scan_circle) {
                RadarView radarView = (RadarView) childView;
                radarView.setScanningListener(this);
                if (mDatas != null && mDatas.size() > 0) {
                    radarView.setMaxScanItemCount(mDatas.size());
                    radarView.startScan();//开始扫描
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // The scanner is placed at the top-left corner at its measured size, then given its
        // rotation.
        View redradarView = findViewById(R.id.id_scan_circle);
        if (redradarView != null) {
            redradarView.layout(0, 0,
                    //左上右下
                    redradarView.getMeasuredWidth(),
                    redradarView.getMeasuredHeight());
            postRotateAimi(redradarView);
        }

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //需要剔除掉这个布局
            if (child.getId() == R.id.id_scan_circle) {
                continue;
            }
            // Child 0 is expected to be the scanner, so child i is paired with device key i - 1; a
            // child with no device under that key keeps its previous position.
            BleDevice bleDevice = mDatas.get(i - 1);
            if (bleDevice == null) {
                continue;
            }
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            Point point = bleDevice.getPoint();
            CircleView childs = (CircleView) child;
            childs.setDisX(point.x);
            childs.setDisY(point.y);

            int distingW = (int) childs.getDisX();
            int distingH = (int) childs.getDisY();

            // Points come from getRandomPoint, which draws x and y in the parent's coordinates,
            // so getLeft() and getTop() are subtracted to turn them into this view's own coordinates.
            child.layout(distingW - getLeft(), distingH - getTop(),
                    //左上右下
                    (int) childs.getDisX() + cWidth - getLeft(),
                    (int) childs.getDisY() + cHeight - getTop()
            );

            // The index is captured for the click handler, which reports j - 1, the same key used
            // to find this child's device.
            final int j = i;
            // A new listener replaces the old one on every layout pass, which also happens on each
            // scan step.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAnim(currentShowChild);
                    currentShowChild = (CircleView) child;
                    startAnim(currentShowChild, j - 1);
                    if (iRadarClickListener != null) {
                        iRadarClickListener.onRadarItemClick(j - 1);
                    }
                }
            });
        }
    }

    private void resetAnim(CircleView currentShowChild) {
    }

    private void startAnim(CircleView currentShowChild, final int position) {
    }

    /**
     * Worked cases: EXACTLY 720 gives 720, AT_MOST 500 gives 300, AT_MOST 200 gives 200, and
     * UNSPECIFIED keeps the 300 default.
     */
    private int measureSize(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        int result = 300;
        switch (mode) {
            case MeasureSpec.EXACTLY://精确值模式
                result = size;
                break;
            case MeasureSpec.AT_MOST://最大值模式
                result = Math.min(result, size);
                break;
            case MeasureSpec.UNSPECIFIED://未指定模式
                break;
        }
        return result;
    }


    /**
     * Walks the children and removes each non-scanner child it visits from circleViews and from
     * the layout.
     */
    private void removeCircleViewChildView() {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getId() == R.id.id_scan_circle) {
                continue;
            }
            circleViews.remove(childAt);
            removeView(childAt);
        }
    }

    /**
     * Returns the view whose tag equals the device MAC, or else creates one, fills its title and
     * icon, and adds it to both the layout and circleViews; tags are compared through toString,
     * and this method sets the tag on every view it adds.
     */
    private CircleView getCircleView(BleDevice bleDevice) {
        String bleMac = bleDevice.getMac();
        for (CircleView v : circleViews) {
            if (bleMac.equals(v.getTag().toString())) {
                return v;
            }
        }
        CircleView circleView = new CircleView(getContext());
        circleView.setTag(bleMac);
        setCircleViewData(circleView, bleDevice);
        addView(circleView);
        circleViews.add(circleView);
        return circleView;
    }

    /**
     * True while upDateView runs; setDatas sees it and retries after 200 ms until it is clear.
     */
    private boolean updateIng = false;

    /**
     * 设置雷达数据
     *
     * @param datas
     */
    public void setDatas(SparseArray<BleDevice> datas) {
        if (updateIng) {
            RxTimer.timerSubscribe(200L, aLong -> setDatas(datas));
        } else {
            upDateView(datas);
        }
    }

    private void upDateView(SparseArray<BleDevice> datas) {
        updateIng = true;
        // Views for devices that are gone are removed first, and mDatas is replaced before the
        // loop so new points are spaced against the new set.
        removeOverdueView(datas);//删除掉离线的设备
        this.mDatas = datas;
        //初始化并复位所有条目并显示;
        for (int i = 0; i < datas.size(); i++) {
            BleDevice device = datas.get(i);
            Point point;
            // Only a device without a point gets a new point and a view here; a device that
            // already has a point keeps it and no view is created for it in this call.
            if (device.getPoint() == null) {
                point = getNewPoint();
                getCircleView(device);
            } else {
                point = device.getPoint();
            }
            device.setPoint(point);
        }
        updateIng = false;
    }

    private void setCircleViewData(CircleView view, BleDevice device) {
        // A view that already has title text is left as it is, so its title and icon are set only
        // once.
        if (!TextUtils.isEmpty(view.getTitleText())) {
            return;
        }
        view.setTitleText(device.getName());
        String type = device.getProductLabel();
        // The icon is chosen by device name first and then by product label, comparing without
        // case; for example name "luna 3" with label "F911T" gives prod_f9113, while a name
        // matching no branch keeps deviceufo.
        int ppp = R.drawable.deviceufo;
        if ("UFO".equalsIgnoreCase(device.getName())) {
            ppp = R.drawable.deviceufo;
        } else if ("FOFO".equalsIgnoreCase(device.getName())) {
            ppp = R.drawable.devicefofo;
        } else if ("LUNA 3".equalsIgnoreCase(device.getName())) {
            if ("F057A".equalsIgnoreCase(type) || "F057T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f057a;
            } else if ("F9113".equalsIgnoreCase(type) || "F911T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9113;
            } else if ("F9144".equalsIgnoreCase(type) || "F914T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9144;
            } else if ("F9151".equalsIgnoreCase(type) || "F915T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9151;
            } else {
                ppp = R.drawable.deviceluna3;
            }
        } else if ("LUNA3 PLUS".equalsIgnoreCase(device.getName())) {
            if ("F9373".equalsIgnoreCase(type) || "F937T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9373;
            } else if ("F9397".equalsIgnoreCase(type) || "F939T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9397;
            } else {
                ppp = R.drawable.luna3_plus_icon;
            }
        } else if ("LUNA MINI3".equalsIgnoreCase(device.getName())) {
            if ("F9427".equalsIgnoreCase(type) || "F942T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9427;
            } else if ("F9434".equalsIgnoreCase(type) || "F943T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9434;
            } else if ("F9441".equalsIgnoreCase(type) || "F944T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9441;
            } else if ("F9458".equalsIgnoreCase(type) || "F945T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9458;
            } else if ("F9465".equalsIgnoreCase(type) || "F946T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9465;
            } else if ("F9489".equalsIgnoreCase(type) || "F948T".equalsIgnoreCase(type)) {
                ppp = R.drawable.prod_f9489;
            }

        } else if (BleCommands.isBearExact(device.getName())) {
            if (AppConstants.PRODUCT_CODE_F9502.equalsIgnoreCase(type)) {
                ppp = R.drawable.bear_hong;
            } else {
                ppp = R.drawable.bear_saomiao;//扫描
            }
        } else if(BleCommands.isBearMini(device.getName())) {
            if (AppConstants.PRODUCT_CODE_F9526.equalsIgnoreCase(type)) {
                ppp = R.drawable.bear_mini_fen;
            } else if (AppConstants.PRODUCT_CODE_F9519.equalsIgnoreCase(type)) {
                ppp = R.drawable.bear_mini_zi;
            } else {
                ppp = R.drawable.bear_mini_saomiao;//扫描
            }
        }
        view.setPortraitIcon(ppp);
    }

    /**
     * A child survives only if its tag equals the MAC of some device in the new set, so an empty
     * set removes every device view; views are collected first and removed afterwards so the child
     * loop is not changed while it runs.
     */
    private void removeOverdueView(SparseArray<BleDevice> bleDevices) {
        int childCount = getChildCount();
        List<View> remainedViews = new ArrayList<>();
        List<View> allViews = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getId() == R.id.id_scan_circle) {
                continue;
            }
            Object tag = childAt.getTag();
            allViews.add(childAt);
            for (int j = 0; j < bleDevices.size(); j++) {
                int key = bleDevices.keyAt(j);
                BleDevice bleDevice = bleDevices.get(key);
                if (tag.toString().equals(bleDevice.getMac())) {
                    remainedViews.add(childAt);
                }
            }
        }
        allViews.removeAll(remainedViews);
        for (View o : allViews) {
            LogUtils2.log("foreo删除", o.getTag() + "");
            circleViews.remove(o);
            removeView(o);
        }
    }

    @Override
    public void onScanning(int currentAngle, float angle) {
        // Each sweep step asks for a new measure and layout, which reruns onMeasure and onLayout.
        requestLayout();
    }


    /**
     * Straight-line distance; the order of subtraction does not matter because each difference is
     * squared, so (0,0) and (3,4) give 5.
     */
    public static double getDistanceWithPoint1(Point point1, Point point2) {
        return Math.sqrt(Math.pow((point1.x - point2.x), 2) + Math.pow((point2.y - point1.y), 2));
    }

    /**
     * Tries up to ten random points and returns the first that is at least 100 dp from every
     * stored point; with zero or one device the first point is taken unchecked, and after ten
     * failures or an exception an unchecked random point is returned.
     */
    private Point getNewPoint() {
        try {
            LogUtils2.log(TAG, "getNewPoint");
            for (int i = 0; i < 10; i++) {
                Point point = getRandomPoint();
                if (mDatas.size() == 0 || mDatas.size() == 1) {
                    return point;
                }
                boolean gang = verifyRandomPoint(point);
                if (gang) {
                    return point;
                }
            }
            return getRandomPoint();
        } catch (Exception e) {
            return getRandomPoint();
        }
    }

    private boolean verifyRandomPoint(Point point) {
        for (int i = 0; i < mDatas.size(); i++) {
            int key = mDatas.keyAt(i);
            Point point1 = mDatas.get(key).getPoint();
            // A device without a point yet is compared against a fresh random point instead.
            if (point1 == null) {
                point1 = getRandomPoint();
            }
            double distance = getDistanceWithPoint1(point, point1);
            if (distance < DensityUtils2.dp2px(getContext(), 100)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Points use the parent's coordinates from getLeft, getRight, getTop and getBottom; x is
     * bounded 80 dp inside both side edges and y runs from the top edge to 100 dp above the
     * bottom, and onLayout later subtracts getLeft and getTop.
     */
    private Point getRandomPoint() {
        try {
            LogUtils2.log(TAG, "getRandomPoint");
            int cWidth = DensityUtils2.dp2px(getContext(), 80);
            int cHeight = DensityUtils2.dp2px(getContext(), 100);
            int minX = getLeft() + cWidth;
            int maxX = getRight() - cWidth;
            int minY = getTop();
            int maxY = getBottom() - cHeight;
            // 获得点 x坐标
            int x = RandomUtils.randomIntInRange(minX, maxX);
            // 得到点 y坐标
            int y = RandomUtils.randomIntInRange(minY, maxY);
            return new Point(x, y);
        } catch (Exception e) {
            // If the bounds or the random draw throw, a fixed point is returned.
            return new Point(696, 533);
        }
    }

    @Override
    public void onScanSuccess() {
        resetAnim(currentShowChild);
    }

    /**
     * index + 1 skips the scanner child, matching the key-to-child mapping used in onLayout; the
     * cast requires a CircleView at that position.
     */
    public void setCurrentShowItem(int index) {
        CircleView childAt = (CircleView) getChildAt(index + 1);
        resetAnim(currentShowChild);
        currentShowChild = childAt;
        startAnim(currentShowChild, index);
    }


    /**
     * 点击的回调接口
     */
    public interface IRadarClickListener {
        /**
         * position is the device key, the same value onLayout reports as j - 1.
         */
        void onRadarItemClick(int position);
    }
}
