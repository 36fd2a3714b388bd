// Stand-in for ML Kit face mesh detection (com.google.mlkit.vision.facemesh): FaceMeshDetectorOptions, which use case the
// detector runs (bounding box only or the full mesh).
package com.google.mlkit.vision.facemesh;

public class FaceMeshDetectorOptions {

    public static final int FACE_MESH = 1;

    private final int mUseCase;

    private FaceMeshDetectorOptions(int useCase) {
        mUseCase = useCase;
    }

    public static class Builder {
        private int mUseCase = FACE_MESH;

        public Builder setUseCase(int useCase) {
            mUseCase = useCase;
            return this;
        }

        public FaceMeshDetectorOptions build() {
            return new FaceMeshDetectorOptions(mUseCase);
        }
    }
}
