/*
 * Builds a Toast from the custom_image_toast layout, sets its text, loads an optional image
 * through GlideUtils, and shows it with the requested duration.
 */
package com.dorrefen.foreoasianapp.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dorrefen.foreoasianapp.R

object ImageToast {
    /**
     * 弹一个带图片+文字的 Toast
     * @param context 上下文
     * @param imageObj 图片对象，交给 Glide 加载；为空时隐藏图片
     * @param message 要显示的文字
     * @param duration Toast.LENGTH_SHORT (0) 或 Toast.LENGTH_LONG (1)
     */
    fun showToast(context: Context, imageObj: Any? = null, message: String? = null, duration: Int = Toast.LENGTH_LONG) {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.custom_image_toast, null)

        val image = layout.findViewById<ImageView>(R.id.toast_image)
        val text = layout.findViewById<TextView>(R.id.toast_text)

        // A null message leaves the TextView empty.
        text.text = message
        // With a non-null image object, the image is loaded and shown. With null, the image view
        // is set to GONE so it takes no space beside the text.
        imageObj?.let {
            GlideUtils.loadImage(image.context, it, image)
            image.visibility = View.VISIBLE
        } ?: run {
            image.visibility = View.GONE
        }

        val toast = Toast(context)
        toast.setDuration(duration)
        toast.setView(layout)
        toast.show()
    }
}
