/*
 * Provides the same billing-information views as extension properties on any View, so an inflated
 * layout can be read without an Activity or Fragment host. Each getter calls
 * KaceViewUtils.findViewById with the receiver, the id and the widget class, and keeps nothing
 * between calls.
 */
package kotlinx.android.synthetic.main.subscription_billing_information_layout.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * No cast is involved here, so the receiver does not need to implement AndroidExtensionsBase,
 * unlike the host-based form.
 */
public val View.root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)

public val View.cardIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.cardIcon, ImageView::class.java)

public val View.guideline: Guideline
    get() = KaceViewUtils.findViewById(this, R.id.guideline, Guideline::class.java)

public val View.cardTextMask: EditText
    get() = KaceViewUtils.findViewById(this, R.id.cardTextMask, EditText::class.java)

public val View.cardText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.cardText, TextView::class.java)

public val View.expireDate: TextView
    get() = KaceViewUtils.findViewById(this, R.id.expireDate, TextView::class.java)

public val View.updateButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.updateButton, TextView::class.java)
