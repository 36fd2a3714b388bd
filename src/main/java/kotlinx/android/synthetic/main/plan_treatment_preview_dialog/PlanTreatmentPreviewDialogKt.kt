/*
 * Supplies typed view properties for a layout whose ids include a background image, device icon,
 * title block with name and duration, a barrier, description, payment hint, close button and pay
 * button. Each public getter is inline, casts its Activity or Fragment receiver to
 * AndroidExtensionsBase, and calls findViewByIdCached with an R.id and the expected class. A
 * receiver that does not implement that interface makes the cast throw ClassCastException. Every
 * id gets an Activity getter, a file-private AndroidExtensionsBase getter and a Fragment getter
 * that run the same lookup.
 */
package kotlinx.android.synthetic.main.plan_treatment_preview_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Activity扩展属性
 */
public val Activity.bgImage: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bgImage, ImageView::class.java)

/**
 * The private receiver is AndroidExtensionsBase itself, so no cast is needed here. Public inline
 * getters may not call it, which is why they repeat the lookup.
 */
private val AndroidExtensionsBase.bgImage: ImageView
    get() = findViewByIdCached(this, R.id.bgImage, ImageView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.bgImage: ImageView
    /**
     * For a Fragment, the Fragment itself is cast and passed as the receiver argument of
     * findViewByIdCached, so the Fragment class itself, not its host Activity, must implement
     * AndroidExtensionsBase.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bgImage, ImageView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.deviceIcon: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

private val AndroidExtensionsBase.deviceIcon: ImageView
    get() = findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.deviceIcon: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.titleLayout: ConstraintLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.titleLayout, ConstraintLayout::class.java)

private val AndroidExtensionsBase.titleLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.titleLayout, ConstraintLayout::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.titleLayout: ConstraintLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.titleLayout, ConstraintLayout::class.java)

/**
 * Activity扩展属性
 */
public val Activity.name: TextView
    /**
     * Because the name is generic, a local variable or member called name takes precedence over
     * this extension, since Kotlin resolves those before extension properties.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.name, TextView::class.java)

private val AndroidExtensionsBase.name: TextView
    get() = findViewByIdCached(this, R.id.name, TextView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.name: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.name, TextView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.duration: AppCompatTextView
    /**
     * Declared as AppCompatTextView rather than TextView, so callers get AppCompat members without
     * a cast; the class passed must agree with the property type.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.duration, AppCompatTextView::class.java)

private val AndroidExtensionsBase.duration: AppCompatTextView
    get() = findViewByIdCached(this, R.id.duration, AppCompatTextView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.duration: AppCompatTextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.duration, AppCompatTextView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.titleBarrier: Barrier
    /**
     * A Barrier is a ConstraintLayout helper that positions itself from the views it references;
     * it is exposed like any other view, through the same lookup.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.titleBarrier, Barrier::class.java)

private val AndroidExtensionsBase.titleBarrier: Barrier
    get() = findViewByIdCached(this, R.id.titleBarrier, Barrier::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.titleBarrier: Barrier
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.titleBarrier, Barrier::class.java)

/**
 * Activity扩展属性
 */
public val Activity.description: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, TextView::class.java)

private val AndroidExtensionsBase.description: TextView
    get() = findViewByIdCached(this, R.id.description, TextView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.description: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, TextView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.payHint: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.payHint, TextView::class.java)

private val AndroidExtensionsBase.payHint: TextView
    get() = findViewByIdCached(this, R.id.payHint, TextView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.payHint: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.payHint, TextView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.closeButton: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.closeButton, ImageView::class.java)

private val AndroidExtensionsBase.closeButton: ImageView
    get() = findViewByIdCached(this, R.id.closeButton, ImageView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.closeButton: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.closeButton, ImageView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.payButton: AppCompatButton
    /**
     * Like the other getters, this one resolves on each access through the inline body. Nothing
     * here attaches click handling, so any listener is set by the caller.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.payButton, AppCompatButton::class.java)

private val AndroidExtensionsBase.payButton: AppCompatButton
    get() = findViewByIdCached(this, R.id.payButton, AppCompatButton::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.payButton: AppCompatButton
    /**
     * Uses the same id and class as the Activity variant; only the receiver differs.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.payButton, AppCompatButton::class.java)
