/*
 * Repeats the dialog layout's view accessors for a plain View receiver, for code that holds the
 * inflated dialog root rather than the Activity or Fragment. Unlike the sibling file's getters,
 * these call KaceViewUtils.findViewById directly, with no AndroidExtensionsBase cast and no cached
 * lookup, so each read makes a fresh call.
 */
@file:JvmName("ClaimYourOfferDialogFragmentKt")

package kotlinx.android.synthetic.main.claim_your_offer_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument is View itself, so this getter returns the untyped view and has no narrower
 * type to check.
 */
val View.touch_outside: View
    get() = KaceViewUtils.findViewById(this, R.id.touch_outside, View::class.java)

val View.dialog_layout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.dialog_layout, ConstraintLayout::class.java)

val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

val View.close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

val View.subtitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.subtitle, TextView::class.java)

val View.description: TextView
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

val View.claimRecyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.claimRecyclerView, RecyclerView::class.java)

val View.bottomGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottomGroup, ConstraintLayout::class.java)

val View.confirmButton: AppCompatButton
    get() = KaceViewUtils.findViewById(this, R.id.confirmButton, AppCompatButton::class.java)
