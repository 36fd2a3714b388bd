/*
 * Wraps one BLE characteristic read as a job for the birbit job queue. onRun posts BleManager.read
 * to the given Handler, so the read starts on that handler's thread, and the result reaches the
 * caller only through the BleReadCallback. Because onRun returns once the Runnable is posted, the
 * queue counts the job as done before the read finishes. Retries cover only a throwable raised by
 * onRun itself.
 */
package com.dorrefen.foreoasianapp.bean;

import android.os.Handler;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.data.BleDevice;
import com.dorrefen.bleforeo.utils.Logger;

public class MyReadJob extends Job {

    private static String TAG = "MyReadJob";
    private Handler handler;
    private BleDevice mDevice;
    private String uuid_service;
    private String uuid_read;
    private BleReadCallback callback;
    private int delayMillis;

    /**
     * The queue's priority, grouping and other options for this job come from params.
     */
    public MyReadJob(Params params, Handler handler, final BleDevice mDevice, final String uuid_service, final String uuid_read, final BleReadCallback callback, int delayMillis) {
        super(params);
        this.handler = handler;
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_read = uuid_read;
        this.callback = callback;
        this.delayMillis = delayMillis;

    }

    @Override
    public void onAdded() {
        // 任务已经添加到队列中激活后就可以执行了
    }

    @Override
    public void onRun() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Fields are read when the Runnable runs on the handler's thread, not when onRun
                // is called.
                BleManager.getInstance().read(
                        mDevice,
                        uuid_service,
                        uuid_read,
                        callback);
            }
        });

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Log.d("日志", "放弃：" + cancelReason);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Logger.d("日志","shouldReRunOnThrowable: "+"异常情况再次运行");
        Log.d("日志","runCount: "+runCount+" maxRunCount: "+maxRunCount);
        // Returning RETRY for every throwable reruns the job until the five runs from
        // getRetryLimit are used; after that the queue calls onCancel.
        return RetryConstraint.RETRY;
    }

    // 指定重试的次数
    @Override
    protected int getRetryLimit() {
        return 5;
    }

}
