/*
 * Turns HTML strings into styled Spanned text for TextViews and shrinks the ¥ currency sign. The
 * first two functions use the com.zzhoujay.html parser, and before parsing they keep only the text
 * between the first <p> and the first </p>. The systemParseHtml overloads use the platform
 * android.text.Html parser on the whole string. The functions that shrink the sign pass the parsed
 * result to dealWithMoneyUnitSize, at a fixed 0.7 or at a scale the caller gives.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.zzhoujay.html.Html

object HtmlUtils {
    fun parseHtmlRemovePTag(html: String): Spanned {
        var resHtml = html
        if (resHtml.contains("<p>") && resHtml.contains("</p>")) {
            // Cuts the string to the first paragraph's inner text, so "<p>¥9</p><p>x</p>" becomes
            // "¥9" and the later paragraphs are dropped.
            resHtml = resHtml.substring(resHtml.indexOf("<p>") + 3, resHtml.indexOf("</p>"))
        }
        var spanned = Html.fromHtml(resHtml)

        //金额符号在HTML文字里，需要单独拿出来，固定处理下字体尺寸
        spanned = dealWithMoneyUnitSize(spanned)
        return spanned
    }

    /**
     * Same cropping and parser as parseHtmlRemovePTag, but the ¥ sign keeps its normal size.
     */
    fun parseHtml(html: String): Spanned {
        var resHtml = html
        if (resHtml.contains("<p>") && resHtml.contains("</p>")) {
            resHtml = resHtml.substring(resHtml.indexOf("<p>") + 3, resHtml.indexOf("</p>"))
        }
        val spanned = Html.fromHtml(resHtml)
        return spanned
    }


    /**
     * 使用系统接口，处理HTML文本，若是有处理<p>标签的，需要另外处理一下。
     */
    fun systemParseHtml(html: String): Spanned {
        var spanned = android.text.Html.fromHtml(html)
        spanned = dealWithMoneyUnitSize(spanned)
        return spanned
    }

    /**
     * 单独处理金额前的¥符号
     * @param spanned Spanned 处理好的html文本
     * @return Spanned 对¥符号处理过大小的文本
     */
    private fun dealWithMoneyUnitSize(spanned: Spanned): Spanned {
        // indexOf finds only the first ¥, so in "¥5 or ¥8" only the first sign is shrunk.
        val moneyUnitStartIndex = spanned.indexOf("\u00a5")
        // The span is added in place, so the result must be a mutable SpannableStringBuilder; any
        // other Spanned type, or text with no ¥, is returned unchanged.
        if (spanned is SpannableStringBuilder && moneyUnitStartIndex != -1) {
            spanned.setSpan(
                RelativeSizeSpan(0.7f),
                moneyUnitStartIndex,
                moneyUnitStartIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanned
    }

    /**
     * Caller picks the scale, so 0.5f draws the ¥ at half the surrounding text size.
     */
    fun systemParseHtml(html: String, proportion: Float): Spanned {
        var spanned = android.text.Html.fromHtml(html)
        spanned = dealWithMoneyUnitSize(spanned, proportion)
        return spanned
    }

    private fun dealWithMoneyUnitSize(spanned: Spanned, proportion: Float): Spanned {
        val moneyUnitStartIndex = spanned.indexOf("\u00a5")
        if (spanned is SpannableStringBuilder && moneyUnitStartIndex != -1) {
            spanned.setSpan(
                RelativeSizeSpan(proportion),
                moneyUnitStartIndex,
                moneyUnitStartIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanned
    }


}
