/*
 * Provides the approval process layout's topBar View and recyclerview RecyclerView as properties
 * on Activity and Fragment. Each getter is inlined into the caller, where it casts the receiver to
 * AndroidExtensionsBase and asks findViewByIdCached for the id and class.
 */
package kotlinx.android.synthetic.main.activity_approval_process

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.topBar, View::class.java)
  }

/**
 * A Fragment that does not implement AndroidExtensionsBase fails this cast with ClassCastException
 * at the call site.
 */
public val Fragment.topBar: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.topBar, View::class.java)
  }

/**
 * File-private variant, usable only from code here that already holds an AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.recyclerview: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerview, RecyclerView::class.java)
  }

public val Fragment.recyclerview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerview, RecyclerView::class.java)
  }
