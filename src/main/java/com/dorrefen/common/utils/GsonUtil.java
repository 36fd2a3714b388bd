/*
 * Every method goes through one static Gson, which is thread-safe to share; the list and map
 * readers copy what Gson returns into a new ArrayList or HashMap, so callers always get a mutable
 * collection that is never null.
 */
package com.dorrefen.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON to and from beans with one shared Gson. Blank or malformed JSON gives null (a bean), an
 * empty list or an empty map.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String toJsonString(Object object) {
        // Without this check Gson would return the text "null" for a null object.
        if (object == null) {
            return null;
        }
        return gson.toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            // The runtime List<clazz> type makes Gson build clazz elements rather than generic
            // maps.
            List<T> parsed = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            // The JSON literal null parses to null and leaves the list empty.
            if (parsed != null) {
                list.addAll(parsed);
            }
        } catch (JsonSyntaxException e) {
            return list;
        }
        return list;
    }

    public static <K, V> Map<K, V> jsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        Map<K, V> map = new HashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        try {
            // Gson converts each JSON key string to keyClass, e.g. "1" becomes 1 for Integer keys.
            Map<K, V> parsed = gson.fromJson(json, TypeToken.getParameterized(Map.class, keyClass, valueClass).getType());
            if (parsed != null) {
                map.putAll(parsed);
            }
        } catch (JsonSyntaxException e) {
            return map;
        }
        return map;
    }
}
