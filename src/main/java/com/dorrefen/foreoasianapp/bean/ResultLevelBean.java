/*
 * Holds eight int values in a plain mutable container with one getter and setter pair per field
 * and no logic, validation or explicit constructor, so callers fill it field by field and read
 * each value back unchanged.
 */
package com.dorrefen.foreoasianapp.bean;

/**
 * Describe：肤质报告更多
 */

public class ResultLevelBean {

    /**
     * Every field is a primitive int starting at 0, so a value that was never set reads back as 0
     * and cannot be told apart from a value set to 0.
     */
    private int leftFace;
    private int rightFace;
    private int tb;

    /**
     * Setting one field never touches another, so the plain and 'second' variants must each be set
     * by the caller; nothing keeps them in step.
     */
    private int leftFacesecond;
    private int rightFacesecond;
    private int tfront;
    private int tbsecond;
    private int tfrontsecond;

    public int getLeftFace() {
        return leftFace;
    }

    public void setLeftFace(int leftFace) {
        this.leftFace = leftFace;
    }

    public int getRightFace() {
        return rightFace;
    }

    public void setRightFace(int rightFace) {
        this.rightFace = rightFace;
    }

    public int getLeftFacesecond() {
        return leftFacesecond;
    }

    public void setLeftFacesecond(int leftFacesecond) {
        this.leftFacesecond = leftFacesecond;
    }

    public int getRightFacesecond() {
        return rightFacesecond;
    }

    public void setRightFacesecond(int rightFacesecond) {
        this.rightFacesecond = rightFacesecond;
    }

    public int getTfront() {
        return tfront;
    }

    public void setTfront(int tfront) {
        this.tfront = tfront;
    }

    public int getTb() {
        return tb;
    }

    public void setTb(int tb) {
        this.tb = tb;
    }

    public int getTfrontsecond() {
        return tfrontsecond;
    }

    public void setTfrontsecond(int tfrontsecond) {
        this.tfrontsecond = tfrontsecond;
    }

    public int getTbsecond() {
        return tbsecond;
    }

    public void setTbsecond(int tbsecond) {
        this.tbsecond = tbsecond;
    }
}
