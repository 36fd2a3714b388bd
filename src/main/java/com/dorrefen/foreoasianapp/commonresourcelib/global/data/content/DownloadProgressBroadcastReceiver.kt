/*
 * Receives broadcasts with the "bytes_so_far" action and, like the completion receiver, passes the
 * intent's download id to contentDownloaded. Monitors therefore get the same downloadComplete
 * callback for these broadcasts as for completions. Other actions only reach an empty logger.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Named

class DownloadProgressBroadcastReceiver (@Named("Global") private val downloadContentProvider: DownloadContentProvider):
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            "bytes_so_far" -> {
                // Intents without the id extra are dropped; -1 is only the read default.
                if (intent.hasExtra(DownloadManager.EXTRA_DOWNLOAD_ID)) {
                    val downloadReference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    downloadContentProvider.contentDownloaded(downloadReference)
                }
            }

            else -> {
                logWarning("Content Download state broadcast received, but the action was wrong, this should never happen")
            }
        }
    }


    private fun logWarning(message: String) {
    }
}
