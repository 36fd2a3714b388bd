package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorPlayer {

    private Vibrator vibrator;

    public VibratorPlayer(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * @param delay    The delay before the vibrator turns on
     * @param interval How long the vibrator stays on
     * @param refresh  Whether to vibrate repeatedly
     */
    public void play(long delay, long interval, boolean refresh) {
        // Stays off for delay ms, then on for interval ms. Repeat index 0 loops until stop(); -1
        // plays once.
        long[] patter = {delay, interval};
        vibrator.vibrate(patter, refresh ? 0 : -1);
    }

    public void stop() {
        vibrator.cancel();
    }
}
