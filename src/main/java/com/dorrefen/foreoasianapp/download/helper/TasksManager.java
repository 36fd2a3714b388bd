/*
 * Keeps one process-wide registry of download task records for the download screen, built on the
 * FileDownloader library. Records are built from page beans or a bundled JSON asset. Each is keyed
 * by an id that the library derives from url and save path, and is held in a list plus a url-keyed
 * map. A second map links caller keys to live BaseDownloadTask objects so a view holder can be set
 * as a task's tag. onCreate binds the download service and registers a listener that asks the
 * activity to refresh; onDestroy removes that listener and drops the live tasks.
 */
package com.dorrefen.foreoasianapp.download.helper;

import android.text.TextUtils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.VideoDownloadPageBean;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;
import com.dorrefen.foreoasianapp.download.adpter.holder.TaskItemViewHolder;
import com.dorrefen.foreoasianapp.download.model.TasksManagerModel;
import com.dorrefen.foreoasianapp.utils.AssetsHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single instance, created lazily when HolderClass is first loaded; the JVM's class initialization
 * makes that creation happen once even across threads.
 */
public class TasksManager {
    public static TasksManager getImpl() {
        return HolderClass.INSTANCE;
    }

    private TasksManager() {
    }

    private List<TasksManagerModel> modelList = new ArrayList<>();
    private HashMap<String, TasksManagerModel> modelHashMap = new HashMap<>();
    private HashMap<String, BaseDownloadTask> taskHashMap = new HashMap<>();
    private List<VideoDownloadPageBean> downLoadEntities = new ArrayList<>();

    /**
     * Runs only while modelList is empty, so later calls are ignored until the list is replaced
     * through setModelList. The caller's list is stored as given, not copied. Two detail entries
     * with the same url give one record, because addTask returns the existing one, and both map to
     * it.
     */
    public void initData(List<VideoDownloadPageBean> list) {
        if (modelList.size() <= 0) {
            modelHashMap.clear();
            downLoadEntities = list;
            for (VideoDownloadPageBean downloadPagelistBean : list) {
                for (VideoDownloadPageBean.DetailListBean bean : downloadPagelistBean.getDetailList()) {
                    TasksManagerModel model = TasksManager.getImpl().addTask(
                            bean.getSmallTxt(),
                            bean.getSmallImage(),
                            bean.getVideoDownloadUrl(),
                            bean.getSize()
                    );
                    // The key is the url, which is what get and getTasksManagerModelByEntity look
                    // up by.
                    modelHashMap.put(bean.getVideoDownloadUrl(), model);
                }
            }
        }
    }

