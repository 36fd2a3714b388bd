/*
 * Groups three UFO2CustomSet stages into one custom mode, as a plain holder with getters and
 * setters.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

public class UFO2CustomMode {
    /**
     * The sets start as null, so a caller must set all three before reading them.
     */
    private UFO2CustomSet set1;
    private UFO2CustomSet set2;
    private UFO2CustomSet set3;

    public UFO2CustomSet getSet1() {
        return set1;
    }

    public void setSet1(UFO2CustomSet set1) {
        this.set1 = set1;
    }

    public UFO2CustomSet getSet2() {
        return set2;
    }

    public void setSet2(UFO2CustomSet set2) {
        this.set2 = set2;
    }

    public UFO2CustomSet getSet3() {
        return set3;
    }

    public void setSet3(UFO2CustomSet set3) {
        this.set3 = set3;
    }
}
