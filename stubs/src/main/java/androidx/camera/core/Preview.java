// Stand-in for CameraX (androidx.camera.core): Preview, the use case that shows the camera picture on a surface. The
// stand-in has no camera, so the surface provider is never asked for a surface.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class Preview extends UseCase {

    /** Where the preview goes (PreviewView supplies one). */
    public interface SurfaceProvider {
    }

    private final ResolutionSelector mResolutionSelector;
    private SurfaceProvider mSurfaceProvider;

    private Preview(ResolutionSelector resolutionSelector) {
        mResolutionSelector = resolutionSelector;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        private ResolutionSelector mResolutionSelector;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            mResolutionSelector = resolutionSelector;
            return this;
        }

        public Preview build() {
            return new Preview(mResolutionSelector);
        }
    }
}
