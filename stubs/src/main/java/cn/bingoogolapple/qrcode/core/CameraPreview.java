// Stand-in for BGAQRCode-Android's core (cn.bingoogolapple.qrcode.core): CameraPreview, the camera
// surface of the scanner. There is no camera here, so it shows nothing; the touch-focus loop keeps
// its state (focus point, running) and repeats every two seconds until stopped.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
    private static final long FOCUS_INTERVAL_MS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PointF focusPoint = new PointF();
    private boolean previewing;
    private final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            BGAQRCodeUtil.d("focus at " + focusPoint.x + "," + focusPoint.y);
            handler.postDelayed(this, FOCUS_INTERVAL_MS);
        }
    };

    public CameraPreview(Context context) {
        super(context);
    }

    void setPreviewing(boolean previewing) {
        this.previewing = previewing;
        if (!previewing) stopLoop2SHandleFocusTask();
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Focuses on the touched point now and again every two seconds. */
    public void loop2SHandleFocusTask(float x, float y) {
        focusPoint.set(x, y);
        handler.removeCallbacks(focusTask);
        if (previewing) handler.post(focusTask);
    }

    public void stopLoop2SHandleFocusTask() {
        handler.removeCallbacks(focusTask);
    }
}
