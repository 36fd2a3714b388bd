// Stand-in for ML Kit face mesh detection (com.google.mlkit.vision.facemesh): FaceMeshDetection, the factory of
// detectors. The detector it gives finds no face in any image and fails once closed.
package com.google.mlkit.vision.facemesh;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public final class FaceMeshDetection {

    private FaceMeshDetection() {
    }

    public static FaceMeshDetector getClient(FaceMeshDetectorOptions options) {
        return new FaceMeshDetector() {
            private boolean mClosed;

            @Override
            public Task<List<FaceMesh>> process(InputImage image) {
                if (mClosed) {
                    return Tasks.forException(new MlKitException("This detector is already closed!",
                            MlKitException.UNAVAILABLE));
                }
                return Tasks.forResult(Collections.<FaceMesh>emptyList());
            }

            @Override
            public void close() {
                mClosed = true;
            }
        };
    }
}
