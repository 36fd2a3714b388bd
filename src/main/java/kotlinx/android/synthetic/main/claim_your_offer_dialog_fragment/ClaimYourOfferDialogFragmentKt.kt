/*
 * Gives Activity and Fragment receivers typed access to the views of the claim-offer dialog
 * layout. For each view id, one private getter on AndroidExtensionsBase passes the receiver, id
 * and class to findViewByIdCached. A public Activity getter and a public Fragment getter cast
 * their receiver to AndroidExtensionsBase and read that private getter. The receiver must
 * therefore implement AndroidExtensionsBase. The JVM class name is the same as the one in the
 * .view package, which Kotlin allows because the packages differ.
 */
@file:JvmName("ClaimYourOfferDialogFragmentKt")

package kotlinx.android.synthetic.main.claim_your_offer_dialog_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so callers go only through the typed Activity or Fragment getters, and the
 * AndroidExtensionsBase receiver is passed on as the first argument of the lookup.
 */
private val AndroidExtensionsBase.touch_outside: View
    get() = findViewByIdCached(this, R.id.touch_outside, View::class.java)

/**
 * The as cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase still compiles and then throws ClassCastException when this property is
 * read.
 */
val Activity.touch_outside: View
    get() = (this as AndroidExtensionsBase).touch_outside

/**
 * Takes the same route as the Activity getter, so both receiver kinds end in the one private
 * getter and share a single lookup path for each id.
 */
val Fragment.touch_outside: View
    get() = (this as AndroidExtensionsBase).touch_outside

private val AndroidExtensionsBase.dialog_layout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialog_layout, ConstraintLayout::class.java)

val Activity.dialog_layout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_layout

val Fragment.dialog_layout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_layout

private val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).title

val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).title

private val AndroidExtensionsBase.close: ImageView
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

val Activity.close: ImageView
    get() = (this as AndroidExtensionsBase).close

val Fragment.close: ImageView
    get() = (this as AndroidExtensionsBase).close

private val AndroidExtensionsBase.subtitle: TextView
    get() = findViewByIdCached(this, R.id.subtitle, TextView::class.java)

val Activity.subtitle: TextView
    get() = (this as AndroidExtensionsBase).subtitle

val Fragment.subtitle: TextView
    get() = (this as AndroidExtensionsBase).subtitle

private val AndroidExtensionsBase.description: TextView
    get() = findViewByIdCached(this, R.id.description, TextView::class.java)

val Activity.description: TextView
    get() = (this as AndroidExtensionsBase).description

val Fragment.description: TextView
    get() = (this as AndroidExtensionsBase).description

/**
 * Like the other getters, this only returns the view and sets no adapter or layout manager on it.
 */
private val AndroidExtensionsBase.claimRecyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.claimRecyclerView, RecyclerView::class.java)

val Activity.claimRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).claimRecyclerView

val Fragment.claimRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).claimRecyclerView

private val AndroidExtensionsBase.bottomGroup: ConstraintLayout
    get() = findViewByIdCached(this, R.id.bottomGroup, ConstraintLayout::class.java)

val Activity.bottomGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).bottomGroup

val Fragment.bottomGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).bottomGroup

private val AndroidExtensionsBase.confirmButton: AppCompatButton
    get() = findViewByIdCached(this, R.id.confirmButton, AppCompatButton::class.java)

val Activity.confirmButton: AppCompatButton
    get() = (this as AndroidExtensionsBase).confirmButton

val Fragment.confirmButton: AppCompatButton
    get() = (this as AndroidExtensionsBase).confirmButton
