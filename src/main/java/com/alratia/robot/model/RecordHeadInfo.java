/*
 * Holds the header of a recording as text fields (name, pipe ends, inspector, unit, place, pipe
 * type, diameter and direction, materials, dates, distance, GPS and speed). Every value is stored
 * as a String with no parsing, so numbers and coordinates are kept exactly as given.
 */
package com.alratia.robot.model;

public class RecordHeadInfo {
    /**
     * Every field starts as an empty string instead of null, so callers can join or compare getter
     * results without null checks unless a setter is given null.
     */
    private String name = "";
    private String pipeStart = "";
    private String pipeEnd = "";
    private String inspetor = "";
    private String unit = "";
    private String place = "";
    private String pipeType = "";
    private String pipeDiameter = "";
    /**
     * dateHead and date are two separate fields; setting one does not change the other.
     */
    private String dateHead = "";
    private String pipeDirection = "";
    private String pipeMeterials = "";
    private String date = "";
    /**
     * distance, gps and speed are kept as text, so no unit or number format is checked here.
     */
    private String distance = "";
    private String gps = "";
    private String speed = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPipeStart() {
        return pipeStart;
    }

    public void setPipeStart(String pipeStart) {
        this.pipeStart = pipeStart;
    }

    public String getPipeEnd() {
        return pipeEnd;
    }

    public void setPipeEnd(String pipeEnd) {
        this.pipeEnd = pipeEnd;
    }

    public String getInspetor() {
        return inspetor;
    }

    public void setInspetor(String inspetor) {
        this.inspetor = inspetor;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPipeType() {
        return pipeType;
    }

    public void setPipeType(String pipeType) {
        this.pipeType = pipeType;
    }

    public String getPipeDiameter() {
        return pipeDiameter;
    }

    public void setPipeDiameter(String pipeDiameter) {
        this.pipeDiameter = pipeDiameter;
    }

    public String getDateHead() {
        return dateHead;
    }

    public void setDateHead(String dateHead) {
        this.dateHead = dateHead;
    }

    public String getPipeDirection() {
        return pipeDirection;
    }

    public void setPipeDirection(String pipeDirection) {
        this.pipeDirection = pipeDirection;
    }

    public String getPipeMeterials() {
        return pipeMeterials;
    }

    public void setPipeMeterials(String pipeMeterials) {
        this.pipeMeterials = pipeMeterials;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "RecordHeadInfo{" +
                "name='" + name + '\'' +
                ", pipeStart='" + pipeStart + '\'' +
                ", pipeEnd='" + pipeEnd + '\'' +
                ", inspetor='" + inspetor + '\'' +
                ", unit='" + unit + '\'' +
                ", place='" + place + '\'' +
                ", pipeType='" + pipeType + '\'' +
                ", pipeDiameter='" + pipeDiameter + '\'' +
                ", dateHead='" + dateHead + '\'' +
                ", pipeDirection='" + pipeDirection + '\'' +
                ", pipeMeterials='" + pipeMeterials + '\'' +
                '}';
    }
}
