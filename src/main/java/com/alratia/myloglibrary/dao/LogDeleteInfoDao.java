/*
 * Read and write operations for the deletion log table, keyed by the millisecond uid;
 * MyLogDbHelper uses them to insert rows and trim the oldest.
 */
package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogDeleteInfo;

import java.util.List;

/**
 * DeleteInfo 表的数据访问对象
 */
public interface LogDeleteInfoDao {
    void insert(LogDeleteInfo entity);


    void insertList(List<LogDeleteInfo> entityList);

    void updateLogInfo(LogDeleteInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogDeleteInfo> getAll();

    LogDeleteInfo queryLogInfo(long id);

    LogDeleteInfo queryLogInfoByDate(String dates);

    /**
     * Returns the row with the oldest uid, or null when empty.
     */
    LogDeleteInfo queryFirstLogInfo();



    List<LogDeleteInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
