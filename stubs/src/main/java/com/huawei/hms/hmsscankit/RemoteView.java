// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit): RemoteView, the camera view that decodes barcodes while the
// host forwards its lifecycle to it. The stand-in has no camera: it decodes nothing and never calls the result
// callback by itself.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {

    private final boolean continuouslyScan;
    private final int[] formats;
    private OnResultCallback onResultCallback;
    private boolean resumed;
    private boolean scanPaused;

    private RemoteView(Context context, boolean continuouslyScan, int[] formats) {
        super(context);
        this.continuouslyScan = continuouslyScan;
        this.formats = formats;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        onResultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        onResultCallback = null;
    }

    /** Stops decoding until resumeContinuouslyScan; the view stays open. */
    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    public static class Builder {
        private Activity context;
        private boolean continuouslyScan;
        private int[] formats = new int[0];

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            this.formats = new int[formats.length + 1];
            this.formats[0] = format;
            System.arraycopy(formats, 0, this.formats, 1, formats.length);
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, continuouslyScan, formats);
        }
    }
}
