/*
 * Exposes the views of a splash page layout as read-only extension properties on View, each typed
 * to its widget class. Every getter calls KaceViewUtils.findViewById with the receiver as the
 * starting view, the resource id and the expected class. No state is kept here, and each property
 * read performs its own lookup, so code that reads one property repeatedly may want to hold the
 * result in a local.
 */
package kotlinx.android.synthetic.main.splash_page_fragment.view

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.countdownview.CountDownView
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument fixes the returned type, and the search starts from the receiver, so it
 * should be the inflated splash layout or a view that contains these ids.
 */
public val View.rootView: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.rootView, ConstraintLayout::class.java)

public val View.player_view: AutoVideoPlayer
    get() = KaceViewUtils.findViewById(this, R.id.player_view, AutoVideoPlayer::class.java)

public val View.image_splash: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.image_splash, ImageView::class.java)

public val View.iv_default_logo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_default_logo, ImageView::class.java)

public val View.image_animated_content: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.image_animated_content, ImageView::class.java)

public val View.group_default: Group
    get() = KaceViewUtils.findViewById(this, R.id.group_default, Group::class.java)

public val View.skipView: LinearLayoutCompat
    get() = KaceViewUtils.findViewById(this, R.id.skipView, LinearLayoutCompat::class.java)

/**
 * Custom widgets such as CountDownView and AutoVideoPlayer are requested the same way as platform
 * ones; only the id and the class argument differ.
 */
public val View.countDownView: CountDownView
    get() = KaceViewUtils.findViewById(this, R.id.countDownView, CountDownView::class.java)

public val View.skipText: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.skipText, AppCompatTextView::class.java)

/**
 * To expose another view from this layout, add one more getter of this same shape with its id and
 * widget class.
 */
public val View.recyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
