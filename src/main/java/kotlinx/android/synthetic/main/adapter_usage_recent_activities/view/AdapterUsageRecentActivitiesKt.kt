package kotlinx.android.synthetic.main.adapter_usage_recent_activities.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon) as ImageView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.timeIcon: ImageView
  /**
   * This form takes the receiver view, not an Activity or Fragment, so it needs no
   * AndroidExtensionsBase cast and cannot fail that way.
   */
  @JvmName("getTimeIcon")
  get() = KaceViewUtils.findViewById(this, R.id.timeIcon, ImageView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item) as ConstraintLayout`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.item: ConstraintLayout
  /**
   * The declared ConstraintLayout type matches the class passed in, so callers can use
   * ConstraintLayout members without a cast.
   */
  @JvmName("getItem")
  get() = KaceViewUtils.findViewById(this, R.id.item, ConstraintLayout::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.brushingTime: TextView
  /**
   * Each read calls KaceViewUtils.findViewById again because the getter has no backing field. Keep
   * the result in a local if it is used repeatedly.
   */
  @JvmName("getBrushingTime")
  get() = KaceViewUtils.findViewById(this, R.id.brushingTime, TextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.brushingName: TextView
  /**
   * The JVM name stays getBrushingName, so Java callers are unaffected by a rename of the Kotlin
   * property.
   */
  @JvmName("getBrushingName")
  get() = KaceViewUtils.findViewById(this, R.id.brushingName, TextView::class.java)
