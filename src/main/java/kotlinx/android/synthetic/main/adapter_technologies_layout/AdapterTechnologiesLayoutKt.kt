package kotlinx.android.synthetic.main.adapter_technologies_layout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.title: TextView
  /**
   * The JVM name is pinned to getTitle. The Fragment version below has the same name and differs
   * only by its Fragment first parameter, so the two receiver types must stay different.
   */
  @JvmName("getTitle")
  get() {
    // This requires the Activity to implement AndroidExtensionsBase. If it does not, reading the
    // property throws ClassCastException.
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.title, TextView::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.title: TextView
  @JvmName("getTitle")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.title, TextView::class.java)
  }

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<RecyclerView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView) as RecyclerView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<RecyclerView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView) as RecyclerView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.recyclerView: RecyclerView
  /**
   * The property has no backing field, so each read calls findViewByIdCached again with the same
   * id and class.
   */
  @JvmName("getRecyclerView")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<RecyclerView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView) as RecyclerView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.recyclerView: RecyclerView
  @JvmName("getRecyclerView")
  get() {
    // The Fragment form depends on the same cast as the Activity form. A Fragment without
    // AndroidExtensionsBase fails here on every read.
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<View>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider) as View`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.divider: View
  get() = findViewByIdCached(this, R.id.divider, View::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<View>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider) as View`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.divider: View
  /**
   * This is typed as plain View, so callers that need a specific widget class must cast the result
   * themselves.
   */
  @JvmName("getDivider")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.divider, View::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<View>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider) as View`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.divider: View
  /**
   * getDivider appears twice in this file, once per receiver type. Another getter with this JVM
   * name fits only while its parameter type differs from Activity and Fragment.
   */
  @JvmName("getDivider")
  get() {
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.divider, View::class.java)
  }
