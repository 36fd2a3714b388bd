/*
 * Gives the same dialog getters to a plain View receiver, so they also work on a dialog's inflated
 * root. Each read calls KaceViewUtils.findViewById again with the id and expected class, without
 * going through AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.app_resource_dialog_fragment.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.dismissView: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.dismissView, AppCompatImageView::class.java)

public val View.titleView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.titleView, TextView::class.java)

public val View.messageView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.messageView, TextView::class.java)

public val View.button1View: TextView
  get() = KaceViewUtils.findViewById(this, R.id.button1View, TextView::class.java)

public val View.button2View: TextView
  get() = KaceViewUtils.findViewById(this, R.id.button2View, TextView::class.java)
