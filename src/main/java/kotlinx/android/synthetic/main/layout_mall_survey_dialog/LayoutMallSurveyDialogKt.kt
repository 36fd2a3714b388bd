/*
 * Exposes the views of layout_mall_survey_dialog as typed extension properties on Activity and
 * Fragment. Each id has a private inline AndroidExtensionsBase getter that calls
 * findViewByIdCached. The public getters cast their receiver to AndroidExtensionsBase and delegate
 * to that getter, so a receiver without that interface fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_mall_survey_dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_delete: ImageView
    get() = findViewByIdCached(this, R.id.iv_delete, ImageView::class.java)

public val Activity.iv_delete: ImageView
    get() = (this as AndroidExtensionsBase).iv_delete

public val Fragment.iv_delete: ImageView
    get() = (this as AndroidExtensionsBase).iv_delete

private inline val AndroidExtensionsBase.rl_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val Activity.rl_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_content

public val Fragment.rl_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_content

/**
 * As with the other getters, the class object passed with R.id.tv_1 is what gives the result its
 * TextView type.
 */
private inline val AndroidExtensionsBase.tv_1: TextView
    get() = findViewByIdCached(this, R.id.tv_1, TextView::class.java)

public val Activity.tv_1: TextView
    get() = (this as AndroidExtensionsBase).tv_1

public val Fragment.tv_1: TextView
    get() = (this as AndroidExtensionsBase).tv_1

/**
 * commit_charm_btn follows the same three-getter pattern, and only the id and the Button class
 * differ.
 */
private inline val AndroidExtensionsBase.commit_charm_btn: Button
    get() = findViewByIdCached(this, R.id.commit_charm_btn, Button::class.java)

public val Activity.commit_charm_btn: Button
    get() = (this as AndroidExtensionsBase).commit_charm_btn

public val Fragment.commit_charm_btn: Button
    get() = (this as AndroidExtensionsBase).commit_charm_btn
