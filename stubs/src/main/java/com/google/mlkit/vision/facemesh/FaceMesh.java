// Stand-in for ML Kit face mesh detection (com.google.mlkit.vision.facemesh): FaceMesh, one detected face. The detector
// stand-in finds none; a test builds its own from points.
package com.google.mlkit.vision.facemesh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceMesh {

    private final List<FaceMeshPoint> mPoints;

    public FaceMesh(List<FaceMeshPoint> points) {
        mPoints = Collections.unmodifiableList(new ArrayList<>(points));
    }

    /** Every point of the mesh, in index order. */
    public List<FaceMeshPoint> getAllPoints() {
        return mPoints;
    }
}
