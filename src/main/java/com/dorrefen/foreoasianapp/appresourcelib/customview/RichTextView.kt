package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Shows a piece of HTML text, such as a translated description with markup, on a transparent
 * background. The text sits in a div of the given CSS class and is coloured for a light or a dark
 * theme.
 */
class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var htmlText: String? = null
    private var htmlClass: String = ""
    private var isDarkTheme = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    /**
     * A null text shows nothing.
     */
    fun setHtmlText(text: String?) {
        htmlText = text
        render()
    }

    fun setHtmlClass(htmlClass: String) {
        this.htmlClass = htmlClass
        render()
    }

    /**
     * Light text for a dark background when true, dark text for a light background otherwise.
     */
    fun setDarkTheme(isDarkTheme: Boolean) {
        this.isDarkTheme = isDarkTheme
        render()
    }

    private fun render() {
        val textColor = if (isDarkTheme) "#FFFFFF" else "#333333"
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>body{margin:0;padding:0;color:$textColor;font-size:14px;background:transparent;}" +
                "img{max-width:100%;height:auto;}a{color:$textColor;}</style></head>" +
                "<body><div class=\"$htmlClass\">${htmlText.orEmpty()}</div></body></html>"
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
