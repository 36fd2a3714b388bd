/*
 * Builds the download link for a device's help video, turns that link into a local file name, and
 * checks the current network. getDeviceVideoDownloadUrl picks the video file by video type and the
 * folder by device type. getDeviceVideoFileName then takes the last path segment of that link,
 * with or without a device tag in front. The two network checks read the active network from
 * ConnectivityManager on each call and keep no state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dorrefen.common.model.DeviceType

object DownLoadVideoUtils {

    /**
     * 设备视频下载的链接
     * @param deviceType: 设备类型
     * @param videoType: 视频类型
     * @return 下载链接
     */
    fun getDeviceVideoDownloadUrl(
        deviceType: DeviceType,
        videoType: VideoType
    ): String = when (videoType) {
        // 设备护理
        VideoType.DEVICE_CARE -> {
            // Any device type other than Faq102 or Faq103 goes to the FAQ101 folder, and each
            // video type below follows the same pattern.
            when (deviceType) {
                DeviceType.Faq102 -> {
                    "http://media.example/FAQ_assets/FAQ102/devicecare.mp4"
                }
                DeviceType.Faq103 -> {
                    "http://media.example/FAQ_assets/FAQ103/devicecare.mp4"
                }
                else -> {
                    "http://media.example/FAQ_assets/FAQ101/devicecare.mp4"
                }
            }
        }
        // 如何使用
        VideoType.HOW_TO_USE -> {
            when (deviceType) {
                DeviceType.Faq102 -> {
                    "http://media.example/FAQ_assets/FAQ102/howtouse.mp4"
                }
                DeviceType.Faq103 -> {
                    "http://media.example/FAQ_assets/FAQ103/howtouse.mp4"
                }
                else -> {
                    "http://media.example/FAQ_assets/FAQ101/howtouse.mp4"
                }
            }
        }
        // 关于设备
        VideoType.ABOUT_DEVICE -> {
            when (deviceType) {
                DeviceType.Faq102 -> {
                    "http://media.example/FAQ_assets/FAQ102/aboutdevice.mp4"
                }
                DeviceType.Faq103 -> {
                    "http://media.example/FAQ_assets/FAQ103/aboutdevice.mp4"
                }
                else -> {
                    "http://media.example/FAQ_assets/FAQ101/aboutdevice.mp4"
                }
            }
        }
        // 设备准备
        VideoType.DEVICE_PREPARATION -> {
            when (deviceType) {
                DeviceType.Faq102 -> {
                    "http://media.example/FAQ_assets/FAQ102/preperation.mp4"
                }
                DeviceType.Faq103 -> {
                    "http://media.example/FAQ_assets/FAQ103/preperation.mp4"
                }
                else -> {
                    "http://media.example/FAQ_assets/FAQ101/preperation.mp4"
                }
            }
        }
        // 解锁pro
        VideoType.UNLOCK_PRO -> {
            when (deviceType) {
                DeviceType.Faq102 -> {
                    "http://media.example/FAQ_assets/FAQ102/unlockpro.mp4"
                }
                DeviceType.Faq103 -> {
                    "http://media.example/FAQ_assets/FAQ103/unlockpro.mp4"
                }
                else -> {
                    "http://media.example/FAQ_assets/FAQ101/unlockpro.mp4"
                }
            }
        }
    }

    /**
     *  设备视频文件名
     * @param deviceType: 设备类型
     * @param downloadUrl: 下载链接
     */
    fun getDeviceVideoFileName(deviceType: DeviceType, downloadUrl: String): String {
        // An unlisted device type gets the "faq101" tag, matching the FAQ101 folder the link
        // method falls back to.
        val deviceTypeStr = when (deviceType) {
            DeviceType.Faq101 -> {
                "faq101"
            }
            DeviceType.Faq102 -> {
                "faq102"
            }
            DeviceType.Faq103 -> {
                "faq103"
            }
            else -> {
                "faq101"
            }
        }
        // Example: Faq103 with ".../FAQ103/howtouse.mp4" gives "faq103_howtouse.mp4". A blank or
        // whitespace-only link gives an empty string. The split runs on the untrimmed link, so a
        // link ending in "/" gives an empty last segment and a name ending in "_".
        return if (downloadUrl.trim().isNotEmpty()) {
            "$deviceTypeStr" + "_" + downloadUrl.split("/").last()
        } else {
            ""
        }
    }

    /**
     *  设备视频文件名
     * @param downloadUrl: 下载链接
     */
    fun getDeviceVideoFileName(downloadUrl: String): String {
        return if (downloadUrl.trim().isNotEmpty()) {
            // A link without any "/" comes back whole, since split then returns a single element.
            downloadUrl.split("/").last()
        } else {
            ""
        }
    }

    /**
     * 是否联网
     */
    fun isInternetConnected(context: Context): Boolean {
        // The cast is to a nullable type, so a missing service gives null and then false instead
        // of throwing.
        val systemService =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = systemService?.activeNetworkInfo
        // The active network must be reported as connected and must also be in the CONNECTED
        // state.
        return networkInfo != null && networkInfo.isConnected && networkInfo.state == NetworkInfo.State.CONNECTED
    }

    /**
     * 是否连接wifi
     */
    fun isWifi(context: Context): Boolean {
        val systemService =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = systemService?.activeNetworkInfo
        // Only the active network's type is compared, so its connection state plays no part here.
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

}
