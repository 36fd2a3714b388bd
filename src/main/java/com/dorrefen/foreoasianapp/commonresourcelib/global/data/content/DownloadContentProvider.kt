/*
 * Wraps the system DownloadManager. It enqueues hidden downloads into a file, reads a download's
 * progress and status, and maps that status onto ContentState. Constructing an instance registers
 * two receivers with the context, one for download completion and one for a "bytes_so_far" action.
 * Both receivers call contentDownloaded, which invokes every registered monitor's downloadComplete
 * with the id. Monitors are kept in sets, so registering the same monitor twice has no further
 * effect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.util.Log
import com.dorrefen.common.model.ContentState
import java.io.File
import java.util.concurrent.ScheduledExecutorService

class DownloadContentProvider(private val context: Context) {
    /**
     * Lazy, so the system service is looked up on first use and not during construction.
     */
    private val downloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private var scheduledExecutorService: ScheduledExecutorService? = null
    companion object {
        private const val COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far"
    }
    private val monitors: MutableSet<DownloadContentMonitor> = mutableSetOf()
    private val downLoadProgressMonitor: MutableSet<DownloadProgressMonitor> = mutableSetOf()

    init {
        registerDownloadContentBroadcastReceiver()
        registerDownloadProgressBroadcastReceiver()
    }

    fun registerMonitor(monitor: DownloadContentMonitor) = monitors.add(monitor)
    fun registerProgressMonitor(monitor: DownloadProgressMonitor) = downLoadProgressMonitor.add(monitor)

    /**
     * Returns the DownloadManager id of the enqueued request. The system notification is hidden
     * and the file is written to destinationFile's URI.
     */
    fun download(uri: Uri, destinationFile: File): Long {
        val destinationUri = Uri.fromFile(
            destinationFile
        )
        return downloadManager.enqueue(
            DownloadManager.Request(uri).setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(destinationUri)
        )
    }

    /**
     * Returns [download id, progress percent, status] as floats and stays [-1, -1, 0] when no row
     * matches the id. Progress is a truncated percent, so 512 of 2048 bytes gives 25, and an
     * unknown or zero total gives 0.
     */
    fun getBytesAndStatus(downloadId: Long): FloatArray {
        val bytesAndStatus = floatArrayOf(-1f, -1f, 0f)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                val bytesSoFar =
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal =
                    cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val progress = if (bytesTotal > 0) ((bytesSoFar.toFloat() / bytesTotal) * 100).toInt() else 0
                bytesAndStatus[0] = downloadId.toFloat()
                bytesAndStatus[1] = progress.toFloat()
                bytesAndStatus[2] =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)).toFloat()
            }
        } finally {
            // Runs in finally, so the cursor is closed even when a column lookup throws.
            if (cursor != null) {
                cursor.close()
            }
        }
        return bytesAndStatus
    }

    /**
     * Pending, running and paused map to Loading, successful maps to Available, and any other
     * status maps to Error. A missing row also yields Error.
     */
    fun getDownloadState(downloadReference: Long): ContentState {
        val query = DownloadManager.Query().setFilterById(downloadReference)
        // use closes the cursor, including on the early return from the when.
        downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                logDebug("Download status: $status; Download status reason: $reason")
                return when (status) {
                    DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING ->
                        ContentState.Loading

                    DownloadManager.STATUS_SUCCESSFUL ->
                        ContentState.Available

                    else -> ContentState.Error
                }
            }
        }
        return ContentState.Error
    }

    /**
     * Both receivers call this, and the id is passed to every monitor unfiltered.
     */
    internal fun contentDownloaded(downloadReference: Long) {
        monitors.forEach { monitor -> monitor.downloadComplete.invoke(downloadReference) }
    }

    private fun registerDownloadContentBroadcastReceiver() {
        val downloadContentBroadcastReceiver = DownloadContentBroadcastReceiver(this)
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From API 34 an export flag must be given here. The receiver is exported because the
        // completion broadcast comes from the download service's own process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(downloadContentBroadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(downloadContentBroadcastReceiver, filter)
        }
    }

    private fun registerDownloadProgressBroadcastReceiver() {
        val downloadContentProgressBroadcastReceiver = DownloadProgressBroadcastReceiver(this)
        // This literal matches the column constant's value and the progress receiver's action, and
        // the three must stay equal.
        val filter = IntentFilter("bytes_so_far")
        // Not exported, so only broadcasts from this app's own package reach this receiver. The
        // flag is passed from API 33, where the flag constants were added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(downloadContentProgressBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(downloadContentProgressBroadcastReceiver, filter)
        }
    }

    private fun logDebug(message: String) {
        Log.d(DownloadContentProvider::class.qualifiedName, message)
    }

}
