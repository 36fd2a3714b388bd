/*
 * Typed accessors for the views of a quiz option row with a text input: its ConstraintLayout root,
 * the number label, the option text and an AppCompatEditText. Unlike the other screens, these ids
 * resolve through the appresourcelib R class rather than the app's own R. Each Activity or
 * Fragment getter is inline and casts the receiver to AndroidExtensionsBase before fetching the
 * view by id with findViewByIdCached.
 */
package kotlinx.android.synthetic.main.adapter_beauty_quiz_input_type

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.optionRoot: ConstraintLayout get() =
    findViewByIdCached(this, R.id.optionRoot, ConstraintLayout::class.java)

inline val Activity.optionRoot: ConstraintLayout get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionRoot, ConstraintLayout::class.java)
}

inline val Fragment.optionRoot: ConstraintLayout get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionRoot, ConstraintLayout::class.java)
}

/**
 * optionNo and optionText share the TextView type but use separate ids, so each getter returns its
 * own label.
 */
private inline val AndroidExtensionsBase.optionNo: TextView get() =
    findViewByIdCached(this, R.id.optionNo, TextView::class.java)

inline val Activity.optionNo: TextView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionNo, TextView::class.java)
}

inline val Fragment.optionNo: TextView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionNo, TextView::class.java)
}

private inline val AndroidExtensionsBase.optionText: TextView get() =
    findViewByIdCached(this, R.id.optionText, TextView::class.java)

inline val Activity.optionText: TextView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionText, TextView::class.java)
}

inline val Fragment.optionText: TextView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionText, TextView::class.java)
}

/**
 * Typed as AppCompatEditText, so callers can read or change the entered text without a cast.
 */
private inline val AndroidExtensionsBase.optionInput: AppCompatEditText get() =
    findViewByIdCached(this, R.id.optionInput, AppCompatEditText::class.java)

inline val Activity.optionInput: AppCompatEditText get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionInput, AppCompatEditText::class.java)
}

/**
 * In a Fragment, the receiver itself must implement AndroidExtensionsBase. Otherwise the cast
 * throws ClassCastException, even when the host Activity implements the interface.
 */
inline val Fragment.optionInput: AppCompatEditText get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionInput, AppCompatEditText::class.java)
}
