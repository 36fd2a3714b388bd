// Stand-in for CameraX (androidx.camera.core.resolutionselector): ResolutionSelector, the resolution rule of a use case.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {

    private final ResolutionStrategy mResolutionStrategy;

    private ResolutionSelector(ResolutionStrategy resolutionStrategy) {
        mResolutionStrategy = resolutionStrategy;
    }

    public static final class Builder {
        private ResolutionStrategy mResolutionStrategy;

        public Builder setResolutionStrategy(ResolutionStrategy resolutionStrategy) {
            mResolutionStrategy = resolutionStrategy;
            return this;
        }

        /**
         * The strategy is only stored and no resolution is ever chosen from it, unlike CameraX.
         */
        public ResolutionSelector build() {
            return new ResolutionSelector(mResolutionStrategy);
        }
    }
}
