/*
 * Exposes the title_tv TextView as a property on Activity and Fragment. Each getter looks it up by
 * R.id.title_tv through the receiver's AndroidExtensionsBase, with TextView as the expected class.
 */
@file:JvmName("DialogBottomSheetKt")

package kotlinx.android.synthetic.main.dialog_bottom_sheet

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`title_tv`: TextView
    get() = this.findViewByIdCached(this, R.id.title_tv, TextView::class.java)

public val Activity.`title_tv`: TextView
    get() {
        // The cast throws ClassCastException on first read if this Activity does not implement
        // AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title_tv, TextView::class.java)
    }

public val Fragment.`title_tv`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title_tv, TextView::class.java)
    }
