/*
 * Exposes the views of the skin-care sign-in dialog layout as typed extension properties on any
 * View, so code holding the dialog's root can write root.next_step_now instead of an id lookup.
 * Each getter calls KaceViewUtils.findViewById with the receiver, an R.id and the expected widget
 * class. Extension properties keep no backing field, so the lookup runs again on every access.
 */
@file:JvmName("LayoutSkinCareSigninDialogKt")

package kotlinx.android.synthetic.main.layout_skin_care_signin_dialog.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.percentlayout.widget.PercentRelativeLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

inline val View.prl_container: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

inline val View.rll_bottom: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, RoundLinearLayout::class.java)

/**
 * The checkboxes use_cb1 to use_cb5 differ only in their id, and each one is looked up on its own.
 */
inline val View.use_cb1: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.use_cb1, CheckBox::class.java)

inline val View.use_cb2: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.use_cb2, CheckBox::class.java)

inline val View.use_cb3: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.use_cb3, CheckBox::class.java)

inline val View.use_cb4: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.use_cb4, CheckBox::class.java)

inline val View.use_cb5: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.use_cb5, CheckBox::class.java)

inline val View.next_step_now: Button
    get() = KaceViewUtils.findViewById(this, R.id.next_step_now, Button::class.java)
