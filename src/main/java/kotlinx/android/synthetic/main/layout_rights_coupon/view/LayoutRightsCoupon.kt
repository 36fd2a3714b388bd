/*
 * Exposes the views of the rights coupon layout as read-only extension properties on any View, so
 * code that holds the inflated layout can reach each child by name with its widget type. Every
 * getter passes the receiver, an R.id constant and the expected widget class to
 * KaceViewUtils.findViewById and returns the result typed as that class. The properties keep no
 * state of their own, so each read calls the lookup again. Callers reading the same view many
 * times can keep it in a local.
 */
package kotlinx.android.synthetic.main.layout_rights_coupon.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

/**
 * The lookup is keyed only on the id and class, so the receiver must be a view whose hierarchy
 * contains the coupon layout.
 */
public val View.rl_right_birthday_chosen_gift: ConstraintLayout
    @JvmName(name = "getRl_right_birthday_chosen_gift") get() = KaceViewUtils.findViewById(this,
            R.id.rl_right_birthday_chosen_gift, androidx.constraintlayout.widget.ConstraintLayout::class.java) 

/**
 * The five Guideline getters differ only in their id. Adding or renaming a guideline in the layout
 * needs a matching getter with its own JvmName.
 */
public val View.adapter_guideline1: Guideline
    @JvmName(name = "getAdapter_guideline1") get() = KaceViewUtils.findViewById(this, R.id.adapter_guideline1,
            androidx.constraintlayout.widget.Guideline::class.java) 

public val View.adapter_guideline2: Guideline
    @JvmName(name = "getAdapter_guideline2") get() = KaceViewUtils.findViewById(this, R.id.adapter_guideline2,
            androidx.constraintlayout.widget.Guideline::class.java) 

public val View.adapter_guideline3: Guideline
    @JvmName(name = "getAdapter_guideline3") get() = KaceViewUtils.findViewById(this, R.id.adapter_guideline3,
            androidx.constraintlayout.widget.Guideline::class.java) 

public val View.adapter_guideline4: Guideline
    @JvmName(name = "getAdapter_guideline4") get() = KaceViewUtils.findViewById(this, R.id.adapter_guideline4,
            androidx.constraintlayout.widget.Guideline::class.java) 

public val View.adapter_guideline5: Guideline
    @JvmName(name = "getAdapter_guideline5") get() = KaceViewUtils.findViewById(this, R.id.adapter_guideline5,
            androidx.constraintlayout.widget.Guideline::class.java) 

/**
 * The declared type and the class argument both name ResizableImageView and must be changed
 * together.
 */
public val View.iv_chosen_gift_coupon_bg: ResizableImageView
    @JvmName(name = "getIv_chosen_gift_coupon_bg") get() = KaceViewUtils.findViewById(this,
            R.id.iv_chosen_gift_coupon_bg, com.dorrefen.foreoasianapp.widget.ResizableImageView::class.java) 

public val View.iv_chosen_gift_img: ImageView
    @JvmName(name = "getIv_chosen_gift_img") get() = KaceViewUtils.findViewById(this, R.id.iv_chosen_gift_img,
            android.widget.ImageView::class.java) 

public val View.tv_coupon_show_name: TextView
    @JvmName(name = "getTv_coupon_show_name") get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_show_name,
            android.widget.TextView::class.java) 

public val View.rl_use_immediately: RelativeLayout
    @JvmName(name = "getRl_use_immediately") get() = KaceViewUtils.findViewById(this, R.id.rl_use_immediately,
            android.widget.RelativeLayout::class.java) 

/**
 * The property keeps the conpon spelling of its R.id constant and its JvmName. Renaming only the
 * Kotlin property would leave Java callers on getTv_conpon_status_show_content.
 */
public val View.tv_conpon_status_show_content: TextView
    @JvmName(name = "getTv_conpon_status_show_content") get() = KaceViewUtils.findViewById(this,
            R.id.tv_conpon_status_show_content, android.widget.TextView::class.java)
