/*
 * Looks up iv_banner as a Banner under any View on every access.
 */
package kotlinx.android.synthetic.main.top_view.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.youth.banner.Banner

public val View.iv_banner: Banner
  get() = KaceViewUtils.findViewById(this, R.id.iv_banner, Banner::class.java)
