/*
 * Adds View-receiver getters for the questionnaire layout's three views. Each passes the View, a
 * commonresourcelib R id and the expected class to KaceViewUtils.findViewById, with no cast and no
 * AndroidExtensionsBase requirement.
 */
package kotlinx.android.synthetic.main.faq_fragment_questionnaire.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.KaceViewUtils

/**
 * The return type is written fully qualified, though GlobalToolbar is also imported.
 */
public val View.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)
  }

public val View.view_list: androidx.recyclerview.widget.RecyclerView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_list, RecyclerView::class.java)
  }

public val View.view_action_submit: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_action_submit, TextView::class.java)
  }
