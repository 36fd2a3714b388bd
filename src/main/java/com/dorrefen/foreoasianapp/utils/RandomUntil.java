/*
 * Returns random ints below a bound from one shared Random.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.Random;

/**
 * @Description 随机数
 */
public class RandomUntil {

    private static final Random random = new Random();

    /**
     * 0到bound-1之间的随机整数
     */
    public static int getNum(int bound) {
        // bound must be positive; nextInt throws IllegalArgumentException otherwise.
        return random.nextInt(bound);
    }
}
