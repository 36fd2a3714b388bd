/*
 * Plain value holder for one stage of a UFO2 custom mode: time, PTC temperature and speed are kept
 * as raw bytes, and the stage color as a string.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

public class UFO2CustomSet {
    private byte time;
    private byte ptcTemperature;
    private byte speed;
    /**
     * Unlike the single color byte in UFOCustomSet, the color here is a string, and it stays null
     * until it is set.
     */
    private String stageColorRgb;


    public String getStageColorRgb() {
        return stageColorRgb;
    }

    public void setStageColorRgb(String stageColorRgb) {
        this.stageColorRgb = stageColorRgb;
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

    /**
     * Bytes print as signed decimals, so a stored 0xC8 shows as -56.
     */
    @Override
    public String toString() {
        return "UFO2CustomSet{" +
                "time=" + time +
                ", ptcTemperature=" + ptcTemperature +
                ", speed=" + speed +
                ", stageColorRgb='" + stageColorRgb + '\'' +
                '}';
    }
}
