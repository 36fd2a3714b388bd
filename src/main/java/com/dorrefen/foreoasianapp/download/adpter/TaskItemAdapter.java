/*
 * Each row finds its video's TasksManagerModel by download URL, registers the holder with
 * TasksManager, and picks its look from the status read by task id and path. A click reads the
 * status again, then pauses a running task or creates a FileDownloader task that carries the
 * holder as its tag. The shared listener sends every callback back to a row through that tag.
 * Progress reaches a row only while the row's id still matches the task's id.
 */
package com.dorrefen.foreoasianapp.download.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.VideoDownloadPageBean;
import com.dorrefen.foreoasianapp.download.adpter.holder.TaskItemViewHolder;
import com.dorrefen.foreoasianapp.download.helper.TasksManager;
import com.dorrefen.foreoasianapp.download.model.TasksManagerModel;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.List;

/**
 * The videos of one pack on the download screen. Each row shows whether its video is on the phone,
 * downloading or paused, and its button starts, pauses or resumes the download. TasksManager must
 * already hold the model of every video (TasksManager.initData).
 */
public class TaskItemAdapter extends RecyclerView.Adapter<TaskItemViewHolder> {

    private final Activity activity;
    /**
     * When this is null, getItemCount reports no rows, so onBindViewHolder is never asked for a
     * position in it.
     */
    private final List<VideoDownloadPageBean.DetailListBean> detailList;

    public TaskItemAdapter(Activity activity, List<VideoDownloadPageBean.DetailListBean> detailList) {
        this.activity = activity;
        this.detailList = detailList;
    }

    /**
     * Reports the task's progress to the row it is tagged with, if that row still shows it.
     */
    private final FileDownloadSampleListener taskDownloadListener = new FileDownloadSampleListener() {

        // RecyclerView reuses holders, so a tagged holder may since have been bound to another
        // video. For example, a task with id 5 whose holder now shows id 7 gets null, and the
        // callback changes no row.
        private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final TaskItemViewHolder tag = (TaskItemViewHolder) task.getTag();
            if (tag == null || tag.id != task.getId()) {
                return null;
            }
            return tag;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateDownloading(soFarBytes, totalBytes);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateDownloading(soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The task ends here, so it is dropped from the per-URL registry filled when a click
            // starts a download. paused and error do the same.
            TasksManager.getImpl().removeTaskForViewHolder(task.getUrl());
            final TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateDownloaded();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            TasksManager.getImpl().removeTaskForViewHolder(task.getUrl());
            final TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateNotDownloaded(soFarBytes, totalBytes);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            TasksManager.getImpl().removeTaskForViewHolder(task.getUrl());
            final TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                // error gets no byte counts, so the row reads them from the task; the row then
                // offers to resume from there.
                holder.updateNotDownloaded(task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            }
        }
    };

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_download_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        final VideoDownloadPageBean.DetailListBean item = detailList.get(position);
        holder.nameTv.setText(item.getSmallTxt());
        holder.sizeTv.setText(item.getSize());
        GlideUtils.loadImage(activity, item.getSmallImage(), holder.iconIv);

        final TasksManagerModel model = TasksManager.getImpl().getTasksManagerModelByEntity(item.getVideoDownloadUrl());
        // With no model, the row shows nothing downloaded and its button is disabled. The method
        // returns before any click handler is set.
        if (model == null) {
            holder.update(0);
            holder.updateNotDownloaded(0, 0);
            holder.actionTv.setEnabled(false);
            return;
        }
        holder.update(model.getId());
        // A running task reports to the row that shows its video now.
        TasksManager.getImpl().updateViewHolder(model.getUrl(), holder);

        // The status is read fresh on each bind, so a row that scrolls back in shows the
        // download's current state, not the one it had when it left.
        final int status = TasksManager.getImpl().getStatus(model.getId(), model.getPath());
        if (TasksManager.getImpl().isDownloaded(status)) {
            holder.updateDownloaded();
        } else if (FileDownloadStatus.isIng(status)) {
            holder.updateDownloading(TasksManager.getImpl().getSoFar(model.getId()), TasksManager.getImpl().getTotal(model.getId()));
        } else {
            holder.updateNotDownloaded(TasksManager.getImpl().getSoFar(model.getId()), TasksManager.getImpl().getTotal(model.getId()));
        }

        holder.actionTv.setOnClickListener(v -> {
            // The status is read again at click time because the download may have moved on since
            // the row was bound.
            final int current = TasksManager.getImpl().getStatus(model.getId(), model.getPath());
            if (FileDownloadStatus.isIng(current)) {
                // Pausing triggers the paused callback, which drops the task and redraws the row
                // as paused.
                FileDownloader.getImpl().pause(model.getId());
            } else if (!TasksManager.getImpl().isDownloaded(current)) {
                final BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                        .setPath(model.getPath())
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);
                // The task is registered and tagged before start(), so even its first pending
                // callback finds the holder.
                TasksManager.getImpl().addTaskForViewHolder(model.getUrl(), task);
                task.setTag(holder);
                task.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailList == null ? 0 : detailList.size();
    }
}
