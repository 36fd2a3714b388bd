package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.text.Html
import android.text.Spanned

/**
 * Turns the HTML markup of the member-center strings into styled text; tags the platform parser
 * does not know go to the given tag handler.
 */
object HtmlParser {

    @JvmStatic
    fun buildSpannedText(html: String, tagHandler: Html.TagHandler?): Spanned {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
    }
}
