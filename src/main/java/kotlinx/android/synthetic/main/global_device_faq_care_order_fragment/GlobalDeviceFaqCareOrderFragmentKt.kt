/*
 * Typed Activity and Fragment properties for the eight views of a device FAQ care order fragment
 * layout: three RecyclerViews, one CardView and four TextViews. Unlike the sibling packages, the
 * ids come from the faqcare module's R, so they must be present in that R for these references to
 * compile. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with that receiver, the id and the property's Class. The private forms repeat
 * the call on a receiver that already has that type.
 */
package kotlinx.android.synthetic.main.global_device_faq_care_order_fragment

import android.app.Activity
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Class argument and the declared type must both be RecyclerView, because findViewByIdCached
 * is told the type that callers will receive.
 */
private val AndroidExtensionsBase.benefitsRecycleview: RecyclerView
  get() = findViewByIdCached(this, R.id.benefitsRecycleview, RecyclerView::class.java)

public val Activity.benefitsRecycleview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.benefitsRecycleview, RecyclerView::class.java)
  }

public val Fragment.benefitsRecycleview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.benefitsRecycleview, RecyclerView::class.java)
  }

/**
 * Typed CardView, not RecyclerView. RecyclerView calls belong on plusTreatmentTitleRecyclerView, a
 * separate property with its own id.
 */
private val AndroidExtensionsBase.cvPlusTreatmentTitleRecyclerView: CardView
  get() = findViewByIdCached(this, R.id.cvPlusTreatmentTitleRecyclerView, CardView::class.java)

public val Activity.cvPlusTreatmentTitleRecyclerView: CardView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // CardView comes from androidx.cardview, and this inline body is copied into every caller, so
    // that library must be on each caller's classpath.
    return receiver.findViewByIdCached(receiver, R.id.cvPlusTreatmentTitleRecyclerView, CardView::class.java)
  }

public val Fragment.cvPlusTreatmentTitleRecyclerView: CardView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cvPlusTreatmentTitleRecyclerView, CardView::class.java)
  }

private val AndroidExtensionsBase.plusTreatmentTitleRecyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.plusTreatmentTitleRecyclerView, RecyclerView::class.java)

public val Activity.plusTreatmentTitleRecyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.plusTreatmentTitleRecyclerView, RecyclerView::class.java)
  }

public val Fragment.plusTreatmentTitleRecyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.plusTreatmentTitleRecyclerView, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.treatmentRecyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.treatmentRecyclerView, RecyclerView::class.java)

/**
 * Each of the three RecyclerView properties uses its own id, so the lists are separate views and
 * none is derived from another.
 */
public val Activity.treatmentRecyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.treatmentRecyclerView, RecyclerView::class.java)
  }

public val Fragment.treatmentRecyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.treatmentRecyclerView, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.tvRecyclerViewHead: TextView
  get() = findViewByIdCached(this, R.id.tvRecyclerViewHead, TextView::class.java)

/**
 * tvRecyclerViewHead has no Treatment in its name and uses a different id from
 * tvTreatmentRecyclerViewHead below; the two are easy to mix up when editing.
 */
public val Activity.tvRecyclerViewHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvRecyclerViewHead, TextView::class.java)
  }

public val Fragment.tvRecyclerViewHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvRecyclerViewHead, TextView::class.java)
  }

private val AndroidExtensionsBase.tvTreatmentRecyclerViewFoot: TextView
  get() = findViewByIdCached(this, R.id.tvTreatmentRecyclerViewFoot, TextView::class.java)

public val Activity.tvTreatmentRecyclerViewFoot: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTreatmentRecyclerViewFoot, TextView::class.java)
  }

/**
 * A Fragment that does not implement AndroidExtensionsBase throws ClassCastException at this cast
 * on its first read.
 */
public val Fragment.tvTreatmentRecyclerViewFoot: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTreatmentRecyclerViewFoot, TextView::class.java)
  }

private val AndroidExtensionsBase.tvTreatmentRecyclerViewHead: TextView
  get() = findViewByIdCached(this, R.id.tvTreatmentRecyclerViewHead, TextView::class.java)

public val Activity.tvTreatmentRecyclerViewHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTreatmentRecyclerViewHead, TextView::class.java)
  }

public val Fragment.tvTreatmentRecyclerViewHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTreatmentRecyclerViewHead, TextView::class.java)
  }

private val AndroidExtensionsBase.tvTreatmentRecyclerViewSubHead: TextView
  get() = findViewByIdCached(this, R.id.tvTreatmentRecyclerViewSubHead, TextView::class.java)

/**
 * The sub-head, head and foot texts are three independent TextView lookups; setting one has no
 * effect on the others.
 */
public val Activity.tvTreatmentRecyclerViewSubHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTreatmentRecyclerViewSubHead, TextView::class.java)
  }

/**
 * Fragment form of the sub-head getter: it has the same id and type as the Activity form and
 * differs only in which receiver is cast.
 */
public val Fragment.tvTreatmentRecyclerViewSubHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTreatmentRecyclerViewSubHead, TextView::class.java)
  }
