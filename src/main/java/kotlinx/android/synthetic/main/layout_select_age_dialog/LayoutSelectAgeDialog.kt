/*
 * Gives Activity and Fragment receivers typed access to tv_confirm and picker of the age dialog
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and forwards to a private
 * getter that calls findViewByIdCached, so both host types share one lookup path.
 */
package kotlinx.android.synthetic.main.layout_select_age_dialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.NumberPickerView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_confirm: TextView
    get() = findViewByIdCached(this, R.id.tv_confirm, android.widget.TextView::class.java)

/**
 * The cast throws ClassCastException when the Activity is not an AndroidExtensionsBase.
 */
public val Activity.tv_confirm: TextView
    @JvmName(name = "getTv_confirm") get() = (this as AndroidExtensionsBase).tv_confirm

/**
 * This getter shares the JvmName getTv_confirm with the Activity getter. Java sees two static
 * overloads, told apart by the receiver parameter type.
 */
public val Fragment.tv_confirm: TextView
    @JvmName(name = "getTv_confirm") get() = (this as AndroidExtensionsBase).tv_confirm

private val AndroidExtensionsBase.picker: NumberPickerView
    get() = findViewByIdCached(this, R.id.picker, com.dorrefen.foreoasianapp.widget.NumberPickerView::class.java)

public val Activity.picker: NumberPickerView
    @JvmName(name = "getPicker") get() = (this as AndroidExtensionsBase).picker

public val Fragment.picker: NumberPickerView
    @JvmName(name = "getPicker") get() = (this as AndroidExtensionsBase).picker
