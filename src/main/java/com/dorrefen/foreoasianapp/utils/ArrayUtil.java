/*
 * listCompare returns the items of newList absent from oldList. For example, new [a, b, c] and old
 * [b] give [a, c]. A null newList gives an empty list, and each contains check scans oldList.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 列表比较
 */
public class ArrayUtil {

    /**
     * 返回newList中oldList没有的元素（按equals比较），顺序与newList相同；oldList为null时全部返回
     */
    public static <T> List<T> listCompare(List<T> newList, List<T> oldList) {
        List<T> result = new ArrayList<>();
        if (newList == null) {
            return result;
        }
        for (T item : newList) {
            if (oldList == null || !oldList.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
