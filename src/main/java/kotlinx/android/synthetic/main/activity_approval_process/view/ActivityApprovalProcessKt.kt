/*
 * Gives any View the approval process accessors topBar and recyclerview, looked up from that view
 * via KaceViewUtils.findViewById with the matching class, without casting to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_approval_process.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
  }

public val View.recyclerview: androidx.recyclerview.widget.RecyclerView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)
  }
