package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogOperatorInfo;

import java.util.List;

/**
 * OperatorInfo 表的数据访问对象
 */
public interface LogOperatorInfoDao {
    void insert(LogOperatorInfo entity);


    void insertList(List<LogOperatorInfo> entityList);

    void updateLogInfo(LogOperatorInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogOperatorInfo> getAll();

    LogOperatorInfo queryLogInfo(long id);


    LogOperatorInfo queryLogInfoByDate(String dates);

    /**
     * Row with the lowest uid, which is the oldest, or null when the table is empty.
     */
    LogOperatorInfo queryFirstLogInfo();


    /**
     * endIndex is a row count, not an end position: (0, 20) returns the 20 newest rows.
     */
    List<LogOperatorInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
