/*
 * Exposes the seventeen views used by this screen as typed properties on Activity and Fragment.
 * Each read casts the receiver to AndroidExtensionsBase and asks findViewByIdCached for one id
 * from the shared R class, passing the expected view class along with it. Every view has three
 * accessors: a private one on AndroidExtensionsBase, and public inline ones for Activity and
 * Fragment that repeat the same call instead of delegating to the private one. Nothing is stored
 * in this file, so any reuse of earlier lookups happens inside findViewByIdCached. A receiver that
 * does not implement AndroidExtensionsBase fails with ClassCastException on its first read, before
 * any lookup runs.
 */
package kotlinx.android.synthetic.main.global_telink_luna3plus_start_cleaning_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.Luna4PlusLedTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.kanyun.kace.AndroidExtensionsBase
import io.fotoapparat.view.CameraView

/**
 * Extension properties cannot have a backing field, so this getter calls findViewByIdCached on
 * every read. Three reads of cameraView in a row make three calls, and the result is whatever that
 * method returns for R.id.cameraView each time.
 */
private val AndroidExtensionsBase.cameraView: CameraView
  get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

/**
 * The getter is public and inline, so its body is copied into every call site. A public inline
 * body may not touch private members, which is why it repeats the lookup instead of reading the
 * private property above. Changing the id or class here only reaches callers once they are
 * recompiled.
 */
public val Activity.cameraView: CameraView
  inline get() {
    val v = this
    // This is a hard as cast with no null branch and no fallback. An Activity that does not
    // implement AndroidExtensionsBase throws ClassCastException at this line on the first access
    // to any property in this file.
    val receiver = v as AndroidExtensionsBase
    // The same object is both the target of the call and its first argument, so the lookup always
    // runs against the Activity whose property was read.
    return receiver.findViewByIdCached(receiver, R.id.cameraView, CameraView::class.java)
  }

/**
 * This is the same lookup as the Activity accessor, and only the receiver type differs. The
 * Fragment subclass must also implement AndroidExtensionsBase, or the cast below throws.
 */
public val Fragment.cameraView: CameraView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cameraView, CameraView::class.java)
  }

/**
 * The class literal passed with the id is the declared property type, so callers get the
 * CircularCleansingView API without casting the result themselves.
 */
private val AndroidExtensionsBase.circular_cleansing_view: CircularCleansingView
  get() = findViewByIdCached(this, R.id.circular_cleansing_view, CircularCleansingView::class.java)

public val Activity.circular_cleansing_view: CircularCleansingView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.circular_cleansing_view, CircularCleansingView::class.java)
  }

public val Fragment.circular_cleansing_view: CircularCleansingView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.circular_cleansing_view, CircularCleansingView::class.java)
  }

/**
 * The declared type is AppCompatButton rather than a plain Button, so callers reach the AppCompat
 * subclass members directly.
 */
private val AndroidExtensionsBase.cleansing_button: AppCompatButton
  get() = findViewByIdCached(this, R.id.cleansing_button, AppCompatButton::class.java)

public val Activity.cleansing_button: AppCompatButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_button, AppCompatButton::class.java)
  }

public val Fragment.cleansing_button: AppCompatButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_button, AppCompatButton::class.java)
  }

/**
 * The view is typed as TextView, so callers can set its text and text styling straight from this
 * property.
 */
private val AndroidExtensionsBase.cleansing_phase: TextView
  get() = findViewByIdCached(this, R.id.cleansing_phase, TextView::class.java)

public val Activity.cleansing_phase: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_phase, TextView::class.java)
  }

public val Fragment.cleansing_phase: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_phase, TextView::class.java)
  }

/**
 * The accessor returns CommonTemperatureView, which comes from the customview.temperature package
 * rather than the customview package that most other custom views here come from.
 */
private val AndroidExtensionsBase.common_temperature_view: CommonTemperatureView
  get() = findViewByIdCached(this, R.id.common_temperature_view, CommonTemperatureView::class.java)

public val Activity.common_temperature_view: CommonTemperatureView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.common_temperature_view, CommonTemperatureView::class.java)
  }

public val Fragment.common_temperature_view: CommonTemperatureView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.common_temperature_view, CommonTemperatureView::class.java)
  }

/**
 * This is the first of four ImageView accessors (deep, gentle, glow boost, regular). Each one uses
 * its own id, so the four lookups are independent, and renaming one id in R affects only its own
 * three accessors.
 */
private val AndroidExtensionsBase.iv_deep_start: ImageView
  get() = findViewByIdCached(this, R.id.iv_deep_start, ImageView::class.java)

public val Activity.iv_deep_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_deep_start, ImageView::class.java)
  }

public val Fragment.iv_deep_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_deep_start, ImageView::class.java)
  }

/**
 * Apart from the id, this triple is identical to iv_deep_start. Reading both properties makes two
 * separate findViewByIdCached calls with different ids.
 */
