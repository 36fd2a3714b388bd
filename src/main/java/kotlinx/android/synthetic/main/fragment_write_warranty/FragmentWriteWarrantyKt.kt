/*
 * Exposes the fragment_write_warranty layout's views as typed properties on Fragment and Activity:
 * topBar, six check boxes, the reason text field, three image lists and the commit button. Each
 * view has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the
 * host, the R.id constant and the expected class. It also has two public getters that cast their
 * receiver to AndroidExtensionsBase and delegate to that getter. No property has a backing field,
 * so every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.fragment_write_warranty

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.xedittext.XEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into each public getter below
 * instead of being called as a shared function.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The receiver must also implement AndroidExtensionsBase, because the unchecked cast throws
 * ClassCastException for any Fragment that does not, before any lookup runs.
 */
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * The class literal passed with the id matches the declared type, so cb_choose1 comes back as a
 * CheckBox, and cb_choose2 to cb_choose6 follow the same pattern.
 */
private inline val AndroidExtensionsBase.cb_choose1: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose1, CheckBox::class.java)

public val Fragment.cb_choose1: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose1

public val Activity.cb_choose1: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose1

private inline val AndroidExtensionsBase.cb_choose2: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose2, CheckBox::class.java)

public val Fragment.cb_choose2: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose2

public val Activity.cb_choose2: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose2

private inline val AndroidExtensionsBase.cb_choose3: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose3, CheckBox::class.java)

public val Fragment.cb_choose3: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose3

public val Activity.cb_choose3: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose3

private inline val AndroidExtensionsBase.cb_choose4: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose4, CheckBox::class.java)

public val Fragment.cb_choose4: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose4

public val Activity.cb_choose4: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose4

private inline val AndroidExtensionsBase.cb_choose5: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose5, CheckBox::class.java)

public val Fragment.cb_choose5: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose5

public val Activity.cb_choose5: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose5

private inline val AndroidExtensionsBase.cb_choose6: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose6, CheckBox::class.java)

public val Fragment.cb_choose6: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose6

public val Activity.cb_choose6: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose6

/**
 * The class literal XEditText matches the property's declared type, so changing one of the two
 * means changing the other.
 */
private inline val AndroidExtensionsBase.reason_et: XEditText
    get() = findViewByIdCached(this, R.id.reason_et, XEditText::class.java)

public val Fragment.reason_et: XEditText
    get() = (this as AndroidExtensionsBase).reason_et

public val Activity.reason_et: XEditText
    get() = (this as AndroidExtensionsBase).reason_et

/**
 * The three RecyclerView properties differ only in their R.id constant, so renaming an id in the
 * layout means renaming it here too.
 */
private inline val AndroidExtensionsBase.result_image_rv1: RecyclerView
    get() = findViewByIdCached(this, R.id.result_image_rv1, RecyclerView::class.java)

public val Fragment.result_image_rv1: RecyclerView
    get() = (this as AndroidExtensionsBase).result_image_rv1

public val Activity.result_image_rv1: RecyclerView
    get() = (this as AndroidExtensionsBase).result_image_rv1

private inline val AndroidExtensionsBase.result_image_rv2: RecyclerView
    get() = findViewByIdCached(this, R.id.result_image_rv2, RecyclerView::class.java)

public val Fragment.result_image_rv2: RecyclerView
    get() = (this as AndroidExtensionsBase).result_image_rv2

public val Activity.result_image_rv2: RecyclerView
    get() = (this as AndroidExtensionsBase).result_image_rv2

private inline val AndroidExtensionsBase.ufo_image_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.ufo_image_rv, RecyclerView::class.java)

public val Fragment.ufo_image_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).ufo_image_rv

public val Activity.ufo_image_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).ufo_image_rv

/**
 * To expose a new view, add the same three declarations: a private inline lookup plus the Fragment
 * and Activity wrappers.
 */
private inline val AndroidExtensionsBase.commit_btn: Button
    get() = findViewByIdCached(this, R.id.commit_btn, Button::class.java)

public val Fragment.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn

public val Activity.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn
