package com.alratia.myloglibrary.orm;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the OperatorInfo table. uid is the write time in milliseconds and is the primary key.
 */
@Entity(tableName = "OperatorInfo")
public class LogOperatorInfo {
    @PrimaryKey
    private long uid;
    private String date;
    private String time;
    private String operate;
    private String status;

    public LogOperatorInfo(long uid, String date, String time, String operate, String status) {
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.operate = operate;
        this.status = status;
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

    public String getStatus() {
        return status;
    }
}
