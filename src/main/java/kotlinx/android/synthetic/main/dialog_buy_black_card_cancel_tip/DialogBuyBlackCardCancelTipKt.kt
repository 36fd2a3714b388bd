/*
 * Adds Activity and Fragment properties for five views with the ids tv_desc, view_horizontal_line,
 * tv_left_btn, view_vertical_line and tv_right_btn. Every public getter casts its receiver to
 * AndroidExtensionsBase and asks it for the view by R.id value and expected class. Each private
 * twin makes the same call on an AndroidExtensionsBase receiver directly. The view subpackage
 * reuses the same JvmName without a clash, because its facade class sits in a different package.
 */
@file:JvmName("DialogBuyBlackCardCancelTipKt")

package kotlinx.android.synthetic.main.dialog_buy_black_card_cancel_tip

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Needs no cast, since the receiver already is AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.`tv_desc`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.`tv_desc`: TextView
    get() {
        // Fails with ClassCastException on first access if the Activity does not implement
        // AndroidExtensionsBase. The same base is passed both as the call's receiver and as its
        // first argument.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_desc, TextView::class.java)
    }

public val Fragment.`tv_desc`: TextView
    get() {
        // Casts the Fragment itself, not its host Activity, so the Fragment class must implement
        // AndroidExtensionsBase on its own.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_desc, TextView::class.java)
    }

/**
 * Typed as plain View, so callers get only View members such as visibility, not text methods.
 */
private val AndroidExtensionsBase.`view_horizontal_line`: View
    get() = this.findViewByIdCached(this, R.id.view_horizontal_line, View::class.java)

public val Activity.`view_horizontal_line`: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_horizontal_line, View::class.java)
    }

public val Fragment.`view_horizontal_line`: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_horizontal_line, View::class.java)
    }

/**
 * R.id values are app-wide per name, so this finds whatever view carries tv_left_btn in the
 * receiver's current hierarchy.
 */
private val AndroidExtensionsBase.`tv_left_btn`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_left_btn, TextView::class.java)

public val Activity.`tv_left_btn`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_left_btn, TextView::class.java)
    }

public val Fragment.`tv_left_btn`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_left_btn, TextView::class.java)
    }

private val AndroidExtensionsBase.`view_vertical_line`: View
    get() = this.findViewByIdCached(this, R.id.view_vertical_line, View::class.java)

public val Activity.`view_vertical_line`: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_vertical_line, View::class.java)
    }

public val Fragment.`view_vertical_line`: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_vertical_line, View::class.java)
    }

/**
 * Differs from the tv_left_btn getter only in its id.
 */
private val AndroidExtensionsBase.`tv_right_btn`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_right_btn, TextView::class.java)

public val Activity.`tv_right_btn`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_right_btn, TextView::class.java)
    }

public val Fragment.`tv_right_btn`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_right_btn, TextView::class.java)
    }
