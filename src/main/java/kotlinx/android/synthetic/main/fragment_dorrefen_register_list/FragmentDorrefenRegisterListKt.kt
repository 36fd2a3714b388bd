/*
 * Gives Activity and Fragment receivers a typed RecyclerView accessor for the R.id.recyclerview
 * id. Each accessor casts the receiver to AndroidExtensionsBase and delegates to its
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_dorrefen_register_list

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recyclerview: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView
  inline get() {
    val v = this
    // The as cast throws ClassCastException on each access if this Activity does not implement
    // AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerview, RecyclerView::class.java)
  }

public val Fragment.recyclerview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerview, RecyclerView::class.java)
  }
