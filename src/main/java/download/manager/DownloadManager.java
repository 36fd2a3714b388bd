/*
 * Keeps the app's single list of video download tasks and links them to the FileDownloader
 * library. Pages of videos become DownloadTask entries through addTask, obtainTask and buildTask.
 * Each task is keyed by an id derived from its url and default save path, stored in taskList, and
 * indexed by url in taskMap. Running library tasks are tracked per url in downloaders, so a list
 * row can be tagged onto them. initDownloads binds the download service and registers one
 * connection listener that refreshes the download screen, and release undoes both.
 */
package download.manager;

import android.text.TextUtils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.VideoDownloadPageBean;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;
import com.dorrefen.foreoasianapp.utils.JsonUtils2;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import download.model.DownloadTask;
import ui.download.TaskViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载
 * 检查有没有下载中   检查有没有已完成的
 */
public class DownloadManager {
    /**
     * Holds the pages last passed to loadPages; the list is replaced by assignment, not copied.
     */
    private List<VideoDownloadPageBean> pageList = new ArrayList<>();
    /**
     * Holds every task created so far, in creation order; obtainTask searches it by id to avoid
     * duplicates.
     */
    private List<DownloadTask> taskList = new ArrayList<>();
    /**
     * Maps a download url to its task; only loadPages fills it, and it is cleared each time that
     * method rebuilds.
     */
    private HashMap<String, DownloadTask> taskMap = new HashMap<>();

    /**
     * Holds running library tasks keyed by url; callers register them through addDownloader, and
     * release empties the map.
     */
    private HashMap<String, BaseDownloadTask> downloaders;

