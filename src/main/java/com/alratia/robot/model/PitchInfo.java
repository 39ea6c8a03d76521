/*
 * Holds the values for one pitch measurement: a name, set and tested heights as ints, a float
 * slope, a well number and a float distance. The class computes nothing, so any link between
 * slope, heights and distance must be kept by the code that sets them.
 */
package com.alratia.robot.model;

public class PitchInfo {
    /**
     * noName stays null until set, and the numeric fields start at 0.
     */
    private String noName;
    private int setHigh;
    private int testHigh;
    private float slope;
    private int wellNo;
    private float distance;

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName;
    }

    public int getSetHigh() {
        return setHigh;
    }

    public void setSetHigh(int setHigh) {
        this.setHigh = setHigh;
    }

    public int getTestHigh() {
        return testHigh;
    }

    public void setTestHigh(int testHigh) {
        this.testHigh = testHigh;
    }

    public float getSlope() {
        return slope;
    }

    public void setSlope(float slope) {
        this.slope = slope;
    }

    public int getWellNo() {
        return wellNo;
    }

    public void setWellNo(int wellNo) {
        this.wellNo = wellNo;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
