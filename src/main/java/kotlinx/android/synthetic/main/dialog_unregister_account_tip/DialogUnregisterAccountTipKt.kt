/*
 * Gives Activity and Fragment hosts typed access to the title, description, two buttons and the
 * separating lines of the unregister account tip dialog. Each id has a private
 * AndroidExtensionsBase property that calls findViewByIdCached with the receiver, the R.id value
 * and the class. Public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and delegate to that property, so the host must implement that type.
 */
package kotlinx.android.synthetic.main.dialog_unregister_account_tip

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Only tv_title is unique to this set. The other five property names and receivers match those in
 * dialog_point_exchange_tip, so a file that imports both packages gets ambiguous references.
 */
private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase, and
 * the getter runs again on every read.
 */
public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title

/**
 * The Fragment variant uses the same delegation and the same cast rule.
 */
public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title

private val AndroidExtensionsBase.tv_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

public val Fragment.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

/**
 * Both lines are typed as plain View, so only View members are usable without a cast.
 */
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
