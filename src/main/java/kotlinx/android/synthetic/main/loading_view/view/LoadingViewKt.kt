/*
 * Resolves loading_view as a RelativeLayout under any View receiver via
 * KaceViewUtils.findViewById, with no host cast needed.
 */
package kotlinx.android.synthetic.main.loading_view.view

import android.view.View
import android.widget.RelativeLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.loading_view: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.loading_view, RelativeLayout::class.java)
