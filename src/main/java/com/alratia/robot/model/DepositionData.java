package com.alratia.robot.model;

import java.io.Serializable;

/**
 * One sample of DepositionInfo, taken by OsdShowThread while recording: cable distance, the
 * roll, course and pitch angles of the crawler and the time in milliseconds.
 */
public class DepositionData implements Serializable {
    private float distance;
    private float rollAngle;
    private float courseAngle;
    private float angle;
    private long time;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getRollAngle() {
        return rollAngle;
    }

    public void setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
    }

    public float getCourseAngle() {
        return courseAngle;
    }

    public void setCourseAngle(float courseAngle) {
        this.courseAngle = courseAngle;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
