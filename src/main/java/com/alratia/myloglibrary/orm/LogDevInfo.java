/*
 * Mutable session record with a no-argument constructor and a getter and setter per field, so
 * fields can be set one at a time while a session runs. Each field is a column of the same name,
 * except essid.
 */
package com.alratia.myloglibrary.orm;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One app session in the DevInfo table: start and end time, Wi-Fi, versions, camera and device
 * identity. MyLogDbHelper fills it while the app runs and stores it on exit, with uid set to the
 * exit time in milliseconds.
 */
@Entity(tableName = "DevInfo")
public class LogDevInfo {
    /**
     * uid stays 0 until setUid is called, so every entity not yet stamped shares that key.
     */
    @PrimaryKey
    private long uid;
    private String sdate;
    private String stime;
    private String edate;
    private String etime;
    /**
     * Room stores this field in column eSsid; SQLite matches column names without regard to case,
     * so raw SQL may also name it essid.
     */
    @ColumnInfo(name = "eSsid")
    private String essid;
    private String version;
    private String bversion;
    private String ctype;
    private String cid;
    private String devcode;
    private String validtime;

    /**
     * No constructor takes the fields, so Room creates the object with this one and fills it
     * through the setters.
     */
    public LogDevInfo() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getEssid() {
        return essid;
    }

    public void setEssid(String essid) {
        this.essid = essid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBversion() {
        return bversion;
    }

    public void setBversion(String bversion) {
        this.bversion = bversion;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDevcode() {
        return devcode;
    }

    public void setDevcode(String devcode) {
        this.devcode = devcode;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }
}
