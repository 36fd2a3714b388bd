/*
 * Holds the views of one row in the download list and redraws them for a task's state. The
 * constructor looks up every view once. Callers then record which task and position the row shows,
 * and call showCompleted, updateStatus or updateDownloading as the task is finished, idle or
 * running. Both update methods turn bytes downloaded into a percentage for the bar and the round
 * progress view. While running, the percentage also appears on the button. The megabytes done are
 * derived from the number in the size label.
 */
package ui.download;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.utils.NumberFormatUtils;
import com.dorrefen.foreoasianapp.widget.FlikerProgressBar;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * 单个任务列表
 */
public class TaskViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView idText;
    public TextView statusText;
    public ProgressBar progressBar;
    public Button actionButton;
    public ImageView iconView;
    public TextView sizeText;
    public TextView sizeStatusText;
    public TextView sizeDownloadText;
    public FlikerProgressBar roundProgressBar; // 圆形progress
    public int taskId;
    public int position;

    public TaskViewHolder(final View itemView) {
        // 就是将 item  的根视图传了进来
        super(itemView);
        // Views are looked up here so every field is set before any update method runs.
        bindViews();
    }

    private View findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Task id and position are stored so later callbacks can tell which row this holder currently
     * shows.
     */
    public void setPositionAndTaskId(final int taskId, final int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public void showCompleted() {
        // A max and progress of 1 draws a full bar without needing byte counts.
        progressBar.setMax(1);
        progressBar.setProgress(1);
        statusText.setText(R.string.tasks_manager_demo_status_completed);
        sizeDownloadText.setText("");
        // Hides the total-size label and shows the size-status label, the reverse of what both
        // update methods do.
        sizeText.setVisibility(View.GONE);
        sizeStatusText.setVisibility(View.VISIBLE);
        roundProgressBar.setProgress(100);

        actionButton.setTextColor(Color.WHITE);
        // The action turns into delete, in white, once the download is finished.
        actionButton.setText(R.string.delete);
    }

    public void updateStatus(final int status, final long sofar, final long total) {
        // A percentage is computed only when both counts are positive; otherwise the row shows an
        // empty bar, which also avoids dividing by a zero total.
        if (sofar > 0 && total > 0) {
            final float percent = sofar
                    / (float) total;

            progressBar.setMax(100);
            progressBar.setProgress((int) (percent * 100));
            // The megabytes done come from the size label, which must start with a number followed
            // by M. For a label of 20M with 512 of 2048 bytes, percent is 0.25, the bar shows 25,
            // and the download label gets 5.0 run through formatDecimal, followed by M/.
            String sizeStr = sizeText.getText().toString();
            // Only the text before the first M is kept; if that text is not a number, parseDouble
            // throws NumberFormatException.
            String[] strs = sizeStr.split("M");
            String sizeW = strs[0];
            double sizeY = Double.parseDouble(sizeW);
            double downloadedSize = sizeY * percent;
            String format = NumberFormatUtils.formatDecimal(downloadedSize);
            sizeDownloadText.setText(format + "M/");
            sizeText.setVisibility(View.VISIBLE);
            sizeStatusText.setVisibility(View.INVISIBLE);
            // 更新圆形
            roundProgressBar.setProgress((int)(percent * 100));
        } else {
            progressBar.setMax(1);
            progressBar.setProgress(0);
            sizeDownloadText.setText("");
            sizeText.setVisibility(View.VISIBLE);
            sizeStatusText.setVisibility(View.INVISIBLE);
            // 更新圆形
            roundProgressBar.setProgress(0);
        }

        // Only error and paused get their own text; any other status passed here reads as not
        // downloaded.
        switch (status) {
            case FileDownloadStatus.error:
                statusText.setText(R.string.tasks_manager_demo_status_error);
                break;
            case FileDownloadStatus.paused:
                statusText.setText(R.string.tasks_manager_demo_status_paused);
                break;
            default:
                statusText.setText(R.string.tasks_manager_demo_status_not_downloaded);
                break;
        }

        // Idle rows show a grey start button, unlike the white delete button of a finished row.
        actionButton.setTextColor(Color.parseColor("#6f6f6f"));
        actionButton.setText(R.string.start);
    }

    public void updateDownloading(final int status, final long sofar, final long total) {
        // The percentage works as in updateStatus: 300 of 1200 bytes gives 0.25, so the bar and
        // round view show 25 and the button reads 25%.
        final float percent = sofar
                / (float) total;
        progressBar.setMax(100);
        progressBar.setProgress((int) (percent * 100));

        actionButton.setTextColor(Color.parseColor("#6f6f6f"));
        actionButton.setText(((int) (percent * 100)) + "%");

        // Uses the same size-label parsing as updateStatus, so the label must start with a number
        // followed by M.
        String sizeStr = sizeText.getText().toString();
        String[] strs = sizeStr.split("M");
        String sizeW = strs[0];
        double sizeY = Double.parseDouble(sizeW);
        double downloadedSize = sizeY * percent;
        String format = NumberFormatUtils.formatDecimal(downloadedSize);
        sizeDownloadText.setText(format + "M/");
        sizeText.setVisibility(View.VISIBLE);
        sizeStatusText.setVisibility(View.INVISIBLE);
        // 更新圆形
        roundProgressBar.setProgress((int)(percent * 100));

        switch (status) {
            case FileDownloadStatus.started:
                statusText.setText(R.string.tasks_manager_demo_status_started);
                break;
            case FileDownloadStatus.connected:
                statusText.setText(R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                statusText.setText(R.string.tasks_manager_demo_status_progress);
                break;
            case FileDownloadStatus.pending:
                statusText.setText(R.string.tasks_manager_demo_status_pending);
                break;
            // Any other status is shown with its number inserted into the downloading string.
            default:
                statusText.setText(DorrefenApp.getInstance().getString(R.string
                        .tasks_manager_demo_status_downloading, status));
                break;
        }
    }


    /**
     * Each cast assumes the id names a view of that type in the row layout; an id missing from the
     * layout leaves its field null.
     */
    private void bindViews() {
        titleText =  (TextView) findView(R.id.task_title_name);
        idText = (TextView) findView(R.id.task_id_tv);
        statusText = (TextView) findView(R.id.task_status_tv);
        progressBar = (ProgressBar) findView(R.id.task_pb);
        actionButton = (Button) findView(R.id.task_action_btn);
        iconView = (ImageView) findView(com.airbnb.lottie.R.id.icon);
        sizeText = (TextView) findView(R.id.task_size);
        sizeStatusText = (TextView) findView(R.id.task_size_status);
        sizeDownloadText = (TextView) findView(R.id.task_size_download);
        roundProgressBar = (FlikerProgressBar) findView(R.id.round_flikerbar);
    }
}
