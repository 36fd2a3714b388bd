/*
 * Maps the ids of one layout holding an AutoVideoPlayer to typed properties on Activity and
 * Fragment. Each public getter is inlined into the caller, where it casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the id and declared class. Most
 * properties here are plain View, and a few carry a concrete type such as ImageView, TextView,
 * GlobalToolbar or AutoVideoPlayer. The names toolbar and player_view also appear in neighbouring
 * packages with the same ids and types, so the import decides which declaration a caller uses.
 */
package kotlinx.android.synthetic.main.global_fragment_global_video_play

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Plain View, so callers wanting text or layout-specific members must cast it.
 */
private val AndroidExtensionsBase.const_subtitle: View
  get() = findViewByIdCached(this, R.id.const_subtitle, View::class.java)

public val Activity.const_subtitle: View
  inline get() {
    val v = this
    // Throws ClassCastException when the Activity is not an AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.const_subtitle, View::class.java)
  }

public val Fragment.const_subtitle: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.const_subtitle, View::class.java)
  }

/**
 * error_view and faq_error_view are separate ids, both typed View, so showing or hiding one does
 * not touch the other.
 */
private val AndroidExtensionsBase.error_view: View
  get() = findViewByIdCached(this, R.id.error_view, View::class.java)

public val Activity.error_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.error_view, View::class.java)
  }

/**
 * A Fragment used here must itself be an AndroidExtensionsBase; the cast does not reach through to
 * the hosting Activity.
 */
public val Fragment.error_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.error_view, View::class.java)
  }

private val AndroidExtensionsBase.faq_error_view: View
  get() = findViewByIdCached(this, R.id.faq_error_view, View::class.java)

public val Activity.faq_error_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.faq_error_view, View::class.java)
  }

public val Fragment.faq_error_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.faq_error_view, View::class.java)
  }

/**
 * fl_play and iv_play are distinct ids. fl_play is a plain View while iv_play below is an
 * ImageView, so image calls need iv_play or a cast.
 */
private val AndroidExtensionsBase.fl_play: View
  get() = findViewByIdCached(this, R.id.fl_play, View::class.java)

public val Activity.fl_play: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.fl_play, View::class.java)
  }

public val Fragment.fl_play: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.fl_play, View::class.java)
  }

private val AndroidExtensionsBase.iv_play: ImageView
  get() = findViewByIdCached(this, R.id.iv_play, ImageView::class.java)

/**
 * Typed ImageView, so a drawable can be set without a cast.
 */
public val Activity.iv_play: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_play, ImageView::class.java)
  }

public val Fragment.iv_play: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_play, ImageView::class.java)
  }

/**
 * layout_download_video and layout_video_play are separate View containers with their own ids.
 * Nothing in these getters switches between them; callers decide which one shows.
 */
private val AndroidExtensionsBase.layout_download_video: View
  get() = findViewByIdCached(this, R.id.layout_download_video, View::class.java)

public val Activity.layout_download_video: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_download_video, View::class.java)
  }

public val Fragment.layout_download_video: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_download_video, View::class.java)
  }

private val AndroidExtensionsBase.layout_video_play: View
  get() = findViewByIdCached(this, R.id.layout_video_play, View::class.java)

public val Activity.layout_video_play: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_video_play, View::class.java)
  }

public val Fragment.layout_video_play: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_video_play, View::class.java)
  }

/**
 * Typed as AutoVideoPlayer from the app resource library, so player calls need no cast. The
 * massage layout's package declares a player_view with the same id and type, and importing both
 * makes the name ambiguous.
 */
private val AndroidExtensionsBase.player_view: AutoVideoPlayer
  get() = findViewByIdCached(this, R.id.player_view, AutoVideoPlayer::class.java)

public val Activity.player_view: AutoVideoPlayer
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, AutoVideoPlayer::class.java)
  }

public val Fragment.player_view: AutoVideoPlayer
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, AutoVideoPlayer::class.java)
  }

/**
 * root_view is looked up by id like any other child. The getter does not return the Activity's or
 * Fragment's own root view.
 */
private val AndroidExtensionsBase.root_view: View
  get() = findViewByIdCached(this, R.id.root_view, View::class.java)

public val Activity.root_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.root_view, View::class.java)
  }

public val Fragment.root_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.root_view, View::class.java)
  }

/**
 * Resolves R.id.toolbar from the common R class, the same constant every toolbar getter in the
 * neighbouring packages uses.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * Typed TextView, so subtitle text can be set directly.
 */
private val AndroidExtensionsBase.tv_subtitle_play: TextView
  get() = findViewByIdCached(this, R.id.tv_subtitle_play, TextView::class.java)

public val Activity.tv_subtitle_play: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_subtitle_play, TextView::class.java)
  }

public val Fragment.tv_subtitle_play: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_subtitle_play, TextView::class.java)
  }
