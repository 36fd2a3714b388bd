/*
 * Holds one face area's speed and duration as shorts; the setters clamp speed to 1–10 and duration
 * to 0–28, but the two-argument constructor stores its values unchecked.
 */
package com.dorrefen.bleforeo.ble.model;

public class FacePoint {

    private short speed;
    private short duration;

    public FacePoint() {
    }

    public FacePoint(short speed, short duration) {
        this.speed = speed;
        this.duration = duration;
    }

    public short getSpeed() {
        return speed;
    }

    /**
     * Example: setSpeed(12) stores 10 and setSpeed(0) stores 1.
     */
    public void setSpeed(short speed) {
        this.speed = speed;
        if (this.speed > 10) {
            this.speed = 10;
        }
        if (this.speed < 1) {
            this.speed = 1;
        }
    }

    public short getDuration() {
        return duration;
    }

    /**
     * Example: setDuration(30) stores 28 and setDuration(-3) stores 0.
     */
    public void setDuration(short duration) {
        this.duration = duration;
        if (this.duration > 28) {
            this.duration = 28;
        }
        if (this.duration < 0) {
            this.duration = 0;
        }
    }
}
