package com.alratia.myloglibrary.orm;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the BugInfo table. uid is the write time in milliseconds and is the primary key.
 */
@Entity(tableName = "BugInfo")
public class LogBugInfo {
    @PrimaryKey
    private long uid;
    private String date;
    private String time;
    private String bug;

    public LogBugInfo(long uid, String date, String time, String bug) {
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.bug = bug;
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

    public String getBug() {
        return bug;
    }
}
