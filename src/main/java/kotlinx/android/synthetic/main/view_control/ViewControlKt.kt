/*
 * Gives Activity and Fragment thirteen TextView properties, one per id, each declared three times:
 * as a private AndroidExtensionsBase extension, a public Activity extension and a public Fragment
 * extension. The public getters cast the receiver to AndroidExtensionsBase, then call
 * findViewByIdCached with that object as both owner and root, plus the id and
 * TextView::class.java. Because the cast is unconditional, a host that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read. The properties have no
 * backing field, so every read calls findViewByIdCached again, and this file keeps no state of its
 * own.
 */
package kotlinx.android.synthetic.main.view_control

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already has the AndroidExtensionsBase type, so this variant skips the cast and
 * passes itself as both owner and root.
 */
private val AndroidExtensionsBase.start_spot: TextView
  get() = this.findViewByIdCached(this, R.id.start_spot, TextView::class.java)

/**
 * The Activity and Fragment getters for one name must pass the same R.id value; if they differ,
 * one property name resolves different views depending on the receiver.
 */
public val Activity.start_spot: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.start_spot, TextView::class.java)
  }

/**
 * The Fragment instance, not its view, is cast and handed over as the lookup owner.
 */
public val Fragment.start_spot: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.start_spot, TextView::class.java)
  }

/**
 * Every id gets its own set of three declarations, so a new TextView in the layout needs a
 * matching private, Activity and Fragment getter with the same name.
 */
private val AndroidExtensionsBase.stop_spot: TextView
  get() = this.findViewByIdCached(this, R.id.stop_spot, TextView::class.java)

public val Activity.stop_spot: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.stop_spot, TextView::class.java)
  }

public val Fragment.stop_spot: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.stop_spot, TextView::class.java)
  }

/**
 * Property names equal the R.id names, so renaming an id in the layout means renaming these
 * getters and every caller.
 */
private val AndroidExtensionsBase.show_rect: TextView
  get() = this.findViewByIdCached(this, R.id.show_rect, TextView::class.java)

public val Activity.show_rect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.show_rect, TextView::class.java)
  }

public val Fragment.show_rect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.show_rect, TextView::class.java)
  }

/**
 * The TextView::class.java argument matches the declared TextView type; if the widget's class
 * changes in the layout, both must change together.
 */
private val AndroidExtensionsBase.hidden_rect: TextView
  get() = this.findViewByIdCached(this, R.id.hidden_rect, TextView::class.java)

public val Activity.hidden_rect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.hidden_rect, TextView::class.java)
  }

public val Fragment.hidden_rect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.hidden_rect, TextView::class.java)
  }

/**
 * start_spot_showrect is an id of its own, distinct from start_spot and show_rect, and reading it
 * resolves neither of those views.
 */
private val AndroidExtensionsBase.start_spot_showrect: TextView
  get() = this.findViewByIdCached(this, R.id.start_spot_showrect, TextView::class.java)

public val Activity.start_spot_showrect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.start_spot_showrect, TextView::class.java)
  }

public val Fragment.start_spot_showrect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.start_spot_showrect, TextView::class.java)
  }

/**
 * Likewise, stop_spot_hiddenrect resolves only its own id, independent of stop_spot and
 * hidden_rect.
 */
private val AndroidExtensionsBase.stop_spot_hiddenrect: TextView
  get() = this.findViewByIdCached(this, R.id.stop_spot_hiddenrect, TextView::class.java)

public val Activity.stop_spot_hiddenrect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.stop_spot_hiddenrect, TextView::class.java)
  }

public val Fragment.stop_spot_hiddenrect: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.stop_spot_hiddenrect, TextView::class.java)
  }

/**
 * start_preview and stop_preview are two ids and two independent lookups, and nothing here links
 * their states.
 */
private val AndroidExtensionsBase.start_preview: TextView
  get() = this.findViewByIdCached(this, R.id.start_preview, TextView::class.java)

public val Activity.start_preview: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.start_preview, TextView::class.java)
  }

public val Fragment.start_preview: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.start_preview, TextView::class.java)
  }

private val AndroidExtensionsBase.stop_preview: TextView
  get() = this.findViewByIdCached(this, R.id.stop_preview, TextView::class.java)

public val Activity.stop_preview: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.stop_preview, TextView::class.java)
  }

public val Fragment.stop_preview: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.stop_preview, TextView::class.java)
  }

/**
 * scan_barcode and scan_qrcode are separate TextViews with separate ids, each resolved on its own.
 */
private val AndroidExtensionsBase.scan_barcode: TextView
  get() = this.findViewByIdCached(this, R.id.scan_barcode, TextView::class.java)

public val Activity.scan_barcode: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.scan_barcode, TextView::class.java)
  }

public val Fragment.scan_barcode: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.scan_barcode, TextView::class.java)
  }

private val AndroidExtensionsBase.scan_qrcode: TextView
  get() = this.findViewByIdCached(this, R.id.scan_qrcode, TextView::class.java)

public val Activity.scan_qrcode: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.scan_qrcode, TextView::class.java)
  }

public val Fragment.scan_qrcode: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.scan_qrcode, TextView::class.java)
  }

/**
 * open_flashlight and close_flashlight are two distinct ids, so they resolve two views rather than
 * one toggle.
 */
private val AndroidExtensionsBase.open_flashlight: TextView
  get() = this.findViewByIdCached(this, R.id.open_flashlight, TextView::class.java)

public val Activity.open_flashlight: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.open_flashlight, TextView::class.java)
  }

public val Fragment.open_flashlight: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.open_flashlight, TextView::class.java)
  }

private val AndroidExtensionsBase.close_flashlight: TextView
  get() = this.findViewByIdCached(this, R.id.close_flashlight, TextView::class.java)

public val Activity.close_flashlight: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.close_flashlight, TextView::class.java)
  }

public val Fragment.close_flashlight: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.close_flashlight, TextView::class.java)
  }

/**
 * The getter repeats the id exactly as choose_qrcde_from_gallery, so callers must use that
 * spelling to reach R.id.choose_qrcde_from_gallery.
 */
private val AndroidExtensionsBase.choose_qrcde_from_gallery: TextView
  get() = this.findViewByIdCached(this, R.id.choose_qrcde_from_gallery, TextView::class.java)

public val Activity.choose_qrcde_from_gallery: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.choose_qrcde_from_gallery, TextView::class.java)
  }

public val Fragment.choose_qrcde_from_gallery: TextView
  get() {
    val _base = this as AndroidExtensionsBase
    return _base.findViewByIdCached(_base, R.id.choose_qrcde_from_gallery, TextView::class.java)
  }
