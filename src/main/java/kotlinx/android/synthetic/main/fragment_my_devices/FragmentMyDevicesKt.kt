/*
 * Exposes the root ConstraintLayout and the FrameLayout container as properties on an Activity or
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and asks
 * findViewByIdCached for the id from the app's R class with the expected type. The private
 * AndroidExtensionsBase getters make the same call without a cast.
 */
package kotlinx.android.synthetic.main.fragment_my_devices

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_root,  androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Public inline getters are copied into their callers, so they cannot use the private extension.
 * They repeat the findViewByIdCached call instead.
 */
inline public val android.app.Activity.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

inline public val androidx.fragment.app.Fragment.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

private val AndroidExtensionsBase.container: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.container,  android.widget.FrameLayout::class.java)

inline public val android.app.Activity.container: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.container, android.widget.FrameLayout::class.java)

inline public val androidx.fragment.app.Fragment.container: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.container, android.widget.FrameLayout::class.java)
