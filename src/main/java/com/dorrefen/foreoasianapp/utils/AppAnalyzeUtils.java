/*
 * appEvent packs one event, with user, build and device fields, into an AnalyzeEventItem. It then
 * inserts the item through the Room DAO as a TaskService background task. getAnalyzeEventDao
 * lazily builds the one database instance, and every call gets its DAO from that same instance.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.os.Build;

import androidx.room.Room;

import com.dorrefen.foreoasianapp.BuildConfig;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.data.db.AnalyzeEventDatabase;
import com.dorrefen.foreoasianapp.data.db.dao.AnalyzeEventDao;
import com.dorrefen.foreoasianapp.data.db.entities.AnalyzeEventItem;
import com.google.gson.Gson;

import java.util.Map;
import java.util.UUID;

/**
 * @Description app自己的埋点：事件先存进本地库(analyze_event)，由首页启动流程批量上传后删除
 */
public class AppAnalyzeUtils {

    private static final String DB_NAME = "analyze_event.db";
    /**
     * 本次进程的会话id，同一次启动内的事件相同
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();
    /**
     * volatile together with the double-checked lock below ensures only one Room database is
     * built, even if two threads ask at the same time.
     */
    private static volatile AnalyzeEventDatabase database;

    public static AnalyzeEventDao getAnalyzeEventDao(Context context) {
        if (database == null) {
            synchronized (AppAnalyzeUtils.class) {
                if (database == null) {
                    // The application context is used, so the database does not hold on to the
                    // calling activity.
                    database = Room.databaseBuilder(context.getApplicationContext(), AnalyzeEventDatabase.class, DB_NAME).build();
                }
            }
        }
        return database.analyzeEventDao();
    }

    /**
     * 记录一个事件：事件名、参数(转成json，可为null)、当前用户、app和手机信息、时间，在后台线程写库
     */
    public static void appEvent(Context context, String event, Map<String, String> params) {
        // The item is built on the calling thread, so its timestamp and user fields reflect the
        // moment of the call, not of the insert.
        final AnalyzeEventDao dao = getAnalyzeEventDao(context);
        UserManager userManager = UserManager.getInstance();
        Integer userId = userManager.getUserId();
        // Arguments follow AnalyzeEventItem's constructor order. The null slots are not filled by
        // this method.
        final AnalyzeEventItem item = new AnalyzeEventItem(
                null,
                BuildConfig.FLAVOR,
                userId == null ? null : String.valueOf(userId),
                userManager.getMobile(),
                event,
                params == null ? null : new Gson().toJson(params),
                System.currentTimeMillis(),
                BuildConfig.VERSION_NAME,
                String.valueOf(BuildConfig.VERSION_CODE),
                "android",
                Build.VERSION.RELEASE,
                null,
                Build.BRAND,
                Build.MODEL,
                Build.DEVICE,
                null,
                null,
                null,
                null,
                null,
                SESSION_ID);
        // Room rejects queries on the main thread by default, so only the insert is deferred to a
        // background task.
        TaskService.getInstance().doBackTask(new Runnable() {
            @Override
            public void run() {
                dao.insertAnalyzeEventItem(item);
            }
        });
    }
}
