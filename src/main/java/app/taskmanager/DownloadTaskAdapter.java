/*
 * Shows one row per video download in a RecyclerView and lets the user start, pause or delete each
 * download. bindViewHolder looks up a DownloadTask by the video's URL in the DownloadManager
 * singleton, links the row's TaskViewHolder to that URL, and chooses the row's look from the
 * download status and the files on disk. The action button's current text decides what a click
 * does. Downloads start through FileDownloader with the shared mDownloadListener, whose callbacks
 * update a holder only while its taskId still matches the callback's task, and which unregister
 * the downloader on error, pause or completion.
 */
package app.taskmanager;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;

import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.VideoDownloadPageBean;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.NetworkUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import com.flyco.dialog.listener.OnBtnClickL;
import app.listener.SimpleDialogListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import download.manager.DownloadManager;
import download.model.DownloadTask;
import ui.download.TaskViewHolder;

import java.io.File;
import java.util.List;

/**
 * 视频下载列表
 */
public class DownloadTaskAdapter extends RecyclerView.Adapter {
    /**
     * The activity supplies dialogs, image loading, string lookups and the Wi-Fi check. The list
     * is kept as passed, not copied, so changes to it show on the next rebind.
     */
    private Activity mActivity;
    private List<VideoDownloadPageBean.DetailListBean> mDetailList;

    public DownloadTaskAdapter(Activity activate, List<VideoDownloadPageBean.DetailListBean> videoList) {
        mActivity = activate;
        mDetailList = videoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a TaskViewHolder.
        bindViewHolder((TaskViewHolder) holder, position);
    }

