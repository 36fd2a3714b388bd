// Stand-in for CameraX (androidx.camera.core.resolutionselector): ResolutionStrategy, the wanted size and how to fall
// back from it.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {

    public static final int FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER = 3;

    private final Size mBoundSize;
    private final int mFallbackRule;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
        mBoundSize = boundSize;
        mFallbackRule = fallbackRule;
    }
}
