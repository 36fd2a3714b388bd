/*
 * Exposes the add_fg FrameLayout of the activity_seckillallshop layout to activities and fragments
 * through a single private AndroidExtensionsBase getter backed by findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_seckillallshop

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.add_fg: FrameLayout
    get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

public val Activity.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg

/**
 * A Fragment receiver must also implement AndroidExtensionsBase, or this cast throws
 * ClassCastException.
 */
public val Fragment.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg
