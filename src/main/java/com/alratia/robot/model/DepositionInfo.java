/*
 * Carries the header text of one deposition record (file path, time, date, pipe and well details)
 * together with its list of DepositionData entries, and can be serialized as one object. Every
 * header value is a String stored as given, with no parsing or checks.
 */
package com.alratia.robot.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepositionInfo implements Serializable {
    private String filePath;
    private String time;
    private String Date;
    private String pipeDiameter;
    private String inspectAddr;
    private String inspectDirection;
    private String startWellNum;
    private String endWellNum;
    private String pipeStock;

    /**
     * Starts as an empty ArrayList, so getDataList returns a list that can be appended to right
     * away; it is null only if setDataList is given null.
     */
    private List<DepositionData> dataList = new ArrayList<>();

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
    public String getInspectDirection() {
        return inspectDirection;
    }

    public void setInspectDirection(String inspectDirection) {
        this.inspectDirection = inspectDirection;
    }

    public String getPipeDiameter() {
        return pipeDiameter;
    }

    public void setPipeDiameter(String pipeDiameter) {
        this.pipeDiameter = pipeDiameter;
    }

    public String getInspectAddr() {
        return inspectAddr;
    }

    public void setInspectAddr(String inspectAddr) {
        this.inspectAddr = inspectAddr;
    }

    public String getStartWellNum() {
        return startWellNum;
    }

    public void setStartWellNum(String startWellNum) {
        this.startWellNum = startWellNum;
    }

    public String getEndWellNum() {
        return endWellNum;
    }

    public void setEndWellNum(String endWellNum) {
        this.endWellNum = endWellNum;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's data.
     */
    public List<DepositionData> getDataList() {
        return dataList;
    }

    /**
     * Keeps the reference passed in, so the caller and this object share the same list afterwards.
     * Serializing an instance with a non-empty list also requires DepositionData to be
     * Serializable.
     */
    public void setDataList(List<DepositionData> dataList) {
        this.dataList = dataList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPipeStock() {
        return pipeStock;
    }

    public void setPipeStock(String pipeStock) {
        this.pipeStock = pipeStock;
    }

    @Override
    public String toString() {
        return "DepositionInfo{" +
                "filePath='" + filePath + '\'' +
                ", pipeDiameter='" + pipeDiameter + '\'' +
                ", inspectAddr='" + inspectAddr + '\'' +
                ", inspectDirection='" + inspectDirection + '\'' +
                ", startWellNum='" + startWellNum + '\'' +
                ", endWellNum='" + endWellNum + '\'' +
                ", dataList=" + dataList +
                '}';
    }
}
