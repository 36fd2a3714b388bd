package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.StrikethroughSpan
import org.xml.sax.XMLReader

/**
 * Tag handler of the member-center texts: `<del>` strikes through the text it encloses, such as
 * the original price beside the member price.
 */
class CustomerTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals("del", ignoreCase = true)) return
        if (opening) {
            // A zero-length mark at the start of the enclosed text.
            output.setSpan(DelMark(), output.length, output.length, Spannable.SPAN_MARK_MARK)
        } else {
            val marks = output.getSpans(0, output.length, DelMark::class.java)
            val mark = marks.lastOrNull() ?: return
            val start = output.getSpanStart(mark)
            output.removeSpan(mark)
            if (start < output.length) {
                output.setSpan(StrikethroughSpan(), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private class DelMark
}
