/*
 * Gives Activity and Fragment a no_network_view property; each casts itself to
 * AndroidExtensionsBase and calls findViewByIdCached through the private inline getter, which is
 * expanded at each call site.
 */
package kotlinx.android.synthetic.main.layout_network_view

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.no_network_view: LinearLayout
  get() = this.findViewByIdCached(this, R.id.no_network_view, LinearLayout::class.java)

public val Activity.no_network_view: LinearLayout
  get() { return (this as AndroidExtensionsBase).no_network_view }

public val Fragment.no_network_view: LinearLayout
  get() { return (this as AndroidExtensionsBase).no_network_view }
