/*
 * Picks random ints in an inclusive range from one shared Random.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.Random;

/**
 * @Description 随机数
 */
public class RandomUtils {

    private static final Random random = new Random();

    /**
     * min到max之间(含两端)的随机整数
     */
    public static int randomIntInRange(int min, int max) {
        // The +1 makes max inclusive: min 3 and max 5 give nextInt(3), which is 0..2, shifted to
        // 3..5. max below min throws.
        return random.nextInt(max - min + 1) + min;
    }
}
