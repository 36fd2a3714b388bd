/*
 * Exposes the views of the claim_your_offer_adapter layout as read-only extension properties on
 * View, so adapter code can write itemView.productName instead of calling findViewById. Each
 * getter passes the receiver, a layout id and the expected class to KaceViewUtils.findViewById on
 * every read, and nothing is stored in this file.
 */
@file:JvmName("ClaimYourOfferAdapterKt")

package kotlinx.android.synthetic.main.claim_your_offer_adapter.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is the view that is searched, and the class argument sets the static type the
 * getter returns, here ImageView.
 */
val View.checkImage: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.checkImage, ImageView::class.java)

val View.offerOption: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.offerOption, ConstraintLayout::class.java)

val View.couponTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.couponTitle, TextView::class.java)

val View.divider: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.divider, AppCompatImageView::class.java)

val View.productImage: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.productImage, ImageView::class.java)

val View.productName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.productName, TextView::class.java)

val View.productDescription: TextView
    get() = KaceViewUtils.findViewById(this, R.id.productDescription, TextView::class.java)
