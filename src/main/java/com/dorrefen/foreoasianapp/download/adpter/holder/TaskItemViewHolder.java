package com.dorrefen.foreoasianapp.download.adpter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;

/**
 * Row of one video on the download screen. The running download task carries the holder as its
 * tag, so its callbacks update whichever row shows the video now.
 */
public class TaskItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconIv;
    public final TextView nameTv;
    public final TextView sizeTv;
    public final TextView statusTv;
    public final ProgressBar progressBar;
    public final TextView actionTv;

    /**
     * Task id of the video shown in this row.
     */
    public int id;

    public TaskItemViewHolder(View itemView) {
        super(itemView);
        iconIv = itemView.findViewById(R.id.iv_task_icon);
        nameTv = itemView.findViewById(R.id.tv_task_name);
        sizeTv = itemView.findViewById(R.id.tv_task_size);
        statusTv = itemView.findViewById(R.id.tv_task_status);
        progressBar = itemView.findViewById(R.id.pb_task);
        actionTv = itemView.findViewById(R.id.tv_task_action);
    }

    public void update(final int id) {
        this.id = id;
    }

    public void updateDownloaded() {
        progressBar.setMax(1);
        progressBar.setProgress(1);
        progressBar.setVisibility(View.GONE);
        statusTv.setText("已下载");
        actionTv.setText("已下载");
        actionTv.setEnabled(false);
    }

    public void updateNotDownloaded(final long sofar, final long total) {
        setProgress(sofar, total);
        progressBar.setVisibility(sofar > 0 ? View.VISIBLE : View.GONE);
        statusTv.setText(sofar > 0 ? "已暂停" : "未下载");
        actionTv.setText(sofar > 0 ? "继续" : "下载");
        actionTv.setEnabled(true);
    }

    public void updateDownloading(final long sofar, final long total) {
        setProgress(sofar, total);
        progressBar.setVisibility(View.VISIBLE);
        statusTv.setText("下载中");
        actionTv.setText("暂停");
        actionTv.setEnabled(true);
    }

    private void setProgress(long sofar, long total) {
        if (total > 0) {
            // Kept in per mille so large files fit an int.
            progressBar.setMax(1000);
            progressBar.setProgress((int) (sofar * 1000 / total));
        } else {
            progressBar.setMax(1);
            progressBar.setProgress(0);
        }
    }
}
