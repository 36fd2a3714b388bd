/*
 * Gives Activity and Fragment hosts typed access to the views of the point exchange tip dialog
 * layout. For each id, a private property on AndroidExtensionsBase calls findViewByIdCached with
 * the receiver, the R.id value and the expected class. The public Activity and Fragment properties
 * cast their receiver to AndroidExtensionsBase and delegate to that property, so both kinds of
 * host share one lookup path. The host must implement AndroidExtensionsBase before any of these
 * properties is read.
 */
package kotlinx.android.synthetic.main.dialog_point_exchange_tip

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so that callers reach it only through the Activity or Fragment wrappers below.
 */
private val AndroidExtensionsBase.tv_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

/**
 * The Fragment variant follows the same cast rule.
 */
public val Fragment.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

private val AndroidExtensionsBase.view_horizontal_line: View
    get() = findViewByIdCached(this, R.id.view_horizontal_line, View::class.java)

public val Activity.view_horizontal_line: View
    get() = (this as AndroidExtensionsBase).view_horizontal_line

public val Fragment.view_horizontal_line: View
    get() = (this as AndroidExtensionsBase).view_horizontal_line

private val AndroidExtensionsBase.tv_left_btn: TextView
    get() = findViewByIdCached(this, R.id.tv_left_btn, TextView::class.java)

public val Activity.tv_left_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_left_btn

public val Fragment.tv_left_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_left_btn

private val AndroidExtensionsBase.view_vertical_line: View
    get() = findViewByIdCached(this, R.id.view_vertical_line, View::class.java)

public val Activity.view_vertical_line: View
    get() = (this as AndroidExtensionsBase).view_vertical_line

public val Fragment.view_vertical_line: View
    get() = (this as AndroidExtensionsBase).view_vertical_line

private val AndroidExtensionsBase.tv_right_btn: TextView
    get() = findViewByIdCached(this, R.id.tv_right_btn, TextView::class.java)

public val Activity.tv_right_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_right_btn

public val Fragment.tv_right_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_right_btn
