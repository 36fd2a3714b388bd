/*
 * Exposes each view of the wake-up panel layout as a typed extension property on any View, so code
 * holding the inflated root can reach the toolbar, scroll view, wake-up widgets and reminder card
 * by name. Every getter passes the receiver, an id from the shared R class and the expected widget
 * class to KaceViewUtils.findViewById, and returns the view as that type. The properties keep no
 * state of their own, so each read performs a fresh lookup from the receiver.
 */
package kotlinx.android.synthetic.main.ufo_panel_wake_up_fragment.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoWakeUpLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar
import com.kanyun.kace.KaceViewUtils

public val View.wakeUpContainer: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.wakeUpContainer, ConstraintLayout::class.java)

public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

public val View.scrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

/**
 * description is typed as AppCompatTextView, while the reminder texts below use plain TextView.
 * Each getter's class argument matches its declared property type, so callers get the widget
 * without casting.
 */
public val View.description: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.description, AppCompatTextView::class.java)

public val View.wakeUpTitle: SwitchTitleBar
    get() = KaceViewUtils.findViewById(this, R.id.wakeUpTitle, SwitchTitleBar::class.java)

public val View.wakeUpLayout: UfoWakeUpLayout
    get() = KaceViewUtils.findViewById(this, R.id.wakeUpLayout, UfoWakeUpLayout::class.java)

/**
 * The reminder card, title, message and dismiss views are separate properties, each resolved by
 * its own id, so code can reach a reminder child without first reading the card.
 */
public val View.reminderCardView: CardView
    get() = KaceViewUtils.findViewById(this, R.id.reminderCardView, CardView::class.java)

public val View.reminderTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.reminderTitle, TextView::class.java)

public val View.reminderMessageView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.reminderMessageView, TextView::class.java)

public val View.reminderDismissView: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.reminderDismissView, AppCompatImageView::class.java)
