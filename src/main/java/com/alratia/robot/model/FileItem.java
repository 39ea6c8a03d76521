/*
 * Pairs a file name with a flag saying whether it is a USB file; both are fixed at construction
 * and have no setters.
 */
package com.alratia.robot.model;

public class FileItem{
    private String fileName;
    private boolean isUsbFile;

    public FileItem(String fileName, boolean isUsb ) {
        this.fileName = fileName;
        this.isUsbFile = isUsb;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isUsbFile() {
        return isUsbFile;
    }

}
