/*
 * Exposes the base dialog layout's title row, title text, message area, button row and cancel and
 * sure buttons as typed properties on any View. Each read does a fresh findViewById lookup on the
 * receiver with the expected class.
 */
package kotlinx.android.synthetic.main.layout_base_dialog.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * View Extensions
 */

val View.llDlgTitle: LinearLayout
    /**
     * The getter is inline, so the lookup is copied into each call site; the suppression quiets
     * the warning that inlining without lambda parameters gains little.
     */
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.llDlgTitle, LinearLayout::class.java)

val View.tvDlgTitle: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.tvDlgTitle, TextView::class.java)

val View.rlMsgView: RelativeLayout
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.rlMsgView, RelativeLayout::class.java)

val View.twoBtn: LinearLayout
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.twoBtn, LinearLayout::class.java)

val View.cancel: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.cancel, TextView::class.java)

val View.sure: TextView
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.sure, TextView::class.java)
