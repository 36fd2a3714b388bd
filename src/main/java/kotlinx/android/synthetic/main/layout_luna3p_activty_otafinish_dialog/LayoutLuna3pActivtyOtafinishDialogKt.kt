/*
 * Exposes the views of the layout_luna3p_activty_otafinish_dialog layout as typed extension
 * properties on Activity and Fragment. Each view id has a private inline getter on
 * AndroidExtensionsBase that does the lookup through findViewByIdCached. It also has two public
 * getters that cast their receiver to AndroidExtensionsBase and forward to that private getter, so
 * every access takes the same lookup path.
 */
package kotlinx.android.synthetic.main.layout_luna3p_activty_otafinish_dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyScrollView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class object sets the type the lookup returns, here RelativeLayout. Because this getter is
 * private and inline, its body is copied into each public getter below.
 */
private inline val AndroidExtensionsBase.rl_center: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_center, RelativeLayout::class.java)

/**
 * The receiver must implement AndroidExtensionsBase, or the as cast throws ClassCastException
 * before any lookup runs.
 */
public val Activity.rl_center: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_center

public val Fragment.rl_center: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_center

private inline val AndroidExtensionsBase.sv_content: MyScrollView
    get() = findViewByIdCached(this, R.id.sv_content, MyScrollView::class.java)

public val Activity.sv_content: MyScrollView
    get() = (this as AndroidExtensionsBase).sv_content

public val Fragment.sv_content: MyScrollView
    get() = (this as AndroidExtensionsBase).sv_content

private inline val AndroidExtensionsBase.tv_title_content: TextView
    get() = findViewByIdCached(this, R.id.tv_title_content, TextView::class.java)

public val Activity.tv_title_content: TextView
    get() = (this as AndroidExtensionsBase).tv_title_content

public val Fragment.tv_title_content: TextView
    get() = (this as AndroidExtensionsBase).tv_title_content

private inline val AndroidExtensionsBase.finish_by_ota_img: ImageView
    get() = findViewByIdCached(this, R.id.finish_by_ota_img, ImageView::class.java)

public val Activity.finish_by_ota_img: ImageView
    get() = (this as AndroidExtensionsBase).finish_by_ota_img

public val Fragment.finish_by_ota_img: ImageView
    get() = (this as AndroidExtensionsBase).finish_by_ota_img

private inline val AndroidExtensionsBase.commit_finish_btn: Button
    get() = findViewByIdCached(this, R.id.commit_finish_btn, Button::class.java)

public val Activity.commit_finish_btn: Button
    get() = (this as AndroidExtensionsBase).commit_finish_btn

public val Fragment.commit_finish_btn: Button
    get() = (this as AndroidExtensionsBase).commit_finish_btn
