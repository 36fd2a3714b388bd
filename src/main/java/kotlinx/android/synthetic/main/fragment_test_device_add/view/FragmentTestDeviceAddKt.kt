/*
 * Exposes the views of the fragment_test_device_add layout as extension properties on any View, so
 * code holding the inflated root can write root.btnAdd instead of a manual lookup. Every getter
 * calls KaceViewUtils.findViewById with an id from the common resource library's R and the
 * expected class, and it does so again each time the property is read.
 */
package kotlinx.android.synthetic.main.fragment_test_device_add.view

import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MacAddressEditText
import com.kanyun.kace.KaceViewUtils

public val View.ivClose: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivClose, AppCompatImageView::class.java)

public val View.spinner: Spinner
    get() = KaceViewUtils.findViewById(this, R.id.spinner, Spinner::class.java)

/**
 * Typed as the custom MacAddressEditText, so the layout must declare etMacAddress with that class
 * for this typed lookup to match.
 */
public val View.etMacAddress: MacAddressEditText
    get() = KaceViewUtils.findViewById(this, R.id.etMacAddress, MacAddressEditText::class.java)

public val View.ivScanDevice: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivScanDevice, AppCompatImageView::class.java)

public val View.etSerialNumber: AppCompatEditText
    get() = KaceViewUtils.findViewById(this, R.id.etSerialNumber, AppCompatEditText::class.java)

public val View.btnAdd: Button
    get() = KaceViewUtils.findViewById(this, R.id.btnAdd, Button::class.java)

public val View.recyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
