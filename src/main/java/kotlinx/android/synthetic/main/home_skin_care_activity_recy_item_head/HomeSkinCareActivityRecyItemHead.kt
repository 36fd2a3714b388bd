/*
 * Exposes the head row's right-hand TextView on an Activity or a Fragment. Each getter casts its
 * receiver to AndroidExtensionsBase and asks its findViewByIdCached for the id. The cast is not
 * checked against the declared receiver type, so a host that does not implement
 * AndroidExtensionsBase throws ClassCastException on first read.
 */
package kotlinx.android.synthetic.main.home_skin_care_activity_recy_item_head

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_mfjh_head_right: TextView
    /**
     * The three getters can share one JVM name because the receiver becomes the first parameter,
     * so each one is a separate overload.
     */
    @JvmName("getTv_mfjh_head_right")
    get() = findViewByIdCached(this, R.id.tv_mfjh_head_right, TextView::class.java)

public inline val Activity.tv_mfjh_head_right: TextView
    @JvmName("getTv_mfjh_head_right") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_mfjh_head_right, TextView::class.java)

public inline val Fragment.tv_mfjh_head_right: TextView
    @JvmName("getTv_mfjh_head_right") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_mfjh_head_right, TextView::class.java)
