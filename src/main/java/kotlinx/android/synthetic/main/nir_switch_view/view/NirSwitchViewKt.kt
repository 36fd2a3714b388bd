/*
 * View-receiver counterparts of the switchView and desc getters. On every access they look up the
 * commonresourcelib ids under the given view through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.nir_switch_view.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.switchView: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.switchView, AppCompatTextView::class.java)

public val View.desc: RichTextView
  get() = KaceViewUtils.findViewById(this, R.id.desc, RichTextView::class.java)
