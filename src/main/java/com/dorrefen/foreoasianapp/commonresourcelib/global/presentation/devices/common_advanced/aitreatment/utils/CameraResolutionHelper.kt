/*
 * Picks a camera capture resolution from a rough device score. Memory, CPU core count and OpenGL
 * ES version each score 0 to 3. The sum maps to one of four tiers, and each tier maps to a fixed
 * size. getOptimalResolution wraps this and falls back to 800x600 on any exception.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.utils

import android.app.ActivityManager
import android.content.Context
import android.util.Log

object CameraResolutionHelper {

    data class Resolution(val width: Int, val height: Int)

    enum class DeviceTier {
        ULTRA, HIGH, MID, LOW
    }

    private val ULTRA_SIZE: Resolution = Resolution(1920, 1080)
    private val HIGH_SIZE: Resolution = Resolution(1280, 960)
    private val MID_SIZE: Resolution = Resolution(800, 600)
    private val LOW_SIZE: Resolution = Resolution(480, 360)

    private val FALLBACK_SIZE: Resolution = MID_SIZE

    private const val TAG = "CameraResolution"

    /**
     * 对外入口：获取最优 Resolution
     * 所有异常会被捕获并返回 fallback
     */
    fun getOptimalResolution(context: Context): Resolution {
        return runCatching {
            val tier = selectResolution(context)
            Log.i(TAG, "Selected resolution: ${tier.width}x${tier.height}")
            tier
        }.onFailure {
            Log.e(TAG, "Camera error: ${it.message}", it)
        }.getOrElse {
            // Scoring can throw, for example if the ActivityManager lookup fails; the mid-range
            // size then keeps the camera setup going.
            FALLBACK_SIZE
        }
    }

    /**
     * 根据设备等级选择最优分辨率
     */
    fun selectResolution(context: Context): Resolution {
        val tier = evaluateDeviceTier(context)
        val resolution = when (tier) {
            DeviceTier.ULTRA -> ULTRA_SIZE
            DeviceTier.HIGH -> HIGH_SIZE
            DeviceTier.MID -> MID_SIZE
            DeviceTier.LOW -> LOW_SIZE
        }
        return resolution
    }

    /**
     * 综合评估设备等级
     */
    fun evaluateDeviceTier(context: Context): DeviceTier {
        val total = listOf(
            getMemoryScore(context),
            getCpuScore(),
            getGpuScore(context)
        ).sum()

        return when {
            // The tiers need near-top scores: a total of 9 comes only when all three score 3, and
            // anything below 7 is LOW. Example: 8 cores (3), 8 GB RAM (1) and GLES 3.2 (3) sum to
            // 7, giving MID and 800x600.
            total >= 9 -> DeviceTier.ULTRA
            total >= 8 -> DeviceTier.HIGH
            total >= 7 -> DeviceTier.MID
            else -> DeviceTier.LOW
        }

    }


    /**
     * 内存评分 13GB及以上=3，9-12GB=2，4-8GB=1，<4GB=0
     */
    private fun getMemoryScore(context: Context): Int {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        // Integer division drops the fraction, so a device reporting about 11.6 GiB counts as 11
        // and scores 2, and one just under 4 GiB scores 0.
        val totalRamGB: Long = memInfo.totalMem / (1024L * 1024L * 1024L)

        return when (totalRamGB) {
            in 13..Long.MAX_VALUE -> 3
            in 9..12 -> 2
            in 4..8 -> 1
            else -> 0
        }


    }

    /**
     * CPU 核心数评分
     * 8核及以上=3，6-7核=2，4-5核=1，<4核=0
     */
    private fun getCpuScore(): Int {
        val cores = Runtime.getRuntime().availableProcessors()
        return when {
            cores in 8..Int.MAX_VALUE -> 3
            cores in 6..7 -> 2
            cores in 4..5 -> 1
            else -> 0 // 0分
        }


    }

    /**
     * GPU 评分
     * GLES 3.2 及以上=3，3.0 及以上=2，2.0 及以上=1，其余=0
     */
    private fun getGpuScore(context: Context): Int {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val glVersion = activityManager.deviceConfigurationInfo.glEsVersion
        // String.compareTo compares character by character, not as numbers. "3.1" against "3.2" is
        // negative and against "3.0" positive, so 3.1 scores 2.
        val isGles32 = glVersion.compareTo("3.2")
        val isGles30 = glVersion.compareTo("3.0")
        val isGles20 = glVersion.compareTo("2.0")
        return when {
            isGles32 >= 0 -> {
                3
            }

            isGles30 >= 0 -> {
                2
            }

            isGles20 >= 0 -> {
                1
            }

            else -> {
                0 // 0分
            }
        }
    }


}
