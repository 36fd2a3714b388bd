/*
 * A lazily created singleton that runs work on a cached thread pool or posts it to the main
 * looper.
 */
package com.dorrefen.foreoasianapp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 任务调度：后台线程池执行，或投递到主线程执行
 */
public class TaskService {

    private static TaskService instance;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so background tasks do not
     * queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized stops two threads calling at the same time from each creating an instance.
     */
    public static synchronized TaskService getInstance() {
        if (instance == null) {
            instance = new TaskService();
        }
        return instance;
    }

    public void doBackTask(Runnable task) {
        executor.execute(task);
    }

    public void postTaskInMain(Runnable task) {
        mainHandler.post(task);
    }
}
