/*
 * Callbacks across a Surface's life: available, resized to width and height, destroyed (returning
 * a boolean), and updated.
 */
package surface;

import android.view.Surface;

public interface SurfaceTextureListener {

    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceUpdated(Surface surface);
}
