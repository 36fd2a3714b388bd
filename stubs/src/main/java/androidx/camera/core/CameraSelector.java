// Stand-in for CameraX (androidx.camera.core): CameraSelector, which lens a binding asks for.
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;

    private final Integer mLensFacing;

    private CameraSelector(Integer lensFacing) {
        mLensFacing = lensFacing;
    }

    public static final class Builder {
        private Integer mLensFacing;

        public Builder requireLensFacing(int lensFacing) {
            mLensFacing = lensFacing;
            return this;
        }

        /**
         * The lens facing is only stored and nothing uses it to pick a camera, unlike CameraX,
         * whose selector filters the available cameras.
         */
        public CameraSelector build() {
            return new CameraSelector(mLensFacing);
        }
    }
}
