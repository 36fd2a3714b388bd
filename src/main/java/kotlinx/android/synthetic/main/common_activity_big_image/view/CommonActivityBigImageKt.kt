/*
 * Six View properties that resolve ids through KaceViewUtils.findViewById, with the receiver view
 * as the first argument. iv_back, iv_right_one and tv_title exist only here. cl_root, iv_image and
 * toolbar share their names with the Activity and Fragment properties of the package without the
 * view suffix.
 */
package kotlinx.android.synthetic.main.common_activity_big_image.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.KaceViewUtils

/**
 * Because the receiver here is View, this does not clash with the Activity and Fragment cl_root. A
 * call on an Activity resolves only if that other package's property is imported.
 */
public val View.cl_root: androidx.constraintlayout.widget.ConstraintLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)
  }

public val View.iv_back: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)
  }

public val View.iv_image: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.iv_image, ImageView::class.java)
  }

public val View.iv_right_one: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.iv_right_one, ImageView::class.java)
  }

public val View.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)
  }

public val View.tv_title: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
  }