private val AndroidExtensionsBase.iv_gentle_start: ImageView
  get() = findViewByIdCached(this, R.id.iv_gentle_start, ImageView::class.java)

public val Activity.iv_gentle_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_gentle_start, ImageView::class.java)
  }

public val Fragment.iv_gentle_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_gentle_start, ImageView::class.java)
  }

/**
 * This accessor follows the same ImageView pattern, keyed on R.id.iv_glow_boost_start.
 */
private val AndroidExtensionsBase.iv_glow_boost_start: ImageView
  get() = findViewByIdCached(this, R.id.iv_glow_boost_start, ImageView::class.java)

public val Activity.iv_glow_boost_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_glow_boost_start, ImageView::class.java)
  }

public val Fragment.iv_glow_boost_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_glow_boost_start, ImageView::class.java)
  }

/**
 * This is the last of the four ImageView start accessors. It is also typed ImageView, so callers
 * can set drawables without a cast.
 */
private val AndroidExtensionsBase.iv_regular_start: ImageView
  get() = findViewByIdCached(this, R.id.iv_regular_start, ImageView::class.java)

public val Activity.iv_regular_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_regular_start, ImageView::class.java)
  }

public val Fragment.iv_regular_start: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_regular_start, ImageView::class.java)
  }

/**
 * The accessor returns Luna4PlusLedTemperatureView, imported from the same customview package as
 * GlobalToolbar and StereoView.
 */
private val AndroidExtensionsBase.led_temperature_view: Luna4PlusLedTemperatureView
  get() = findViewByIdCached(this, R.id.led_temperature_view, Luna4PlusLedTemperatureView::class.java)

public val Activity.led_temperature_view: Luna4PlusLedTemperatureView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_temperature_view, Luna4PlusLedTemperatureView::class.java)
  }

public val Fragment.led_temperature_view: Luna4PlusLedTemperatureView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_temperature_view, Luna4PlusLedTemperatureView::class.java)
  }

/**
 * This property is typed LinearLayout, so callers get the LinearLayout container API, for example
 * for visibility or orientation changes.
 */
private val AndroidExtensionsBase.ll_gentle_deep_start_layout: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_gentle_deep_start_layout, LinearLayout::class.java)

public val Activity.ll_gentle_deep_start_layout: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_gentle_deep_start_layout, LinearLayout::class.java)
  }

public val Fragment.ll_gentle_deep_start_layout: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_gentle_deep_start_layout, LinearLayout::class.java)
  }

/**
 * This property is typed ScrollView, so scroll methods such as scrollTo or smoothScrollTo are
 * available on the result.
 */
private val AndroidExtensionsBase.mainScroll: ScrollView
  get() = findViewByIdCached(this, R.id.mainScroll, ScrollView::class.java)

public val Activity.mainScroll: ScrollView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mainScroll, ScrollView::class.java)
  }

public val Fragment.mainScroll: ScrollView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mainScroll, ScrollView::class.java)
  }

/**
 * The declared type is TextView, so only TextView members are available through this property.
 */
private val AndroidExtensionsBase.mirror_button: TextView
  get() = findViewByIdCached(this, R.id.mirror_button, TextView::class.java)

public val Activity.mirror_button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mirror_button, TextView::class.java)
  }

public val Fragment.mirror_button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mirror_button, TextView::class.java)
  }

/**
 * The accessor returns StereoView, looked up by R.id.stereo_view.
 */
private val AndroidExtensionsBase.stereo_view: StereoView
  get() = findViewByIdCached(this, R.id.stereo_view, StereoView::class.java)

public val Activity.stereo_view: StereoView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.stereo_view, StereoView::class.java)
  }

public val Fragment.stereo_view: StereoView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.stereo_view, StereoView::class.java)
  }

/**
 * This uses the same R.id.toolbar and GlobalToolbar class as the toolbar accessors in the other
 * three files. They sit in separate packages, so the caller's import picks one, and every one of
 * them makes an identical call.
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
 * This is a plain TextView lookup keyed on R.id.tv_tip.
 */
private val AndroidExtensionsBase.tv_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

public val Activity.tv_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_tip, TextView::class.java)
  }

public val Fragment.tv_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_tip, TextView::class.java)
  }

/**
 * The declared type is just View, so callers only get base View members such as visibility and
 * layout parameters unless they cast.
 */
private val AndroidExtensionsBase.view_shadow_line: View
  get() = findViewByIdCached(this, R.id.view_shadow_line, View::class.java)

public val Activity.view_shadow_line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_shadow_line, View::class.java)
  }

/**
 * As with every Fragment accessor in this file, the lookup runs against the Fragment object
 * itself, cast to AndroidExtensionsBase, and not against a separately passed root view.
 */
public val Fragment.view_shadow_line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_shadow_line, View::class.java)
  }
