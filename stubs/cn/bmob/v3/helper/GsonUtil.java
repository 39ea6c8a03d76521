/*
 * Stand-in for the Bmob SDK's JSON helper (cn.bmob.v3.helper), handing on to Gson.
 */
package cn.bmob.v3.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** Returns null for null or malformed JSON. */
    public static <T> T toObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
