/*
 * View-scoped versions of cl_root and container, found below the receiver view through
 * KaceViewUtils with ids from the app's R class.
 */
package kotlinx.android.synthetic.main.fragment_my_devices.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_root,  androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val View.container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.container,  android.widget.FrameLayout::class.java)
