/*
 * Lets any View resolve topBar or add_fg by id through KaceViewUtils.findViewById, without the
 * AndroidExtensionsBase cast the Activity and Fragment accessors need.
 */
package kotlinx.android.synthetic.main.activity_address_manager.view

import android.view.View
import android.widget.FrameLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
  }

public val View.add_fg: android.widget.FrameLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.add_fg, FrameLayout::class.java)
  }
