/*
 * Gives any View typed, read-only properties for the child views of the skin-card sign-in item, so
 * code holding an inflated item can write view.tv_time instead of calling findViewById. Each
 * getter has no backing field, so every read makes a new KaceViewUtils.findViewById call with this
 * View, the R.id constant and the expected widget class.
 */
package kotlinx.android.synthetic.main.item_skin_card_signin.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.KaceViewUtils

public val View.card_layout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, LinearLayout::class.java)

public val View.iv_line_left: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_line_left, ImageView::class.java)

public val View.rl_c_bg: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_c_bg, RelativeLayout::class.java)

/**
 * SquareImageView is the project's own widget, so the status view and the gif view below are both
 * typed as it rather than as plain ImageView.
 */
public val View.iv_status_view: SquareImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_status_view, SquareImageView::class.java)

public val View.iv_gif_view: SquareImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_gif_view, SquareImageView::class.java)

public val View.iv_line_right: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_line_right, ImageView::class.java)

public val View.tv_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)
