/*
 * Plain value holder for one stage of a UFO custom mode, keeping time, color, PTC temperature and
 * speed as raw bytes.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

public class UFOCustomSet {
    private byte time;
    private byte color;
    private byte ptcTemperature;
    private byte speed;

    /**
     * Leaves all four bytes at 0.
     */
    public UFOCustomSet() {
    }

    /**
     * Arguments follow the field order time, color, PTC temperature, speed; all four are bytes, so
     * swapping two of them still compiles without any warning.
     */
    public UFOCustomSet(byte time, byte color, byte ptcTemperature, byte speed) {
        this.time = time;
        this.color = color;
        this.ptcTemperature = ptcTemperature;
        this.speed = speed;
    }

    public byte getColor() {
        return color;
    }

    public void setColor(byte color) {
        this.color = color;
    }

    public byte getPtcTemperature() {
        return ptcTemperature;
    }

    public void setPtcTemperature(byte ptcTemperature) {
        this.ptcTemperature = ptcTemperature;
    }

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
