// Stand-in for CameraX (androidx.camera.core): ImageProxy, one camera frame handed to an ImageAnalysis.Analyzer. The
// camera stand-in produces none; a test can hand an analyzer its own.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {

    /** Gives the frame back to the camera; no further frame is delivered before this. */
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Bitmap toBitmap();
}
