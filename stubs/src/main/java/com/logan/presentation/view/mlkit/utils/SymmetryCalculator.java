// Stand-in for the in-house presentation library (com.logan.presentation.view.mlkit.utils): SymmetryCalculator, which
// gives for a face mesh point index the index of the point mirroring it across the face. The left/right pairing of the
// mesh points is data of that library that the stand-in does not have: asking for a mirror point fails.
package com.logan.presentation.view.mlkit.utils;

public class SymmetryCalculator {

    public static int calculator(int index) {
        throw new UnsupportedOperationException("face mesh symmetry table not available (point " + index + ")");
    }
}
