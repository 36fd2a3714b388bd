/*
 * Converts objects to and from JSON through one shared Gson instance, which Gson allows to be used
 * from several threads.
 */
package com.dorrefen.foreoasianapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @Description Gson转换：对象转json串、json串转对象和列表
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 对象转成json串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json串转成cls类型的对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * json数组串转成元素类型为cls的列表
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        // TypeToken.getParameterized builds the List-of-cls type at runtime. With List.class
        // alone, Gson would fill the list with maps instead of cls instances.
        return gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
    }
}
