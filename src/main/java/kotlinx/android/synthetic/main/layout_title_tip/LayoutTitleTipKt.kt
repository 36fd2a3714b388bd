/*
 * Adds title and tipIcon properties to Activity and Fragment, using ids from the common resource
 * library's R. Each public getter casts its receiver to AndroidExtensionsBase and then reads a
 * private inline property, which calls findViewByIdCached with the id and the expected class. An
 * Activity or Fragment that does not implement AndroidExtensionsBase makes the cast throw
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_title_tip

import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val com.kanyun.kace.AndroidExtensionsBase.title: TextView
    /**
     * Fixes the JVM getter name to getTitle. As a top-level extension, it becomes a static method
     * on the file class that takes the receiver as its argument.
     */
    @JvmName("getTitle")
    get() = findViewByIdCached(this@title, R.id.title, TextView::class.java)

public val android.app.Activity.title: TextView
    @JvmName("getTitle")
    get() = (this as AndroidExtensionsBase).title

public val androidx.fragment.app.Fragment.title: TextView
    @JvmName("getTitle")
    get() = (this as AndroidExtensionsBase).title

private inline val com.kanyun.kace.AndroidExtensionsBase.tipIcon: ImageView
    @JvmName("getTipIcon")
    get() = findViewByIdCached(this@tipIcon, R.id.tipIcon, ImageView::class.java)

public val android.app.Activity.tipIcon: ImageView
    @JvmName("getTipIcon")
    get() = (this as AndroidExtensionsBase).tipIcon

public val androidx.fragment.app.Fragment.tipIcon: ImageView
    @JvmName("getTipIcon")
    get() = (this as AndroidExtensionsBase).tipIcon
