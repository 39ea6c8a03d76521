package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogRecordInfo;

import java.util.List;

/**
 * RecordInfo 表的数据访问对象
 */
public interface LogRecordInfoDao {
    void insert(LogRecordInfo entity);


    void insertList(List<LogRecordInfo> entityList);

    void updateLogInfo(LogRecordInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogRecordInfo> getAll();

    LogRecordInfo queryLogInfo(long id);


    LogRecordInfo queryLogInfoByDate(String dates);

    /**
     * Row with the lowest uid, which is the oldest, or null when the table is empty.
     */
    LogRecordInfo queryFirstLogInfo();


    /**
     * endIndex is a row count, not an end position: (0, 20) returns the 20 newest rows.
     */
    List<LogRecordInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
