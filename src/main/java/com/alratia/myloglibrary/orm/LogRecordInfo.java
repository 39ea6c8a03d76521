/*
 * Immutable row: the constructor sets every field once and the getters only read, so Room builds
 * each row through the seven-argument constructor, matching its parameter names to the fields.
 */
package com.alratia.myloglibrary.orm;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the RecordInfo table. uid is the write time in milliseconds and is the primary key.
 */
@Entity(tableName = "RecordInfo")
public class LogRecordInfo {
    @PrimaryKey
    private long uid;
    private String date;
    private String time;
    private String operate;
    private String fileName;
    private String content;
    private String gps;

    /**
     * Callers must keep this order; every field but uid is a String, so swapped arguments still
     * compile.
     */
    public LogRecordInfo(long uid, String date, String time, String operate, String fileName, String content, String gps) {
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.operate = operate;
        this.fileName = fileName;
        this.content = content;
        this.gps = gps;
    }

    public long getUid() {
        return uid;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getOperate() {
        return operate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContent() {
        return content;
    }

    public String getGps() {
        return gps;
    }
}
