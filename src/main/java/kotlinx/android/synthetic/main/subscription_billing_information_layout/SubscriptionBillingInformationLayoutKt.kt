/*
 * Gives an Activity or a Fragment direct access to the views of a billing-information layout
 * through extension properties. For each view, a private getter on AndroidExtensionsBase calls
 * findViewByIdCached with the id and widget class. Two public getters then cast the Activity or
 * Fragment to AndroidExtensionsBase and forward to that private getter. Because of these casts,
 * the host class must implement AndroidExtensionsBase, or any read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.subscription_billing_information_layout

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private so that only the Activity and Fragment forms are visible outside this file; the receiver
 * is passed twice, once as the object doing the lookup and once as its argument.
 */
private val AndroidExtensionsBase.root: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

/**
 * The Kotlin cast is checked only at runtime, so an Activity that does not implement
 * AndroidExtensionsBase compiles but fails on first read.
 */
public val Activity.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root

/**
 * The cast gives the static type AndroidExtensionsBase, so the call resolves to the private getter
 * above; without it, this property would call itself.
 */
public val Fragment.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root

private val AndroidExtensionsBase.cardIcon: ImageView
    get() = this.findViewByIdCached(this, R.id.cardIcon, ImageView::class.java)

public val Activity.cardIcon: ImageView
    get() = (this as AndroidExtensionsBase).cardIcon

public val Fragment.cardIcon: ImageView
    get() = (this as AndroidExtensionsBase).cardIcon

private val AndroidExtensionsBase.guideline: Guideline
    get() = this.findViewByIdCached(this, R.id.guideline, Guideline::class.java)

public val Activity.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

public val Fragment.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

/**
 * cardTextMask and cardText use separate ids and different types, EditText and TextView, so each
 * gets its own set of three getters.
 */
private val AndroidExtensionsBase.cardTextMask: EditText
    get() = this.findViewByIdCached(this, R.id.cardTextMask, EditText::class.java)

public val Activity.cardTextMask: EditText
    get() = (this as AndroidExtensionsBase).cardTextMask

public val Fragment.cardTextMask: EditText
    get() = (this as AndroidExtensionsBase).cardTextMask

private val AndroidExtensionsBase.cardText: TextView
    get() = this.findViewByIdCached(this, R.id.cardText, TextView::class.java)

public val Activity.cardText: TextView
    get() = (this as AndroidExtensionsBase).cardText

public val Fragment.cardText: TextView
    get() = (this as AndroidExtensionsBase).cardText

private val AndroidExtensionsBase.expireDate: TextView
    get() = this.findViewByIdCached(this, R.id.expireDate, TextView::class.java)

public val Activity.expireDate: TextView
    get() = (this as AndroidExtensionsBase).expireDate

public val Fragment.expireDate: TextView
    get() = (this as AndroidExtensionsBase).expireDate

/**
 * Declared as TextView, so callers see only TextView members whatever subclass the layout actually
 * inflates for this id.
 */
private val AndroidExtensionsBase.updateButton: TextView
    get() = this.findViewByIdCached(this, R.id.updateButton, TextView::class.java)

public val Activity.updateButton: TextView
    get() = (this as AndroidExtensionsBase).updateButton

public val Fragment.updateButton: TextView
    get() = (this as AndroidExtensionsBase).updateButton
