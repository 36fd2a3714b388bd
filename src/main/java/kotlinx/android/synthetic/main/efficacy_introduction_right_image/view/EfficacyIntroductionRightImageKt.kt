/*
 * Exposes the views of one layout as read-only extension properties on any View, each resolved by
 * id through KaceViewUtils.findViewById with the expected widget class. No result is stored, so
 * every read repeats the search below the receiver.
 */
package kotlinx.android.synthetic.main.efficacy_introduction_right_image.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.efficacyImage: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.efficacyImage, AppCompatImageView::class.java)

public val View.efficacyName: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.efficacyName, AppCompatTextView::class.java)

public val View.efficacyDesc: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.efficacyDesc, AppCompatTextView::class.java)

public val View.bottomBarrier: Barrier
    get() = KaceViewUtils.findViewById(this, R.id.bottomBarrier, Barrier::class.java)

/**
 * Typed as plain View, so callers get no widget-specific members.
 */
public val View.divider: View
    get() = KaceViewUtils.findViewById(this, R.id.divider, View::class.java)
