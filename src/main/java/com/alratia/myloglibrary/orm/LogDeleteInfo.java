package com.alratia.myloglibrary.orm;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the DeleteInfo table. uid is the write time in milliseconds and is the primary key.
 */
@Entity(tableName = "DeleteInfo")
public class LogDeleteInfo {
    @PrimaryKey
    private long uid;
    private String date;
    private String time;
    private String num;
    private String content;

    public LogDeleteInfo(long uid, String date, String time, String num, String content) {
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.num = num;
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

    public String getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }
}
