/*
 * Converts between Date and epoch-millisecond Long for Room storage, mapping null to null both
 * ways.
 */
package com.alratia.myloglibrary;

import androidx.room.TypeConverter;

import java.util.Date;

public class LogConverters {


    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
