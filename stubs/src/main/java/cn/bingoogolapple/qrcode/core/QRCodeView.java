// Stand-in for BGAQRCode-Android's core (cn.bingoogolapple.qrcode.core): QRCodeView, the scanner view
// (camera preview with the scan box). The camera is a device that is not rebuilt: the view keeps the
// camera, spotting and flashlight states the callers drive, and reports no code, since no frame
// ever arrives.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected final CameraPreview mCameraPreview;
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    protected boolean mScanRectShown;
    protected boolean mFlashlightOn;
    protected boolean mBarcodeStyle;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraPreview = new CameraPreview(context);
        addView(mCameraPreview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public CameraPreview getCameraPreview() {
        return mCameraPreview;
    }

    public void startCamera() {
        mCameraPreview.setPreviewing(true);
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        closeFlashlight();
        mCameraPreview.setPreviewing(false);
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void showScanRect() {
        mScanRectShown = true;
    }

    public void hiddenScanRect() {
        mScanRectShown = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraPreview.isPreviewing();
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void changeToScanBarcodeStyle() {
        mBarcodeStyle = true;
    }

    public void changeToScanQRCodeStyle() {
        mBarcodeStyle = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
