/*
 * Gives Activities and Fragments typed access to the views of the minus/plus value view layout.
 * Each id comes in three variants: one private on AndroidExtensionsBase, one public on Activity
 * and one public on Fragment. The public variants cast their receiver to AndroidExtensionsBase and
 * call findViewByIdCached with the receiver, the R.id and the expected class. Ids come from the
 * common resource library's R class, so they match the view-package variants of the same names.
 */
package kotlinx.android.synthetic.main.minus_plus_value_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Uses the AndroidExtensionsBase receiver directly, with no cast. It passes that receiver twice:
 * once as the object whose method is called and once as the method's first argument.
 */
private val AndroidExtensionsBase.root: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

/**
 * Precondition: the Activity must implement AndroidExtensionsBase. Otherwise the unchecked cast
 * throws ClassCastException on the first read, before any lookup happens.
 */
public val Activity.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

/**
 * The same cast rule applies to Fragments: a Fragment that does not implement
 * AndroidExtensionsBase fails with ClassCastException.
 */
public val Fragment.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

private val AndroidExtensionsBase.name: TextView
    get() = this.findViewByIdCached(this, R.id.name, TextView::class.java)

public val Activity.name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.name, TextView::class.java)

public val Fragment.name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.name, TextView::class.java)

private val AndroidExtensionsBase.valueLayout: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.valueLayout, ConstraintLayout::class.java)

public val Activity.valueLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.valueLayout, ConstraintLayout::class.java)

public val Fragment.valueLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.valueLayout, ConstraintLayout::class.java)

private val AndroidExtensionsBase.minusButton: ImageView
    get() = this.findViewByIdCached(this, R.id.minusButton, ImageView::class.java)

public val Activity.minusButton: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.minusButton, ImageView::class.java)

public val Fragment.minusButton: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.minusButton, ImageView::class.java)

/**
 * The declared type is AppCompatTextView, not TextView. The class passed in must agree with the
 * widget used in the layout for this id.
 */
private val AndroidExtensionsBase.currentValue: AppCompatTextView
    get() = this.findViewByIdCached(this, R.id.currentValue, AppCompatTextView::class.java)

public val Activity.currentValue: AppCompatTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.currentValue,
            AppCompatTextView::class.java)

public val Fragment.currentValue: AppCompatTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.currentValue,
            AppCompatTextView::class.java)

private val AndroidExtensionsBase.plusButton: ImageView
    get() = this.findViewByIdCached(this, R.id.plusButton, ImageView::class.java)

public val Activity.plusButton: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.plusButton, ImageView::class.java)

public val Fragment.plusButton: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.plusButton, ImageView::class.java)

private val AndroidExtensionsBase.planIcon: ImageView
    get() = this.findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * The Fragment object itself, not its root view, is passed as the first argument. The lookup
 * therefore goes through whatever that AndroidExtensionsBase implementation does with the
 * Fragment.
 */
public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon, ImageView::class.java)
