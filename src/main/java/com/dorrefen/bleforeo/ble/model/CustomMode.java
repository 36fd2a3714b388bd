package com.dorrefen.bleforeo.ble.model;

/**
 * The FOFO cleansing levels of the four face zones, as the skin analysis sets them: each zone has a
 * first and a second level. getRight, getLeft, getFront and getBack are the same zones as
 * getRightFace, getLeftFace, getForehead and getNose.
 */
public class CustomMode {

    private final Zone rightFace = new Zone();
    private final Zone leftFace = new Zone();
    private final Zone forehead = new Zone();
    private final Zone nose = new Zone();

    public Zone getRightFace() {
        return rightFace;
    }

    public Zone getLeftFace() {
        return leftFace;
    }

    public Zone getForehead() {
        return forehead;
    }

    public Zone getNose() {
        return nose;
    }

    public Zone getRight() {
        return rightFace;
    }

    public Zone getLeft() {
        return leftFace;
    }

    public Zone getFront() {
        return forehead;
    }

    public Zone getBack() {
        return nose;
    }

    @Override
    public String toString() {
        return "CustomMode{rightFace=" + rightFace + ", leftFace=" + leftFace + ", forehead=" + forehead
                + ", nose=" + nose + "}";
    }

    /**
     * The two levels of one zone; setFirst and setSecond set the same levels as setFirstLevel and
     * setSecondLevel.
     */
    public static class Zone {

        private short firstLevel;
        private short secondLevel;

        public short getFirstLevel() {
            return firstLevel;
        }

        public void setFirstLevel(short firstLevel) {
            this.firstLevel = firstLevel;
        }

        public short getSecondLevel() {
            return secondLevel;
        }

        public void setSecondLevel(short secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setFirst(short first) {
            setFirstLevel(first);
        }

        public void setSecond(short second) {
            setSecondLevel(second);
        }

        @Override
        public String toString() {
            return firstLevel + "/" + secondLevel;
        }
    }
}
