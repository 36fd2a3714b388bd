/*
 * Gives an Activity or Fragment typed access to a Banner by casting the receiver to
 * AndroidExtensionsBase and calling its findViewByIdCached with R.id.banner and the Banner class.
 */
package kotlinx.android.synthetic.main.fragment_mshop_banner_head

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.banner: com.youth.banner.Banner
    get() = findViewByIdCached(this, R.id.banner,  com.youth.banner.Banner::class.java)

/**
 * This is a hard cast, so a receiver that does not implement AndroidExtensionsBase throws
 * ClassCastException.
 */
inline public val android.app.Activity.banner: com.youth.banner.Banner
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.banner, com.youth.banner.Banner::class.java)

inline public val androidx.fragment.app.Fragment.banner: com.youth.banner.Banner
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.banner, com.youth.banner.Banner::class.java)
