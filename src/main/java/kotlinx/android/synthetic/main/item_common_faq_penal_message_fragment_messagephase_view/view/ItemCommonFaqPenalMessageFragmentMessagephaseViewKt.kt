/*
 * Exposes two views of an item layout as extension properties on any View, each read calling
 * KaceViewUtils.findViewById with the receiver, an id and the expected class.
 */
package kotlinx.android.synthetic.main.item_common_faq_penal_message_fragment_messagephase_view.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget.FaqLedPanelMessagePhaseView
import com.kanyun.kace.KaceViewUtils

public inline val View.const_content: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.const_content, ConstraintLayout::class.java)

/**
 * Typed as the custom FaqLedPanelMessagePhaseView, so callers reach its own members without a
 * cast.
 */
public inline val View.phaseView: FaqLedPanelMessagePhaseView
  get() = KaceViewUtils.findViewById(this, R.id.phaseView, FaqLedPanelMessagePhaseView::class.java)
