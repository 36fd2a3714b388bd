/*
 * Gives any View typed shortcuts to the widgets of the subscription downgrade dialog layout, each
 * looked up by its R.id through KaceViewUtils.findViewById with the widget class passed in. The
 * getters store nothing, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.subscription_downgrade_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be a view whose hierarchy holds R.id.title. The class argument fixes the
 * declared return type.
 */
val View.title: TextView get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

/**
 * Typed as a plain View, so only View members are reachable through it.
 */
val View.line: View get() = KaceViewUtils.findViewById(this, R.id.line, View::class.java)

val View.planCard: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.planCard, ConstraintLayout::class.java)

val View.planIcon: ImageView get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

val View.planFlag: TextView get() = KaceViewUtils.findViewById(this, R.id.planFlag, TextView::class.java)

val View.planName: TextView get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)

val View.planPrice: TextView get() = KaceViewUtils.findViewById(this, R.id.planPrice, TextView::class.java)

val View.subtitle: TextView get() = KaceViewUtils.findViewById(this, R.id.subtitle, TextView::class.java)

/**
 * Cache this in a local when configuring the list to avoid repeated lookups.
 */
val View.recyclerView: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)

val View.confirm: TextView get() = KaceViewUtils.findViewById(this, R.id.confirm, TextView::class.java)

val View.cancel: TextView get() = KaceViewUtils.findViewById(this, R.id.cancel, TextView::class.java)
