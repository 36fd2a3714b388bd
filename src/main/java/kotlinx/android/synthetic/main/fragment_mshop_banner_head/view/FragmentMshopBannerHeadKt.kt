/*
 * A View extension that finds the Banner with R.id.banner below the receiver through
 * KaceViewUtils.
 */
package kotlinx.android.synthetic.main.fragment_mshop_banner_head.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.banner: com.youth.banner.Banner
    get() = KaceViewUtils.findViewById(this, R.id.banner,  com.youth.banner.Banner::class.java)
