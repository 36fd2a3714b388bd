/*
 * Gives any View typed, read-only properties for child views by resource id, so code holding the
 * inflated view can write view.tv_day instead of doing a manual lookup. Each getter passes three
 * things to KaceViewUtils.findViewById: the receiver, an R.id constant and the expected class. It
 * returns the result typed as that class. Nothing is stored here, so every read repeats the call.
 * The receiver must be a view whose hierarchy holds the id.
 */
package kotlinx.android.synthetic.main.layout_media_share_youmeng_dialog.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView40
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument has to match the declared property type. Here it is the imported
 * PercentRelativeLayout from androidx, not a framework class.
 */
val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * The full name android.widget.FrameLayout is the same class as the imported FrameLayout, so the
 * two spellings behave alike.
 */
val View.fv_share_content: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fv_share_content, android.widget.FrameLayout::class.java)

val View.ll_top1: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_top1, android.widget.LinearLayout::class.java)

val View.tv_year_month: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_year_month, android.widget.TextView::class.java)

val View.tv_day: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_day, android.widget.TextView::class.java)

val View.tv_eng_month: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_eng_month, android.widget.TextView::class.java)

val View.tv_week: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_week, android.widget.TextView::class.java)

val View.tv_eng_week: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_eng_week, android.widget.TextView::class.java)

/**
 * Typing it as the project's own SquareImageView40 lets callers use its members without a cast.
 * The id must point at a view of that class in the layout.
 */
val View.iv_share: SquareImageView40
    get() = KaceViewUtils.findViewById(this, R.id.iv_share, SquareImageView40::class.java)

val View.tv_mediaDescription: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mediaDescription, android.widget.TextView::class.java)

val View.ll_wx: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_wx, android.widget.LinearLayout::class.java)

val View.tv_wx: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_wx, android.widget.TextView::class.java)

/**
 * The same rule holds for RoundLinearLayout: the layout's view with this id must be of that class
 * for the typed result to be correct.
 */
val View.rll_bottom: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, RoundLinearLayout::class.java)

val View.iv_cancle: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, android.widget.ImageView::class.java)

val View.llWeixin: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.llWeixin, android.widget.LinearLayout::class.java)

val View.llFriendCircle: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.llFriendCircle, android.widget.LinearLayout::class.java)