    /**
     * Adds records from the bundled asset. A parse error is logged and stops the loop, but records
     * added before it stay. optString gives "" for absent keys, so an item without a url is
     * skipped by addTask.
     */
    private void initDemo() {
        if (modelList.size() <= 0) {
            // 内置了一些初始的任务记录供测试
            final String demoDataAsString = AssetsHelper.readAsString(DorrefenApp.get(), "downloadtestdata.json");
            try {
                final JSONArray jsonArray = new JSONArray(demoDataAsString);
                final int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    final JSONObject itemObj = jsonArray.getJSONObject(i);
                    TasksManager.getImpl().addTask(
                            itemObj.optString("name"),
                            itemObj.optString("icon"),
                            itemObj.optString("url"),
                            itemObj.optString("size")
                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A later put with the same key replaces the earlier task.
     */
    public void addTaskForViewHolder(final String key, final BaseDownloadTask task) {
        taskHashMap.put(key, task);
    }

    public void removeTaskForViewHolder(final String key) {
        taskHashMap.remove(key);
    }

    /**
     * Does nothing when no task is stored under the key; otherwise the holder replaces any earlier
     * tag on the task.
     */
    public void updateViewHolder(final String key, final TaskItemViewHolder holder) {
        final BaseDownloadTask task = taskHashMap.get(key);
        if (task == null) {
            return;
        }

        task.setTag(holder);
    }

    public void releaseTask() {
        taskHashMap.clear();
    }

    private FileDownloadConnectListener listener;

    /**
     * Any earlier listener is removed first, so this manager keeps at most one registered. The
     * weak reference lets the activity be collected; callbacks then return without effect. Both
     * connect and disconnect ask the activity to refresh its list.
     */
    private void registerServiceConnectionListener(final WeakReference<DownloaderManageActivity> activityWeakReference) {
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }

        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    return;
                }

                activityWeakReference.get().postNotifyDataChanged();
            }

            @Override
            public void disconnected() {
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    return;
                }

                activityWeakReference.get().postNotifyDataChanged();
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    /**
     * Clearing the field keeps the next registration from removing this listener again.
     */
    private void unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * When the service is already connected, neither binding nor registration happens, and the
     * listener from an earlier call stays as it is.
     */
    public void onCreate(final WeakReference<DownloaderManageActivity> activityWeakReference) {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            registerServiceConnectionListener(activityWeakReference);
        }

    }

    public void onDestroy() {
        unregisterServiceConnectionListener();
        releaseTask();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    private static final class HolderClass {
        private static final TasksManager INSTANCE = new TasksManager();
    }

    public List<TasksManagerModel> getModelList() {
        return modelList;
    }

    public List<VideoDownloadPageBean> getDownLoadEntities() {
        return downLoadEntities;
    }

    public HashMap<String, TasksManagerModel> getModelHashMap() {
        return modelHashMap;
    }

    public TasksManagerModel getTasksManagerModelByEntity(String videoUrl) {
        return modelHashMap.get(videoUrl);
    }

    public void setModelList(List<TasksManagerModel> modelList) {
        this.modelList = modelList;
    }

    public TasksManagerModel get(final String id) {
        return modelHashMap.get(id);
    }

    /**
     * Linear scan of modelList; returns null when no record has this id.
     */
    public TasksManagerModel getById(final int id) {
        for (TasksManagerModel model : modelList) {
            if (model.getId() == id) {
                return model;
            }
        }

        return null;
    }

    public int getStatus(final int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotal(final int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(final int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int getTaskCounts() {
        return modelList.size();
    }

    /**
     * With name, icon and size null, the record's name comes from a string resource filled with
     * its id, and its size is "".
     */
    public TasksManagerModel addTask(final String url) {
        return addTask(null, null, url, null, createPath(url));
    }

    public TasksManagerModel addTask(final String name, final String icon, final String url, final String size) {
        return addTask(name, icon, url, size, createPath(url));
    }

    /**
     * Returns null for an empty url or path. Records are deduplicated by id, so adding the same
     * url with the default path twice returns the first record and leaves the list unchanged.
     */
    public TasksManagerModel addTask(final String name, final String icon, final String url, final String size, final String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }

        final int id = FileDownloadUtils.generateId(url, path);
        final TasksManagerModel existTasksManagerModel = getById(id);
        if (existTasksManagerModel != null) {
            // the task with this id has already exist.
            return existTasksManagerModel;
        }

        final TasksManagerModel model = addTasksManagerModelTask(name, icon, url, size, path);
        if (model != null) {
            modelList.add(model);
        }
        return model;
    }

    /**
     * Uses the library's default save location for the url; an empty url gives null, which makes
     * addTask return null.
     */
    public static String createPath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final String dir = FileDownloadUtils.getDefaultSaveFilePath(url);
        return dir;
    }

    public TasksManagerModel addTasksManagerModelTask(final String name, final String icon, final String url, final String size, final String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }

        // The id comes from the same url and path pair that addTask uses, so it matches the id
        // addTask checked for duplicates.
        final int id = FileDownloadUtils.generateId(url, path);
        final TasksManagerModel model = new TasksManagerModel();
        model.setId(id);
        if (TextUtils.isEmpty(name)) {
            model.setName(DorrefenApp.get().getString(R.string.tasks_manager_demo_name, id));
        } else {
            model.setName(name);
        }

        model.setIcon(icon);
        model.setUrl(url);
        model.setPath(path);
        // Size is set from the name check, not from size: with an empty name the size becomes ""
        // even when one was passed.
        if (TextUtils.isEmpty(name)) {
            model.setSize("");
        } else {
            model.setSize(size);
        }

        return model;
    }


    /**
     * Only the completed status counts; every other status, including paused or pending, gives
     * false.
     */
    public boolean isDownloaded(final int status) {
        return status == FileDownloadStatus.completed;
    }
}
