/*
 * Groups a directory path with the Files found in it, matching FileDeleteInfo entries and a long
 * value named mMinDelTime. It is Serializable, and java.io.File is Serializable too.
 */
package com.alratia.robot.model;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class FileGroupInfo implements Serializable {
    private String fileDir;
    /**
     * Both lists stay null until their setters are called, and the setters keep the caller's list
     * reference.
     */
    private List<File> fileList;
    private List<FileDeleteInfo> fileDeleteInfoList;
    /**
     * Defaults to 0 until set.
     */
    private long mMinDelTime;

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public List<FileDeleteInfo> getFileDeleteInfoList() {
        return fileDeleteInfoList;
    }

    public void setFileDeleteInfoList(List<FileDeleteInfo> fileDeleteInfoList) {
        this.fileDeleteInfoList = fileDeleteInfoList;
    }

    public long getmMinDelTime() {
        return mMinDelTime;
    }

    public void setmMinDelTime(long mMinDelTime) {
        this.mMinDelTime = mMinDelTime;
    }
}