    public TaskViewHolder createTaskViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent to get its layout params but not attached; RecyclerView adds
        // the view itself.
        final View contentView = inflater.inflate(R.layout.item_tasks_manager, parent, false);
        return new TaskViewHolder(contentView);
    }

    public void bindViewHolder(final TaskViewHolder holder, final int position) {
        // With no task for this URL the row is cleared and the method returns.
        final VideoDownloadPageBean.DetailListBean bean = mDetailList.get(position);
        DownloadTask task = DownloadManager.getInstance().getTask(bean.getVideoDownloadUrl());
        if (task == null) {
            holder.actionButton.setTag(null);
            holder.actionButton.setOnClickListener(null);
            holder.titleText.setText("");
            holder.idText.setText("");
            holder.sizeText.setText("");
            holder.statusText.setText("");
            return;
        }

        // The task id stored here is what getTaskViewHolder compares against each download
        // callback's task id.
        holder.setPositionAndTaskId(task.getId(), position);
        // A non-null tag marks the button as belonging to a row with a task; the click handler
        // checks it first.
        holder.actionButton.setTag(holder);

        holder.titleText.setText(task.getName());
        holder.idText.setText(task.getId() + "");
        holder.sizeText.setText(task.getSize() + "");
        ImageLoader2.loadImage(mActivity, task.getIcon(), holder.iconView);

        // Links this holder to the task URL in the manager, so a holder reused from another row is
        // linked again on each bind.
        DownloadManager.getInstance().attachViewHolder(task.url, holder);
        // Re-enabled on every bind because the not-connected branch below disables it and holders
        // are reused.
        holder.actionButton.setEnabled(true);

        if (DownloadManager.getInstance().isConnected()) {
            //连接上下载
            final int status = DownloadManager.getInstance().getDownloadStatus(task.getId(), task.getPath());
            // Branch order matters. An active status of 1, 2 or 6 wins over missing files, and
            // missing files win over isCompleted. So a task whose final and temp files are both gone
            // shows zero bytes instead of completed.
            if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected) {
                //下载进度
                holder.updateDownloading(status, DownloadManager.getInstance().getSoFarBytes(task.getId()),
                        DownloadManager.getInstance().getTotalBytes(task.getId()));
            } else if (!new File(task.getPath()).exists() && !new File(FileDownloadUtils.getTempPath(task.getPath())).exists()) {
                //本地文件和临时文件都不存在
                holder.updateStatus(status, 0, 0);
            } else if (DownloadManager.getInstance().isCompleted(status)) {
                // 下载完成
                holder.showCompleted();
                holder.iconView.setOnClickListener(view -> onItemClick(task, view));
            } else {
                //下载进度
                if (status == FileDownloadStatus.progress) {
                    // The progress status shows a running byte count; any other status, such as
                    // paused or error, goes to updateStatus with the stored counts.
                    holder.updateDownloading(status, DownloadManager.getInstance().getSoFarBytes(task.getId()),
                            DownloadManager.getInstance().getTotalBytes(task.getId()));
                } else {
                    holder.updateStatus(status, DownloadManager.getInstance().getSoFarBytes(task.getId()),
                            DownloadManager.getInstance().getTotalBytes(task.getId()));
                }
            }
        } else {
            // Without a connection the button is disabled, so its click listener, which is still
            // attached below, does not fire until a later bind enables it.
            holder.statusText.setText(R.string.tasks_manager_demo_status_loading);
            holder.actionButton.setEnabled(false);
        }
        // A new listener is set on each bind, replacing the one from the holder's previous row,
        // and it closes over this row's holder and task.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null) {
                    return;
                }

                // The action comes from the button's visible text, so it depends on what the
                // holder last wrote there.
                CharSequence action = ((TextView) view).getText();
                if (action == null) {
                    return;
                }
                // Any text containing a percent sign also pauses, so a label such as 45% during a
                // download pauses the task by holder.taskId. Text that matches none of the three
                // labels does nothing.
                if (action.equals(view.getResources().getString(R.string.pause)) || action.toString().contains("%")) {
                    // to pause
                    FileDownloader.getImpl().pause(holder.taskId);
                } else if (action.equals(view.getResources().getString(R.string.start))) {
                    //to start
                    if (NetworkUtils.isWifiConnected(mActivity)) {
                        // On Wi-Fi the download starts at once; otherwise showStartDialog asks
                        // first.
                        startDownload(holder, task);
                    } else {
                        showStartDialog(holder, task);
                    }
                } else if (action.equals(view.getResources().getString(R.string.delete))) {
                    // Delete always goes through a confirmation dialog first.
                    showDeleteDialog(holder, task);
                }
            }
        });
    }

    private void showDeleteDialog(final TaskViewHolder holder, final DownloadTask task) {
        final NormalDialog dialog = new NormalDialog(mActivity);
        // The two button arrays are ordered left then right, matching the two listeners set below;
        // 17 is the value of Gravity.CENTER.
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15f)
                .content("确定删除视频吗？")
                .contentGravity(17)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnText(new String[]{"取消", "确定"})
                .btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        //监听按钮点击事件
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // Only the right-hand confirm button deletes; the left one just dismisses.
                deleteVideo(holder, task);
            }
        });
        // Skipped while the activity is finishing, because a dialog shown on a finishing activity
        // cannot attach its window.
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 删除视频
     *
     * @param holder TaskViewHolder
     * @param task   DownloadTask
     */
    private void deleteVideo(TaskViewHolder holder, DownloadTask task) {
        // The task is looked up again by URL, so the path comes from the manager's record rather
        // than from the row's captured task.
        DownloadTask taskByUrl = DownloadManager.getInstance().getTaskByUrl(task.getUrl());
        // Only the file at the final path is deleted. The temp file from
        // FileDownloadUtils.getTempPath stays, so if it exists the next bind does not take the
        // missing-files branch.
        new File(taskByUrl.getPath()).delete();

        holder.actionButton.setEnabled(true);
        holder.roundProgressBar.reset();
        // Status 0 with zero bytes resets the row's display after the progress bar is cleared.
        holder.updateStatus(0, 0, 0);
    }

    /**
     * 开始下载确认dialog
     *
     * @param holder TaskViewHolder
     * @param task   DownloadTask
     */
    private void showStartDialog(final TaskViewHolder holder, final DownloadTask task) {
        final Foreod2Spdialog dialog = new Foreod2Spdialog(mActivity);
        // Neither back nor an outside touch closes the dialog, so it ends only through one of its
        // two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The right button carries the start label and the left one the cancel label.
        dialog.setRightBtnName(mActivity.getString(R.string.start));

        dialog.setBtnName(mActivity.getString(R.string.cancel))
                .setContent("是否确认下载该视频？")
                .setContent2(mActivity.getResources().getString(R.string.luna3_model_video_download_hint_line2))
                .setOnSurePressListener(new SimpleDialogListener() {
                    @Override
                    public void pressLeftBtn() {
                        dialog.dismiss();
                    }

                    @Override
                    public void pressRightBtn() {
                        super.pressRightBtn();
                        dialog.dismiss();
                        startDownload(holder, task);
                    }
                });
        dialog.show();
    }

    private void onItemClick(final DownloadTask task, final View view) {
    }

    private void startDownload(final TaskViewHolder holder, final DownloadTask task) {
        DownloadTask taskByUrl = DownloadManager.getInstance().getTaskByUrl(task.getUrl());
        // setCallbackProgressTimes(100) caps how many progress callbacks FileDownloader makes over
        // the download, and every download shares mDownloadListener.
        final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(taskByUrl.getUrl())
                .setPath(taskByUrl.getPath())
                .setCallbackProgressTimes(100)
                .setListener(mDownloadListener);
        // The download is registered and the holder attached under the same URL before start() runs.
        DownloadManager.getInstance().addDownloader(taskByUrl.getUrl(), baseDownloadTask);
        DownloadManager.getInstance().attachViewHolder(taskByUrl.getUrl(), holder);
        baseDownloadTask.start();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDetailList != null ? mDetailList.size() : 0;
    }

    /**
     * One listener instance serves every download started by this adapter, so it finds the row
     * through the task rather than holding a reference to one.
     */
    private FileDownloadListener mDownloadListener = new FileDownloadSampleListener() {
        // Returns null once holder.taskId no longer equals task.getId(). Every callback below then
        // stops, so a recycled holder is not updated by another row's download. The status codes
        // used are 1 pending, 2 connected, 3 in progress, -1 error and -2 paused.
        private TaskViewHolder getTaskViewHolder(BaseDownloadTask task) {
            // The holder is read from the task's tag, then checked against the id it stored in
            // bindViewHolder.
            final TaskViewHolder holder = (TaskViewHolder) task.getTag();
            if (holder.taskId != task.getId()) {
                return null;
            }
            return holder;
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            // Each callback calls the base first, then updates the row only if getTaskViewHolder
            // returns a holder.
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            final TaskViewHolder holder = getTaskViewHolder(task);
            if (holder == null) {
                return;
            }

            holder.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes);
            // The label is written after updateDownloading, so it replaces any status text that
            // call set.
            holder.statusText.setText(R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            final TaskViewHolder holder = getTaskViewHolder(task);
            if (holder == null) {
                return;
            }

            holder.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes);
            holder.statusText.setText(R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            final TaskViewHolder holder = getTaskViewHolder(task);
            if (holder == null) {
                return;
            }
            // started only changes the label; byte counts arrive in later callbacks.
            holder.statusText.setText(R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            final TaskViewHolder holder = getTaskViewHolder(task);
            if (holder == null) {
                return;
            }

            holder.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            final TaskViewHolder holder = getTaskViewHolder(task);
            if (holder == null) {
                return;
            }


            // Error, pause and completion each remove the downloader by task.getUrl(). A later start
            // then builds and registers a fresh one.
            holder.updateStatus(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            DownloadManager.getInstance().removeDownloader(task.getUrl());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            final TaskViewHolder holder = getTaskViewHolder(task);
            if (holder == null) {
                return;
            }

            // As in connected, the paused label is set after updateStatus, so it is the text left
            // on the row.
            holder.updateStatus(FileDownloadStatus.paused, soFarBytes, totalBytes);

            holder.statusText.setText(R.string.tasks_manager_demo_status_paused);
            DownloadManager.getInstance().removeDownloader(task.getUrl());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);

            final TaskViewHolder holderCompleted = getTaskViewHolder(task);
            if (holderCompleted == null) {
                return;
            }


            holderCompleted.showCompleted();
            DownloadManager.getInstance().removeDownloader(task.getUrl());
            // notifyDataSetChanged rebinds all rows, so the finished row passes through
            // bindViewHolder's completed branch, where the icon gets its click listener.
            notifyDataSetChanged();
        }
    };
}
