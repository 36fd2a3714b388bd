/*
 * Single-method callback that is handed a Surface once it is ready.
 */
package surface;

import android.view.Surface;

public interface SurfaceListener {

    void onSurfaceReady(Surface surface);
}
