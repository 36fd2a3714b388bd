/*
 * Runs a callback once after a delay on the single background thread owned by this helper's Timer.
 * Callbacks therefore run one after another off the main thread and must not touch views directly.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 延时回调，回调在计时线程上执行
 */
public class DelayHelper {

    private final Timer timer = new Timer();

    public void schedule(long delayMillis, final DelayCallback callback) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.onDelay();
            }
        }, delayMillis);
    }

    public interface DelayCallback {
        void onDelay();
    }
}
