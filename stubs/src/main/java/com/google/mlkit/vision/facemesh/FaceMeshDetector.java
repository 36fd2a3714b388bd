// Stand-in for ML Kit face mesh detection (com.google.mlkit.vision.facemesh): FaceMeshDetector. There is no detection
// model behind the stand-in: every image yields no face.
package com.google.mlkit.vision.facemesh;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface FaceMeshDetector extends Closeable {

    Task<List<FaceMesh>> process(InputImage image);

    @Override
    void close();
}
