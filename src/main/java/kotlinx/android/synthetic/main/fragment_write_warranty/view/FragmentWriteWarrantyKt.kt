/*
 * Exposes the same fragment_write_warranty view ids as typed properties on any View, for code that
 * holds an inflated layout instead of a host that implements AndroidExtensionsBase. Each getter
 * passes the receiver view, the R.id constant and the expected class to
 * KaceViewUtils.findViewById. No property has a backing field, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.fragment_write_warranty.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.xedittext.XEditText
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.cb_choose1: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose1, CheckBox::class.java)

public val View.cb_choose2: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose2, CheckBox::class.java)

public val View.cb_choose3: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose3, CheckBox::class.java)

public val View.cb_choose4: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose4, CheckBox::class.java)

public val View.cb_choose5: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose5, CheckBox::class.java)

public val View.cb_choose6: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_choose6, CheckBox::class.java)

/**
 * As with the host properties, reason_et is looked up as the app's XEditText rather than as a
 * platform EditText.
 */
public val View.reason_et: XEditText
    get() = KaceViewUtils.findViewById(this, R.id.reason_et, XEditText::class.java)

public val View.result_image_rv1: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.result_image_rv1, RecyclerView::class.java)

public val View.result_image_rv2: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.result_image_rv2, RecyclerView::class.java)

public val View.ufo_image_rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.ufo_image_rv, RecyclerView::class.java)

/**
 * There is no cast here, so the receiver does not need to implement AndroidExtensionsBase.
 */
public val View.commit_btn: Button
    get() = KaceViewUtils.findViewById(this, R.id.commit_btn, Button::class.java)
