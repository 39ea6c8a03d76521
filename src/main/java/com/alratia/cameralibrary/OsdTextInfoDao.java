/*
 * Room DAO for t_osd_text_info: filtered reads of visible rows, single-row lookups by uid, by
 * title or as the first row, insert-or-replace, update, delete by uid, and a full wipe.
 */
package com.alratia.cameralibrary;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface OsdTextInfoDao {

    /* --------------- GET ----------------------------- */
    @Query("SELECT * FROM t_osd_text_info where showState = 1" )
    List<OsdTextInfo> getAll();

    /**
     * Also drops rows whose osdType column equals 7.
     */
    @Query("SELECT * FROM t_osd_text_info where showState = 1 and osdType != 7" )
    List<OsdTextInfo> getDataNoBantou();

    /**
     * The parameter is an OsdShowTime, compared with the showTimeList column where OsdTextInfo
     * stores showPlace.
     */
    @Query("SELECT * FROM t_osd_text_info where showState = 1 and showTimeList = :osdTypeId" )
    List<OsdTextInfo> getDataByType(OsdShowTime osdTypeId);

    @Query("SELECT * FROM t_osd_text_info WHERE uid = :uid")
    OsdTextInfo queryLogInfo(long uid);

    @Query("SELECT * FROM t_osd_text_info limit 1")
    OsdTextInfo queryFirstLogInfo();

    /**
     * Overload of the uid lookup. If titles repeat, which match comes back is unspecified without
     * ORDER BY, and null comes back when none matches.
     */
    @Query("SELECT * FROM t_osd_text_info WHERE textTitle = :title limit 1")
    OsdTextInfo queryLogInfo(String title);


    /* --------------- INSERT --------------------------- */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OsdTextInfo log);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<OsdTextInfo> logList);

    /* --------------- UPDATE --------------------------- */
   @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLogInfo(OsdTextInfo log);

    /* --------------- DELETE --------------------------- */
    @Query("DELETE FROM t_osd_text_info WHERE uid = :uid")
    void deleteLogInfo(long uid);

    @Query("DELETE FROM t_osd_text_info")
    void clearAllData();


}
