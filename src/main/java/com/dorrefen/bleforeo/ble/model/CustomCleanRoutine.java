/*
 * Holds a cleaning setup as five FacePoint settings, one for each face area: left cheek, right
 * cheek, forehead, nose and chin. The constructor creates all five, so callers can chain getters
 * and change a point in place, as getTestSample does. Each setter swaps in the given object
 * without a null check, so a null passed in breaks later chains. Speed and duration limits are
 * kept by FacePoint's setters, not here.
 */
package com.dorrefen.bleforeo.ble.model;

public class CustomCleanRoutine {

    private FacePoint cheekLeft;
    private FacePoint cheekRight;
    private FacePoint forehead;
    private FacePoint nose;
    private FacePoint chin;

    /**
     * Each point starts with speed and duration 0, the Java default for short; speed 0 is below
     * the setter's minimum of 1, because these fields were never passed through setSpeed.
     */
    public CustomCleanRoutine() {
        cheekLeft = new FacePoint();
        cheekRight = new FacePoint();
        forehead = new FacePoint();
        nose = new FacePoint();
        chin = new FacePoint();
    }

    public FacePoint getCheekLeft() {
        return cheekLeft;
    }

    /**
     * Stores the caller's reference, so later changes to that object show up in this routine too.
     */
    public void setCheekLeft(FacePoint cheekLeft) {
        this.cheekLeft = cheekLeft;
    }

    public FacePoint getCheekRight() {
        return cheekRight;
    }

    public void setCheekRight(FacePoint cheekRight) {
        this.cheekRight = cheekRight;
    }

    public FacePoint getForehead() {
        return forehead;
    }

    public void setForehead(FacePoint forehead) {
        this.forehead = forehead;
    }

    public FacePoint getNose() {
        return nose;
    }

    public void setNose(FacePoint nose) {
        this.nose = nose;
    }

    public FacePoint getChin() {
        return chin;
    }

    public void setChin(FacePoint chin) {
        this.chin = chin;
    }

    /**
     * Builds a sample by changing each default point in place; every value is inside the clamp
     * ranges, so all are kept as given, e.g. nose speed 10 is exactly the upper limit.
     */
    public static CustomCleanRoutine getTestSample() {
        CustomCleanRoutine customCleanRoutine = new CustomCleanRoutine();
        customCleanRoutine.getCheekLeft().setSpeed((short) 4);
        customCleanRoutine.getCheekLeft().setDuration((short) 20);
        customCleanRoutine.getForehead().setSpeed((short) 8);
        customCleanRoutine.getForehead().setDuration((short) 2);
        customCleanRoutine.getCheekRight().setSpeed((short) 2);
        customCleanRoutine.getCheekRight().setDuration((short) 5);
        customCleanRoutine.getNose().setSpeed((short) 10);
        customCleanRoutine.getNose().setDuration((short) 2);
        customCleanRoutine.getChin().setSpeed((short) 1);
        customCleanRoutine.getChin().setDuration((short) 15);
        return customCleanRoutine;
    }

    @Override
    public String toString() {
        // FacePoint defines no toString, so each point prints in Object's default
        // class-name-and-hash form, not as its speed and duration.
        return "CustomCleanRoutine{" +
               "cheekLeft=" + cheekLeft +
               ", cheekRight=" + cheekRight +
               ", forehead=" + forehead +
               ", nose=" + nose +
               ", chin=" + chin +
               '}';
    }
}
