/*
 * Groups three UFOCustomSet stages into one custom mode; UFODevice.setCustomMode takes it together
 * with a mode number.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

public class UFOCustomMode {
    /**
     * All three sets start as null until a setter fills them.
     */
    private UFOCustomSet set1;
    private UFOCustomSet set2;
    private UFOCustomSet set3;

    public UFOCustomSet getSet1() {
        return set1;
    }

    public void setSet1(UFOCustomSet set1) {
        this.set1 = set1;
    }

    public UFOCustomSet getSet2() {
        return set2;
    }

    public void setSet2(UFOCustomSet set2) {
        this.set2 = set2;
    }

    public UFOCustomSet getSet3() {
        return set3;
    }

    public void setSet3(UFOCustomSet set3) {
        this.set3 = set3;
    }
}
