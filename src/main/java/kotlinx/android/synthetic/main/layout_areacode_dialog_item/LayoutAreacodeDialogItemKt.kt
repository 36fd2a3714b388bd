/*
 * Exposes four typed widgets of the area code item layout on Activity and Fragment receivers.
 * Every widget follows the same pattern. A private inline getter on AndroidExtensionsBase hands
 * the receiver, an R.id and the expected class to findViewByIdCached. Two public getters then cast
 * the Activity or Fragment to AndroidExtensionsBase and read that getter.
 */
package kotlinx.android.synthetic.main.layout_areacode_dialog_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below,
 * so the Activity and Fragment paths run the same lookup.
 */
private inline val AndroidExtensionsBase.ll_areaCode: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_areaCode, LinearLayout::class.java)

/**
 * This throws ClassCastException when the Activity does not implement AndroidExtensionsBase. The
 * same rule holds for every Activity and Fragment getter in this package.
 */
public val Activity.ll_areaCode: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_areaCode

public val Fragment.ll_areaCode: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_areaCode

private inline val AndroidExtensionsBase.area_name: TextView
    get() = findViewByIdCached(this, R.id.area_name, TextView::class.java)

public val Activity.area_name: TextView
    get() = (this as AndroidExtensionsBase).area_name

public val Fragment.area_name: TextView
    get() = (this as AndroidExtensionsBase).area_name

private inline val AndroidExtensionsBase.area_code: TextView
    get() = findViewByIdCached(this, R.id.area_code, TextView::class.java)

public val Activity.area_code: TextView
    get() = (this as AndroidExtensionsBase).area_code

public val Fragment.area_code: TextView
    get() = (this as AndroidExtensionsBase).area_code

private inline val AndroidExtensionsBase.iv_checked: ImageView
    get() = findViewByIdCached(this, R.id.iv_checked, ImageView::class.java)

public val Activity.iv_checked: ImageView
    get() = (this as AndroidExtensionsBase).iv_checked

public val Fragment.iv_checked: ImageView
    get() = (this as AndroidExtensionsBase).iv_checked
