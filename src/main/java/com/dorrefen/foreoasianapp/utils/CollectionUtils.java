/*
 * Provides one null-safe check that treats a null collection the same as an empty one.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 判断一个集合是否为空
     *
     * @return true 集合为null或集合中没元素
     */
    public static boolean isNullOrEmpty(Collection collection) {
        return null == collection || collection.isEmpty();
    }
}