    /**
     * Holds the one service-connection listener currently registered with the library, or null
     * after unregisterListener.
     */
    private FileDownloadConnectListener listener;

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final DownloadManager instance = new DownloadManager();
    }

    private DownloadManager() {
        this.downloaders = new HashMap();
    }

    /**
     * Builds tasks only while taskList is empty, so a later call, once tasks exist, changes
     * neither the pages nor the map. Each detail entry becomes a task keyed in taskMap by its
     * download url. A url seen twice gets the same task back, because the same url and path give
     * the same id.
     */
    public void loadPages(List<VideoDownloadPageBean> pages) {
        if (taskList.size() <= 0) {
            taskMap.clear();
            pageList = pages;
                // 遍历所有的 item list
                for (VideoDownloadPageBean page : pageList) {
                    // 遍历该 item 的所有详情
                    List<VideoDownloadPageBean.DetailListBean> langs =  page.getDetailList();
                    for (VideoDownloadPageBean.DetailListBean lang : langs) {
                        String downUrl = lang.getVideoDownloadUrl();
                        DownloadTask task = addTask(lang.getSmallTxt(), lang.getSmallImage(), downUrl,lang.getSize());
                        taskMap.put(downUrl, task);
                    }

                }
        }
    }

    /**
     * Fills taskList from a JSON array in an asset file, where each object gives name, icon, url
     * and size. Missing keys become empty strings through optString. A parse error stops the loop,
     * and the tasks read before it stay in the list.
     */
    private void loadTestData() {
        // 赋值模拟数据
        if (taskList.size() <= 0) {
            String json = JsonUtils2.readAssetFile( DorrefenApp.getInstance(),"downloadtestdata.json");
            try {
                JSONArray root = new JSONArray(json);
                for (int i = 0 , len = root.length(); i < len; i ++) {
                    JSONObject obj = root.getJSONObject(i);
                    String name = obj.optString("name");
                    String icon = obj.optString("icon");
                    String url = obj.optString("url");
                    String size = obj.optString("size");

                    addTask(name,icon,url,size);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Registers the running library task for a url so attachViewHolder can find it later; a second
     * call for the same url replaces the first.
     */
    public void addDownloader(String url, BaseDownloadTask downloader) {
        downloaders.put(url, downloader);
    }

    public void removeDownloader(String url) {
        downloaders.remove(url);
    }

    /**
     * Tags the row's holder onto the running task, so code holding that task can reach the row
     * through its tag. Does nothing when no task is registered for the url.
     */
    public void attachViewHolder(String url, TaskViewHolder holder){
        BaseDownloadTask downloader = downloaders.get(url);
        if (downloader == null) {
            return;
        }

        downloader.setTag(holder);
    }

    public void clearDownloaders() {
        downloaders.clear();
    }

    /**
     * Register listener to update UI.
     */
    private void registerListener(final WeakReference<DownloaderManageActivity> activityWeakRef) {
        // Removing the old listener first keeps at most one registered, so a new screen does not
        // leave the previous one receiving callbacks.
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }

        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // The weak reference lets the screen be collected; once it is gone, the callback
                // just returns.
                if (activityWeakRef == null || activityWeakRef.get() == null) {
                    return;
                }

                activityWeakRef.get().postNotifyDataChanged();
            }

            @Override
            public void disconnected() {
                if (activityWeakRef == null || activityWeakRef.get() == null) {
                    return;
                }

                activityWeakRef.get().postNotifyDataChanged();
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * When the service is already connected, the existing listener and the screen it refers to are
     * left as they were.
     */
    public void initDownloads(WeakReference<DownloaderManageActivity> weakRef) {
        if (!FileDownloader.getImpl().isServiceConnected()) { // 未连接时才建立连接并注册监听
            FileDownloader.getImpl().bindService();
            registerListener(weakRef);
        }
    }

    /**
     * Unregisters the connection listener first, then forgets every tracked running task.
     */
    public void release() {
        unregisterListener();
        clearDownloaders();
    }

    public boolean isConnected() {
        return FileDownloader.getImpl().isServiceConnected();
    }


    /**
     * Returns the live list, so changes made by the caller change the manager's own list.
     */
    public List<DownloadTask> getTaskList() {
        return taskList;
    }

    public List<VideoDownloadPageBean> getPages() {
        return pageList;
    }

    public HashMap<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String downloadUrl) {
        return taskMap.get(downloadUrl);
    }


    /**
     * Replaces the list outright; loadPages and loadTestData build tasks only while this list is
     * empty.
     */
    public void setTaskList(List<DownloadTask> taskList) {
        this.taskList = taskList;
    }

    /**
     * Does the same lookup as getTask.
     */
    public DownloadTask getTaskByUrl(String url) {
        return taskMap.get(url);
    }

    /**
     * Scans taskList in order and returns the first task with the id, or null.
     */
    public DownloadTask getTaskById(int id) {
        for (DownloadTask task : taskList) {
            if (task.getId() == id) {
                return task;
            }
        }

        return null;
    }

    /**
     * Delegates to the library, which reports the status for this id and path pair.
     */
    public int getDownloadStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotalBytes(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFarBytes(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int getTaskCount() {
        return taskList.size();
    }

    /**
     * Makes a task with no name, icon or size, so buildTask gives it the generated name and an
     * empty size.
     */
    public DownloadTask createTaskByUrl(final String url) {

        return obtainTask(null,null,url,computeTaskId(url),null);

    }

    /**
     * The save path comes from computeTaskId, so the same url always maps to the same id, and an
     * existing task is returned instead of a new one.
     */
    public DownloadTask addTask(String name, String icon, String url, String size) {
        return obtainTask(name,icon,url,computeTaskId(url),size);
    }

    public DownloadTask obtainTask(String name, String icon, String url, String path, String size) {

        // An empty url or path returns null and adds nothing.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }
        // The id depends on both url and path, so it matches the id buildTask assigns and finds an
        // earlier task for the same pair.
        int taskId =  FileDownloadUtils.generateId(url,path);
        DownloadTask findTask = getTaskById(taskId);

        if (findTask != null) {
            return findTask;
        }

        DownloadTask downloadTask = buildTask(name, icon, url, size, path);
        if (downloadTask != null) {
            taskList.add(downloadTask);
        }
        return downloadTask;
    }

    /**
     * Returns the library's default save file path for the url, which callers pass as the task
     * path. An empty url gives null, which obtainTask then rejects.
     */
    public static String computeTaskId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }

    /**
     * Creates a task without adding it anywhere; obtainTask does the adding after its duplicate
     * check.
     */
    public DownloadTask buildTask(String name, String icon, String url, String size, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }
        int id =   FileDownloadUtils.generateId(url,path);
        DownloadTask task = new DownloadTask();
        task.setId(id);
        // Without a name, the title comes from a formatted string resource that takes the id.
        if (TextUtils.isEmpty(name)) {
            task.setName(DorrefenApp.getInstance().getString(R.string.tasks_manager_demo_name, id));
        } else {
            task.setName(name);
        }
        task.setIcon(icon);
        task.setUrl(url);
        task.setPath(path);

        // Size is kept only when a name is given; a nameless task gets an empty size even if a
        // size was passed.
        if (TextUtils.isEmpty(name)) {
            task.setSize("");
        } else {
            task.setSize(size);
        }


        return task;

    }

    /**
     * Only status -3 counts as completed.
     */
    public boolean isCompleted(final int status) {
        return status == FileDownloadStatus.completed;
    }


}
