/*
 * Exposes each view of the activity_test_scan3 layout as a typed extension property on Activity
 * and Fragment. Every view has a private getter on AndroidExtensionsBase that looks up its id with
 * findViewByIdCached and the view's declared class. Each view also has a public Activity getter
 * and a public Fragment getter that cast the receiver to AndroidExtensionsBase and delegate to
 * that private getter. Both receiver kinds therefore share one lookup path, and no property here
 * keeps state of its own.
 */
package kotlinx.android.synthetic.main.activity_test_scan3

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches the lookups.
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * If the Activity does not implement AndroidExtensionsBase, this cast throws ClassCastException on
 * the first read, so these properties only work from such activities.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * The same cast rule applies to Fragment receivers; the Fragment and Activity getters reach the
 * same private getter and differ only in which object is cast.
 */
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * The ZXingView class passed as the third argument gives callers the scanner view already typed,
 * so they need no cast of their own.
 */
private inline val AndroidExtensionsBase.zbarview: ZXingView
    get() = findViewByIdCached(this, R.id.zbarview, ZXingView::class.java)

public val Activity.zbarview: ZXingView
    get() = (this as AndroidExtensionsBase).zbarview

public val Fragment.zbarview: ZXingView
    get() = (this as AndroidExtensionsBase).zbarview

private inline val AndroidExtensionsBase.bottom_find_code_tip: TextView
    get() = findViewByIdCached(this, R.id.bottom_find_code_tip, TextView::class.java)

public val Activity.bottom_find_code_tip: TextView
    get() = (this as AndroidExtensionsBase).bottom_find_code_tip

public val Fragment.bottom_find_code_tip: TextView
    get() = (this as AndroidExtensionsBase).bottom_find_code_tip

private inline val AndroidExtensionsBase.iv_gif_show: ImageView
    get() = findViewByIdCached(this, R.id.iv_gif_show, ImageView::class.java)

public val Activity.iv_gif_show: ImageView
    get() = (this as AndroidExtensionsBase).iv_gif_show

public val Fragment.iv_gif_show: ImageView
    get() = (this as AndroidExtensionsBase).iv_gif_show

private inline val AndroidExtensionsBase.rl_input_sn: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_input_sn, RelativeLayout::class.java)

public val Activity.rl_input_sn: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_input_sn

public val Fragment.rl_input_sn: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_input_sn

private inline val AndroidExtensionsBase.tv_input_sn: TextView
    get() = findViewByIdCached(this, R.id.tv_input_sn, TextView::class.java)

public val Activity.tv_input_sn: TextView
    get() = (this as AndroidExtensionsBase).tv_input_sn

public val Fragment.tv_input_sn: TextView
    get() = (this as AndroidExtensionsBase).tv_input_sn

/**
 * R.id.light is also resolved by the .view subpackage file of this layout, which searches from any
 * View and skips the AndroidExtensionsBase cast.
 */
private inline val AndroidExtensionsBase.light: ImageView
    get() = findViewByIdCached(this, R.id.light, ImageView::class.java)

public val Activity.light: ImageView
    get() = (this as AndroidExtensionsBase).light

public val Fragment.light: ImageView
    get() = (this as AndroidExtensionsBase).light
