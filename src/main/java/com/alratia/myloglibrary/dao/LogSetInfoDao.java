package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogSetInfo;

import java.util.List;

/**
 * SetInfo 表的数据访问对象
 */
public interface LogSetInfoDao {
    void insert(LogSetInfo entity);


    void insertList(List<LogSetInfo> entityList);

    void updateLogInfo(LogSetInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogSetInfo> getAll();

    LogSetInfo queryLogInfo(long id);


    LogSetInfo queryLogInfoByDate(String dates);

    /**
     * Row with the lowest uid, which is the oldest, or null when the table is empty.
     */
    LogSetInfo queryFirstLogInfo();


    /**
     * endIndex is a row count, not an end position: (0, 20) returns the 20 newest rows.
     */
    List<LogSetInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
