package com.alratia.myloglibrary.orm;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the SetInfo table. uid is the write time in milliseconds and is the primary key.
 */
@Entity(tableName = "SetInfo")
public class LogSetInfo {
    @PrimaryKey
    private long uid;
    private String date;
    private String time;
    private String content;

    public LogSetInfo(long uid, String date, String time, String content) {
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.content = content;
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

    public String getContent() {
        return content;
    }
}
