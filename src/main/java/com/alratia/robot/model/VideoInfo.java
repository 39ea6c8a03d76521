/*
 * Gathers one video's file name, its captured pictures and its task record; pictures are added
 * straight into the list the getter returns.
 */
package com.alratia.robot.model;

import java.util.ArrayList;

/**
 * Record XML of a video, read by PullXmlParseUtil.getVideoRecordXml.
 */
public class VideoInfo {
    private String videoFilename;
    /**
     * Starts empty and has no setter, so it is never null and every caller shares this one list.
     */
    private ArrayList<CapturePicture> capturePictures = new ArrayList<>();
    private RecordTaskInfo recordTaskInfo;

    public String getVideoFilename() {
        return videoFilename;
    }

    public void setVideoFilename(String videoFilename) {
        this.videoFilename = videoFilename;
    }

    public void setRecordTaskInfo(RecordTaskInfo recordTaskInfo) {
        this.recordTaskInfo = recordTaskInfo;
    }

    public ArrayList<CapturePicture> getCapturePictures() {
        return capturePictures;
    }

    @Override
    public String toString() {
        return "VideoInfo{videoFilename='" + videoFilename + "', capturePictures=" + capturePictures + '}';
    }
}
