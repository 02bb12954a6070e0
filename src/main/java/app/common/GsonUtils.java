/*
 * Thin wrappers over the shared Gson instance from the Blankj utility library. Only fromJsonType
 * screens out null arguments before calling Gson.
 */
package app.common;

import java.lang.reflect.Type;

public final class GsonUtils {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return com.blankj.utilcode.util.GsonUtils.getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        if (json == null || typeOfT == null) {
            return null;
        }
        return com.blankj.utilcode.util.GsonUtils.getGson().fromJson(json, typeOfT);
    }

}
