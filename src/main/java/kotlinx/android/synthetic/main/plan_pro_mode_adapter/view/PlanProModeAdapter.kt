/*
 * Gives code that holds a View typed access to the seven children of the pro mode adapter layout.
 * Every getter calls KaceViewUtils.findViewById with the receiver, an id from the faqcare R class
 * and the widget class, and keeps nothing between reads. These are View-receiver twins of the
 * Activity and Fragment properties that use the same ids.
 */
package kotlinx.android.synthetic.main.plan_pro_mode_adapter.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.google.android.exoplayer2.ui.PlayerView
import com.kanyun.kace.KaceViewUtils

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.planTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

public val View.planDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planDesc, TextView::class.java)

public val View.imageLayout: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.imageLayout, FrameLayout::class.java)

public val View.imageView: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.imageView, ImageView::class.java)

public val View.videoView: PlayerView
    get() = KaceViewUtils.findViewById(this, R.id.videoView, PlayerView::class.java)

public val View.progressBar: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.progressBar, ProgressBar::class.java)
