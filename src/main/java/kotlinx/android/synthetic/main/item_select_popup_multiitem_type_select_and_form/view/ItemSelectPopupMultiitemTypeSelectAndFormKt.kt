/*
 * Adds two typed child lookups to any View: each getter passes the receiver, an id from the
 * imported resource module's R class, and the expected widget class to KaceViewUtils.findViewById.
 */
@file:JvmName("ItemSelectPopupMultiitemTypeSelectAndFormKt")

package kotlinx.android.synthetic.main.item_select_popup_multiitem_type_select_and_form.view

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val View.radioButton: RadioButton
    inline get() = KaceViewUtils.findViewById(this, R.id.radioButton, RadioButton::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The property stores nothing, so every read of etInput makes a fresh lookup call with this View
 * as the first argument.
 */
public inline val View.etInput: AppCompatEditText
    inline get() = KaceViewUtils.findViewById(this, R.id.etInput, AppCompatEditText::class.java)
