/*
 * Provides an Application base that sets up a local broadcast registry, runs a shared init hook in
 * every process, and runs a second hook only in the process whose name equals the package name.
 * onCreate builds the registry first, then calls initBase, which calls onBaseInit, then calls
 * onMainProcessCreate if this is the main process. Every LocalBroadcastRegistry method just
 * forwards to that registry.
 */
package com.vallator.base.sdk.framework.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallator.base.sdk.framework.app.localbroadcast.LocalBroadcastHandlerImpl;
import com.vallator.base.sdk.framework.app.localbroadcast.LocalBroadcastRegistry;
import com.vallator.base.sdk.model.crash.CrashReporter;

import java.util.List;

import extras.Extras;

@SuppressLint("Registered")
public class MApplication extends Application implements LocalBroadcastRegistry, Extras {

    /**
     * Stays null until onCreate assigns it, so any registry method called before then throws a
     * NullPointerException.
     */
    private LocalBroadcastRegistry localBroadcastManager;

    /**
     * 取出某个pid对应的进程名,找不到时返回包名
     *
     * @param context 上下文
     * @param pid     进程ID
     * @return 进程名
     */
    public static String getProcessName(Context context, int pid) {
        // Defaults to the package name, so a pid with no matching running process still yields the
        // package name.
        String processName = context.getPackageName();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        // The loop has no break, so if several entries share the pid, the last one's name is
        // returned.
        for (ActivityManager.RunningAppProcessInfo i : l) {
            if (pid == i.pid) {
                processName = i.processName;
            }
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        String processName = getProcessName(context, android.os.Process.myPid());
        // The match ignores case, and a secondary process such as "pkg:remote" differs from "pkg",
        // so it returns false.
        return packageName.equalsIgnoreCase(processName);
    }

    protected void initBase(Context context) {
        onBaseInit(context);
    }

    protected void initCrashReporter(Context context) {
        CrashReporter.init(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        // Built before the hooks run, so onBaseInit and onMainProcessCreate can already register
        // receivers and send broadcasts.
        localBroadcastManager = new LocalBroadcastHandlerImpl(context);
        this.initBase(context);
        // This runs after initBase, so main-process setup can rely on whatever onBaseInit has
        // prepared.
        if (MApplication.isMainProcess(context)) this.onMainProcessCreate(context);
    }

    @Override
    public List<BroadcastReceiver> getRegisteredReceivers() {
        return localBroadcastManager.getRegisteredReceivers();
    }

    @Override
    public void unRegisterAllLocalReceivers() {
        localBroadcastManager.unRegisterAllLocalReceivers();
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        localBroadcastManager.registerLocalReceiver(receiver, intentFilter);
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, String... actions) {
        localBroadcastManager.registerLocalReceiver(receiver, actions);
    }

    @Override
    public void unRegisterLocalReceiver(BroadcastReceiver receiver) {
        localBroadcastManager.unRegisterLocalReceiver(receiver);
    }

    @Override
    public boolean sendLocalBroadcast(Intent intent) {
        return localBroadcastManager.sendLocalBroadcast(intent);
    }

    @Override
    public void sendLocalBroadcastSync(Intent intent) {
        localBroadcastManager.sendLocalBroadcastSync(intent);
    }

    /**
     * 无论是主进程还是子进程创建都会执行此方法
     *
     * @param context 上下文
     */
    protected void onBaseInit(Context context) {
    }

    /**
     * 只在主进程创建时执行,需要在主进程中进行组件的初始化工作,请复写此方法
     *
     * @param context 上下文
     */
    protected void onMainProcessCreate(Context context) {
    }

}
