/*
 * Holds four String fields for one captured picture, each set and read on its own with no
 * validation, and gives them back as one line through toString.
 */
package com.alratia.robot.model;

/**
 * One picture captured during a video; timestamp is the second of the video it was taken at.
 */
public class CapturePicture {
    private String filename;
    private String defectFilename;
    private String pipedefectCode;
    /**
     * Kept as text, so if strings are compared a value such as "12" sorts after "100"; convert it
     * to a number before ordering pictures by time.
     */
    private String timestamp;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDefectFilename() {
        return defectFilename;
    }

    public void setDefectFilename(String defectFilename) {
        this.defectFilename = defectFilename;
    }

    public String getPipedefectCode() {
        return pipedefectCode;
    }

    public void setPipedefectCode(String pipedefectCode) {
        this.pipedefectCode = pipedefectCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "CapturePicture{filename='" + filename + "', defectFilename='" + defectFilename
                + "', pipedefectCode='" + pipedefectCode + "', timestamp='" + timestamp + "'}";
    }
}
