/*
 * Holds five speed/time phases of a custom program and builds them from a hex string of ten
 * two-character byte pairs. fromString fills the phase objects the mode already owns, reading one
 * speed byte and then one time byte for each phase. Each pair is decoded by this class's own
 * hexToByte and toDigit.
 */
package com.dorrefen.bleforeo.ble.device.luna3.model;

public class Luna3CustomAntiAgeMode {

    /**
     * Each phase starts as a fresh object, so fromString can call setters on the getters' results
     * without a null check; passing null to a setter would break that.
     */
    private Luna3ModePhase phase1 = new Luna3ModePhase();
    private Luna3ModePhase phase2 = new Luna3ModePhase();
    private Luna3ModePhase phase3 = new Luna3ModePhase();
    private Luna3ModePhase phase4 = new Luna3ModePhase();
    private Luna3ModePhase phase5 = new Luna3ModePhase();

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

    public Luna3ModePhase getPhase5() {
        return phase5;
    }

    public void setPhase5(Luna3ModePhase phase5) {
        this.phase5 = phase5;
    }

    /**
     * Needs at least 20 characters: a shorter string throws StringIndexOutOfBoundsException from
     * substring or charAt, and null throws NullPointerException. Example: a string starting "0A05"
     * gives phase1 speed 10 and time 5.
     */
    public static Luna3CustomAntiAgeMode fromString(String data) {

        Luna3CustomAntiAgeMode mode = new Luna3CustomAntiAgeMode();


        String s1 = data.substring(0, 2);
        String s2 = data.substring(2, 4);
        String s3 = data.substring(4, 6);
        String s4 = data.substring(6, 8);
        String s5 = data.substring(8, 10);
        String s6 = data.substring(10, 12);
        String s7 = data.substring(12, 14);
        String s8 = data.substring(14, 16);
        String s9 = data.substring(16, 18);
        // The last pair takes the rest of the string, and hexToByte reads only its first two
        // characters, so anything past index 19 is ignored.
        String s10 = data.substring(18);

        mode.getPhase1().setSpeed(hexToByte(s1));
        mode.getPhase1().setTime(hexToByte(s2));
        mode.getPhase2().setSpeed(hexToByte(s3));
        mode.getPhase2().setTime(hexToByte(s4));
        mode.getPhase3().setSpeed(hexToByte(s5));
        mode.getPhase3().setTime(hexToByte(s6));
        mode.getPhase4().setSpeed(hexToByte(s7));
        mode.getPhase4().setTime(hexToByte(s8));
        mode.getPhase5().setSpeed(hexToByte(s9));
        mode.getPhase5().setTime(hexToByte(s10));

        return mode;
    }

    /**
     * Joins two hex digits high nibble first, so "1F" gives 1*16+15 = 31; values over 127 wrap
     * through the byte cast, so "FF" gives -1.
     */
    public static byte hexToByte(String hexString) {
        int firstDigit = toDigit(hexString.charAt(0));
        int secondDigit = toDigit(hexString.charAt(1));
        return (byte) ((firstDigit << 4) + secondDigit);
    }

    /**
     * Throws IllegalArgumentException on any non-hex character; upper and lower case both decode.
     */
    private static int toDigit(char hexChar) {
        int digit = Character.digit(hexChar, 16);
        if (digit == -1) {
            throw new IllegalArgumentException(
                    "Invalid Hexadecimal Character: " + hexChar);
        }
        return digit;
    }

}
