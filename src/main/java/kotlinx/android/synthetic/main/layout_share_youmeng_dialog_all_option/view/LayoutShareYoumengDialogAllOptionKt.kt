/*
 * Exposes views of the all-option share dialog layout as read-only extension properties on any
 * View; each read calls KaceViewUtils.findViewById with the receiver, the resource id and the
 * expected view class.
 */
package kotlinx.android.synthetic.main.layout_share_youmeng_dialog_all_option.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RatioImageView
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

public val View.prl_container: PercentRelativeLayout
	get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * Typed as RatioImageView here, while the skin-care dialog package declares iv_share as a plain
 * ImageView for Activity and Fragment; the import and receiver decide which one a call site gets.
 */
public val View.iv_share: RatioImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_share, RatioImageView::class.java)

public val View.rll_bottom: RoundLinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val View.iv_cancle: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)

public val View.llWeixin: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.llWeixin, LinearLayout::class.java)

public val View.llFriendCircle: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.llFriendCircle, LinearLayout::class.java)
