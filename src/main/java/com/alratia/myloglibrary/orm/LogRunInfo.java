package com.alratia.myloglibrary.orm;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the RunInfo table. uid is the write time in milliseconds and is the primary key.
 */
@Entity(tableName = "RunInfo")
public class LogRunInfo {
    @PrimaryKey
    private long uid;
    private String date;
    private String time;
    private String status;

    public LogRunInfo(long uid, String date, String time, String status) {
        this.uid = uid;
        this.date = date;
        this.time = time;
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

    public String getStatus() {
        return status;
    }
}
