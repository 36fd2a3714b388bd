/*
 * Exposes each view of the subscription upgrade dialog layout as an extension property on View,
 * with each getter passing this module's R id and the expected view class to
 * KaceViewUtils.findViewById. The properties share no state and have no backing field, so every
 * read repeats the lookup from the receiver; keep the result in a local if one view is touched
 * many times.
 */
package kotlinx.android.synthetic.main.subscription_upgrade_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.title: TextView get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

/**
 * Typed as plain View, so callers reach only View members such as visibility through it, not a
 * subclass API.
 */
public val View.line: View get() = KaceViewUtils.findViewById(this, R.id.line, View::class.java)

public val View.planCard: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.planCard, ConstraintLayout::class.java)

public val View.planIcon: ImageView get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.planFlag: TextView get() = KaceViewUtils.findViewById(this, R.id.planFlag, TextView::class.java)

public val View.planName: TextView get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)

public val View.planPrice: TextView get() = KaceViewUtils.findViewById(this, R.id.planPrice, TextView::class.java)

public val View.subtitle: TextView get() = KaceViewUtils.findViewById(this, R.id.subtitle, TextView::class.java)

public val View.recyclerView: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.recyclerView,
    RecyclerView::class.java)

public val View.confirm: TextView get() = KaceViewUtils.findViewById(this, R.id.confirm, TextView::class.java)

public val View.cancel: TextView get() = KaceViewUtils.findViewById(this, R.id.cancel, TextView::class.java)
