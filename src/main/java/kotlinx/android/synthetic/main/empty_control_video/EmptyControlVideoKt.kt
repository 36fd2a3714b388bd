/*
 * Gives an Activity or Fragment typed access to three views of one layout, each through a private
 * inline getter on AndroidExtensionsBase that calls findViewByIdCached. The public Activity and
 * Fragment getters only cast the receiver and delegate, so the lookup code is inlined into each of
 * them.
 */
package kotlinx.android.synthetic.main.empty_control_video

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups; Activity and Fragment owners are expected to implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.surface_container: FrameLayout
    get() = findViewByIdCached(this, R.id.surface_container, FrameLayout::class.java)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.surface_container: FrameLayout
    get() = (this as AndroidExtensionsBase).surface_container

/**
 * The same cast rule applies to the Fragment.
 */
public val Fragment.surface_container: FrameLayout
    get() = (this as AndroidExtensionsBase).surface_container

private inline val AndroidExtensionsBase.thumb: RelativeLayout
    get() = findViewByIdCached(this, R.id.thumb, RelativeLayout::class.java)

public val Activity.thumb: RelativeLayout
    get() = (this as AndroidExtensionsBase).thumb

public val Fragment.thumb: RelativeLayout
    get() = (this as AndroidExtensionsBase).thumb

private inline val AndroidExtensionsBase.thumbImage: ImageView
    get() = findViewByIdCached(this, R.id.thumbImage, ImageView::class.java)

public val Activity.thumbImage: ImageView
    get() = (this as AndroidExtensionsBase).thumbImage

public val Fragment.thumbImage: ImageView
    get() = (this as AndroidExtensionsBase).thumbImage
