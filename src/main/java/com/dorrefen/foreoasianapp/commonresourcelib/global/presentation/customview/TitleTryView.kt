/*
 * A compound header view that inflates a title row and exposes each child's state as a property
 * whose setter pushes the value straight into the inflated views. In init, XML attributes are read
 * once to set the icon drawable, the title and the visibility of the tip, try-now and switch
 * controls. Other properties keep their layout defaults until they are assigned in code. Taps on
 * the try-now button and tip icon, and switch toggles, go to nullable callback properties, so
 * nothing happens until a caller sets them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.NameTitleViewBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class TitleTryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access; the init block reaches it through the
     * iconDrawable setter, so the layout exists before any public property is used.
     */
    private val binding by lazy {
        NameTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each assignment reloads the main icon through the loadImage extension, including when the
     * value is null.
     */
    var iconUrl: String? = null
        set(value) {
            field = value
            field.run {
                binding.icon.loadImage(
                    url = value
                )
            }
        }

    var iconTryUrl: String? = null
        set(value) {
            field = value
            field.run {
                binding.tryIcon.loadImage(
                    url = value
                )
            }
        }

    /**
     * Set only from the XML icon attribute in init; it replaces whatever the layout put in the
     * main icon.
     */
    private var iconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.icon.setImageDrawable(value)
        }

    var titleColor: Int = 0
        set(value) {
            field = value
            binding.title.setTextColor(value)
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    /**
     * Hiding uses gone, so the tip icon gives up its space, while try-now and the switch below use
     * invisible and keep their slot.
     */
    var isShowTip: Boolean = false
        set(value) {
            field = value
            binding.tipIcon.isGone = value.not()
        }

    var isShowTryNow: Boolean = false
        set(value) {
            field = value
            binding.tryNow.isInvisible = value.not()
        }

    var tipDrawable: Drawable? = null
        set(value) {
            field = value
            binding.tipIcon.setImageDrawable(value)
        }

    /**
     * Only swaps the label between the stop and try-now strings; it starts or stops nothing and
     * does not call onTryNowClicked.
     */
    var isTryNowRunning: Boolean = false
        set(value) {
            field = value
            binding.tryNow.text = if (value) context.getString(R.string.stop) else context.getString(R.string.try_now)
        }

    /**
     * A change of checked state here also reaches onSwitchViewChecked through the listener from
     * setListener, because the switch reports changes made in code as well as by the user.
     */
    var isCheckSwitchView = false
        set(value) {
            field = value
            binding.switchView.isChecked = value
        }

    var isShowSwitchView: Boolean = false
        set(value) {
            field = value
            binding.switchView.isInvisible = !value
        }

    var onTryNowClicked: (() -> Unit)? = null
    var navigateToTip: (() -> Unit)? = null
    var onSwitchViewChecked: ((isChecked: Boolean) -> Unit)? = null


    init {
        // Reads the TitleTryView styleable; the finally block recycles the TypedArray even if a
        // lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.TitleTryView, 0, 0).apply {
            try {
                iconDrawable = getDrawable(R.styleable.TitleTryView_titleTry_iconResId)

                // A resource id greater than zero means the title attribute points at a string
                // resource, resolved through resources; otherwise the literal attribute text is
                // used, or null when the attribute is absent.
                val id = getResourceId(R.styleable.TitleTryView_titleTry_title, 0)

                title = if (id > 0) resources.getText(id) else getText(
                    R.styleable.TitleTryView_titleTry_title
                )

                isShowTip = getBoolean(R.styleable.TitleTryView_titleTry_showTip, false)
                isShowTryNow = getBoolean(R.styleable.TitleTryView_titleTry_showTryNow, false)
                isShowSwitchView = getBoolean(R.styleable.TitleTryView_titleTry_showSwitchView, false)

            } finally {
                recycle()
            }
        }

        // Each listener looks up its callback when the event fires, so callbacks assigned after
        // construction still take effect.
        setListener()
    }

    private fun setListener() {

        binding.tryNow.setSafeOnClickListener {
            onTryNowClicked?.invoke()
        }

        binding.tipIcon.setSafeOnClickListener {
            navigateToTip?.invoke()
        }

        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            onSwitchViewChecked?.invoke(isChecked)
        }
    }
}
