/*
 * Exposes the widgets of the account-unregister layout as properties on Activity and Fragment.
 * Each getter calls findViewByIdCached of AndroidExtensionsBase with an R.id and the expected
 * class. The public getters cast the receiver with as, so an Activity or Fragment that does not
 * implement AndroidExtensionsBase throws ClassCastException on its first read. Each id also has a
 * private AndroidExtensionsBase variant that calls the same method without a cast.
 */
package kotlinx.android.synthetic.main.activity_unregister_account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This variant is private and needs no cast, so only code in this file whose receiver already is
 * an AndroidExtensionsBase can read it.
 */
private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)
/**
 * Both the cast receiver and this are the same activity, and it is passed both as the call target
 * and as the first argument.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topBar, View::class.java)
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topBar, View::class.java)
private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
private val AndroidExtensionsBase.cv_unregister_account: CardView
    get() = findViewByIdCached(this, R.id.cv_unregister_account, CardView::class.java)
public val Activity.cv_unregister_account: CardView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_unregister_account, CardView::class.java)
public val Fragment.cv_unregister_account: CardView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_unregister_account, CardView::class.java)
/**
 * et_remark is exposed as EditText, so callers can read the entered text straight from it without
 * casting.
 */
private val AndroidExtensionsBase.et_remark: EditText
    get() = findViewByIdCached(this, R.id.et_remark, EditText::class.java)
public val Activity.et_remark: EditText
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.et_remark, EditText::class.java)
public val Fragment.et_remark: EditText
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.et_remark, EditText::class.java)
