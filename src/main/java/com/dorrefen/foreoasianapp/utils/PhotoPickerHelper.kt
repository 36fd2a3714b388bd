/*
 * Wraps the platform photo picker. Each constructor registers a PickVisualMedia launcher on the
 * given activity or fragment, and the pick methods store a callback and then launch the picker
 * with an image-only or video-only filter. The registered result handler forwards the chosen Uri,
 * or null when the user cancels, to whichever callback was stored last. The helper has to be
 * constructed before its host reaches the started state, because registration requires it.
 */
package com.dorrefen.foreoasianapp.utils

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PhotoPickerHelper {
    /**
     * Replaced on every pick call and never cleared, so only the most recent caller receives a
     * result.
     */
    private var onResultAction: ((Uri?) -> Unit)? = null
    // 定义启动选择器的对象
    private var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    constructor(activity: ComponentActivity) {
        // 注册结果处理逻辑
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            // 回调结果到外部 lambda
            onResultAction?.invoke(uri)
        }
    }

    constructor(fragment: Fragment) {
        // 注册结果处理逻辑
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            // 回调结果到外部 lambda
            onResultAction?.invoke(uri)
        }
    }

    // 选择图片
    fun pickImage(action: (Uri?) -> Unit) {
        onResultAction = action
        launcher?.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    // 选择视频
    fun pickVideo(action: (Uri?) -> Unit) {
        onResultAction = action
        launcher?.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.VideoOnly
            )
        )
    }

    // 提供一个方法给 Java 使用，接收 SAM 接口并转换为 Kotlin lambda
    fun pickImageForJava(listener: OnPhotoResultListener) {
        // 通过 SAM 接口传递回调，接受 Uri?
        pickImage { uri ->
            listener.onResult(uri)
        }
    }

    // 定义 SAM 接口
    interface OnPhotoResultListener {
        fun onResult(uri: Uri?)
    }
}
