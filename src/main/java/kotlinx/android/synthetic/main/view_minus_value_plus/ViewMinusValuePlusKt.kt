/*
 * Exposes four views of a minus/value/plus control to Activity and Fragment code: a size view, two
 * ImageButtons and an AppCompatTextView. Each view has one private inline lookup on
 * AndroidExtensionsBase. Public Activity and Fragment getters cast their receiver to that type and
 * call the lookup, so each id and class is stated in one place.
 */
package kotlinx.android.synthetic.main.view_minus_value_plus

import android.app.Activity
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Both public getters of each view share this helper, so changing the id or class here changes
 * them together.
 */
private inline val AndroidExtensionsBase.view_size: View
    get() = findViewByIdCached(this, R.id.view_size, View::class.java)

public val Activity.view_size: View
    @JvmName(name = "getView_size")
    get() = (this as AndroidExtensionsBase).view_size

public val Fragment.view_size: View
    @JvmName(name = "getView_size")
    get() = (this as AndroidExtensionsBase).view_size

private inline val AndroidExtensionsBase.view_action_minus: ImageButton
    get() = findViewByIdCached(this, R.id.view_action_minus, ImageButton::class.java)

/**
 * The Activity and Fragment getters share the JVM name getView_action_minus. This works because
 * each receiver becomes a parameter of a different type.
 */
public val Activity.view_action_minus: ImageButton
    @JvmName(name = "getView_action_minus")
    get() = (this as AndroidExtensionsBase).view_action_minus

public val Fragment.view_action_minus: ImageButton
    @JvmName(name = "getView_action_minus")
    get() = (this as AndroidExtensionsBase).view_action_minus

private inline val AndroidExtensionsBase.view_text_value: AppCompatTextView
    get() = findViewByIdCached(this, R.id.view_text_value, AppCompatTextView::class.java)

public val Activity.view_text_value: AppCompatTextView
    @JvmName(name = "getView_text_value")
    get() = (this as AndroidExtensionsBase).view_text_value

public val Fragment.view_text_value: AppCompatTextView
    @JvmName(name = "getView_text_value")
    get() = (this as AndroidExtensionsBase).view_text_value

private inline val AndroidExtensionsBase.view_action_plus: ImageButton
    get() = findViewByIdCached(this, R.id.view_action_plus, ImageButton::class.java)

public val Activity.view_action_plus: ImageButton
    @JvmName(name = "getView_action_plus")
    get() = (this as AndroidExtensionsBase).view_action_plus

public val Fragment.view_action_plus: ImageButton
    @JvmName(name = "getView_action_plus")
    get() = (this as AndroidExtensionsBase).view_action_plus
