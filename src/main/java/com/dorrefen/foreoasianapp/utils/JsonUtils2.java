/*
 * Wraps one shared Gson instance for parsing and writing JSON, and reads text assets into a single
 * string.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @Description json解析
 */
public class JsonUtils2 {

    /**
     * With HTML escaping off, characters such as < > & are written as they are instead of as
     * Unicode escapes.
     */
    public static Gson gson = new GsonBuilder()//不转译html标签的符号
            .disableHtmlEscaping().create();

    public static <T> T fromJson(String json, Class<T> typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJsonOrDefault(String json, Class<T> typeOfT, T val) {
        T t = null;
        try {
            t = fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse exception returns val; a result that parses to null is still returned as
            // null, not as val.
            return val;
        }
        return t;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Serializable obj) {
        return gson.toJson(obj);
    }

    public static String readAssetFile(Context context, String fileName){
        StringBuilder sb = new StringBuilder();
        //context是上下文
        AssetManager am = context.getAssets();
        // The reader is closed automatically. Lines are joined without line breaks, and on an
        // IOException the partial text is cleared so an empty string is returned.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {//fileName是文件名
            String line;
            while ((line = br.readLine())!=null){
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            sb.delete(0,sb.length());
        }
        return sb.toString().trim();
    }
}
