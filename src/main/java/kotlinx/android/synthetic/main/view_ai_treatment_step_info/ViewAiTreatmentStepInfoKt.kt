/*
 * Typed accessors for the views of an AI treatment step layout: a ViewPager2, a CardView, an
 * ExoPlayer PlayerView, a TextureView, three AppCompatImageViews and a MagicIndicator. Every view
 * follows one pattern: a private getter on AndroidExtensionsBase, plus public Activity and
 * Fragment getters. The public getters cast their receiver to AndroidExtensionsBase, then call
 * findViewByIdCached with that base as both owner and source. A receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException when the property is read. All ids are fields of
 * the commonresourcelib R class.
 */
package kotlinx.android.synthetic.main.view_ai_treatment_step_info

import android.app.Activity
import android.view.TextureView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.exoplayer2.ui.PlayerView
import com.kanyun.kace.AndroidExtensionsBase

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Private and inline, so only this file can call it. The receiver is already the base type, so it
 * skips the cast the public getters need.
 */
private val AndroidExtensionsBase.vp2Container: ViewPager2
    inline get() = this.findViewByIdCached(this, R.id.vp2Container, ViewPager2::class.java)

/**
 * Inlined into the caller, so each read runs the cast and the findViewByIdCached call at that
 * site. An Activity that does not implement AndroidExtensionsBase fails here.
 */
public val Activity.vp2Container: ViewPager2
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.vp2Container, ViewPager2::class.java)
    }

/**
 * The Fragment object itself is cast, not its root view, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.vp2Container: ViewPager2
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.vp2Container, ViewPager2::class.java)
    }

/**
 * The card and the PlayerView have separate ids and separate getters, so reading one does not look
 * up the other.
 */
private val AndroidExtensionsBase.cvPlayerView: CardView
    inline get() = this.findViewByIdCached(this, R.id.cvPlayerView, CardView::class.java)

public val Activity.cvPlayerView: CardView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cvPlayerView, CardView::class.java)
    }

public val Fragment.cvPlayerView: CardView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cvPlayerView, CardView::class.java)
    }

private val AndroidExtensionsBase.playerView: PlayerView
    inline get() = this.findViewByIdCached(this, R.id.playerView, PlayerView::class.java)

public val Activity.playerView: PlayerView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.playerView, PlayerView::class.java)
    }

public val Fragment.playerView: PlayerView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.playerView, PlayerView::class.java)
    }

/**
 * Typed as the platform TextureView, so callers can use its SurfaceTexture methods without a
 * further cast.
 */
private val AndroidExtensionsBase.previewView: TextureView
    inline get() = this.findViewByIdCached(this, R.id.previewView, TextureView::class.java)

public val Activity.previewView: TextureView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.previewView, TextureView::class.java)
    }

public val Fragment.previewView: TextureView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.previewView, TextureView::class.java)
    }

/**
 * ivCameraVisibility, ivModeChange and ivCameraPlaceholder all share the AppCompatImageView type,
 * so only the id tells them apart. Passing the wrong id still compiles but returns another view.
 */
private val AndroidExtensionsBase.ivCameraVisibility: AppCompatImageView
    inline get() = this.findViewByIdCached(this, R.id.ivCameraVisibility, AppCompatImageView::class.java)

public val Activity.ivCameraVisibility: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivCameraVisibility, AppCompatImageView::class.java)
    }

public val Fragment.ivCameraVisibility: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivCameraVisibility, AppCompatImageView::class.java)
    }

private val AndroidExtensionsBase.ivModeChange: AppCompatImageView
    inline get() = this.findViewByIdCached(this, R.id.ivModeChange, AppCompatImageView::class.java)

public val Activity.ivModeChange: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivModeChange, AppCompatImageView::class.java)
    }

public val Fragment.ivModeChange: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivModeChange, AppCompatImageView::class.java)
    }

private val AndroidExtensionsBase.ivCameraPlaceholder: AppCompatImageView
    inline get() = this.findViewByIdCached(this, R.id.ivCameraPlaceholder, AppCompatImageView::class.java)

public val Activity.ivCameraPlaceholder: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivCameraPlaceholder, AppCompatImageView::class.java)
    }

public val Fragment.ivCameraPlaceholder: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivCameraPlaceholder, AppCompatImageView::class.java)
    }

/**
 * The property keeps the layout's snake_case id name. The getter refers to R.id.magic_indicator
 * directly, so renaming the property alone leaves the lookup unchanged.
 */
private val AndroidExtensionsBase.magic_indicator: MagicIndicator
    inline get() = this.findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java)

public val Activity.magic_indicator: MagicIndicator
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.magic_indicator, MagicIndicator::class.java)
    }

public val Fragment.magic_indicator: MagicIndicator
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.magic_indicator, MagicIndicator::class.java)
    }
