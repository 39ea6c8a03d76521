package com.alratia.robot.model;

/**
 * Defect XML of a captured picture, read by PullXmlParseUtil.getPicQueXianXml.
 */
public class PipeDefectImage {
    private String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
