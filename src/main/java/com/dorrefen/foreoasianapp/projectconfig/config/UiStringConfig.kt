/*
 * Downloads the latest UI string data for each language in languageList and rewrites one asset
 * file per language with the "data" field of the JSON response. The work runs on one background
 * thread while config blocks on a latch until every language has been handled, whether it
 * succeeded, failed or was skipped.
 */
package com.dorrefen.foreoasianapp.projectconfig.config

import com.dorrefen.foreoasianapp.projectconfig.FileUtils
import com.dorrefen.foreoasianapp.projectconfig.GsonUtil
import com.dorrefen.foreoasianapp.projectconfig.JdkHttpUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class UiStringConfig : Config {


    override fun config() {
        // Each language counts down exactly once, in the finally block or in the empty file name
        // branch, so await cannot hang when a request throws; with an empty list the count is zero
        // and await returns at once.
        val latch = CountDownLatch(languageList.size)
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            languageList.forEach { lang ->
                val fileName = FileUtils.getUiStringFileName(lang)
                if (fileName.isNotEmpty()) {
                    try {
                        val file = File(assetRoot, fileName)
                        // An existing file is emptied by deleting and recreating it before the
                        // request is made.
                        if (file.exists() && file.isFile) {
                            file.delete()
                            file.createNewFile()
                        }
                        val responseData =
                            JdkHttpUtils.get(
                                domain + "globalMultiLanguageFieldData/getAllLatestFieldData/" + lang,
                                headersMap,
                                null
                            )

                        // Parse the response to extract "data"
                        val data: Any?
                        val result = GsonUtil.GsonToMaps(responseData)
                        data = result["data"]
                        // Write the "data" content to the file
                        val writeString = GsonUtil.GsonString(data)
                        FileUtils.writeContentToFile(file, writeString)

                        val message =
                            "success:url:${domain}globalMultiLanguageFieldData/getAllLatestFieldData/${lang} \nfileName:${fileName}"
                        println(message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        latch.countDown()
                    }
                } else {
                    latch.countDown()
                }
            }
        }
        // shutdown only refuses new tasks, so the submitted loop still runs to completion while
        // await waits for it.
        executor.shutdown()
        latch.await()
        println("Completed uiString config -------------------------------------------")
    }
}
