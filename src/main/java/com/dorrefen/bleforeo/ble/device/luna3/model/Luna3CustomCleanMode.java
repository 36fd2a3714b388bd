/*
 * Holds four speed/time phases of a custom program and fills them from a hex string of eight
 * two-character pairs. Within each phase the speed byte comes first and the time byte second, in
 * the same order as the five-phase anti-age model.
 */
package com.dorrefen.bleforeo.ble.device.luna3.model;

import com.dorrefen.bleforeo.utils.Utils;

public class Luna3CustomCleanMode {
    /**
     * Phases are created up front, so fromString can set their values directly through the
     * getters.
     */
    private Luna3ModePhase phase1 = new Luna3ModePhase();
    private Luna3ModePhase phase2 = new Luna3ModePhase();
    private Luna3ModePhase phase3 = new Luna3ModePhase();
    private Luna3ModePhase phase4 = new Luna3ModePhase();

    public Luna3ModePhase getPhase1() {
        return phase1;
    }

    public void setPhase1(Luna3ModePhase phase1) {
        this.phase1 = phase1;
    }

    public Luna3ModePhase getPhase2() {
        return phase2;
    }

    public void setPhase2(Luna3ModePhase phase2) {
        this.phase2 = phase2;
    }

    public Luna3ModePhase getPhase3() {
        return phase3;
    }

    public void setPhase3(Luna3ModePhase phase3) {
        this.phase3 = phase3;
    }

    public Luna3ModePhase getPhase4() {
        return phase4;
    }

    public void setPhase4(Luna3ModePhase phase4) {
        this.phase4 = phase4;
    }

    /**
     * Reads the pairs in the order speed, time, speed, time for phases 1 to 4, and decodes each
     * pair with Utils.hexToByte. substring throws StringIndexOutOfBoundsException if the string
     * has fewer than 14 characters; the last pair takes everything from index 14 on, and what
     * happens when it is short or long is up to Utils.hexToByte.
     */
    public static Luna3CustomCleanMode fromString(String data) {

        Luna3CustomCleanMode mode = new Luna3CustomCleanMode();


        String s1 = data.substring(0, 2);
        String s2 = data.substring(2, 4);
        String s3 = data.substring(4, 6);
        String s4 = data.substring(6, 8);
        String s5 = data.substring(8, 10);
        String s6 = data.substring(10, 12);
        String s7 = data.substring(12, 14);
        String s8 = data.substring(14);

        mode.getPhase1().setSpeed(Utils.hexToByte(s1));
        mode.getPhase1().setTime(Utils.hexToByte(s2));
        mode.getPhase2().setSpeed(Utils.hexToByte(s3));
        mode.getPhase2().setTime(Utils.hexToByte(s4));
        mode.getPhase3().setSpeed(Utils.hexToByte(s5));
        mode.getPhase3().setTime(Utils.hexToByte(s6));
        mode.getPhase4().setSpeed(Utils.hexToByte(s7));
        mode.getPhase4().setTime(Utils.hexToByte(s8));

        return mode;
    }
}
