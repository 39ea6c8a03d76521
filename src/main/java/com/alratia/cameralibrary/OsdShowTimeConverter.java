/*
 * Gson-based Room converters that turn a List of OsdShowTime into a JSON string and back.
 */
package com.alratia.cameralibrary;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OsdShowTimeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public List<OsdShowTime> stringToSomeObjectList(String data) {
        // A null column reads as an immutable empty list rather than null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise drop.
        Type listType = new TypeToken<List<OsdShowTime>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<OsdShowTime> someObjects) {
        return gson.toJson(someObjects);
    }
}
