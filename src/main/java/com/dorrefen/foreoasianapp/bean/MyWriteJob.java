/*
 * Wraps one BLE characteristic write as a job for the birbit job queue. onRun posts
 * BleManager.write to the given Handler, so the write starts on that handler's thread, and the
 * outcome reaches the caller only through the BleWriteCallback. The job counts as finished once
 * the Runnable is posted. The retry handling in shouldReRunOnThrowable and getRetryLimit therefore
 * applies only to a throwable thrown by onRun itself.
 */
package com.dorrefen.foreoasianapp.bean;

import android.os.Handler;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.dorrefen.bleforeo.utils.Logger;

public class MyWriteJob extends Job {

    private static String TAG = "MyWriteJob";
    private Handler handler;
    /**
     * True unless the nine-argument constructor passes false; the value goes unchanged to
     * BleManager.write's split argument.
     */
    private boolean split = true;
    private BleDevice mDevice;
    private String uuid_service;
    private String uuid_write;
    /**
     * Held by reference, not copied; changing the array before the posted Runnable runs changes
     * the bytes written.
     */
    private byte[] data;
    private BleWriteCallback callback;
    private int delayMillis;

    public MyWriteJob(Params params, Handler handler, final BleDevice mDevice, final String uuid_service, final String uuid_write, final byte[] data, final BleWriteCallback callback, int delayMillis) {
        super(params);
        this.handler = handler;
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_write = uuid_write;
        this.data = data;
        this.callback = callback;
        this.delayMillis = delayMillis;

    }

    public MyWriteJob(Params params, Handler handler, final BleDevice mDevice, final String uuid_service, final String uuid_write, final byte[] data, boolean split, final BleWriteCallback callback, int delayMillis) {
        super(params);
        this.handler = handler;
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_write = uuid_write;
        this.data = data;
        this.split = split;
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
                BleManager.getInstance().write(
                        mDevice,
                        uuid_service,
                        uuid_write,
                        data,
                        split,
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
        // Every throwable from onRun reruns the job until the five runs from getRetryLimit are
        // used up; the queue then calls onCancel.
        return RetryConstraint.RETRY;
    }

    // 指定重试的次数
    @Override
    protected int getRetryLimit() {
        return 5;
    }

}
