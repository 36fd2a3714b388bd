/*
 * Gives Activity and Fragment receivers typed access to iv_cancle and riv of the sent coupon
 * dialog layout. Each public getter casts its receiver to AndroidExtensionsBase, which throws
 * ClassCastException for other hosts. It then forwards to a private getter that looks the view up
 * through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_sentcoupon_dialog

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RatioImageView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_cancle: ImageView
    get() = findViewByIdCached(this, R.id.iv_cancle, android.widget.ImageView::class.java)

public val Activity.iv_cancle: ImageView
    @JvmName(name = "getIv_cancle") get() = (this as AndroidExtensionsBase).iv_cancle

public val Fragment.iv_cancle: ImageView
    @JvmName(name = "getIv_cancle") get() = (this as AndroidExtensionsBase).iv_cancle

/**
 * riv is declared as the app's RatioImageView, and the class argument names the same type.
 */
private val AndroidExtensionsBase.riv: RatioImageView
    get() = findViewByIdCached(this, R.id.riv, com.dorrefen.foreoasianapp.widget.RatioImageView::class.java)

public val Activity.riv: RatioImageView
    @JvmName(name = "getRiv") get() = (this as AndroidExtensionsBase).riv

public val Fragment.riv: RatioImageView
    @JvmName(name = "getRiv") get() = (this as AndroidExtensionsBase).riv
