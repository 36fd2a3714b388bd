package com.dorrefen.foreoapp.faqcare.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SafeClickListener

/**
 * Shows the plan's icon: the image at url when there is one, otherwise the bundled icon of the
 * plan form, or nothing when the form has no icon.
 */
fun ImageView.setPlanIcon(url: String?, planForm: String?) {
    setPlanIcon(url, FaqCareConfig.getPlanIconResId(planForm))
}

fun ImageView.setPlanIcon(url: String?, planType: PlanType?) {
    setPlanIcon(url, FaqCareConfig.getPlanIconResId(planType))
}

@JvmName("setPlanIconOf")
fun setPlanIcon(imageView: ImageView, url: String?, planForm: String?) = imageView.setPlanIcon(url, planForm)

private fun ImageView.setPlanIcon(url: String?, resId: Int) {
    when {
        !url.isNullOrBlank() -> Glide.with(this).load(url).into(this)
        resId == -1 -> setImageDrawable(null)
        else -> setImageResource(resId)
    }
}

/**
 * A click listener that ignores taps coming within a second of the last one it let through.
 */
fun View.onClickDebounced(onClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onClick(it) })
}

/**
 * Runs block once, after the view's next layout pass, when its size is known.
 */
inline fun View.afterMeasured(crossinline block: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

/**
 * Puts text on the clipboard; a null text is copied as an empty one.
 */
fun Context.copyText(text: String?) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
}
