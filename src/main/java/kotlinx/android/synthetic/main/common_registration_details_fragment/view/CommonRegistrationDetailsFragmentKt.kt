/*
 * Looks up iv_right_one as an ImageView, starting from whatever View it is called on, with no
 * Activity or Fragment involved.
 */
package kotlinx.android.synthetic.main.common_registration_details_fragment.view

import android.view.View
import android.widget.ImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_right_one: ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.iv_right_one, ImageView::class.java)
  }
