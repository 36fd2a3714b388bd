// Stand-in for KToast (com.logan.ktoast): the KToast object (default look, debug logging) and the top-level toast
// functions. A toast is shown on the main thread in the application's context, with a view from the config's
// ContentFactory or else a rounded text bubble in the config's colours.
package com.logan.ktoast

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.logan.ktoast.config.KToastConfig
import com.logan.ktoast.runtime.KToastCallbacks
import com.logan.ktoast.runtime.ToastHandle

object KToast {
    private var debugMode = false
    private val defaults = KToastConfig()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** With debug mode on, every message is also written to the log. */
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    /** Changes the default look of every toast shown from now on. */
    fun config(block: KToastConfig.() -> Unit) {
        defaults.block()
    }

    private fun application(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: Exception) {
        null
    }

    internal fun show(
        message: CharSequence?,
        duration: Int,
        base: KToastConfig?,
        callbacks: KToastCallbacks?,
        block: KToastConfig.() -> Unit
    ): ToastHandle? {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show(message, duration, base, callbacks, block) }
            return null
        }
        val context = application() ?: return null
        val text = message ?: ""
        if (debugMode) {
            Log.d("KToast", text.toString())
        }
        val config = (base ?: defaults).copy().apply(block)
        return try {
            val toast = Toast(context)
            val handle = ToastHandle(toast)
            @Suppress("DEPRECATION")
            toast.view = config.contentFactory?.create(context, text, config) ?: bubble(context, text, config)
            toast.duration = duration
            toast.setGravity(config.gravity, 0, config.yOffset)
            if (callbacks != null && Build.VERSION.SDK_INT >= 30) {
                toast.addCallback(object : Toast.Callback() {
                    override fun onToastShown() {
                        callbacks.onShown?.invoke(handle)
                    }

                    override fun onToastHidden() {
                        val reason = if (handle.cancelled) KToastCallbacks.HIDDEN_CANCELLED else KToastCallbacks.HIDDEN_TIMEOUT
                        if (handle.cancelled) {
                            callbacks.onCancelled?.invoke(handle)
                        }
                        callbacks.onHidden?.invoke(handle, reason)
                    }
                })
            }
            toast.show()
            handle
        } catch (e: RuntimeException) {
            callbacks?.onFailed?.invoke(e)
            null
        }
    }

    private fun bubble(context: Context, text: CharSequence, config: KToastConfig): View {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            this.text = text
            setTextColor(config.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize)
            val h = (16 * density).toInt()
            val v = (10 * density).toInt()
            setPadding(h, v, h, v)
            background = GradientDrawable().apply {
                setColor(config.backgroundColor)
                cornerRadius = 8 * density
            }
        }
    }
}

/** Shows this text as a toast; the block adjusts this toast's look. */
fun CharSequence?.toast(duration: Int = Toast.LENGTH_SHORT, block: KToastConfig.() -> Unit = {}) {
    KToast.show(this, duration, null, null, block)
}

/** Shows the message as a toast; the block adjusts this toast's look. */
@JvmName("toastMessage")
fun toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT, block: KToastConfig.() -> Unit = {}) {
    KToast.show(message, duration, null, null, block)
}

/**
 * Shows this text as a toast and returns its handle (null when it could not be shown at once). The toast starts from
 * config, or from the defaults when it is null; the block adjusts it.
 */
fun CharSequence?.toastHandle(
    duration: Int = Toast.LENGTH_SHORT,
    config: KToastConfig? = null,
    callbacks: KToastCallbacks? = null,
    block: KToastConfig.() -> Unit = {}
): ToastHandle? = KToast.show(this, duration, config, callbacks, block)
