package com.dorrefen.bleforeo.ble.device.luna3.model;

/**
 * One phase of a LUNA 3 custom mode: the motor speed and how long it runs, one byte each as the
 * device stores them.
 */
public class Luna3ModePhase {

    private byte speed;
    private byte time;

    public byte getSpeed() {
        return speed;
    }

    public void setSpeed(byte speed) {
        this.speed = speed;
    }

    public byte getTime() {
        return time;
    }

    public void setTime(byte time) {
        this.time = time;
    }
}
