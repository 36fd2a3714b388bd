/*
 * Adds typed view lookups on any View, searching from that View through
 * KaceViewUtils.findViewById. This suits an inflated item whose root is at hand. No cast of the
 * receiver is needed, so any View can be the starting point.
 */
package kotlinx.android.synthetic.main.common_faq_vierpager2_technologies_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.item_image: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.item_image, ImageView::class.java)
  }

/**
 * Typed as RecyclerView, so a caller can attach an adapter and a layout manager directly.
 */
public val View.rv_desc1: androidx.recyclerview.widget.RecyclerView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.rv_desc1, RecyclerView::class.java)
  }

public val View.tv_content1_title: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_content1_title, TextView::class.java)
  }

public val View.tv_content2_title: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_content2_title, TextView::class.java)
  }

public val View.tv_desc2: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_desc2, TextView::class.java)
  }
