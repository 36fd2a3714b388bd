/*
 * Shows an alert dialog with an optional title, divider line, message with tappable link phrases,
 * progress bar, a caller-supplied view and up to three buttons. Callers configure it before
 * showing, through the properties and the addButton and dialog helpers, which write into the
 * arguments bundle. onViewCreated reads those values back, hides every element, then reveals and
 * styles only the configured ones, using one of two colour schemes chosen by isDorrefenType. Taps
 * on buttons and link phrases are reported through the callbacks with a tag string naming what was
 * tapped. onStart sizes the window and sets how much the screen behind it is dimmed.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.global_alert_dialog.view.*

class PopUpFragment() : DialogFragment() {

    // The values are kept in the arguments, so a fragment the system recreates (after rotation or
    // process death) through the no-argument constructor still has them. The custom view and the
    // callbacks (onDialogButtonClick, onDialogMessageLinkClick, inflateCustomViewSuccess) cannot
    // be, and are null after one.
    init {
        // Creating the bundle here is what lets every property accessor below call
        // requireArguments without throwing, even before the fragment is attached.
        arguments = bundleOf("messageLinks" to arrayListOf<String>())
    }

    var title: String
        get() = requireArguments().getString("title") ?: ""
        set(value) { requireArguments().putString("title", value) }
    // Defaults to true, so the divider shows unless a caller turns it off.
    var line: Boolean
        get() = requireArguments().getBoolean("line", true)
        set(value) { requireArguments().putBoolean("line", value) }
    var message: CharSequence
        get() = requireArguments().getCharSequence("message") ?: ""
        set(value) { requireArguments().putCharSequence("message", value) }
    private var button1: PopUpButton?
        get() = requireArguments().getSerializable("button1") as PopUpButton?
        set(value) { requireArguments().putSerializable("button1", value) }
    // Holds a colour resource id, not a colour value; it is later resolved with
    // resources.getColor. The same applies to basicBackgroundColor and messageLinkColor.
    var basicTextColor: Int
        get() = requireArguments().getInt("basicTextColor", R.color.font_golden)
        set(value) { requireArguments().putInt("basicTextColor", value) }
    var basicBackgroundColor: Int
        get() = requireArguments().getInt("basicBackgroundColor", R.color.color_323F49)
        set(value) { requireArguments().putInt("basicBackgroundColor", value) }
    private var button2: PopUpButton?
        get() = requireArguments().getSerializable("button2") as PopUpButton?
        set(value) { requireArguments().putSerializable("button2", value) }
    var messageLink: String
        get() = requireArguments().getString("messageLink") ?: ""
        set(value) { requireArguments().putString("messageLink", value) }
    // The setter stores a new ArrayList copy of the given list.
    var messageLinks: MutableList<String>
        get() = requireArguments().getStringArrayList("messageLinks") ?: arrayListOf()
        set(value) { requireArguments().putStringArrayList("messageLinks", ArrayList(value)) }
    var messageLinkColor: Int
        get() = requireArguments().getInt("messageLinkColor", R.color.font_golden)
        set(value) { requireArguments().putInt("messageLinkColor", value) }
    private var button3: PopUpButton?
        get() = requireArguments().getSerializable("button3") as PopUpButton?
        set(value) { requireArguments().putSerializable("button3", value) }
    var isProgressBar: Boolean
        get() = requireArguments().getBoolean("isProgressBar")
        set(value) { requireArguments().putBoolean("isProgressBar", value) }
    var isBasic: Boolean
        get() = requireArguments().getBoolean("isBasic")
        set(value) { requireArguments().putBoolean("isBasic", value) }
    var messageGravity: Int
        get() = requireArguments().getInt("messageGravity", Gravity.CENTER_HORIZONTAL)
        set(value) { requireArguments().putInt("messageGravity", value) }

    // Held only in memory; it is attached to the layout once, in onViewCreated, so it must be set
    // before the view is created.
    var customView: View? = null
    // Called with the custom view right after it has been added to the layout.
    var inflateCustomViewSuccess: ((v: View) -> Unit)? = null

    var onDialogButtonClick: ((dialogFragment: DialogFragment, tag: String) -> Unit)? = null
    var onDialogMessageLinkClick: ((textView: TextView, tag: String) -> Unit)? = null

    // Storing null removes the key, so onStart falls back to its default dim of 0.75.
    var dimAmount : Float?
        get() = requireArguments().get("dimAmount") as? Float
        set(value) {
            if (value == null) requireArguments().remove("dimAmount")
            else requireArguments().putFloat("dimAmount", value)
        }

    // A null style is stored as index 0, so reading it back yields whatever ThemeStyle.fromIndex
    // returns for 0.
    var themeStyle: ThemeStyle?
        get() = ThemeStyle.fromIndex(requireArguments().getInt("themeStyle"))
        set(value) { requireArguments().putInt("themeStyle", value?.index ?: 0) }


    // Each factory simply forwards to the matching secondary constructor.
    companion object {

        fun newInstance(onDialogButtonClick: (dialogFragment: DialogFragment, tag: String) -> Unit): PopUpFragment {
            return PopUpFragment(onDialogButtonClick)
        }

        fun newInstance(themeStyle: ThemeStyle? = null,
            onDialogButtonClick: (dialogFragment: DialogFragment, tag: String) -> Unit
        ): PopUpFragment {
            return PopUpFragment(themeStyle, onDialogButtonClick)
        }

        fun newInstance(
            onDialogButtonClick: (dialogFragment: DialogFragment, tag: String) -> Unit,
            onDialogMessageLinkClick: (textView: TextView, tag: String) -> Unit
        ): PopUpFragment {
            return PopUpFragment(onDialogButtonClick, onDialogMessageLinkClick)
        }
    }

    // Every secondary constructor delegates to this(), so the init block creates the bundle before
    // the body assigns themeStyle or the callbacks.
    constructor(dialogButtonClick: (dialogFragment: DialogFragment, tag: String) -> Unit) : this() {
        this.onDialogButtonClick = dialogButtonClick
    }

    constructor(themeStyle: ThemeStyle? = null, dialogButtonClick: (dialogFragment: DialogFragment, tag: String) -> Unit) : this() {
        this.themeStyle = themeStyle
        this.onDialogButtonClick = dialogButtonClick
    }

    constructor(dialogButtonClick: (dialogFragment: DialogFragment, tag: String) -> Unit, dialogMessageLinkClick: (textView: TextView, tag: String) -> Unit) : this() {
        this.onDialogButtonClick = dialogButtonClick
        this.onDialogMessageLinkClick = dialogMessageLinkClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.global_alert_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The width is 85% of the screen, e.g. a 1080 px wide screen gives (1080 * 0.85).toInt() =
        // 918 px, while the height wraps the content.
        val screenW = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(screenW, ViewGroup.LayoutParams.WRAP_CONTENT)
        var attributeLayout = dialog?.window?.attributes
        // An explicit dimAmount wins; otherwise the area behind the dialog is dimmed by 0.75.
        attributeLayout?.dimAmount = dimAmount?:0.75f
        dialog?.window?.attributes = attributeLayout
    }

    // An explicit themeStyle wins; without one, any non-dark app theme counts as the DORREFEN style.
    private fun isDorrefenType(): Boolean {
        themeStyle?.let {
            return it == ThemeStyle.DORREFEN
        } ?: run {
            return !AppResourceConfig.isDarkTheme()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A basic dialog gets a single button1 tagged "ok", coloured from basicTextColor and
        // basicBackgroundColor. This replaces any button1 added earlier, and it must happen before
        // button1 is read further down.
        if (isBasic) {
            val text = this.getString(R.string.popup_ok)
            addButton1("ok", text, this.basicTextColor, this.basicBackgroundColor)

        }

        // Everything starts hidden because setTextUI only ever shows a view. An empty title or
        // message therefore stays hidden.
        view.title.setVisible(false)
        view.line.setVisible(false)
        view.message.setVisible(false)
        view.progressBar.setVisible(false)
        view.button1.setVisible(false)
        view.button2.setVisible(false)
        view.button3.setVisible(false)

        val backgroundImage: Int
        // The first scheme uses dark text on the dorrefen background drawables; the other uses
        // white text on the faq drawables.
        if (this.isDorrefenType()) {
            view.title?.setTextColor(resources.getColor(R.color.blue_425563))
            view.message?.setTextColor(resources.getColor(R.color.gray_2e3b45))
            view.line?.setBackgroundResource((R.drawable.shape_line_horizontal))
            backgroundImage = R.drawable.global_popup_dialog_round_corners
        } else {
            view.title?.setTextColor(Color.WHITE)
            view.message?.setTextColor(Color.WHITE)
            view.line?.setBackgroundResource((R.drawable.faq_shape_line_horizontal))
            backgroundImage = R.drawable.faq_popup_dialog_round_corners
        }
        dialog?.window?.setBackgroundDrawableResource(backgroundImage)


        setTextUI(view.title, title)
        // The divider's visibility depends only on the line flag, not on whether a title is
        // present.
        view.line.setVisible(line)

        setTextUI(view.message, message)
        view.message.gravity = messageGravity

        view.progressBar.setVisible(isProgressBar)

        showOrHideCustomView(view)

        // A button is shown only if it was added, which always marks it active. Its click passes
        // the stored tag to onDialogButtonClick, so the caller can tell the buttons apart.
        val button1 = this.button1
        if (button1?.active == true) {
            val button = view.button1
            setButtonUI(button,
                this.button1!!.text,
                this.button1!!.textColor,
                this.button1!!.backgroundColor)

            button.setSafeOnClickListener {
                this.onDialogButtonClick?.invoke(this@PopUpFragment, this.button1!!.tag)
            }

        }
        val button2 = this.button2
        if (button2?.active == true) {
            val button = view.button2
            setButtonUI(button,
                this.button2!!.text,
                this.button2!!.textColor,
                this.button2!!.backgroundColor)

            button.setSafeOnClickListener {
                this.onDialogButtonClick?.invoke(this@PopUpFragment, this.button2!!.tag)
            }
        }
        val button3 = this.button3
        if (button3?.active == true) {
            val button = view.button3
            setButtonUI(button,
                this.button3!!.text,
                this.button3!!.textColor,
                this.button3!!.backgroundColor)

            button.setSafeOnClickListener {
                this.onDialogButtonClick?.invoke(this@PopUpFragment, this.button3!!.tag)
            }
        }
        // Each phrase in messageLinks is turned into a link in the message text, drawn in
        // messageLinkColor. Tapping it calls onDialogMessageLinkClick, with the phrase itself as
        // the tag.
        if (messageLinks.isNotEmpty()) {
            for (link in messageLinks) {
                view.message?.let {
                    it.makeLinks(Pair(link, {
                        this.onDialogMessageLinkClick?.invoke(view.message, link)
                    }), messageLinkColor)
                }
            }
        }
    }

    // Before the dialog has been created, dialog is null, so only the base cancelable flag is
    // recorded here.
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // touches outside the dialog follow the cancelable flag
        dialog?.setCanceledOnTouchOutside(cancelable)
    }

    // With no custom view, the container is hidden so it takes no space.
    private fun showOrHideCustomView(view: View) {
        // if do not need custom view
        if (customView == null) {
            view.view_group_custom_layout.setVisible(false)
        } else {
            view.view_group_custom_layout.setVisible(true)

            (customView?.parent as? ViewGroup)?.removeView(customView)
            view.view_group_custom_layout.addView(customView)

            inflateCustomViewSuccess?.invoke(customView!!)
        }
    }

    // Empty text leaves the view as it is, which is hidden after onViewCreated's reset.
    private fun setTextUI(textView: TextView, message: CharSequence) {
        if (message.isNotEmpty()) {
            textView.setVisible(true)
            textView.text = message
        }
    }

    // textColor and backgroundColor are colour resource ids. The background colour is applied as a
    // tint, so the button keeps its drawable's shape.
    private fun setButtonUI(button: TextView, text: String, textColor: Int, backgroundColor: Int) {
        button.setVisible(true)

        button.text = text
        ViewCompat.setBackgroundTintList(button,
            ColorStateList.valueOf(resources.getColor(backgroundColor)))
        button.setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }

    // The default colours are chosen when this is called, so themeStyle should be set beforehand
    // for the defaults to match the style the dialog is drawn in.
    fun addButton1(
        tag: String,
        text: String,
        textColor: Int = if (isDorrefenType()) R.color.white else R.color.font_golden,
        backgroundColor: Int = if (isDorrefenType()) R.color.color_323F49 else R.color.color_303030
    ) {
        this.button1 = addButton(text, textColor, backgroundColor, tag)
    }

    fun addButton2(
        tag: String,
        text: String,
        textColor: Int = if (isDorrefenType()) R.color.white else R.color.font_golden,
        backgroundColor: Int = if (isDorrefenType()) R.color.color_323F49 else R.color.color_303030
    ) {
        this.button2 = addButton(text, textColor, backgroundColor, tag)
    }

    // Button3 defaults to a lighter, secondary-looking palette than buttons 1 and 2.
    fun addButton3(
        tag: String,
        text: String,
        textColor: Int = if (isDorrefenType()) R.color.slate else R.color.color_777777,
        backgroundColor: Int = if (isDorrefenType()) R.color.color_EFF2F3 else R.color.color_303030
    ) {
        this.button3 = addButton(text, textColor, backgroundColor, tag)
    }

    // Must be called before the dialog is shown, because onViewCreated reads customView only once.
    fun addCustomView(customView: View) {
        this.customView = customView
    }

    // Every button made here is marked active, which is what makes onViewCreated display it.
    private fun addButton(text: String, textColor: Int, backgroundColor: Int, tag: String): PopUpButton {

        return PopUpButton(true, text, textColor, backgroundColor, tag)
    }

    // Sets isBasic, so onViewCreated adds the "ok" button using these colours. The dialog can be
    // cancelled, including by touching outside it.
    fun dialogBasic(
        title: String,
        message: String,
        textColor: Int = if (isDorrefenType()) R.color.white else R.color.font_golden,
        backgroundColor: Int = if (isDorrefenType()) R.color.color_323F49 else R.color.color_303030
    ) {
        this.title = title
        line = true
        isBasic = true
        this.message = message
        isCancelable = true
        this.basicTextColor = textColor
        this.basicBackgroundColor = backgroundColor
    }

    // Adds no buttons and turns the progress bar on. Closing it is left to cancellation or to the
    // caller dismissing it.
    fun dialogBasicIndefiniteProgress(title: String, message: String) {
        this.title = title
        line = true
        this.message = message
        isProgressBar = true
        isCancelable = true
    }

    // Showing is skipped after the manager has saved its state, which avoids a commit after
    // onSaveInstanceState. It is also skipped while this fragment is already added, so a repeated
    // call does not add it twice.
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved && !isAdded) {
            super.show(manager, tag)
        }
    }
}
