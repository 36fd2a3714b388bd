/*
 * Exposes the rootView ConstraintLayout and the playerView AutoVideoPlayer of a video preview
 * layout to activities and fragments. Both IDs come from the common resource R class, even though
 * the player type lives in the app resource library. Each getter casts its receiver to
 * AndroidExtensionsBase and then hands the ID and the wanted class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_treatment_preview_video

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.rootView: ConstraintLayout
    get() = findViewByIdCached(this, R.id.rootView, ConstraintLayout::class.java)

val Activity.rootView: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rootView, ConstraintLayout::class.java)
    }

val Fragment.rootView: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rootView, ConstraintLayout::class.java)
    }

/**
 * AutoVideoPlayer is passed as the class argument so the result can be returned as that type. The
 * view inflated for R.id.playerView must be of that class.
 */
private val AndroidExtensionsBase.playerView: AutoVideoPlayer
    get() = findViewByIdCached(this, R.id.playerView, AutoVideoPlayer::class.java)

val Activity.playerView: AutoVideoPlayer
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.playerView, AutoVideoPlayer::class.java)
    }

val Fragment.playerView: AutoVideoPlayer
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.playerView, AutoVideoPlayer::class.java)
    }
