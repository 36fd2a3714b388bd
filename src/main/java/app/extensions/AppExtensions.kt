/*
 * Extension helpers that show short toasts, convert between dip and pixels using the view's
 * display density, and format durations and byte counts as display text.
 */
package app.extensions

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Toast
import com.dorrefen.foreoasianapp.app.DorrefenApp

fun Fragment.showToast(content: String): Toast {
    val toast = Toast.makeText(activity?.applicationContext,content, Toast.LENGTH_SHORT)
    toast.show()
    return toast

}

fun Context.showToast(content: String): Toast {
    // Builds the toast from the DorrefenApp instance instead of the receiver context.
    val toast = Toast.makeText(DorrefenApp.getInstance(),content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun View.dip2px(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to nearest; 3 dip at density 1.5 gives
    // 5 px.
    return (dipValue * scale + 0.5f).toInt()
}

fun View.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

//将音频的长度，格式化
fun durationFormat(duration: Long?): String{
    // A null duration throws here; 125 gives min 2, seconds 5, formatted "02' 05''".
    val min = duration!! / 60
    val secondes = duration % 60
    return if (min <= 9) {
        if (secondes <= 9) {
            "0" + min + "\' " +"0" + secondes + "\'\'"
        } else {
            "0" + min + "\' " + secondes + "\'\'"
        }
    } else {
        if (secondes <= 9) {
            "" + min + "\' " +"0" + secondes +  "\'\'"

        } else {
            "" + min + "\' " + secondes + "\'\'"
        }
    }
}

//传入的是文件的总大小，单位为字节
fun Context.dataFormat(total: Long): String{
    val kb = (total / 1024).toInt()
    // Under 512 KB shows whole truncated KB; otherwise MB to two decimals, so 1572864 bytes gives
    // 1536 KB, then "1.5 MB".
    return if (kb < 512) {
        kb.toString() + " KB"
    } else {
        (Math.round(kb / 1024.0 * 100) / 100.0).toString() + " MB"
    }
}
