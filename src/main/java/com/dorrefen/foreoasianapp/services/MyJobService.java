package com.dorrefen.foreoasianapp.services;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.dorrefen.foreoasianapp.app.DorrefenApp;

// 后台 Job 服务依赖的类
public class MyJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        // Gives the scheduler service the instance held by DorrefenApp, so it shares the app's
        // manager.
        return DorrefenApp.getInstance().getJobManager();
    }
}
