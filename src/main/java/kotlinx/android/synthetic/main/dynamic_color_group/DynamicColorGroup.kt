/*
 * Gives an Activity or Fragment direct access to its color group LinearLayout, with the id taken
 * from the app resource library's R class. Both public getters go through findViewByIdCached on
 * the receiver itself.
 */
package kotlinx.android.synthetic.main.dynamic_color_group

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.colorGroup: LinearLayout?
    get() = findViewByIdCached(this, R.id.colorGroup, LinearLayout::class.java)

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase for view caching.
inline val Activity.colorGroup: LinearLayout?
    get() {
        // This is an unchecked cast, so a receiver that doesn't implement AndroidExtensionsBase
        // throws ClassCastException here instead of returning null.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.colorGroup, LinearLayout::class.java)
    }

inline val Fragment.colorGroup: LinearLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.colorGroup, LinearLayout::class.java)
    }
