package kotlinx.android.synthetic.main.view_coupon_code_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * Auto create viewHolder for id: heading and type: android.widget.TextView
 */

public inline val View.heading: TextView
  get() = KaceViewUtils.findViewById(this, R.id.heading, TextView::class.java)

/**
 * Auto create viewHolder for id: subheading and type: android.widget.TextView
 */

public inline val View.subheading: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subheading, TextView::class.java)

/**
 * Auto create viewHolder for id: deviceIcon and type: android.widget.ImageView
 */

public inline val View.deviceIcon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.deviceIcon, ImageView::class.java)

/**
 * Auto create viewHolder for id: couponCodeLayout and type: androidx.constraintlayout.widget.ConstraintLayout
 */

public inline val View.couponCodeLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.couponCodeLayout, ConstraintLayout::class.java)

/**
 * Auto create viewHolder for id: bgImage and type: android.widget.ImageView
 */

public inline val View.bgImage: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.bgImage, ImageView::class.java)

/**
 * Auto create viewHolder for id: couponCodeName and type: android.widget.TextView
 */

public inline val View.couponCodeName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.couponCodeName, TextView::class.java)

/**
 * Auto create viewHolder for id: couponCode and type: android.widget.TextView
 */

public inline val View.couponCode: TextView
  get() = KaceViewUtils.findViewById(this, R.id.couponCode, TextView::class.java)

/**
 * Auto create viewHolder for id: copyCouponCode and type: android.widget.TextView
 */

public inline val View.copyCouponCode: TextView
  get() = KaceViewUtils.findViewById(this, R.id.copyCouponCode, TextView::class.java)

/**
 * Auto create viewHolder for id: redeemed and type: android.widget.TextView
 */

public inline val View.redeemed: TextView
  get() = KaceViewUtils.findViewById(this, R.id.redeemed, TextView::class.java)

/**
 * Auto create viewHolder for id: dashDivider and type: androidx.appcompat.widget.AppCompatImageView
 */

public inline val View.dashDivider: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.dashDivider, AppCompatImageView::class.java)

/**
 * Auto create viewHolder for id: termsConditions and type: android.widget.TextView
 */

public inline val View.termsConditions: TextView
  get() = KaceViewUtils.findViewById(this, R.id.termsConditions, TextView::class.java)

/**
 * Auto create viewHolder for id: description and type: android.widget.TextView
 */

public inline val View.description: TextView
  get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

/**
 * Auto create viewHolder for id: viewButton and type: android.widget.TextView
 */

public inline val View.viewButton: TextView
  get() = KaceViewUtils.findViewById(this, R.id.viewButton, TextView::class.java)
