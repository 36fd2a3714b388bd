/*
 * A labelled seek bar widget that inflates a layout with a title, optional icon and intro icon, a
 * description, current/min/max value labels sharing one unit, and a SeekBar. The constructor reads
 * the XML attributes once to set the icon, title, unit, intro icon visibility, title font, and the
 * enabled and disabled colours. The disable setter then applies those colours to the texts, thumb
 * and track. The SeekBar runs in a zero-based range, and max, min and progress translate to and
 * from the public scale. Seek bar events go to optional callbacks, with built-in fallbacks when a
 * callback is unset.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.NumberSeekbarLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.DisableWidget
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class NumberSeekbarLayout : ConstraintLayout, DisableWidget {
    var navigateToIntro: (() -> Unit)? = null
    var onStartTrackingTouch: ((Int) -> Unit)? = null
    var onProgressChanged: ((Int) -> Unit)? = null
    var onStopTrackingTouch: ((Int) -> Unit)? = null
    var onValueChanged: ((LevelValue?) -> Unit)? = null

    private lateinit var binding: NumberSeekbarLayoutBinding
    /**
     * Read at the end of a touch, with progress as the index, when no onStopTrackingTouch callback
     * is set; an index outside the list yields null.
     */
    var valueList: List<LevelValue>? = null
    /**
     * Sets the SeekBar's zero-based max: with min 10 and max 50, the bar's max becomes 40. The min
     * setter does not touch the bar, so assign min before max.
     */
    var max: Int = 100 //Maximum value
        set(value) {
            field = value
            binding.seekBar.max = value - min
        }
    var min: Int = 0 //Minimum value
    private val step: Int = 1 //one level length
    /**
     * Translates between the public scale and the bar's raw position. With min 10 and raw 15,
     * progress reads 25, and writing 25 sets raw 15; step is fixed at 1.
     */
    var progress: Int
        get() = min + binding.seekBar.progress * step
        set(value) {
            binding.seekBar.progress = value - min
        }
    /**
     * These colours keep their zero defaults until the constructor reads the styled attributes;
     * the disable setter reads them each time it runs.
     */
    private var thumbColor: Int = 0
    private var disableThumbColor: Int = 0
    private var progressColor: Int = 0
    private var disableProgressColor: Int = 0
    private var progressBackgroundColor: Int = 0
    private var disableProgressBackgroundColor: Int = 0
    private var disableColor: Int = 0
    /**
     * Shares the icon view with iconUrl, so whichever of the two is set last decides the icon's
     * visibility and image.
     */
    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.icon.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.icon.setImageDrawable(field)
        }

    var iconUrl: String? = null
        set(value) {
            field = value
            binding.icon.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.icon.loadImage(url = field)
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = field
        }

    /**
     * One unit string is copied to the current, min and max unit labels.
     */
    var unit: CharSequence? = null
        set(value) {
            field = value
            binding.currentUnit.text = field
            binding.minUnit.text = field
            binding.maxUnit.text = field
        }

    var description: CharSequence? = null
        set(value) {
            field = value
            binding.description.text = value
            binding.description.isVisible = !value.isNullOrBlank()
        }

    private var isShowIntroIcon: Boolean = false
        set(value) {
            field = value
            binding.introIcon.isVisible = field
        }

    private fun getColor(id: Int) = ContextCompat.getColor(context, id)

    private fun getDeviceresourceSeekbarTextColor2(): Int =
        context.getThemeAttrColor(R.attr.deviceresourceSeekbarTextColor2)

    private fun getDeviceresourceSeekbarTextColor1(): Int =
        context.getThemeAttrColor(R.attr.deviceresourceSeekbarTextColor1)

    /**
     * Switches every text label between disableColor and the theme text colours, tints the thumb
     * through a SRC_IN filter, and swaps the track and progress tints. The touch listener also
     * reads this flag, so touches are consumed while it is true.
     */
    override var disable: Boolean = false
        set(value) {
            field = value
            binding.title.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor1())
            binding.currentValue.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor1())
            binding.currentUnit.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor1())
            binding.minValue.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor2())
            binding.minUnit.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor2())
            binding.maxValue.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor2())
            binding.maxUnit.setTextColor(if (value) disableColor else getDeviceresourceSeekbarTextColor2())

            val colorFilter = PorterDuffColorFilter(
                if (value) disableThumbColor else thumbColor,
                PorterDuff.Mode.SRC_IN
            )
            binding.seekBar.thumb.colorFilter = colorFilter
            binding.seekBar.progressBackgroundTintList =
                ColorStateList.valueOf(if (value) disableProgressBackgroundColor else progressBackgroundColor)
            binding.seekBar.progressTintList =
                ColorStateList.valueOf(if (value) disableProgressColor else progressColor)
        }

    var minShowText: String? = null
        set(value) {
            field = value
            binding.minValue.text = field
        }

    var currentShowText: String? = null
        /**
         * The label shows whatever string is given; while onProgressChanged is unset, the listener
         * overwrites it with the plain progress number.
         */
        @SuppressLint("SetTextI18n") set(value) {
            field = value
            binding.currentValue.text = field
        }

    var maxShowText: String? = null
        set(value) {
            field = value
            binding.maxValue.text = field
        }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    @SuppressLint("Recycle", "ObsoleteSdkInt")
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as the attached parent must come first, because every property
        // setter below writes through binding.
        binding = NumberSeekbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NumberSeekbarLayout, 0, 0
        )
        // The finally block recycles the typed array even if reading an attribute throws.
        try {
            val resId = typedArray.getDrawable(
                R.styleable.NumberSeekbarLayout_numberSeekbar_iconResId
            )
            // A missing attribute gives null here, which hides the icon view.
            iconDrawable = resId
            thumbColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_thumbColor,
                getColor(R.color.color_8fdddf)
            )
            disableThumbColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_disableThumbColor,
                getColor(R.color.color_d6d6d6)
            )
            progressColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_progressColor,
                getColor(R.color.color_8fdddf)
            )
            disableProgressColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_disableProgressColor,
                getColor(R.color.color_d6d6d6)
            )
            progressBackgroundColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_progressBackgroundColor,
                getColor(R.color.color_f0f0f0)
            )
            disableProgressBackgroundColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_disableProgressBackgroundColor,
                getColor(R.color.color_e9ebec)
            )
            disableColor = typedArray.getColor(
                R.styleable.NumberSeekbarLayout_numberSeekbar_disableColor,
                getColor(R.color.color_b6b5b5)
            )
            val textResId =
                typedArray.getResourceId(R.styleable.NumberSeekbarLayout_numberSeekbar_title, 0)
            // A resource id above 0 is resolved through resources; otherwise the attribute's raw
            // text, possibly null, is used. The unit attribute is handled the same way.
            title = if (textResId > 0) {
                resources.getText(textResId)
            } else {
                typedArray.getText(R.styleable.NumberSeekbarLayout_numberSeekbar_title)
            }
            isShowIntroIcon =
                typedArray.getBoolean(R.styleable.NumberSeekbarLayout_numberSeekbar_showIntro, false)
            val unitResId =
                typedArray.getResourceId(R.styleable.NumberSeekbarLayout_numberSeekbar_unit, 0)
            unit = if (unitResId > 0) {
                resources.getText(unitResId)
            } else {
                typedArray.getText(R.styleable.NumberSeekbarLayout_numberSeekbar_unit)
            }
            // Reading a font from a TypedArray needs API 26, so older devices keep the layout's
            // typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typedArray.getFont(R.styleable.NumberSeekbarLayout_numberSeekbar_titleFont)
                    ?.let { binding.title.typeface = it }
            }
        } finally {
            typedArray.recycle()
        }
        // Runs after all colours are read, so the enabled colours reach the views at startup.
        disable = false
        setListeners()
        // Hides the description until a caller sets non-blank text.
        description = null
    }

    private fun setListeners() {
        // Taps on the intro icon are forwarded to navigateToIntro, if one is set.
        binding.introIcon.setSafeOnClickListener {
            navigateToIntro?.invoke()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, rawProgress: Int, fromUser: Boolean) {
                // invoke returns Unit, so the elvis branch runs only when no callback is set. The
                // current label then shows the mapped progress, for example 25 rather than the raw
                // 15.
                onProgressChanged?.invoke(progress) ?: run { currentShowText = progress.toString() }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onStartTrackingTouch?.invoke(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // onValueChanged fires only when onStopTrackingTouch is unset. It receives the
                // LevelValue at index progress, or null when valueList is null or too short.
                onStopTrackingTouch?.invoke(progress) ?: run {
                    onValueChanged?.invoke(valueList?.getOrNull(progress))
                }
            }
        })
        // Swallow touch events while disabled
        binding.seekBar.setOnTouchListener { _, _ -> disable }
    }
}
