package kotlinx.android.synthetic.main.adapter_technologies_layout.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.title) as TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.title: TextView
  /**
   * This form needs no AndroidExtensionsBase, so it compiles for any View receiver, including
   * views not owned by an Activity or Fragment.
   */
  @JvmName("getTitle")
  get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<RecyclerView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.recyclerView) as RecyclerView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.recyclerView: RecyclerView
  /**
   * The result is typed non-null RecyclerView, so callers can set an adapter or layout manager on
   * it without a null check.
   */
  @JvmName("getRecyclerView")
  get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<View>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.divider) as View`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.divider: View
  /**
   * The lookup uses the commonresourcelib R, so the divider id must be the one declared there.
   */
  @JvmName("getDivider")
  get() = KaceViewUtils.findViewById(this, R.id.divider, View::class.java)
