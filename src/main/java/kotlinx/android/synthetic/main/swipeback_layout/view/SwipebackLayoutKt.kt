/*
 * Finds the swipe child of any View as a SwipeBackLayout via KaceViewUtils, with no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.swipeback_layout.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.swipLib.SwipeBackLayout
import com.kanyun.kace.KaceViewUtils

public val View.`swipe`: SwipeBackLayout
  get() = KaceViewUtils.findViewById(this, R.id.swipe, SwipeBackLayout::class.java)
