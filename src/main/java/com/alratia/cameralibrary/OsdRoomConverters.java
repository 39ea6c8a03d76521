/*
 * Room type converters that store a Date as its epoch-millisecond Long and turn it back, mapping
 * null to null in both directions.
 */
package com.alratia.cameralibrary;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room 的类型转换器
 */
public class OsdRoomConverters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

}
