/*
 * Exposes views of one layout as read-only properties on any View, so code holding an inflated
 * root, such as a list item, can write view.tvTitle instead of calling findViewById. Every getter
 * is inline and passes the receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored here, so each access repeats the call.
 */
package kotlinx.android.synthetic.main.plan_treatment_list_adapter.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * View扩展属性
 */
public val View.ivBgImage: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.ivBgImage, ImageView::class.java)

/**
 * View扩展属性
 */
public val View.ivImage: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.ivImage, ImageView::class.java)

/**
 * View扩展属性
 */
public val View.ivImage2: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.ivImage2, ImageView::class.java)

/**
 * View扩展属性
 */
public val View.tvTitle: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

/**
 * View扩展属性
 */
public val View.tvMoreTreatment: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tvMoreTreatment, TextView::class.java)

/**
 * View扩展属性
 */
public val View.planIcon: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

/**
 * View扩展属性
 */
public val View.treatmentLockCardView: ConstraintLayout
    /**
     * The class argument and the property type name the same class, here ConstraintLayout, so
     * callers reach ConstraintLayout members with no cast.
     */
    inline get() = KaceViewUtils.findViewById(this, R.id.treatmentLockCardView, ConstraintLayout::class.java)

/**
 * View扩展属性
 */
public val View.treatmentLockImage: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.treatmentLockImage, ImageView::class.java)

/**
 * View扩展属性
 */
public val View.deviceName: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.deviceName, TextView::class.java)
