// Stand-in for ML Kit face mesh detection (com.google.mlkit.vision.facemesh): FaceMeshPoint, one numbered point of a
// detected mesh.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;

public class FaceMeshPoint {

    private final int mIndex;
    private final PointF3D mPosition;

    public FaceMeshPoint(int index, PointF3D position) {
        mIndex = index;
        mPosition = position;
    }

    public int getIndex() {
        return mIndex;
    }

    public PointF3D getPosition() {
        return mPosition;
    }
}
