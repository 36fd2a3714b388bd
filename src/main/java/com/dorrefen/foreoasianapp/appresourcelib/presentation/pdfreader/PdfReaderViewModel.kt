/*
 * Downloads a PDF to the library's default save path for its URL and reports the result through
 * downloadEvent. On success it posts the local File; on a failure or a missing file it posts null.
 * startDownloadPDF builds a listener, then starts a FileDownloader task with it, and the fragment
 * observes downloadEvent.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import java.io.File
import javax.inject.Inject

class PdfReaderViewModel @Inject constructor(): ViewModel() {

    val  downloadEvent = MySingleLiveEvent<File>()

     fun startDownloadPDF(url: String) {
         var targetFilePath: String? = null
         // If the default path cannot be derived, the exception is only printed and targetFilePath
         // stays null. No download starts in that case and nothing is posted.
         try {
             targetFilePath = FileDownloadUtils.getDefaultSaveFilePath(url)
         } catch (e: Exception) {
             e.printStackTrace()
         }

         if (targetFilePath.isNullOrEmpty().not()) {
             // The large-file listener reports byte counts as Long, so files beyond Int range are
             // counted correctly.
             val listener: FileDownloadLargeFileListener =
                 object : FileDownloadLargeFileListener() {
                     override fun pending(
                         task: BaseDownloadTask,
                         soFarBytes: Long,
                         totalBytes: Long,
                     ) {
                     }

                     override fun progress(
                         task: BaseDownloadTask,
                         soFarBytes: Long,
                         totalBytes: Long,
                     ) {
                         // This logs a fraction from 0 to 1; for example, 512 of 2048 bytes gives
                         // 0.25.
                         Log.d(PdfReaderViewModel::class.java.simpleName, "progress: ${soFarBytes.toFloat() / totalBytes}" )
                     }

                     override fun paused(
                         task: BaseDownloadTask,
                         soFarBytes: Long,
                         totalBytes: Long,
                     ) {
                     }

                     override fun completed(task: BaseDownloadTask) {
                         // Completion alone is not trusted: the file must also exist on disk, or
                         // null is posted. postValue is used because it can be called off the main
                         // thread.
                         val localFile = File(task.targetFilePath)
                         if (localFile.isFileExists()) {
                             downloadEvent.postValue(localFile)
                         } else {
                             downloadEvent.postValue(null)
                         }
                     }

                     override fun error(task: BaseDownloadTask, e: Throwable) {
                         downloadEvent.postValue(null)
                     }

                     override fun warn(task: BaseDownloadTask) {
                     }
                 }
             // These settings limit how often the progress and speed updates fire during the
             // download.
             FileDownloader.getImpl().create(url)
                 .setPath(targetFilePath)
                 .setCallbackProgressTimes(300)
                 .setMinIntervalUpdateSpeed(400)
                 .setListener(listener).start()
         }
    }
}
