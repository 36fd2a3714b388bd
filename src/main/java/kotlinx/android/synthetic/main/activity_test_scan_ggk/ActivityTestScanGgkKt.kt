/*
 * Exposes each view of the activity_test_scan_ggk layout as a typed extension property on Activity
 * and Fragment. Every view has a private getter on AndroidExtensionsBase that resolves its id with
 * findViewByIdCached and the view's declared class. Public Activity and Fragment getters cast the
 * receiver and delegate to that getter. Many names also exist as activity_test_scan3 properties,
 * so the imported package decides which layout's types a caller gets. Importing both packages in
 * one file makes names like topBar clash.
 */
package kotlinx.android.synthetic.main.activity_test_scan_ggk

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
 * This throws ClassCastException when the Activity does not implement AndroidExtensionsBase; there
 * is no fallback to a plain findViewById.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * rl_myzbarview has no counterpart among the activity_test_scan3 properties; the class passed for
 * it is RelativeLayout, the type callers receive.
 */
private inline val AndroidExtensionsBase.rl_myzbarview: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_myzbarview, RelativeLayout::class.java)

public val Activity.rl_myzbarview: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_myzbarview

public val Fragment.rl_myzbarview: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_myzbarview

private inline val AndroidExtensionsBase.zbarview: ZXingView
    get() = findViewByIdCached(this, R.id.zbarview, ZXingView::class.java)

public val Activity.zbarview: ZXingView
    get() = (this as AndroidExtensionsBase).zbarview

public val Fragment.zbarview: ZXingView
    get() = (this as AndroidExtensionsBase).zbarview

private inline val AndroidExtensionsBase.rl_input_sn: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_input_sn, RelativeLayout::class.java)

public val Activity.rl_input_sn: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_input_sn

public val Fragment.rl_input_sn: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_input_sn

/**
 * Like every property here, this lookup runs when the property is read, not when the Activity or
 * Fragment is created.
 */
private inline val AndroidExtensionsBase.tv_or: TextView
    get() = findViewByIdCached(this, R.id.tv_or, TextView::class.java)

public val Activity.tv_or: TextView
    get() = (this as AndroidExtensionsBase).tv_or

public val Fragment.tv_or: TextView
    get() = (this as AndroidExtensionsBase).tv_or

private inline val AndroidExtensionsBase.ll_input_sn: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_input_sn, LinearLayout::class.java)

public val Activity.ll_input_sn: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_input_sn

public val Fragment.ll_input_sn: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_input_sn

/**
 * Here tv_input_sn is an EditText, while activity_test_scan3 types the same id name as a TextView.
 * Code moved between the two screens must switch its import to get the editable type, because the
 * property name stays the same.
 */
private inline val AndroidExtensionsBase.tv_input_sn: EditText
    get() = findViewByIdCached(this, R.id.tv_input_sn, EditText::class.java)

public val Activity.tv_input_sn: EditText
    get() = (this as AndroidExtensionsBase).tv_input_sn

public val Fragment.tv_input_sn: EditText
    get() = (this as AndroidExtensionsBase).tv_input_sn

private inline val AndroidExtensionsBase.iv_next: ImageView
    get() = findViewByIdCached(this, R.id.iv_next, ImageView::class.java)

public val Activity.iv_next: ImageView
    get() = (this as AndroidExtensionsBase).iv_next

public val Fragment.iv_next: ImageView
    get() = (this as AndroidExtensionsBase).iv_next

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

/**
 * light ends the file and follows the same pattern: it holds no state and relies on the receiver's
 * AndroidExtensionsBase for any caching.
 */
private inline val AndroidExtensionsBase.light: ImageView
    get() = findViewByIdCached(this, R.id.light, ImageView::class.java)

public val Activity.light: ImageView
    get() = (this as AndroidExtensionsBase).light

public val Fragment.light: ImageView
    get() = (this as AndroidExtensionsBase).light
