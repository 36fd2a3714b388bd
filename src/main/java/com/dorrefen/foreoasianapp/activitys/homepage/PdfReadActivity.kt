/*
 * Downloads a document from a URL given in the launching intent and shows it in pdfView once the
 * download finishes. start() puts the URL into the intent and plays a slide-in transition.
 * onCreate reads the URL and passes it to startDownloadVideoUrl, which builds a FileDownloader
 * task and keeps it in downloadTask. The task's listener logs progress and hides
 * circular_progress_bar when the download completes or fails. onDestroy pauses the task and
 * detaches its listener, and finish plays the reverse slide and removes the activity from
 * ActivityLifecycleMonitorUtils' list.
 */
package com.dorrefen.foreoasianapp.activitys.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.kotlin.utils.StatusBarUtil
import com.kanyun.kace.AndroidExtensions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.tencent.smtt.sdk.TbsReaderView
import kotlinx.android.synthetic.main.activity_pdf_read.*
import java.io.File

class PdfReadActivity : AppCompatActivity(), TbsReaderView.ReaderCallback, AndroidExtensions {
    private var tbsReaderView: TbsReaderView? = null
    private var destFile: File? = null
    /**
     * Holds the task built in startDownloadVideoUrl so onDestroy can pause it and clear its
     * listener; it is null before a download starts and after destroy.
     */
    private var downloadTask: BaseDownloadTask? = null

    companion object {

        private val EXTRA_KEY_URL = "EXTRA_KEY_URL"

        /**
         * overridePendingTransition must come after startActivity so the slide applies to this
         * launch.
         */
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, PdfReadActivity::class.java)
            intent.putExtra(EXTRA_KEY_URL, url)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right,
                com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left
            )
        }
    }
    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_left,
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_right
        )
        // Runs after super.finish(), taking this activity out of the monitor's list.
        ActivityLifecycleMonitorUtils.activityListSoftReference.remove(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this)
        setContentView(R.layout.activity_pdf_read)
        close_image.setOnClickListener { finish() }
        // If the extra is missing, no download starts and the screen shows only its layout.
        val videoUrl = getIntent()?.getStringExtra(EXTRA_KEY_URL)
        if (videoUrl != null) {
            startDownloadVideoUrl(videoUrl)
        }
    }
    fun startDownloadVideoUrl(url :String) {
        val path = FileDownloadUtils.getDefaultSaveFilePath(url)
        // The task asks for at most 300 progress callbacks and recalculates speed at most every
        // 400 ms. The chained also() stores it in downloadTask before start(), so onDestroy can
        // reach it for the whole download.
        FileDownloader.getImpl().create(url).setPath(path)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : FileDownloadLargeFileListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                    // Gives a fraction, not a percentage: 2,500,000 of 10,000,000 bytes logs 0.25.
                    val progress = soFarBytes.toFloat() / totalBytes
                    Logger.d("下载进度："+progress)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                }

                // The spinner is hidden first. The file at the task's target path is opened only
                // if it exists on disk.
                override fun completed(task: BaseDownloadTask) {
                    val file = File(task.targetFilePath)
                    circular_progress_bar.visibility = View.GONE
                    if (file.isFileExists()) {
                        pdfView.fromFile(file).show()
                    }
                }

                // On failure only the spinner is hidden; nothing is shown and no retry is made.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    circular_progress_bar.visibility = View.GONE
                }

                override fun warn(task: BaseDownloadTask) {
                }
            }).also { downloadTask = it }.start()
    }
    override fun onDestroy() {
        // The task is paused and its listener cleared before the activity is destroyed, so later
        // download events have no listener to reach.
        downloadTask?.pause()
        downloadTask?.setListener(null)
        downloadTask = null
        super.onDestroy()
        //退出时调用此方法
        if (tbsReaderView != null) {
            tbsReaderView!!.onStop()
        }
    }

    override fun onCallBackAction(action: Int?, arg1: Any?, arg2: Any?) {

    }
}
