// Stand-in for CameraX (androidx.camera.core): ImageAnalysis, the use case that hands camera frames to an Analyzer on the
// given executor. Without a camera no frame arrives; a test can hand the analyzer frames of its own.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final ResolutionSelector mResolutionSelector;
    private final int mBackpressureStrategy;
    private Executor mExecutor;
    private Analyzer mAnalyzer;

    private ImageAnalysis(ResolutionSelector resolutionSelector, int backpressureStrategy) {
        mResolutionSelector = resolutionSelector;
        mBackpressureStrategy = backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        mExecutor = executor;
        mAnalyzer = analyzer;
    }

    public static final class Builder {
        private ResolutionSelector mResolutionSelector;
        private int mBackpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            mResolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            mBackpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(mResolutionSelector, mBackpressureStrategy);
        }
    }
}
