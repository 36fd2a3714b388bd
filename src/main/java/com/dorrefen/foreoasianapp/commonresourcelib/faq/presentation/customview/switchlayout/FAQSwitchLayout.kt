/*
 * Builds a vertical, collapsible section: a header row with a title, an icon, a hint icon and a
 * checkbox, plus further children that show or hide with that checkbox. The init block reads the
 * styled attributes, inflates and wires the header through constructView, then adds it as the
 * first child, so children declared in XML follow it. Every checked change, whether from the
 * checkbox or a header tap, goes through updateLayoutUI. onFinishInflate applies the state once
 * the XML children exist, and setupSwitchView reapplies it after a tint change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.switchlayout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.KaceViewUtils

class FAQSwitchLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var view: RelativeLayout
    private var tvTitle: TextView? = null
    private var iconTitle: ImageView? = null
    private var iconHint: ImageView? = null
    /**
     * Public, so callers may toggle it directly; that still runs whichever checked-change listener
     * is installed.
     */
    var layoutSwitch: CheckBox? = null
    var isChecked = false
    /**
     * Resource ids from MySwitchLayout attributes, where 0 means the attribute was absent; the
     * color instead defaults to R.color.switch_bg_color.
     */
    private var switchLayoutTitleId = 0
    private var switchLayoutIconId = 0
    private var switchLayoutHintIcon = 0
    private var switchLayoutColor = 0
    private var switchLayoutCheck = false

    init {

        // layoutSwitch is still null here, so this always yields true; setupSwitchView falls back to
        // that value only when layoutSwitch is absent.
        isChecked = layoutSwitch?.isChecked ?: true

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.MySwitchLayout, 0, 0)
        try {
            switchLayoutTitleId = array.getResourceId(R.styleable.MySwitchLayout_switchLayoutTitle, 0)
            switchLayoutIconId = array.getResourceId(R.styleable.MySwitchLayout_switchLayoutIcon, 0)
            switchLayoutHintIcon = array.getResourceId(R.styleable.MySwitchLayout_switchLayoutHintIcon, 0)
            switchLayoutColor =
                array.getResourceId(R.styleable.MySwitchLayout_switchLayoutColor, R.color.switch_bg_color)
            // Without this attribute the section starts expanded.
            switchLayoutCheck = array.getBoolean(R.styleable.MySwitchLayout_switchLayoutCheck, true)
        } finally {
            array.recycle()
        }

        orientation = VERTICAL

        view = LayoutInflater.from(context)
            .inflate(R.layout.faq_switch_layout_head_view, this, false) as RelativeLayout

        // Runs before addView, so any checked change it causes finds no children yet;
        // onFinishInflate reapplies the state later.
        constructView()

        addView(view)
    }

    private fun constructView() {
        tvTitle = KaceViewUtils.findViewById(view, R.id.tvTitle, TextView::class.java)
        iconTitle = KaceViewUtils.findViewById(view, R.id.iconTitle, ImageView::class.java)
        iconHint = KaceViewUtils.findViewById(view, R.id.iconHint, ImageView::class.java)
        layoutSwitch = KaceViewUtils.findViewById(view, R.id.layoutSwitch, CheckBox::class.java)

        // A missing title (0) keeps the layout's own text, but both icons below are set even when
        // their id is 0.
        switchLayoutTitleId.takeIf { it != 0 }?.let {
            tvTitle?.setText(switchLayoutTitleId)
        }

        iconTitle?.setImageResource(switchLayoutIconId)
        iconHint?.setImageResource(switchLayoutHintIcon)
        // Called before the listener below is installed, so its flip-and-restore of the checkbox
        // triggers no callback here.
        setupSwitchView(resources.getColor(switchLayoutColor, null))
        layoutSwitch?.setOnCheckedChangeListener { _, isChecked ->
            updateLayoutUI(isChecked)
        }
        layoutSwitch?.isChecked = switchLayoutCheck
        // A tap anywhere on the header toggles the checkbox, but only while the checkbox is
        // visible.
        view.setSafeOnClickListener {
            if (layoutSwitch?.visibility != VISIBLE) return@setSafeOnClickListener
            layoutSwitch?.isChecked = !layoutSwitch!!.isChecked
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // XML children exist only now, so apply the checked state to them.
        updateLayoutUI(layoutSwitch?.isChecked ?: switchLayoutCheck)
    }

    /**
     * Example: with checked false and children [header, A, B], the header stays visible and A and
     * B become GONE.
     */
    private fun updateLayoutUI(isChecked: Boolean) {
        // A checkbox that exists but is INVISIBLE or GONE forces every child visible whatever the
        // state; a null checkbox falls through to the normal rule.
        if (layoutSwitch != null && layoutSwitch?.visibility != VISIBLE) {
            children.forEach { child ->
                child.visibility = VISIBLE
            }
            return
        }
        children.forEach { child ->
            if (child == view) {
                // 只改變除了view以外的child的visibility
                child.visibility = VISIBLE
                return@forEach
            }
            child.visibility = if (isChecked) VISIBLE else GONE
        }
    }

    fun setClickListenersTitleAndHint(clickListener: () -> Unit) {
        setClickListenersIconHint(clickListener)
        setClickListenersTitle(clickListener)
    }

    fun setClickListenersIconHint(clickListener: () -> Unit) {
        iconHint?.setSafeOnClickListener {
            clickListener()
        }
    }

    fun setClickListenersTitle(clickListener: () -> Unit) {
        tvTitle?.setSafeOnClickListener {
            clickListener()
        }
    }

    /**
     * Replaces the internal listener from constructView but still calls updateLayoutUI first, so
     * collapsing keeps working.
     */
    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        layoutSwitch?.setOnCheckedChangeListener { _, isChecked ->
            updateLayoutUI(isChecked)
            listener.invoke(isChecked)
        }
    }

    fun setTitle(textId: Int) {
        tvTitle?.text = resources.getString(textId)
    }

    fun setTitle(text: String) {
        tvTitle?.text = text
    }

    /**
     * deviceColor is a resolved color int, not a resource id.
     */
    fun setupSwitchView(deviceColor: Int) {
        val checked = layoutSwitch?.isChecked ?: isChecked
        layoutSwitch?.buttonTintList = ColorStateList.valueOf(deviceColor)

        // Setting the opposite value and then the original leaves the state unchanged, but an
        // installed listener fires twice.
        layoutSwitch?.isChecked = !checked
        layoutSwitch?.isChecked = checked

        updateLayoutUI(checked)
    }
}
