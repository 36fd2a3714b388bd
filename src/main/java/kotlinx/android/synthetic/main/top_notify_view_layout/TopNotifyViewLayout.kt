/*
 * Exposes the noticeRecycleview RecyclerView to Activity and Fragment receivers by casting them to
 * AndroidExtensionsBase and resolving the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.top_notify_view_layout

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.noticeRecycleview: RecyclerView
  get() = findViewByIdCached(this, R.id.noticeRecycleview, RecyclerView::class.java)

/**
 * The cast fails with ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.noticeRecycleview: RecyclerView
  get() = (this as AndroidExtensionsBase).noticeRecycleview

public val Fragment.noticeRecycleview: RecyclerView
  get() = (this as AndroidExtensionsBase).noticeRecycleview
