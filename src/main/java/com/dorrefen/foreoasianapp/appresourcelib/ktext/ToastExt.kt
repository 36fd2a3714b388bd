/*
 * Shows a message as a centered toast through toastHandle, using an inflated custom layout whose
 * root background is tinted with bgColor. A null Context shows nothing and returns null.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.dorrefen.foreoasianapp.appresourcelib.databinding.ToastCustomBinding
import com.logan.ktoast.config.ContentFactory
import com.logan.ktoast.runtime.ToastHandle
import com.logan.ktoast.toastHandle

fun Context?.showCenterToast(message: String, bgColor: Int = Color.parseColor("#990a0a0a")): ToastHandle? {
    return if (this == null) null else message.toastHandle {
        gravity = Gravity.CENTER
        // The factory inflates a new binding each time the toast content is built and returns its
        // root view.
        contentFactory = ContentFactory { context, message, config ->
            val binding = ToastCustomBinding.inflate(LayoutInflater.from(context))
            binding.apply {
                toastMessage.text = message
                toastRoot.backgroundTintList = ColorStateList.valueOf(bgColor)
            }.root
        }
    }
}
