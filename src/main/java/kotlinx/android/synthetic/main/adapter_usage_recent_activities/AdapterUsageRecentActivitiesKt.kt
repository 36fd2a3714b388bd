package kotlinx.android.synthetic.main.adapter_usage_recent_activities

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon) as ImageView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.timeIcon: ImageView
  get() = findViewByIdCached(this, R.id.timeIcon, ImageView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon) as ImageView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.timeIcon: ImageView
  /**
   * getTimeIcon is the JVM name for both this getter and the Fragment one below. Only the first
   * parameter type, Activity or Fragment, tells them apart.
   */
  @JvmName("getTimeIcon")
  get() {
    // The Activity must implement AndroidExtensionsBase. Otherwise this cast throws
    // ClassCastException and no other lookup path is tried.
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.timeIcon, ImageView::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.timeIcon) as ImageView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.timeIcon: ImageView
  @JvmName("getTimeIcon")
  get() {
    // A Fragment reaches the same lookup through the same cast and fails the same way if it does
    // not implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.timeIcon, ImageView::class.java)
  }

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item) as ConstraintLayout`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.item: ConstraintLayout
  get() = findViewByIdCached(this, R.id.item, ConstraintLayout::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item) as ConstraintLayout`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.item: ConstraintLayout
  /**
   * The declared type is ConstraintLayout, and the class argument passed below matches it.
   * Changing one without the other breaks that match.
   */
  @JvmName("getItem")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.item, ConstraintLayout::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.item) as ConstraintLayout`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.item: ConstraintLayout
  /**
   * Each read repeats the cast and the call because the getter has no backing field.
   */
  @JvmName("getItem")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.item, ConstraintLayout::class.java)
  }

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.brushingTime: TextView
  get() = findViewByIdCached(this, R.id.brushingTime, TextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.brushingTime: TextView
  /**
   * The result is non-null TextView, so Kotlin callers can set its text directly without a null
   * check.
   */
  @JvmName("getBrushingTime")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.brushingTime, TextView::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingTime) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.brushingTime: TextView
  /**
   * As with the Activity form, this requires the Fragment to implement AndroidExtensionsBase.
   */
  @JvmName("getBrushingTime")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.brushingTime, TextView::class.java)
  }

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.brushingName: TextView
  get() = findViewByIdCached(this, R.id.brushingName, TextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.brushingName: TextView
  /**
   * The JVM name getBrushingName is shared with the Fragment overload below. Keep the receiver
   * types distinct so both can stay in this file.
   */
  @JvmName("getBrushingName")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.brushingName, TextView::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.brushingName) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.brushingName: TextView
  /**
   * The id and class match the Activity form above, so both receivers resolve the same
   * R.id.brushingName as a TextView.
   */
  @JvmName("getBrushingName")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.brushingName, TextView::class.java)
  }
