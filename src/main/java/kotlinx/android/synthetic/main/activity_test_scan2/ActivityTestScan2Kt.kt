/*
 * Gives an Activity or Fragment direct property access to the scan screen's views. Each view has
 * three parts: a private getter on AndroidExtensionsBase that passes the host, the id and the
 * expected class to findViewByIdCached, and one public getter each for Activity and Fragment that
 * cast the receiver to AndroidExtensionsBase and delegate. The cast is only checked at runtime, so
 * reading any of these from a host that does not implement AndroidExtensionsBase throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_test_scan2

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers reach the view only through the Activity and Fragment wrappers. The receiver
 * itself is passed as the first argument, so the lookup is made against that host object.
 */
private val AndroidExtensionsBase.`topBar`: android.view.View
    get() = findViewByIdCached(this, R.id.`topBar`, android.view.View::class.java)

/**
 * There is no backing field, so every read repeats both the cast and the lookup.
 */
public val android.app.Activity.`topBar`: android.view.View
    get() = (this as AndroidExtensionsBase).`topBar`

/**
 * The Fragment object itself is cast, not the view it inflated.
 */
public val androidx.fragment.app.Fragment.`topBar`: android.view.View
    get() = (this as AndroidExtensionsBase).`topBar`

private val AndroidExtensionsBase.`rl_myzbarview`: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.`rl_myzbarview`, android.widget.RelativeLayout::class.java)

public val android.app.Activity.`rl_myzbarview`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).`rl_myzbarview`

public val androidx.fragment.app.Fragment.`rl_myzbarview`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).`rl_myzbarview`

/**
 * Typed as the QR library's ZXingView, so callers can use its scanning methods without casting.
 */
private val AndroidExtensionsBase.`zbarview`: cn.bingoogolapple.qrcode.zxing.ZXingView
    get() = findViewByIdCached(this, R.id.`zbarview`, cn.bingoogolapple.qrcode.zxing.ZXingView::class.java)

public val android.app.Activity.`zbarview`: cn.bingoogolapple.qrcode.zxing.ZXingView
    get() = (this as AndroidExtensionsBase).`zbarview`

public val androidx.fragment.app.Fragment.`zbarview`: cn.bingoogolapple.qrcode.zxing.ZXingView
    get() = (this as AndroidExtensionsBase).`zbarview`

private val AndroidExtensionsBase.`bottom_find_code_tip`: android.widget.TextView
    get() = findViewByIdCached(this, R.id.`bottom_find_code_tip`, android.widget.TextView::class.java)

public val android.app.Activity.`bottom_find_code_tip`: android.widget.TextView
    get() = (this as AndroidExtensionsBase).`bottom_find_code_tip`

public val androidx.fragment.app.Fragment.`bottom_find_code_tip`: android.widget.TextView
    get() = (this as AndroidExtensionsBase).`bottom_find_code_tip`

private val AndroidExtensionsBase.`iv_gif_show`: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.`iv_gif_show`, android.widget.ImageView::class.java)

public val android.app.Activity.`iv_gif_show`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).`iv_gif_show`

public val androidx.fragment.app.Fragment.`iv_gif_show`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).`iv_gif_show`

/**
 * The container and the TextView below it use separate ids, and each is fetched on its own.
 */
private val AndroidExtensionsBase.`rl_input_sn`: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.`rl_input_sn`, android.widget.RelativeLayout::class.java)

public val android.app.Activity.`rl_input_sn`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).`rl_input_sn`

public val androidx.fragment.app.Fragment.`rl_input_sn`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).`rl_input_sn`

private val AndroidExtensionsBase.`tv_input_sn`: android.widget.TextView
    get() = findViewByIdCached(this, R.id.`tv_input_sn`, android.widget.TextView::class.java)

public val android.app.Activity.`tv_input_sn`: android.widget.TextView
    get() = (this as AndroidExtensionsBase).`tv_input_sn`

public val androidx.fragment.app.Fragment.`tv_input_sn`: android.widget.TextView
    get() = (this as AndroidExtensionsBase).`tv_input_sn`

private val AndroidExtensionsBase.`light`: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.`light`, android.widget.ImageView::class.java)

public val android.app.Activity.`light`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).`light`

/**
 * Adding a view means writing all three parts: the private getter and both wrappers, with the same
 * R.id and class.
 */
public val androidx.fragment.app.Fragment.`light`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).`light`
