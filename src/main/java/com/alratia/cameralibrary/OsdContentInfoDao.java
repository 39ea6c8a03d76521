/*
 * Room DAO for the table named by OsdContentInfo.TABLE_NAME, keyed by uid: read all rows, one row
 * by uid or any single row, insert or replace, update, and delete by uid.
 */
package com.alratia.cameralibrary;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface OsdContentInfoDao {

    /* --------------- GET ----------------------------- */
    @Query("SELECT * FROM " + OsdContentInfo.TABLE_NAME )
    List<OsdContentInfo> getAll();

    @Query("SELECT * FROM " + OsdContentInfo.TABLE_NAME + " WHERE uid = :uid")
    OsdContentInfo queryLogInfo(long uid);

    /**
     * Without ORDER BY, SQLite picks which row comes first, and Room returns null when the table
     * is empty.
     */
    @Query("SELECT * FROM " + OsdContentInfo.TABLE_NAME + " limit 1")
    OsdContentInfo queryFirstLogInfo();


    /* --------------- INSERT --------------------------- */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OsdContentInfo log);

    /**
     * REPLACE deletes and reinserts any row whose uid already exists, so when the list repeats a
     * uid, the last of those entries is the one kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<OsdContentInfo> logList);

    /* --------------- UPDATE --------------------------- */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLogInfo(OsdContentInfo log);

    /* --------------- DELETE --------------------------- */
    @Query("DELETE FROM " + OsdContentInfo.TABLE_NAME + " WHERE uid = :uid")
    void deleteLogInfo(long uid);


}
